/*
 * Presents a form for requesting to learn something, checks it, and stores it as a Parse "Learn"
 * record. onCreate inflates and binds the layout, sets up the toolbar, animates the seek bar's
 * progress times ten into a label on every move, and hooks the submit button to validate followed,
 * only when it passes, by submitForm. submitForm shows a non-cancelable progress dialog kept in
 * progressDialog and saves in the background. The save callback dismisses that dialog through
 * onSubmitSuccess, which confirms and closes the screen, or onSubmitFailed, which leaves the form
 * open after a toast.
 */
package xyz.daldabex.synonym.features.modules.teachandlearn;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.Date;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import xyz.daldabex.synonym.R;

public class LearnFormActivity extends AppCompatActivity {

    @Bind (R.id.activity_learn_form_spinner_category) Spinner _category;
    @Bind (R.id.activity_learn_form_input_layout_subCategory) TextInputLayout _inputLayoutsubCategory;
    @Bind (R.id.activity_learn_form_input_subCategory) EditText _subCategory;
    @Bind (R.id.activity_learn_form_expected_charge_seek_bar_text) TextView _expected_charge_text;
    @Bind (R.id.activity_learn_form_input_more_about_expectation) EditText _moreAboutExpectation;
    @Bind (R.id.activity_learn_form_input_layout_more_about_expectation) TextInputLayout _inputLayoutMoreAboutExpectation;
    @Bind (R.id.activity_learn_form_submit) Button _submit;
    private ParseUser user;
    private Toolbar _toolbar;
    /**
     * Found by id in onCreate rather than bound; its progress times ten is the charge both
     * displayed and saved.
     */
    private DiscreteSeekBar _expected_charge;
    /**
     * Last progress whose scaled value the label shows; it starts at 0, so the first animation
     * counts up from zero.
     */
    private int expectedcharge_temp;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_form);
        // Must follow setContentView, since binding searches the just-inflated content for each
        // bound id.
        ButterKnife.bind(this);

        // Parse gives null when nobody is signed in; submitForm reads the username from this, so a
        // signed-in user is a precondition for submitting.
        user = ParseUser.getCurrentUser();
        _toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        _expected_charge = (DiscreteSeekBar) findViewById(R.id.activity_learn_form_expected_charge_seek_bar);

        setSupportActionBar(_toolbar);
        getSupportActionBar().setTitle("Learn");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Counts the label up from 0 to the seek bar's initial value over one second; with
        // progress 5 it shows 0 through 50.
        changechargeValueAnimate(expectedcharge_temp * 10, _expected_charge.getProgress() * 10, 1, _expected_charge_text);
        expectedcharge_temp = _expected_charge.getProgress();
        _expected_charge.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // The previous progress is read before it is replaced below; moving from 3 to 5
                // animates the label from 30 to 50.
                changechargeValueAnimate(expectedcharge_temp * 10, value * 10, 1, _expected_charge_text);
                expectedcharge_temp = value;
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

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
        // Each call builds a new dialog and overwrites this field, which the save callbacks later
        // dismiss.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public boolean validate() {
        boolean valid = true;

        String moreAboutExpectation = _moreAboutExpectation.getText().toString().trim();

        // Length is measured after trimming, so whitespace-only text counts as empty; "  good
        // teacher  " trims to 12 characters and fails.
        if (moreAboutExpectation.isEmpty() || moreAboutExpectation.length() < 20) {
            _inputLayoutMoreAboutExpectation.setError("at least 20 characters");
            valid = false;
        } else {
            _inputLayoutMoreAboutExpectation.setError(null);
        }

        return valid;
    }

    private void submitForm() {
        // Not cancelable, so the user cannot dismiss it while the save is pending; only the
        // callbacks close it.
        showPD("Submitting Request...", false);

        String category = _category.getSelectedItem().toString().trim();
        String subCategory = _subCategory.getText().toString().trim();
        // Stored at the same scale as the label: progress 7 is saved as 70.
        int expectedCharge = _expected_charge.getProgress() * 10;
        String moreAboutExpectation = _moreAboutExpectation.getText().toString().trim();
        Date date = new Date();

        // Values are gathered into a Learn and read back through its getters into the Parse record
        // under the keys below.
        final Learn learn = new Learn(
                category, subCategory, moreAboutExpectation,
                user.getUsername(), expectedCharge, date, user);

        ParseObject learnObject = new ParseObject("Learn");
        learnObject.put("category", learn.getCategory());
        learnObject.put("subCategory", learn.getSubCategory());
        learnObject.put("expectedCharge", learn.getExpectedCharge());
        learnObject.put("moreAboutExpectation", learn.getMoreAboutExpectation());
        learnObject.put("date", learn.getDate());
        learnObject.put("user", learn.getUser());
        learnObject.put("userName", learn.getUserName());

        // The save runs in the background; done gets a null exception on success, otherwise the
        // failure, whose code is shown in the toast.
        learnObject.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    onSubmitSuccess();
                } else {
                    onSubmitFailed();
                    Toast.makeText(LearnFormActivity.this, "Error - " + e.getCode() + "\nPlease try again later.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void changechargeValueAnimate(int start, int end, int duration, final TextView _seek_bar_text) {
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                _seek_bar_text.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        // Interpolates linearly and rounds, so the label only shows whole numbers; at fraction
        // 0.25 between 30 and 50 it shows 35.
        animator.setEvaluator(new TypeEvaluator<Integer>() {
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        animator.setDuration(duration * 1000);
        animator.start();
    }

    public void onSubmitSuccess() {
        _submit.setEnabled(true);
        progressDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        builder.setMessage("Your request has been recorded. We will contact you soon.");
        // Only the Ok button leaves this dialog, and pressing it also finishes the activity.
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
            }
        });
        AlertDialog alert = builder.create();
        // Hides the title bar; it is requested before show() because window features must be set
        // before the dialog's content is installed.
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.show();
    }

    public void onSubmitFailed() {
        // The form keeps its entries, so the user can submit again straight away.
        _submit.setEnabled(true);
        progressDialog.dismiss();
    }
}
