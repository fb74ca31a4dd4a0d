/*
 * Loads found-item records from Parse in a background task and lists them in a RecyclerView as
 * Lost cards. onCreate sets up the toolbar and starts GetLostTask. The task's onPreExecute shows a
 * cancellable progress dialog, and doInBackground runs a blocking query and turns each record into
 * a Lost. onPostExecute then attaches the layout manager and adapter and closes the dialog.
 */
package xyz.daldabex.synonym.features.modules.lostandfound;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

import xyz.daldabex.synonym.R;

/**
 * Shows every filled-in "Found" record as a Lost card, most recently updated first.
 */
public class LostFormActivity extends AppCompatActivity {

    private Toolbar _toolbar;
    private ParseUser user;
    private ProgressDialog progressDialog;

    /**
     * Created in onCreate before the task starts, and filled once, in onPostExecute.
     */
    FastItemAdapter<Lost> fastAdapter;
    /**
     * Built on the background thread and read in onPostExecute, which runs only after
     * doInBackground has returned.
     */
    private ArrayList<Lost> losts;
    private LinearLayoutManager llayout;
    private RecyclerView recyclerView;
    List<ParseObject> parseObjects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_form);
        ButterKnife.bind(this);

        fastAdapter = new FastItemAdapter<>();

        user = ParseUser.getCurrentUser();
        // Toolbar
        _toolbar = (Toolbar)findViewById(R.id.main_toolbar);
        setSupportActionBar(_toolbar);
        getSupportActionBar().setTitle("Lost");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Started last, once the adapter exists for onPostExecute to fill.
        new GetLostTask().execute();
    }

    public void showPD(String message, boolean cancellable) {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancellable);
        progressDialog.setMessage(message);
        progressDialog.show();
        // Cancelling the dialog, as with the back key, finishes the screen instead of leaving an
        // empty list behind.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
    }

    // As in HistoryActivity: a load that outlives the screen finds its dialog already closed.
    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Called from a load's background thread when its query fails: the user is told, rather than
     * left with a list that looks empty.
     */
    private void showLoadError(final ParseException e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LostFormActivity.this, "Error - " + e.getCode() + "\nPlease try again later.", Toast.LENGTH_LONG).show();
            }
        });
    }

    private class GetLostTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showPD("Loading...", true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A fresh list is made each run. If the query throws, the list stays empty and
            // onPostExecute still attaches it, while showLoadError reports the failure.
            losts = new ArrayList<>();
            try {
                ParseQuery<ParseObject> query = new ParseQuery<ParseObject>("Found");
                query.orderByDescending("updatedAt");
                // A record whose second save failed holds no fields, and is left out.
                query.whereExists("whatFound");
                // find blocks until the server answers, which is allowed here because
                // doInBackground runs off the main thread.
                parseObjects = query.find();
                for (ParseObject foundObject : parseObjects) {
                    Lost lost = new Lost();
                    lost.setItemName(foundObject.get("whatFound").toString());
                    lost.setItemPlace(foundObject.get("whereFound").toString());
                    // When the record has no file, or the file has no URL, the card's image URL
                    // stays null.
                    ParseFile fileObject = (ParseFile) foundObject.get("image");
                    if (fileObject != null && fileObject.getUrl() != null) {
                        lost.setImage(fileObject.getUrl());
                    }

                    losts.add(lost);
                }

            } catch (com.parse.ParseException e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
                showLoadError(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // The list's views are set up here on the main thread, after the load. setHasFixedSize
            // tells the RecyclerView that adapter changes do not alter its own size.
            llayout = new LinearLayoutManager(LostFormActivity.this);
                recyclerView = (RecyclerView) findViewById(R.id.lost_list_recycler_view);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(llayout);

            //set the items to your ItemAdapter
            fastAdapter.add(losts);
            recyclerView.setAdapter(fastAdapter);
            // Closes the dialog opened in onPreExecute.
            progressDialog.dismiss();
        }
    }
}
