package xyz.daldabex.synonym.app;

import android.app.Application;

import com.parse.Parse;

import xyz.daldabex.synonym.R;

/**
 * Connects the app to its Parse Server before any screen opens, so that every screen can use
 * ParseUser.getCurrentUser(). The server settings are string resources (res/values/settings.xml).
 */
public class SynonymApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(getString(R.string.parse_server_url))
                .build());
    }
}
