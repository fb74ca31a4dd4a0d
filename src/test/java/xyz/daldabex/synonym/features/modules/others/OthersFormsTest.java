/*
 * Drives the career and other request forms under Robolectric after a sign-up through the AppTest
 * helpers, and checks what the backend receives. Each test fills inputs with type and clicks the
 * submit view. It then either waits for the success dialog and reads the stored record back
 * through savedBy, or checks the field errors or the toast. The refusal case ends the session
 * after signUp so that the save fails.
 */
package xyz.daldabex.synonym.features.modules.others;

import android.content.DialogInterface;
import android.widget.Spinner;

import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import xyz.daldabex.synonym.R;
import xyz.daldabex.synonym.app.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OthersFormsTest extends AppTest {

    @Test
    public void savesACareerRequestAndClosesOnOk() throws Exception {
        // The returned user is later compared with the record's user pointer.
        ParseUser user = signUp();
        CareerFormActivity activity = Robolectric.buildActivity(CareerFormActivity.class).setup().get();
        type(activity, R.id.activity_career_form_input_stream, "Science");
        type(activity, R.id.activity_career_form_input_likeToDo, "Build robots");
        type(activity, R.id.activity_career_form_input_hobby, "Painting and trekking");
        activity.findViewById(R.id.activity_career_form_submit).performClick();

        // The dialog's positive button is expected to close the activity, so waitFor is given
        // isFinishing as its condition.
        successDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);

        ParseObject career = savedBy(user, "Career").get(0);
        assertEquals("Science", career.getString("stream"));
        assertEquals("Build robots", career.getString("likeToDo"));
        assertEquals("Painting and trekking", career.getString("hobby"));
        assertEquals(user.getObjectId(), career.getParseUser("user").getObjectId());
        // The test never types a date, so the form must set one itself; only its presence is
        // checked.
        assertTrue(career.getDate("date") != null);
    }

    @Test
    public void savesAnOtherRequest() throws Exception {
        ParseUser user = signUp();
        OtherFormActivity activity = Robolectric.buildActivity(OtherFormActivity.class).setup().get();
        ((Spinner) activity.findViewById(R.id.activity_other_form_spinner_type)).setSelection(1);
        type(activity, R.id.activity_other_form_input_price, "450");
        type(activity, R.id.activity_other_form_input_more_details, "A room for two weeks in May");
        activity.findViewById(R.id.activity_other_form_submit).performClick();
        successDialog();

        ParseObject other = savedBy(user, "Others").get(0);
        // Position 1 of the type spinner must be stored as "Rent".
        assertEquals("Rent", other.getString("type"));
        // The price is stored as a string: typing "450" gives back "450", not a number.
        assertEquals("450", other.getString("price"));
        assertEquals("A room for two weeks in May", other.getString("details"));
    }

    @Test
    public void everyTooShortFieldShowsItsErrorAndNothingIsSaved() throws Exception {
        ParseUser user = signUp();
        CareerFormActivity activity = Robolectric.buildActivity(CareerFormActivity.class).setup().get();
        // "  Sc  " is 6 characters long but only 2 once trimmed, so the stream error shows that
        // trimming comes before the 3-character check.
        type(activity, R.id.activity_career_form_input_stream, "  Sc  ");
        type(activity, R.id.activity_career_form_input_likeToDo, "Build robots");
        // "Painting" has 8 characters, under the 20 the hobby field needs, while "Build robots"
        // passes; one click flags each failing field separately.
        type(activity, R.id.activity_career_form_input_hobby, "Painting");
        activity.findViewById(R.id.activity_career_form_submit).performClick();

        assertEquals("at least 3 characters", activity._inputLayoutStream.getError());
        assertNull(activity._inputLayoutLikeToDo.getError());
        assertEquals("at least 20 characters", activity._inputLayoutHobby.getError());
        // A failed validation must block the save, so the user has no Career record.
        assertTrue(savedBy(user, "Career").isEmpty());
    }

    @Test
    public void aRefusedSaveShowsTheErrorAndLeavesTheFormUsable() throws Exception {
        signUp();
        endSession();
        OtherFormActivity activity = Robolectric.buildActivity(OtherFormActivity.class).setup().get();
        type(activity, R.id.activity_other_form_input_price, "450");
        type(activity, R.id.activity_other_form_input_more_details, "A room for two weeks in May");
        activity.findViewById(R.id.activity_other_form_submit).performClick();
        waitForDismissedProgress();

        // The toast must begin with "Error - 209", and submit must be enabled again so that the
        // user can retry.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error - 209"));
        assertTrue(activity._submit.isEnabled());
    }
}
