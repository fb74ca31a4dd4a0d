package xyz.daldabex.synonym.features.modules.history;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import xyz.daldabex.synonym.R;
import xyz.daldabex.synonym.app.AppTest;
import xyz.daldabex.synonym.features.modules.others.CareerFormActivity;
import xyz.daldabex.synonym.features.modules.sellandbuy.BuyFormActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class HistoryActivityTest extends AppTest {

    private static void buy(int category, String about) throws Exception {
        BuyFormActivity form = Robolectric.buildActivity(BuyFormActivity.class).setup().get();
        ((Spinner) form.findViewById(R.id.activity_buy_form_spinner_category)).setSelection(category);
        type(form, R.id.activity_buy_form_input_more_about_product, about);
        form.findViewById(R.id.activity_buy_form_submit).performClick();
        successDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void career(String stream) throws Exception {
        CareerFormActivity form = Robolectric.buildActivity(CareerFormActivity.class).setup().get();
        type(form, R.id.activity_career_form_input_stream, stream);
        type(form, R.id.activity_career_form_input_likeToDo, "Build robots");
        type(form, R.id.activity_career_form_input_hobby, "Painting and trekking");
        form.findViewById(R.id.activity_career_form_submit).performClick();
        successDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String card(ParseObject record, String idField, String kind, String category) {
        return record.getInt(idField) + " " + kind + " " + category + " "
                + new SimpleDateFormat("d MMMM").format(record.getDate("date"));
    }

    /**
     * Chooses the kind at position in the spinner and reads the cards once count of them show.
     */
    private static List<String> cards(HistoryActivity activity, int position, int count) throws Exception {
        activity._category.setSelection(position);
        String kind = activity._category.getItemAtPosition(position).toString();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.activity_history_recycler_view);
        waitFor(() -> !activity.fastAdapter.getAdapterItems().isEmpty()
                && activity.fastAdapter.getAdapterItem(0).getRequestType().equals(kind)
                && list.findViewHolderForAdapterPosition(count - 1) != null);
        List<String> cards = new ArrayList<>();
        for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
            View card = list.findViewHolderForAdapterPosition(row).itemView;
            cards.add(text(card, R.id.history_list_card_request_id) + " "
                    + text(card, R.id.history_list_card_request_type) + " "
                    + text(card, R.id.history_list_card_request_category) + " "
                    + text(card, R.id.history_list_card_request_date));
        }
        return cards;
    }

    @Test
    public void showsTheUsersRequestsOfTheChosenKindNewestFirst() throws Exception {
        signUp();
        buy(0, "Someone else's request for a desk");
        ParseUser user = signUp();
        buy(1, "A laptop for programming work");
        career("Commerce");
        buy(2, "A wooden desk with two drawers");

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        waitForDismissedProgress();
        assertEquals("Found", activity._category.getSelectedItem());
        assertEquals(0, activity.fastAdapter.getItemCount());

        List<ParseObject> buys = savedBy(user, "Buy");
        Collections.sort(buys, (a, b) -> a.getDate("date").compareTo(b.getDate("date")));
        assertEquals(buys.get(0).getInt("buyId") + 1, buys.get(1).getInt("buyId"));
        assertEquals(Arrays.asList(card(buys.get(1), "buyId", "Buy", "Furniture"),
                card(buys.get(0), "buyId", "Buy", "Electronics")), cards(activity, 2, 2));

        ParseObject career = savedBy(user, "Career").get(0);
        assertEquals(Collections.singletonList(card(career, "careerId", "Career", "Commerce")),
                cards(activity, 5, 1));
    }

    @Test
    public void turningTheScreenWhileItLoadsClosesTheOldScreensDialog() throws Exception {
        signUp();
        ActivityController<HistoryActivity> screen = Robolectric.buildActivity(HistoryActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog loading = ShadowDialog.getLatestDialog();
        // A turn destroys the screen and makes a new one.
        screen.pause().stop().destroy();
        assertFalse(loading.isShowing());

        RecyclerView list = (RecyclerView) screen.get().findViewById(R.id.activity_history_recycler_view);
        waitFor(() -> list.getAdapter() != null);
    }
}
