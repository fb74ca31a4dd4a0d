/*
 * Tests the screen that asks a signed-in user for a phone number. A valid number is stored on the
 * user and the screen closes. A number of the wrong length sets an inline error and the screen
 * stays open. Skip closes the screen without storing anything. A refused save still closes the
 * screen after it shows a toast and hides its dialog.
 */
package xyz.daldabex.synonym.features.user.account;

import android.widget.TextView;

import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xyz.daldabex.synonym.R;
import xyz.daldabex.synonym.app.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AddPhoneActivityTest extends AppTest {

    @Test
    public void greetsTheUserAndSavesTheirPhone() throws Exception {
        ParseUser user = signUp();
        AddPhoneActivity activity = Robolectric.buildActivity(AddPhoneActivity.class).setup().get();
        // The greeting must open with the first name that signUp gave the user.
        assertTrue(((TextView) activity.findViewById(R.id.activity_add_phone_greeting_text))
                .getText().toString().startsWith("Hey Asha,"));

        // The spaces around the number are typed on purpose; the stored "9876543210" shows that
        // they are trimmed before saving.
        type(activity, R.id.activity_add_phone_text, " 9876543210 ");
        activity.findViewById(R.id.activity_add_phone_save_button).performClick();
        waitFor(activity::isFinishing);

        // The phone is read with a fresh query by object id, so this checks the stored user and
        // not the local object.
        assertEquals("9876543210", ParseUser.getQuery().get(user.getObjectId()).getString("phone"));
    }

    @Test
    public void aPhoneOfOtherLengthIsRefusedAndSkipSavesNothing() throws Exception {
        ParseUser user = signUp();
        AddPhoneActivity activity = Robolectric.buildActivity(AddPhoneActivity.class).setup().get();

        // Nine digits, one short of the ten required, so the error is set and the activity stays
        // open.
        type(activity, R.id.activity_add_phone_text, "987654321");
        activity.findViewById(R.id.activity_add_phone_save_button).performClick();
        assertEquals("enter valid phone number with 10 digits.", activity._inputLayoutPhone.getError());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.activity_add_phone_skip_button).performClick();
        assertTrue(activity.isFinishing());
        // Skip leaves the phone field unset, so the queried user returns null for it.
        assertNull(ParseUser.getQuery().get(user.getObjectId()).getString("phone"));
    }

    @Test
    public void aRefusedSaveShowsTheErrorAndCloses() throws Exception {
        signUp();
        endSession();
        AddPhoneActivity activity = Robolectric.buildActivity(AddPhoneActivity.class).setup().get();
        type(activity, R.id.activity_add_phone_text, "9876543210");
        activity.findViewById(R.id.activity_add_phone_save_button).performClick();
        // Unlike the request forms, this screen closes even when the save is refused.
        waitFor(activity::isFinishing);

        // The toast must begin with "209 ", and the latest dialog must no longer be showing.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("209 "));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
