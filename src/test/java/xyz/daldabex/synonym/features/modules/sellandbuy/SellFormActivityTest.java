/*
 * Tests the sell form, which also takes a picture, from a filled form to the stored Sell record
 * and through a failed save. fill builds the activity and sets the description and a 300 by 200
 * picture through pick. It leaves the spinners and the bar to each test. The refusal test clicks
 * submit and then calls endSessionOnceCreated with the class name and a time taken just before the
 * click. It expects an error toast.
 */
package xyz.daldabex.synonym.features.modules.sellandbuy;

import android.widget.SeekBar;
import android.widget.Spinner;

import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Date;

import javax.imageio.ImageIO;

import xyz.daldabex.synonym.R;
import xyz.daldabex.synonym.app.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SellFormActivityTest extends AppTest {

    /**
     * Both tests use this, and the later test reads the width of 300 back from the stored image.
     */
    private static SellFormActivity fill() throws Exception {
        SellFormActivity activity = Robolectric.buildActivity(SellFormActivity.class).setup().get();
        type(activity, R.id.activity_sell_form_input_more_about_product, "Phone in a good condition");
        pick(activity, R.id.activity_sell_form_upload_image_button, pictureUri(300, 200));
        return activity;
    }

    @Test
    public void sellsAnItemWithItsYearPriceAndPicture() throws Exception {
        ParseUser user = signUp();
        SellFormActivity activity = fill();
        ((Spinner) activity.findViewById(R.id.activity_sell_form_spinner_category)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.activity_sell_form_spinner_year_of_purchase)).setSelection(2);
        ((SeekBar) activity.findViewById(R.id.activity_sell_form_expected_price_seek_bar)).setProgress(25);
        // Progress 25 must show as "250" before submit, the same ten-times scale that
        // expectedPrice uses.
        waitFor(() -> activity._expected_price_text.getText().toString().equals("250"));
        activity.findViewById(R.id.activity_sell_form_submit).performClick();
        successDialog();

        ParseObject sell = savedBy(user, "Sell").get(0);
        assertEquals("Electronics", sell.getString("category"));
        // Year spinner position 2 must be stored as the string "2014".
        assertEquals("2014", sell.getString("yearOfPurchase"));
        assertEquals(250, sell.getInt("expectedPrice"));
        assertEquals("Phone in a good condition", sell.getString("moreAboutItem"));
        // The stored image file is decoded with ImageIO and its width compared with the 300
        // picked, so the picture keeps that width.
        assertEquals(300, ImageIO.read(new ByteArrayInputStream(sell.getParseFile("image").getData())).getWidth());
    }

    @Test
    public void aRefusedSecondSaveIsReportedAsAnError() throws Exception {
        signUp();
        SellFormActivity activity = fill();
        // This time is taken before the click, so it is no later than the Sell record's creation
        // time.
        Date submitted = new Date();
        activity.findViewById(R.id.activity_sell_form_submit).performClick();
        endSessionOnceCreated("Sell", submitted);

        waitForDismissedProgress();
        // Only the "Error - " prefix is checked; no code follows it in the assertion.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error - "));
    }
}
