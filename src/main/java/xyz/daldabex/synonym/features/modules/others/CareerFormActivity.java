/*
 * Shows a three-field career request form, checks it, and saves it as a row of the Parse class
 * "Career" for the signed-in user. onCreate binds the views, caches the user, and wires the
 * toolbar back arrow and the submit button. A click runs validate and, if it passes, submitForm,
 * which opens a progress dialog and saves in the background. The save callback ends in
 * onSubmitSuccess or onSubmitFailed, and both dismiss the dialog that showPD stored.
 */
package xyz.daldabex.synonym.features.modules.others;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.Date;

import xyz.daldabex.synonym.R;

public class CareerFormActivity extends AppCompatActivity {

    /**
     * Set by showPD; both outcome methods dismiss whatever this refers to.
     */
    private ProgressDialog progressDialog;
    private Toolbar _toolbar;

    @Bind(R.id.activity_career_form_input_layout_stream) TextInputLayout _inputLayoutStream;
    @Bind(R.id.activity_career_form_input_layout_likeToDo) TextInputLayout _inputLayoutLikeToDo;
    @Bind(R.id.activity_career_form_input_layout_hobby) TextInputLayout _inputLayoutHobby;
    @Bind(R.id.activity_career_form_input_stream) EditText _stream;
    @Bind(R.id.activity_career_form_input_likeToDo) EditText _likeToDo;
    @Bind(R.id.activity_career_form_input_hobby) EditText _hobby;
    @Bind(R.id.activity_career_form_submit) Button _submit;


    /**
     * Read once in onCreate; submitForm takes the username and user object from it.
     */
    private ParseUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career_form);

        // Must follow setContentView, because binding looks the ids up in that layout.
        ButterKnife.bind(this);

        user = ParseUser.getCurrentUser();

        _toolbar = (Toolbar) findViewById(R.id.main_toolbar);

        setSupportActionBar(_toolbar);

        getSupportActionBar().setTitle("Career");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });

        _submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When any field fails, nothing is sent and the error texts stay on screen.
                if (validate()) {

                    submitForm();

                }

            }
        });

    }

    /**
     * Builds a new dialog on each call and overwrites the field, so only the latest one can later
     * be dismissed.
     */
    public void showPD(String message, boolean cancelable) {

        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(message);
        progressDialog.show();

    }

    /**
     * Checks all three trimmed fields without stopping at the first failure, so every invalid
     * field shows its message and every valid one has an old error cleared. For example, "  IT  "
     * trims to "IT", whose length is 2, so stream fails; a 19-character hobby fails and a
     * 20-character one passes.
     */
    public boolean validate() {
        boolean valid = true;

        String stream = _stream.getText().toString().trim();
        String likeToDo = _likeToDo.getText().toString().trim();
        String hobby = _hobby.getText().toString().trim();

        if (stream.isEmpty() || stream.length() < 3) {

            _inputLayoutStream.setError("at least 3 characters");

            valid = false;

        } else {

            _inputLayoutStream.setError(null);

        }

        if (likeToDo.isEmpty() || likeToDo.length() < 10) {

            _inputLayoutLikeToDo.setError("at least 10 characters");

            valid = false;

        } else {

            _inputLayoutLikeToDo.setError(null);

        }

        if (hobby.isEmpty() || hobby.length() < 20) {

            _inputLayoutHobby.setError("at least 20 characters");

            valid = false;

        } else {

            _inputLayoutHobby.setError(null);

        }

        return valid;
    }

    private void submitForm() {

        showPD("Submitting Request...",false);

        String stream = _stream.getText().toString().trim();
        String likeToDo = _likeToDo.getText().toString().trim();
        String hobby = _hobby.getText().toString().trim();
        Date date = new Date();

        // Reads the same trimmed values that validate just accepted and stamps the record with the
        // current time.
        final Career career = new Career(stream,likeToDo,hobby,user.getUsername(),date,user);

        ParseObject careerObject = new ParseObject("Career");

        // The key strings become the column names of the saved row.
        careerObject.put("stream", career.getStream());
        careerObject.put("likeToDo", career.getLikeToDo());
        careerObject.put("hobby", career.getHobby());
        careerObject.put("date", career.getDate());
        careerObject.put("user", career.getUser());
        careerObject.put("userName", career.getUserName());

        // submitForm returns at once, and the outcome is handled only in this callback.
        careerObject.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {

                if (e == null) {
                   onSubmitSuccess();
                } else {
                    onSubmitFailed();
                    Toast.makeText(CareerFormActivity.this,  "Error - " + e.getCode() + "\nPlease try again later." ,Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    /**
     * The confirmation cannot be cancelled, so Ok is its only way out, and Ok also closes the
     * activity.
     */
    public void onSubmitSuccess() {

        _submit.setEnabled(true);

        progressDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(CareerFormActivity.this, R.style.AlertDialog);
        builder.setMessage("Your request has been recorded. We will contact you soon.");
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        CareerFormActivity.this.finish();
                    }
                });

        AlertDialog alert = builder.create();
        // Requested before show, because a window feature must be requested before the dialog's
        // content is installed.
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.show();

    }

    /**
     * Leaves the typed input in place so the user can submit again.
     */
    public void onSubmitFailed() {

        _submit.setEnabled(true);

        progressDialog.dismiss();

    }

}
