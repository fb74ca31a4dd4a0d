package xyz.daldabex.synonym.app;

import android.support.v7.app.AppCompatActivity;

import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;

import xyz.daldabex.synonym.features.modules.history.HistoryActivity;
import xyz.daldabex.synonym.features.modules.lostandfound.FoundFormActivity;
import xyz.daldabex.synonym.features.modules.lostandfound.LostFormActivity;
import xyz.daldabex.synonym.features.modules.others.CareerFormActivity;
import xyz.daldabex.synonym.features.modules.others.OtherFormActivity;
import xyz.daldabex.synonym.features.modules.sellandbuy.BuyFormActivity;
import xyz.daldabex.synonym.features.modules.sellandbuy.SellFormActivity;
import xyz.daldabex.synonym.features.modules.teachandlearn.LearnFormActivity;
import xyz.daldabex.synonym.features.modules.teachandlearn.TeachFormActivity;
import xyz.daldabex.synonym.features.user.account.AddPhoneActivity;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void everyScreenOpensForTheSignedInUser() throws Exception {
        ParseUser user = signUp();
        assertEquals(user.getObjectId(), ParseUser.getCurrentUser().getObjectId());

        Object[][] screens = {
                {HistoryActivity.class, "History"}, {FoundFormActivity.class, "Found"},
                {LostFormActivity.class, "Lost"}, {CareerFormActivity.class, "Career"},
                {OtherFormActivity.class, "Others"}, {BuyFormActivity.class, "Buy"},
                {SellFormActivity.class, "Sell"}, {TeachFormActivity.class, "Teach"},
                {LearnFormActivity.class, "Learn"}, {AddPhoneActivity.class, "Synonym Solutions"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            AppCompatActivity activity = Robolectric.buildActivity(
                    (Class<? extends AppCompatActivity>) screen[0]).setup().get();
            assertEquals(screen[1], activity.getSupportActionBar().getTitle());
        }
    }
}
