/*
 * Screen where the current Parse user files a buy request: a category from a spinner, an expected
 * price from a discrete seek bar, and a free-text description. onCreate binds the views, makes the
 * toolbar's back arrow finish the screen, and links the seek bar to an animated price label
 * showing ten times the bar's progress. Pressing submit runs validate, and only a passing
 * description lets submitForm show a blocking progress dialog, build a Buy record and save it in
 * the background as a Parse object of class "Buy". The save callback routes to onSubmitSuccess or
 * onSubmitFailed, which both dismiss that dialog.
 */
package xyz.daldabex.synonym.features.modules.sellandbuy;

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

public class BuyFormActivity extends AppCompatActivity {
    private ParseUser user;
    private Toolbar _toolbar;
    private ProgressDialog progressDialog;
    private DiscreteSeekBar _expected_price;
    /**
     * Last seek bar progress shown in the label, used as the start of the next price animation; it
     * begins at 0.
     */
    private int expectedPrice_temp;

    @Bind(R.id.activity_buy_form_submit)
    Button _submit;
    @Bind(R.id.activity_buy_form_expected_price_seek_bar_text)
    TextView _expected_price_text;
    @Bind(R.id.activity_buy_form_spinner_category)
    Spinner _category;
    @Bind(R.id.activity_buy_form_input_layout_more_about_product)
    TextInputLayout _inputLayoutMoreAboutItem;
    @Bind(R.id.activity_buy_form_input_more_about_product)
    EditText _moreAboutItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_form);
        // Must follow setContentView, since binding searches the inflated layout for the annotated
        // fields.
        ButterKnife.bind(this);

        this.user = ParseUser.getCurrentUser();
        this._toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        this._expected_price = (DiscreteSeekBar) findViewById(R.id.activity_buy_form_expected_price_seek_bar);

        setSupportActionBar(_toolbar);
        getSupportActionBar().setTitle("Buy");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // On the first run expectedPrice_temp is still 0, so the label counts from 0 up to the
        // initial progress times ten, e.g. progress 5 counts 0 to 50 over one second.
        changePriceValueAnimate(expectedPrice_temp * 10, _expected_price.getProgress() * 10, 1, _expected_price_text);
        expectedPrice_temp = _expected_price.getProgress();

        _expected_price.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Moving from 3 to 7 counts the label from 30 to 70, then stores 7 so the next
                // change starts from 70.
                changePriceValueAnimate(expectedPrice_temp * 10, value * 10, 1, _expected_price_text);
                expectedPrice_temp = value;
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


    /**
     * Replaces progressDialog with a fresh indeterminate dialog; the submit callbacks dismiss
     * whichever dialog this field holds when they run.
     */
    public void showPD(String message, boolean cancelable) {
        progressDialog = new ProgressDialog(BuyFormActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public boolean validate() {
        boolean valid = true;
        String moreAboutItem = _moreAboutItem.getText().toString().trim();
        // Length is checked after trimming, so 15 letters padded with spaces to 25 characters
        // still fail.
        if (moreAboutItem.isEmpty() || moreAboutItem.length() < 20) {
            _inputLayoutMoreAboutItem.setError("at least 20 characters");
            valid = false;
        } else {
            // Clearing the error removes a message left by an earlier failed attempt.
            _inputLayoutMoreAboutItem.setError(null);
        }
        return valid;
    }

    private void submitForm() {
        showPD("Submitting Request...", false);
        String category = _category.getSelectedItem().toString().trim();
        // Uses the same ten-times scale as the label, so progress 12 is saved as 120.
        int expectedPrice = _expected_price.getProgress() * 10;
        String moreAboutItem = _moreAboutItem.getText().toString().trim();
        Date date = new Date();

        // user was read once in onCreate; the Buy instance only supplies the values copied field
        // by field into the Parse object below.
        Buy buy = new Buy(category, moreAboutItem, user.getUsername(), expectedPrice, date, user);
        ParseObject buyObject = new ParseObject("Buy");
        buyObject.put("category", buy.getCategory());
        buyObject.put("expectedPrice", buy.getExpectedPrice());
        buyObject.put("moreAboutItem", buy.getMoreAboutItem());
        buyObject.put("date", buy.getDate());
        buyObject.put("user", buy.getUser());
        buyObject.put("userName", buy.getUserName());
        // The save runs off the main thread; a null exception means success, otherwise the dialog
        // is closed and the error code appears in a toast.
        buyObject.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null)
                    onSubmitSuccess();
                else {
                    onSubmitFailed();
                    Toast.makeText(BuyFormActivity.this, "Error - " + e.getCode() + "\nPlease try again later.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void changePriceValueAnimate(int start, int end, int duration, final TextView _seek_bar_text) {
        ValueAnimator va = new ValueAnimator();
        va.setObjectValues(start, end);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                _seek_bar_text.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        va.setEvaluator(new TypeEvaluator<Integer>() {
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                // Linear interpolation rounded to an int, e.g. start 30, end 70, fraction 0.25
                // gives 30 + 40 × 0.25 = 40.
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        // duration is in seconds and becomes milliseconds here, so 1 gives a one-second count.
        va.setDuration(duration * 1000);
        va.start();
    }

    public void onSubmitSuccess() {
        _submit.setEnabled(true);
        progressDialog.dismiss();

        // The dialog cannot be cancelled, so the only way out is Ok, which closes it and finishes
        // the activity.
        final AlertDialog.Builder builder = new AlertDialog.Builder(BuyFormActivity.this, R.style.AlertDialog);
        builder.setMessage("Your request has been recorded. We will contact you soon.");
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                });

        AlertDialog alert = builder.create();
        // Called before show, since a window feature must be requested before the dialog's content
        // is set up.
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.show();
    }

    /**
     * Leaves the form as filled so the user can submit again; the caller shows the error toast.
     */
    public void onSubmitFailed() {
        _submit.setEnabled(true);
        progressDialog.dismiss();
    }
}
