/*
 * Shows the logged-in user's past requests of one kind in a scrolling list, with the kind chosen
 * in a category spinner. Each spinner choice starts one of seven background tasks. Each task shows
 * a cancelable progress dialog and queries the Parse class of the same name for rows whose
 * userName matches the user's, newest first, turning each row into a HistoryRequest. Back on the
 * UI thread, the task swaps those items into the single shared FastItemAdapter and closes the
 * dialog. The tasks share historyList, parseObjects and progressDialog with the activity, and
 * cancelling the dialog closes the whole screen.
 */
package xyz.daldabex.synonym.features.modules.history;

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
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

import xyz.daldabex.synonym.R;

public class HistoryActivity extends AppCompatActivity {

    /**
     * One adapter is kept for the activity's lifetime. Each finished load clears and refills it,
     * so rows from the previously chosen category never stay beside the new ones.
     */
    FastItemAdapter<HistoryRequest> fastAdapter = new FastItemAdapter<>();
    /**
     * Holds the raw rows of the latest query. It is replaced on every load, on the background
     * thread.
     */
    List<ParseObject> parseObjects;
    /**
     * Set in onCreate and read by every load for its username filter. Because every load calls
     * getUsername on it, a user must be logged in when this screen opens.
     */
    private ParseUser user;
    /**
     * Rebuilt by each load's doInBackground on a worker thread and then read by that load's
     * onPostExecute on the UI thread. AsyncTask makes the background writes visible to
     * onPostExecute.
     */
    private ArrayList<HistoryRequest> historyList;
    private LinearLayoutManager llayout;
    private RecyclerView recyclerView;
    /**
     * Points only at the most recently shown dialog, because each showPD call replaces it. Both
     * onPostExecute and onDestroy dismiss whatever it points to at that moment.
     */
    private ProgressDialog progressDialog;

    /**
     * Assigned by the generated binder during ButterKnife.bind, which writes target._category
     * directly, so the field must stay non-private.
     */
    @Bind(R.id.activity_history_spinner_request_category)
    Spinner _category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Binding must come after setContentView, because the spinner is looked up in the layout
        // that call inflates; a required view that cannot be found makes the bind fail.
        ButterKnife.bind(this);

        //Initialize a ParseUser of current user
        user = ParseUser.getCurrentUser();

