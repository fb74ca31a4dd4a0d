/*
 * Runs a form for offering an item for sale: the user picks a category and a year of purchase,
 * sets an expected price on a discrete seek bar, writes a description and picks an image from
 * another app. onCreate binds the views and wires up the toolbar, the price animation, the image
 * picker and the submit button. The picker result arrives in onActivityResult and is kept in
 * mMediaUri. On submit, validate checks the description, then submitForm reads the image bytes and
 * saves a Parse object of class "Sell" in two background steps. showPD opens a progress dialog,
 * and onSubmitSuccess or onSubmitFailed dismisses it, so those two need showPD to have run first.
 */
package xyz.daldabex.synonym.features.modules.sellandbuy;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import xyz.daldabex.synonym.R;
import xyz.daldabex.synonym.app.imageHelper.FileHelper;

public class SellFormActivity extends AppCompatActivity{

    @Bind(R.id.activity_sell_form_upload_image_button)
    Button _imageButton;
    @Bind(R.id.activity_sell_form_input_layout_more_about_product)
    TextInputLayout _inputLayoutMoreAboutItem;
    @Bind(R.id.activity_sell_form_input_more_about_product)
    EditText _moreAboutItem;
    @Bind(R.id.activity_sell_form_spinner_category)
    Spinner _category;
    @Bind(R.id.activity_sell_form_spinner_year_of_purchase)
    Spinner _yearOfPurchase;
    @Bind(R.id.activity_sell_form_expected_price_seek_bar_text)
    TextView _expected_price_text;
    @Bind(R.id.activity_sell_form_submit)
    Button _submit;

    @Bind(R.id.activity_sell_form_upload_image_previewImageView)
    ImageView mPreviewImageView;

    /**
     * Found with findViewById in onCreate rather than bound; its progress is one tenth of the
     * displayed price.
     */
    private DiscreteSeekBar _expected_price;
    private ParseUser user;

    private Toolbar _toolbar;

    private ProgressDialog progressDialog;
    /**
     * Last seek bar progress, unscaled, used as the start of the next price animation; it begins
     * at 0.
     */
    private int expectedPrice_temp;

