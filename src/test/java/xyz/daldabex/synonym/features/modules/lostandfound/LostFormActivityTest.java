package xyz.daldabex.synonym.features.modules.lostandfound;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Date;

import xyz.daldabex.synonym.R;
import xyz.daldabex.synonym.app.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class LostFormActivityTest extends AppTest {

    private static void saveFound(String what, String where, ParseFile image) throws Exception {
        ParseObject found = new ParseObject("Found");
        found.put("whatFound", what);
        found.put("whereFound", where);
        found.put("userName", ParseUser.getCurrentUser().getUsername());
        found.put("date", new Date());
        if (image != null) {
            found.put("image", image);
        }
        found.save();
    }

    @Test
    public void listsEveryFoundItemNewestFirstWithItsPicture() throws Exception {
        signUp();
        saveFound("Blue umbrella", "Bus stop", new ParseFile("umbrella.png", png(40, 30)));
        saveFound("Red scarf", "Canteen", null);
        // What a Found form leaves when its second save fails.
        new ParseObject("Found").save();

        LostFormActivity activity = Robolectric.buildActivity(LostFormActivity.class).setup().get();
        waitForDismissedProgress();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.lost_list_recycler_view);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);

        View withoutPicture = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Red scarf", text(withoutPicture, R.id.lost_list_card_item_name));
        assertEquals("Canteen", text(withoutPicture, R.id.lost_list_card_item_place));
        assertNull(((ImageView) withoutPicture.findViewById(R.id.lost_list_card_image)).getDrawable());

        View withPicture = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Blue umbrella", text(withPicture, R.id.lost_list_card_item_name));
        assertEquals("Bus stop", text(withPicture, R.id.lost_list_card_item_place));
        waitFor(() -> withPicture.findViewById(R.id.lost_list_card_image_progress_view)
                .getVisibility() == View.GONE);
        ImageView picture = (ImageView) withPicture.findViewById(R.id.lost_list_card_image);
        assertEquals(40, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
    }
}
