/*
 * Greets the current Parse user by first name, checks a typed phone number and stores it on that
 * user. onCreate loads the layout, binds the views and caches the current user. It wires the
 * toolbar navigation and the skip button to finish, and the save button to validate and then
 * savePhone. savePhone puts the trimmed number in the user's "phone" field and saves in the
 * background while a progress dialog shows. The callback calls onSaveSuccess or onSaveFailed, and
 * both dismiss that dialog and close the screen.
 */
package xyz.daldabex.synonym.features.user.account;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import xyz.daldabex.synonym.R;

//This activity prompts the new user to give us a phone number so that we know them better.
//The step is optional, so the user may skip it.
public class AddPhoneActivity extends AppCompatActivity{
    @Bind(R.id.activity_add_phone_greeting_text) TextView _greetings;
    @Bind(R.id.activity_add_phone_text_label) TextInputLayout _inputLayoutPhone;
    @Bind(R.id.activity_add_phone_text) EditText _phone;
    @Bind(R.id.activity_add_phone_save_button) Button _save;
    @Bind(R.id.activity_add_phone_skip_button) Button _skip;

    private ProgressDialog progressDialog;
    private ParseUser user;
    private Toolbar _toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_phone);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);

        //get the current user
        user = ParseUser.getCurrentUser();

        _toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        // The support action bar exists only after setSupportActionBar, so the title and home
        // settings are set after this call.
        setSupportActionBar(_toolbar);
        getSupportActionBar().setTitle("Synonym Solutions");
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        _greetings.setText("Hey " + user.getString("firstName")+", we want to know you better so that we may help you more personally.");

        _save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the input is invalid, only the error under the field changes. Nothing is
                // saved and the screen stays open.
                if (validate()){
                    //Add phone number of user to ParseUser object and then save it.
                    savePhone();
                }
            }
        });

        _skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public boolean validate(){
        boolean valid = true;

        String phone = _phone.getText().toString().trim();

        // Ten digits once surrounding spaces are trimmed. For example, " 5551234567 " passes but
        // "555-123-4567" and "555123456x" fail.
        if (phone.isEmpty() || phone.length()!=10 || !TextUtils.isDigitsOnly(phone)){
            _inputLayoutPhone.setError("enter valid phone number with 10 digits.");
            valid = false;
        }
        else {
            // Passing null removes an error message left over from an earlier failed attempt.
            _inputLayoutPhone.setError(null);
        }
        return valid;
    }


    private void savePhone(){
        showPD("Saving Data...",true);

        //put the phone number on the user

        String phone = _phone.getText().toString().trim();
        // The number is read again and trimmed the same way as in validate, so the stored value is
        // the ten digits that just passed.
        user.put("phone",phone);

        //Save the ParseUser object
        user.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null){
                    //Everything went well
                    onSaveSuccess();
                }
                else{
                    //Something went wrong while saving
                    Toast.makeText(AddPhoneActivity.this, e.getCode()+" "+e.getMessage(), Toast.LENGTH_LONG).show();
                    // After the toast shows the Parse error code and message, the failure path
                    // closes the screen just as success does.
                    onSaveFailed();
                }

            }
        });

    }

    public void showPD(String message, boolean cancelable){
        // Each call builds a new dialog and replaces the field. onSaveSuccess and onSaveFailed
        // dismiss the one from the latest call, so showPD must run before either of them.
        progressDialog = new ProgressDialog(AddPhoneActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void onSaveSuccess(){
        _save.setEnabled(true);
        finish();
        progressDialog.dismiss();
    }
    public void onSaveFailed(){
        _save.setEnabled(true);
        finish();
        progressDialog.dismiss();
    }

}