    /**
     * URI of the picked image, set in onActivityResult and read by submitForm; it stays null until
     * an image is chosen.
     */
    private Uri mMediaUri;
    public static final int CHOOSE_PIC_REQUEST_CODE = 1;
    public static final int MEDIA_TYPE_IMAGE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_form);
        ButterKnife.bind(this);

        user = ParseUser.getCurrentUser();

        _toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        _expected_price = (DiscreteSeekBar) findViewById(R.id.activity_sell_form_expected_price_seek_bar);

        setSupportActionBar(_toolbar);
        getSupportActionBar().setTitle("Sell");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Shows the initial price: with expectedPrice_temp still 0 and an initial progress of 5,
        // the text counts from 0 to 50 over one second. The progress is then stored so later
        // changes animate from it.
        changePriceValueAnimate(expectedPrice_temp*10, _expected_price.getProgress()*10, 1, _expected_price_text);
        expectedPrice_temp = _expected_price.getProgress();

        _expected_price.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

                // Animates from the previous price to the new one, then remembers the new
                // progress; swapping these lines would make each animation start at its end value.
                // Example: moving from 5 to 8 animates 50 to 80.
                changePriceValueAnimate(expectedPrice_temp*10, value*10, 1, _expected_price_text);
                expectedPrice_temp = value;
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        _imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks any app that returns image content; the result comes back through
                // onActivityResult with CHOOSE_PIC_REQUEST_CODE.
                Intent choosePictureIntent = new Intent(Intent.ACTION_GET_CONTENT);
                choosePictureIntent.setType("image/*");
                startActivityForResult(choosePictureIntent, CHOOSE_PIC_REQUEST_CODE);
            }
        });

        _submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // submitForm runs only when validate passes; otherwise validate has already set
                // the error on the input layout.
                if(validate()){
                    submitForm();
                }
            }
        });

    }

    /* An func. to get the URI for a media file */
    private Uri getOutputMediaFileUri(int mediaTypeImage) {

        // Builds a file URI in an UPLOADIMAGES folder under the public Pictures directory,
        // creating the folder when needed. The name is IMG_ plus a yyyyMMdd_HHmmss timestamp in
        // the US locale plus .jpg. The result stays null when storage is not mounted or the folder
        // cannot be made.
        Uri result = null;

        if (isExternalStorageAvailable()) {
            File destination = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "UPLOADIMAGES");

            // exists is checked first, so mkdirs only decides the case where the folder is
            // missing.
            if (destination.exists() || destination.mkdirs()) {

                File mediaFile = null;
                Date now = new Date();
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                        Locale.US).format(now);

                String path = destination.getPath() + File.separator;

                if (mediaTypeImage == MEDIA_TYPE_IMAGE) {
                    mediaFile = new File(path + "IMG_" + timeStamp + ".jpg");
                }

                Log.d("UPLOADIMAGE", "FILE: " + Uri.fromFile(mediaFile));

                result = Uri.fromFile(mediaFile);

            }

        }

        return result;
    }
    /* Checks if the external storage is available */
    private boolean isExternalStorageAvailable() {
        // Only the MEDIA_MOUNTED state counts as available; read-only and all other states return
        // false.
        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }


    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A canceled pick does nothing. An OK result with the pick request code shows the image,
        // or shows a toast when there is no data. Any other result code shows a toast.
        if (resultCode == RESULT_OK) {

            if (requestCode == CHOOSE_PIC_REQUEST_CODE) {

                if (data == null) {
                    Toast.makeText(getApplicationContext(),
                            "Image cannot be null!", Toast.LENGTH_LONG).show();
                }

                else {
                    mMediaUri = data.getData();
                    mPreviewImageView.setImageURI(mMediaUri);

                }
            }

        } else if (resultCode != RESULT_CANCELED) { // Result is not OK and it is not canceled
            Toast.makeText(getApplicationContext(),
                    "Cancelled!", Toast.LENGTH_LONG).show();
        }
    }


    /*
    SHOW PROGRESS DIALOG
    */
    public void showPD(String message, boolean cancelable) {
        // Each call creates a new dialog and replaces the field, so the submit callbacks dismiss
        // only the latest one.
        progressDialog = new ProgressDialog(this,
                R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /*
       Validate the inputs
        */
    public boolean validate() {
        boolean valid = true;

        String moreAboutItem = _moreAboutItem.getText().toString().trim();

        // Length is measured after trimming, so surrounding spaces do not count; a text with 15
        // non-space characters fails.
        if (moreAboutItem.isEmpty() || moreAboutItem.length() < 20) {

            _inputLayoutMoreAboutItem.setError("at least 20 characters");

            valid = false;
        } else {
            _inputLayoutMoreAboutItem.setError(null);
        }

        return valid;
    }

    private void submitForm() {

        // Not cancelable, so the dialog stays until onSubmitSuccess or onSubmitFailed dismisses
        // it.
        showPD("Submitting Request...",
                false);

        String category = _category.getSelectedItem().toString().trim();
        String yearOfPurchase = _yearOfPurchase.getSelectedItem().toString().trim();
        // Read from the progress, not from the animated text, and scaled by 10: progress 25 gives
        // 250.
        int expectedPrice = _expected_price.getProgress()*10;
        String moreAboutItem = _moreAboutItem.getText().toString().trim();
        Date date = new Date();


        final Sell sell = new Sell(category, moreAboutItem, user.getUsername(), yearOfPurchase, expectedPrice, date, user);
        final ParseObject sellObject = new ParseObject("Sell");

        // Any exception thrown in this block lands in the catch below, which shows a toast and
        // resets the form.
        try {
            // Get the picture bytes
            byte[] fileBytes = FileHelper.getByteArrayFromFile(this, mMediaUri);

            // The file is inaccessible
            if (fileBytes == null) {
                Toast.makeText(getApplicationContext(),
                        "There was an error. Try again!", Toast.LENGTH_LONG).show();
                onSubmitFailed();
            }
            // The file is accessible, reduce the picture
            else {

                // The bytes are replaced by the reduced image before the Parse file is built, so
                // the reduced version is the one attached.
                fileBytes = FileHelper.reduceImageForUpload(fileBytes);

                // Give a name for the file
                String fileName = FileHelper.getFileName(this, mMediaUri,
                        "image");

                // Create a Parse file from the picture
                final ParseFile file = new ParseFile(fileName, fileBytes);

                // The object is saved once as it stands. Only after that save succeeds are the
                // fields put and a second save started. A failure at either step calls
                // onSubmitFailed and shows the server's message.
                sellObject.saveInBackground(new SaveCallback() {
                    @Override
                    public void done(ParseException e) {
                        if(e==null) {
                            // The values come from the Sell built above, so they reflect the form
                            // at the moment submit was pressed, not later edits.
                            sellObject.put("image", file);
                            sellObject.put("category", sell.getCategory());
                            sellObject.put("expectedPrice", sell.getExpectedPrice());
                            sellObject.put("yearOfPurchase", sell.getYearOfPurchase());
                            sellObject.put("moreAboutItem", sell.getMoreAboutItem());
                            sellObject.put("date", sell.getDate());
                            sellObject.put("user", sell.getUser());
                            sellObject.put("userName", sell.getUserName());

                            sellObject.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(com.parse.ParseException e) {
                                    if(e==null) {
                                        onSubmitSuccess();
                                    } else {
                                        onSubmitFailed();
                                        Toast.makeText(SellFormActivity.this,
                                                "Error - " + e.getMessage() +
                                                        "\nPlease try again later.",
                                                Toast.LENGTH_LONG).show();
                                    }
                                }
                            });

                        } else {
                            onSubmitFailed();
                            Toast.makeText(SellFormActivity.this,
                                    "Error - " + e.getMessage() +
                                            "\nPlease try again later.",

                                    Toast.LENGTH_LONG).show();

                        }
                    }
                });
                }

        } catch (Exception e1) {

            Toast.makeText(getApplicationContext(),
                    "Image cannot be empty!",
                    Toast.LENGTH_LONG).show();

            onSubmitFailed();

        }

    }


    //Animate the price
    public void changePriceValueAnimate(int start, int end, int duration, final TextView _seek_bar_text){
        // Counts integer text from start to end; object values need the custom evaluator set below
        // to interpolate the Integers.
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(start,end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                _seek_bar_text.setText(String.valueOf(animation.getAnimatedValue()));

            }
        });
        animator.setEvaluator(new TypeEvaluator<Integer>() {
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                // Linear interpolation rounded to the nearest integer: from 50 to 80 at fraction
                // 0.5 gives 65.
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });

        // duration is given in seconds and converted to the milliseconds setDuration expects, so 1
        // becomes 1000 ms.
        animator.setDuration(duration*1000);
        animator.start();
    }

    //Success alert
    public void onSubmitSuccess() {

        // Re-enables the button and closes the progress dialog before the confirmation appears.
        _submit.setEnabled(true);
        progressDialog.dismiss();

        AlertDialog.Builder builder;

        builder = new AlertDialog.Builder(this, R.style.AlertDialog);

        // Back presses and outside taps do not close it; only Ok does, and Ok also finishes the
        // activity.
        builder.setMessage("Your request has been recorded. We will contact you soon.")
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        // Requested before show so the alert appears without a title bar.
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.show();

    }

    //Reset after a failed submit
    public void onSubmitFailed() {
        // Leaves the form inputs in place so the user can correct them and submit again.
        _submit.setEnabled(true);
        progressDialog.dismiss();
    }


}
