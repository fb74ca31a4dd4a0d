/*
 * Screen where a user reports an item they found, with three text fields, a picked image shown in
 * a preview, and a submit button. The image button starts a system picker, and onActivityResult
 * stores its result in mMediaUri. Submit runs validate and, only if every field passes,
 * submitForm. submitForm shows a blocking progress dialog, reads and shrinks the image at
 * mMediaUri, and saves a Parse "Found" record in two background saves. Each outcome ends in
 * onSubmitSuccess or onSubmitFailed, and both of them dismiss that dialog.
 */
package xyz.daldabex.synonym.features.modules.lostandfound;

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

import xyz.daldabex.synonym.R;
import xyz.daldabex.synonym.app.imageHelper.FileHelper;

public class FoundFormActivity extends AppCompatActivity {

    private Toolbar _toolbar;
    private ParseUser user;
    private ProgressDialog progressDialog;
    /**
     * Only getOutputMediaFileUri reads this: a call with this value gets a .jpg file name.
     */
    public static final int MEDIA_TYPE_IMAGE = 2;
    /**
     * Tags the picker request so onActivityResult can tell its result from others.
     */
    public static final int CHOOSE_PIC_REQUEST_CODE = 1;
    /**
     * Null until the picker returns an image; each later pick replaces it, and submitForm reads
     * it.
     */
    private Uri mMediaUri;

