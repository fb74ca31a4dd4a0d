/*
 * Checks that the buy form stores its category, expected price and description, and that the price
 * label follows the seek bar. The bar's progress is scaled by ten both in the saved record and in
 * the label.
 */
package xyz.daldabex.synonym.features.modules.sellandbuy;

import android.widget.SeekBar;
import android.widget.Spinner;

import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;

import xyz.daldabex.synonym.R;
import xyz.daldabex.synonym.app.AppTest;

import static org.junit.Assert.assertEquals;

public class BuyFormActivityTest extends AppTest {

    @Test
    public void savesABuyRequestAtTenTimesTheBar() throws Exception {
        ParseUser user = signUp();
        BuyFormActivity activity = Robolectric.buildActivity(BuyFormActivity.class).setup().get();
        ((Spinner) activity.findViewById(R.id.activity_buy_form_spinner_category)).setSelection(2);
        ((SeekBar) activity.findViewById(R.id.activity_buy_form_expected_price_seek_bar)).setProgress(12);
        type(activity, R.id.activity_buy_form_input_more_about_product, "A wooden desk with two drawers");
        activity.findViewById(R.id.activity_buy_form_submit).performClick();
        successDialog();

        ParseObject buy = savedBy(user, "Buy").get(0);
        // Category spinner position 2 must be stored as "Furniture".
        assertEquals("Furniture", buy.getString("category"));
        // A progress of 12 is saved as expectedPrice 120, ten times the bar.
        assertEquals(120, buy.getInt("expectedPrice"));
        assertEquals("A wooden desk with two drawers", buy.getString("moreAboutItem"));
    }

    @Test
    public void thePriceLabelCountsToTenTimesTheBar() throws Exception {
        signUp();
        BuyFormActivity activity = Robolectric.buildActivity(BuyFormActivity.class).setup().get();
        SeekBar bar = (SeekBar) activity.findViewById(R.id.activity_buy_form_expected_price_seek_bar);

        bar.setProgress(5);
        // waitFor is given the label text as its condition. Progress 5 must read "50", then 3 must
        // read "30", so a move down is followed as well as a move up.
        waitFor(() -> activity._expected_price_text.getText().toString().equals("50"));
        bar.setProgress(3);
        waitFor(() -> activity._expected_price_text.getText().toString().equals("30"));
    }
}
