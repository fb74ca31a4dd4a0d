package xyz.daldabex.synonym.app;

import android.Manifest;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric starts this in place of SynonymApplication (by its name). It grants the manifest's
 * permissions, as a device does at install, before Parse starts.
 */
public class TestSynonymApplication extends SynonymApplication {

    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE);
        super.onCreate();
    }
}