    @Bind(R.id.activity_found_form_input_layout_what_found)
    TextInputLayout _inputLayoutWhatFound;
    @Bind(R.id.activity_found_form_input_layout_where_found) TextInputLayout _inputLayoutWhereFound;
    @Bind(R.id.activity_found_form_input_layout_more_about_item) TextInputLayout _inputLayoutMoreAboutItem;
    @Bind(R.id.activity_found_form_input_what_found) TextView _whatFound;
    @Bind(R.id.activity_found_form_input_where_found) TextView _whereFound;
    @Bind(R.id.activity_found_form_input_more_about_item) EditText _moreAboutItem;
    @Bind(R.id.activity_found_form_upload_image_button)
    Button _imageButton;
    @Bind(R.id.activity_found_form_upload_image_previewImageView)
    ImageView mPreviewImageView;
    @Bind(R.id.activity_found_form_submit) Button _submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_form);
        // Must follow setContentView, since binding looks the nine fields up in the layout just
        // set.
        ButterKnife.bind(this);

        user = ParseUser.getCurrentUser();
        // Toolbar
        _toolbar = (Toolbar)findViewById(R.id.main_toolbar);
        setSupportActionBar(_toolbar);
        getSupportActionBar().setTitle("Found");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

      _imageButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Intent choosePictureIntent = new Intent(Intent.ACTION_GET_CONTENT);
              choosePictureIntent.setType("image/*");
              startActivityForResult(choosePictureIntent, CHOOSE_PIC_REQUEST_CODE);
          }
      });

        // Submit
        _submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate checks all three fields before returning, so every bad field shows its
                // error at once, and nothing is sent until all of them pass.
                if (validate()){
                    submitForm();
                }
            }
        });
    }

    // Image
    private Uri getOutputMediaFileUri(int mediaType){
        // Builds a URI for a new file in UPLOADIMAGES under the public Pictures directory. The
        // name is IMG_ plus the time as yyyyMMdd_HHmmss, so two calls in the same second give the
        // same name. Returns null if storage is not mounted or the folder cannot be created.
        Uri uri = null;
        if (isExternalStorageAvailable()) {
            // Get Uri
            // 1. Get external storage directory.
            File mediaStorageDir =new File(Environment.getExternalStoragePublicDirectory
                    (Environment.DIRECTORY_PICTURES), "UPLOADIMAGES");
            // 2. Create our subdirectory
            if(mediaStorageDir.exists() || (mediaStorageDir.mkdirs())){
                File file = null;
                Date now = new Date();
                // Locale.US keeps the digits in the name the same whatever the device language.
                String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(now);
                String path = mediaStorageDir.getPath() + File.separator;
                if (mediaType == MEDIA_TYPE_IMAGE){
                    // 3. Create file name
                    file = new File(path + "IMG_" + timestamp + ".jpg");
                }
                Log.d("UPLOADIMAGE", "FILE: " + Uri.fromFile(file));
                // 4. Return file's Uri
                uri = Uri.fromFile(file);
            }
        }
        return uri;
    }
    private boolean isExternalStorageAvailable(){
        // Only the fully mounted state counts; a read-only mount reports a different state, so
        // this returns false.
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result changes anything. A pick that arrives with no intent shows a
        // toast and keeps any earlier image.
        if (resultCode == RESULT_OK){
            if (requestCode == CHOOSE_PIC_REQUEST_CODE){
                if (data == null){
                    Toast.makeText(getApplicationContext(), "Image cannot be null!",
                            Toast.LENGTH_LONG).show();
                } else {
                    // The same URI feeds the preview now and is read again by submitForm, so the
                    // preview shows the image that would be uploaded.
                    mMediaUri = data.getData();
                    mPreviewImageView.setImageURI(mMediaUri);
                }
            }
        } else if (resultCode != RESULT_CANCELED){
            Toast.makeText(getApplicationContext(), "Cancelled!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each call makes a new dialog and replaces the field, so onSubmitSuccess and onSubmitFailed
     * close the latest one and must only run after a call here. submitForm passes false, so the
     * user cannot close the dialog while the save runs.
     */
    public void showPD(String message, boolean cancellable) {
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancellable);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * The limits apply to the trimmed text. "  pen " becomes "pen", which has 3 characters and
     * fails the 5-character minimum, while "blue wallet" (11) passes. The details field needs 20.
     */
    public boolean validate() {
        boolean valid = true;

        String whatFound = _whatFound.getText().toString().trim();
        String whereFound = _whereFound.getText().toString().trim();
        String moreAboutItem = _moreAboutItem.getText().toString().trim();

        if (whatFound.isEmpty() || whatFound.length() < 5) {
            _inputLayoutWhatFound.setError("at least 5 characters");
            valid = false;
        } else {
            // Clears an error left by an earlier attempt once the field passes.
            _inputLayoutWhatFound.setError(null);
        }

        if (whereFound.isEmpty() || whereFound.length() < 5) {
            _inputLayoutWhereFound.setError("at least 5 characters");
            valid = false;
        } else {
            _inputLayoutWhereFound.setError(null);
        }

        if (moreAboutItem.isEmpty() || moreAboutItem.length() < 20) {
            _inputLayoutMoreAboutItem.setError("at least 20 characters");
            valid = false;
        } else {
            _inputLayoutMoreAboutItem.setError(null);
        }

        return valid;
    }

    private void submitForm() {

        showPD("Submitting Request...", false);

        String whatFound = _whatFound.getText().toString().trim();
        String whereFound = _whereFound.getText().toString().trim();
        String moreAboutItem = _moreAboutItem.getText().toString().trim();
        final Date date = new Date();

        final Found found = new Found(whatFound, whereFound, moreAboutItem,
                user.getUsername(),
                date,
                user);

        final ParseObject foundObject = new ParseObject("Found");
        try {
            // Reads the whole image into memory from the URI the picker gave. A null result ends
            // the attempt through onSubmitFailed with nothing saved.
            byte[] fileBytes = FileHelper.getByteArrayFromFile(this, mMediaUri);
            if (fileBytes == null) {
                Toast.makeText(getApplicationContext(), "There was an error. Try again!",
                        Toast.LENGTH_LONG).show();
                onSubmitFailed();
            } else {
                // The reduced bytes replace the originals, so only the smaller image goes into the
                // ParseFile.
                fileBytes = FileHelper.reduceImageForUpload(fileBytes);
                String fileName = FileHelper.getFileName(this, mMediaUri, "image");
                final ParseFile file = new ParseFile(fileName, fileBytes);

                // The first save stores the new record with no fields. Only when it succeeds are
                // the image and form values put and a second save sent. If that second save fails,
                // the record from the first save stays on the server without them.
                foundObject.saveInBackground(new SaveCallback() {
                    @Override
                    public void done(com.parse.ParseException e) {
                        if (e == null) {
                            //        save items
                            foundObject.put("image", file);
                            foundObject.put("whatFound", found.getWhatFound());
                            foundObject.put("whereFound", found.getWhereFound());
                            foundObject.put("moreAboutItem", found.getMoreAboutItem());
                            foundObject.put("date", found.getDate());
                            foundObject.put("user", found.getUser());
                            foundObject.put("userName", found.getUserName());
                            foundObject.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(ParseException e) {
                                    if (e == null) {
                                        onSubmitSuccess();
                                    } else {
                                        onSubmitFailed();
                                        Toast.makeText(FoundFormActivity.this,
                                                "Error - " + e.getMessage() + "\nPlease try again later.", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        } else {
                            onSubmitFailed();
                            Toast.makeText(FoundFormActivity.this,
                                    "Error - " + e.getMessage() + "\nPlease try again later.", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Image cannot be empty!",
                    Toast.LENGTH_LONG).show();
            onSubmitFailed();
        }
    }

    /**
     * Closes the progress dialog and shows a confirmation that cannot be cancelled, so Ok is the
     * only way out, and Ok also finishes the screen.
     */
    public void onSubmitSuccess() {
        _submit.setEnabled(true);
        progressDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(FoundFormActivity.this, R.style.AlertDialog);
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
        // Requested before show, because window features must be set before the dialog's content
        // is created.
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.show();
    }

    /**
     * Leaves the typed text and the picked image in place so the user can submit again.
     */
    public void onSubmitFailed() {
        _submit.setEnabled(true);
        progressDialog.dismiss();
    }
}
