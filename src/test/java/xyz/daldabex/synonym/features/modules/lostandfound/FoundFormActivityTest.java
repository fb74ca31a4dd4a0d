package xyz.daldabex.synonym.features.modules.lostandfound;

import android.net.Uri;

import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Date;

import javax.imageio.ImageIO;

import xyz.daldabex.synonym.R;
import xyz.daldabex.synonym.app.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FoundFormActivityTest extends AppTest {

    private FoundFormActivity fill() {
        FoundFormActivity activity = Robolectric.buildActivity(FoundFormActivity.class).setup().get();
        type(activity, R.id.activity_found_form_input_what_found, "Black wallet");
        type(activity, R.id.activity_found_form_input_where_found, "Library, second floor");
        type(activity, R.id.activity_found_form_input_more_about_item, "Leather, with a bus pass inside");
        return activity;
    }

    @Test
    public void reportsAFoundItemWithItsPictureReduced() throws Exception {
        ParseUser user = signUp();
        FoundFormActivity activity = fill();
        Uri picture = pictureUri(1600, 800);
        pick(activity, R.id.activity_found_form_upload_image_button, picture);
        assertTrue(activity.mPreviewImageView.getDrawable() != null);
        activity.findViewById(R.id.activity_found_form_submit).performClick();
        successDialog();

        ParseObject found = savedBy(user, "Found").get(0);
        assertEquals("Black wallet", found.getString("whatFound"));
        assertEquals("Library, second floor", found.getString("whereFound"));
        assertEquals("Leather, with a bus pass inside", found.getString("moreAboutItem"));
        assertEquals(user.getObjectId(), found.getParseUser("user").getObjectId());
        BufferedImage served = ImageIO.read(new ByteArrayInputStream(found.getParseFile("image").getData()));
        assertEquals(1280, served.getWidth());
        assertEquals(640, served.getHeight());
    }

    @Test
    public void aMissingOrUnreadablePictureIsReportedAndNothingIsSaved() throws Exception {
        ParseUser user = signUp();
        FoundFormActivity activity = fill();

        pick(activity, R.id.activity_found_form_upload_image_button, null);
        assertEquals("Image cannot be null!", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.activity_found_form_submit).performClick();
        assertEquals("Image cannot be empty!", ShadowToast.getTextOfLatestToast());
        waitForDismissedProgress();

        pick(activity, R.id.activity_found_form_upload_image_button, Uri.fromFile(new File("/nonexistent.png")));
        activity.findViewById(R.id.activity_found_form_submit).performClick();
        assertEquals("There was an error. Try again!", ShadowToast.getTextOfLatestToast());
        waitForDismissedProgress();
        assertTrue(savedBy(user, "Found").isEmpty());
    }

    @Test
    public void aRefusedSecondSaveIsReportedAsAnError() throws Exception {
        signUp();
        FoundFormActivity activity = fill();
        pick(activity, R.id.activity_found_form_upload_image_button, pictureUri(300, 200));
        Date submitted = new Date();
        activity.findViewById(R.id.activity_found_form_submit).performClick();
        endSessionOnceCreated("Found", submitted);

        waitForDismissedProgress();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error - "));
    }

    @Test
    public void tooShortFieldsShowTheirErrors() throws Exception {
        signUp();
        FoundFormActivity activity = fill();
        type(activity, R.id.activity_found_form_input_what_found, "Key");
        type(activity, R.id.activity_found_form_input_more_about_item, "Small");
        activity.findViewById(R.id.activity_found_form_submit).performClick();

        assertEquals("at least 5 characters", activity._inputLayoutWhatFound.getError());
        assertNull(activity._inputLayoutWhereFound.getError());
        assertEquals("at least 20 characters", activity._inputLayoutMoreAboutItem.getError());
    }
}
