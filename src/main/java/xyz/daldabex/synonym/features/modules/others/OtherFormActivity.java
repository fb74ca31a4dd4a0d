/*
 * Shows a form with a type spinner, a price and free-text details, checks it, and saves it as a
 * row of the Parse class "Others" for the signed-in user. onCreate binds the views, caches the
 * user, and wires back navigation and submit. A valid submit opens a progress dialog and saves in
 * the background. The callback closes that dialog through onSubmitSuccess or onSubmitFailed, so
 * showPD must run before either of them.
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
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.Date;

import xyz.daldabex.synonym.R;

public class OtherFormActivity extends AppCompatActivity {

    /**
     * Set by showPD; the outcome methods dismiss the dialog this points to.
     */
    private ProgressDialog progressDialog;
    private Toolbar _toolbar;

    @Bind(R.id.activity_other_form_spinner_type) Spinner _type;
    @Bind(R.id.activity_other_form_input_layout_price) TextInputLayout _inputLayoutPrice;
    @Bind(R.id.activity_other_form_input_layout_more_details) TextInputLayout _inputLayoutMoreDetails;
    @Bind(R.id.activity_other_form_input_price) EditText _price;
    @Bind(R.id.activity_other_form_input_more_details) EditText _details;
    @Bind(R.id.activity_other_form_submit) Button _submit;


    private ParseUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_form);

        // Must come after setContentView, since the ids are looked up in that layout.
        ButterKnife.bind(this);

        user = ParseUser.getCurrentUser();

        _toolbar = (Toolbar) findViewById(R.id.main_toolbar);

        setSupportActionBar(_toolbar);

        getSupportActionBar().setTitle("Others");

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

                if (validate()) {

                    submitForm();

                }

            }
        });

    }

    public void showPD(String message, boolean cancelable) {

        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(message);
        progressDialog.show();

    }

    /**
     * Only price and details are checked; the spinner always supplies a type. Both checks run
     * every time, so both error messages can show together.
     */
    public boolean validate() {
        boolean valid = true;

        String price = _price.getText().toString().trim();
        String details = _details.getText().toString().trim();

        // The check counts characters of the trimmed text, not digits: "12" fails, while "150" and
        // "abc" both pass.
        if (price.isEmpty() || price.length() < 3) {

            _inputLayoutPrice.setError("at least 3 digits");

            valid = false;

        } else {

            _inputLayoutPrice.setError(null);

        }

        if (details.isEmpty() || details.length() < 20) {

            _inputLayoutMoreDetails.setError("at least 20 characters");

            valid = false;

        } else {

            _inputLayoutMoreDetails.setError(null);

        }

        return valid;
    }

    private void submitForm() {

        showPD("Submitting Request...",false);

        // The spinner's current selection is stored as trimmed text.
        String type = _type.getSelectedItem().toString().trim();
        String price = _price.getText().toString().trim();
        String details = _details.getText().toString().trim();
        Date date = new Date();

        // The Other constructor takes details before price; the puts below use the getters, so the
        // column order does not depend on it.
        final Other other = new Other(type,details,price,user.getUsername(),date,user);

        ParseObject otherObject = new ParseObject("Others");

        otherObject.put("type", other.getType());
        otherObject.put("price", other.getPrice());
        otherObject.put("details", other.getDetails());
        otherObject.put("date", other.getDate());
        otherObject.put("user", other.getUser());
        otherObject.put("userName", other.getUserName());

        // The save runs in the background; its result arrives only in this callback.
        otherObject.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {

                if (e == null) {
                    onSubmitSuccess();
                } else {
                    onSubmitFailed();
                    // Shows "Error - " followed by the exception's numeric code, plus a retry
                    // hint.
                    Toast.makeText(OtherFormActivity.this,  "Error - " + e.getCode() + "\nPlease try again later." ,Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    /**
     * The alert cannot be cancelled, so its Ok button is the only exit, and Ok also finishes the
     * activity.
     */
    public void onSubmitSuccess() {

        _submit.setEnabled(true);

        progressDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(OtherFormActivity.this, R.style.AlertDialog);
        builder.setMessage("Your request has been recorded. We will contact you soon.");
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        OtherFormActivity.this.finish();
                    }
                });

        AlertDialog alert = builder.create();
        // Requested before show, as a window feature must be set before the dialog's content is
        // installed.
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.show();

    }

    /**
     * Keeps the form's input so another submit can be tried.
     */
    public void onSubmitFailed() {

        _submit.setEnabled(true);

        progressDialog.dismiss();

    }

}