        // The layout's toolbar becomes the action bar. The getSupportActionBar calls below rely on
        // setSupportActionBar having run first.
        Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The home arrow simply finishes the activity, returning to whatever screen opened it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A Spinner also reports its initial selection once it is laid out, so this listener
        // starts the first load without any user action.
        _category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Labels are matched exactly and case-sensitively to the Parse class each task
                // queries. For example, "Career" starts GetCareerDataTask, which reads the Career
                // class. Any label outside these seven falls through to the Found load.
                if (_category.getSelectedItem().toString().equals("Found")){
                    new GetFoundDataTask().execute();
                } else if (_category.getSelectedItem().toString().equals("Sell")){
                    new GetSellDataTask().execute();
                } else if (_category.getSelectedItem().toString().equals("Buy")){
                    new GetBuyDataTask().execute();
                } else if (_category.getSelectedItem().toString().equals("Teach")){
                    new GetTeachDataTask().execute();
                } else if (_category.getSelectedItem().toString().equals("Learn")){
                    new GetLearnDataTask().execute();
                } else if (_category.getSelectedItem().toString().equals("Career")){
                    new GetCareerDataTask().execute();
                } else if (_category.getSelectedItem().toString().equals("Others")){
                    new GetOthersDataTask().execute();
                } else {
                    new GetFoundDataTask().execute();
                }
            }

            // When nothing is selected, no load starts and the list keeps whatever was last shown.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds a fresh indeterminate dialog on every call and stores it in progressDialog, replacing
     * the reference to any earlier one. Each task passes true, so the user can cancel the dialog,
     * for example with the back key.
     */
    public void showPD(String message, boolean cancelable) {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(message);
        progressDialog.show();
        // Registered after show() but still in effect, since a cancel only comes from a later user
        // action. A cancel finishes the whole activity; it does not stop the running load.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
    }

    /**
     * A load still running when the screen goes (a turn, for one) must not leave its dialog on a
     * dead window; its own dismiss then finds the dialog closed.
     */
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
        // Toasts must be shown from the UI thread, and this method is called from doInBackground,
        // so the toast is posted there. The parameter is final so the Runnable can read it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first line carries Parse's numeric error code from getCode, and the retry
                // hint goes on the second line.
                Toast.makeText(HistoryActivity.this, "Error - " + e.getCode() + "\nPlease try again later.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads the user's Found rows. The seven Get...DataTask classes differ only in the Parse class
     * they query and in which fields become the id and category, so a change to the shared flow
     * has to be repeated in each of them.
     */
    private class GetFoundDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showPD("Loading...", true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A fresh list per run. If find() throws, the user is told, the list stays empty and
            // onPostExecute shows an empty list.
            historyList = new ArrayList<>();
            try {
                // Rows must match the current username and come back newest first by their date
                // field.
                ParseQuery<ParseObject> query = ParseQuery.getQuery("Found");
                query.whereEqualTo("userName", user.getUsername());
                query.orderByDescending("date");
                // find() blocks until the server answers, which is acceptable only because this
                // runs on the worker thread.
                parseObjects = query.find();
                for (ParseObject dataObject : parseObjects) {
                    HistoryRequest request = new HistoryRequest();
                    // Found rows keep their id in foundId and their category text in whatFound.
                    // This task reads the category with get(...).toString(), where the other tasks
                    // call getString.
                    request.setRequestId(dataObject.getInt("foundId"));
                    request.setRequestType("Found");
                    request.setCategory(dataObject.get("whatFound").toString());
                    request.setDate(dataObject.getDate("date"));
                    historyList.add(request);
                }
            } catch (com.parse.ParseException e) {
                // After logging and reporting the failure, the return below still runs, so
                // onPostExecute follows just as on success and closes the dialog.
                Log.e("Error", e.getMessage());
                e.printStackTrace();
                showLoadError(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread, so it may touch views. The same RecyclerView is looked up and
            // given a new layout manager on every load. setHasFixedSize tells it that its own size
            // does not depend on how many items it holds.
            llayout = new LinearLayoutManager(HistoryActivity.this);
            recyclerView = (RecyclerView) findViewById(R.id.activity_history_recycler_view);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(llayout);

            // Clearing before adding is what replaces the previous category's rows instead of
            // appending to them. setAdapter then re-attaches the one shared adapter.
            fastAdapter.clear();
            fastAdapter.add(historyList);
            recyclerView.setAdapter(fastAdapter);

            // Dismiss the progress dialog after loading the history list
            progressDialog.dismiss();
        }
    }

    /**
     * Same flow as GetFoundDataTask but for the Sell class: sellId becomes the id and the category
     * field becomes the category text.
     */
    private class GetSellDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showPD("Loading...", true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A new list is created on every run, so a failed query leaves it empty rather than
            // holding the previous category's items.
            historyList = new ArrayList<>();
            try {
                ParseQuery<ParseObject> query = ParseQuery.getQuery("Sell");
                query.whereEqualTo("userName", user.getUsername());
                query.orderByDescending("date");
                parseObjects = query.find();
                for (ParseObject dataObject : parseObjects) {
                    HistoryRequest request = new HistoryRequest();
                    request.setRequestId(dataObject.getInt("sellId"));
                    request.setRequestType("Sell");
                    request.setCategory(dataObject.getString("category"));
                    request.setDate(dataObject.getDate("date"));
                    historyList.add(request);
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
            llayout = new LinearLayoutManager(HistoryActivity.this);
            recyclerView = (RecyclerView) findViewById(R.id.activity_history_recycler_view);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(llayout);

            fastAdapter.clear();
            fastAdapter.add(historyList);
            recyclerView.setAdapter(fastAdapter);

            // Dismiss the progress dialog after loading the history list
            progressDialog.dismiss();
        }
    }

    /**
     * Same flow for the Buy class, taking buyId as the id and category as the category text.
     */
    private class GetBuyDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showPD("Loading...", true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            historyList = new ArrayList<>();
            try {
                ParseQuery<ParseObject> query = ParseQuery.getQuery("Buy");
                query.whereEqualTo("userName", user.getUsername());
                query.orderByDescending("date");
                parseObjects = query.find();
                for (ParseObject dataObject : parseObjects) {
                    HistoryRequest request = new HistoryRequest();
                    request.setRequestId(dataObject.getInt("buyId"));
                    request.setRequestType("Buy");
                    request.setCategory(dataObject.getString("category"));
                    request.setDate(dataObject.getDate("date"));
                    historyList.add(request);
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
            llayout = new LinearLayoutManager(HistoryActivity.this);
            recyclerView = (RecyclerView) findViewById(R.id.activity_history_recycler_view);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(llayout);

            fastAdapter.clear();
            fastAdapter.add(historyList);
            recyclerView.setAdapter(fastAdapter);

            // Dismiss the progress dialog after loading the history list
            progressDialog.dismiss();
        }
    }

    /**
     * Same flow for the Teach class, taking teachId as the id and category as the category text.
     */
    private class GetTeachDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showPD("Loading...", true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            historyList = new ArrayList<>();
            try {
                ParseQuery<ParseObject> query = ParseQuery.getQuery("Teach");
                query.whereEqualTo("userName", user.getUsername());
                query.orderByDescending("date");
                parseObjects = query.find();
                for (ParseObject dataObject : parseObjects) {
                    HistoryRequest request = new HistoryRequest();
                    request.setRequestId(dataObject.getInt("teachId"));
                    request.setRequestType("Teach");
                    request.setCategory(dataObject.getString("category"));
                    request.setDate(dataObject.getDate("date"));
                    historyList.add(request);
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
            llayout = new LinearLayoutManager(HistoryActivity.this);
            recyclerView = (RecyclerView) findViewById(R.id.activity_history_recycler_view);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(llayout);

            fastAdapter.clear();
            fastAdapter.add(historyList);
            recyclerView.setAdapter(fastAdapter);

            // Dismiss the progress dialog after loading the history list
            progressDialog.dismiss();
        }
    }

    /**
     * Same flow for the Learn class, taking learnId as the id and category as the category text.
     */
    private class GetLearnDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showPD("Loading...", true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            historyList = new ArrayList<>();
            try {
                ParseQuery<ParseObject> query = ParseQuery.getQuery("Learn");
                query.whereEqualTo("userName", user.getUsername());
                query.orderByDescending("date");
                parseObjects = query.find();
                for (ParseObject dataObject : parseObjects) {
                    HistoryRequest request = new HistoryRequest();
                    request.setRequestId(dataObject.getInt("learnId"));
                    request.setRequestType("Learn");
                    request.setCategory(dataObject.getString("category"));
                    request.setDate(dataObject.getDate("date"));
                    historyList.add(request);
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
            llayout = new LinearLayoutManager(HistoryActivity.this);
            recyclerView = (RecyclerView) findViewById(R.id.activity_history_recycler_view);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(llayout);

            fastAdapter.clear();
            fastAdapter.add(historyList);
            recyclerView.setAdapter(fastAdapter);

            // Dismiss the progress dialog after loading the history list
            progressDialog.dismiss();
        }
    }

    /**
     * Same flow for the Career class. Its category text comes from the stream field, with careerId
     * as the id.
     */
    private class GetCareerDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showPD("Loading...", true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            historyList = new ArrayList<>();
            try {
                ParseQuery<ParseObject> query = ParseQuery.getQuery("Career");
                query.whereEqualTo("userName", user.getUsername());
                query.orderByDescending("date");
                parseObjects = query.find();
                for (ParseObject dataObject : parseObjects) {
                    HistoryRequest request = new HistoryRequest();
                    request.setRequestId(dataObject.getInt("careerId"));
                    request.setRequestType("Career");
                    // Career rows have no category field here; the stream value fills the card's
                    // category slot instead.
                    request.setCategory(dataObject.getString("stream"));
                    request.setDate(dataObject.getDate("date"));
                    historyList.add(request);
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
            llayout = new LinearLayoutManager(HistoryActivity.this);
            recyclerView = (RecyclerView) findViewById(R.id.activity_history_recycler_view);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(llayout);

            fastAdapter.clear();
            fastAdapter.add(historyList);
            recyclerView.setAdapter(fastAdapter);

            // Dismiss the progress dialog after loading the history list
            progressDialog.dismiss();
        }
    }

    /**
     * Same flow for the Others class. Its category text comes from the type field, with othersId
     * as the id.
     */
    private class GetOthersDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showPD("Loading...", true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            historyList = new ArrayList<>();
            try {
                ParseQuery<ParseObject> query = ParseQuery.getQuery("Others");
                query.whereEqualTo("userName", user.getUsername());
                query.orderByDescending("date");
                parseObjects = query.find();
                for (ParseObject dataObject : parseObjects) {
                    HistoryRequest request = new HistoryRequest();
                    request.setRequestId(dataObject.getInt("othersId"));
                    request.setRequestType("Others");
                    // Others rows supply their type value for the card's category slot.
                    request.setCategory(dataObject.getString("type"));
                    request.setDate(dataObject.getDate("date"));
                    historyList.add(request);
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
            llayout = new LinearLayoutManager(HistoryActivity.this);
            recyclerView = (RecyclerView) findViewById(R.id.activity_history_recycler_view);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(llayout);

            // An empty result leaves the adapter empty, so choosing a category with no rows shows
            // a blank list rather than the previous rows.
            fastAdapter.clear();
            fastAdapter.add(historyList);
            recyclerView.setAdapter(fastAdapter);

            // Dismiss the progress dialog after loading the history list
            progressDialog.dismiss();
        }
    }
}
