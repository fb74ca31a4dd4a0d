/*
 * Covers the teach and learn forms. Each save test chooses spinner positions, types text and sets
 * the pay or charge bar, then submits. It waits for the success dialog and reads the first record
 * back from the Teach or Learn class. Both bars are saved at ten times their progress. The last
 * test checks that a sub-category too short for the teach form blocks the save and flags only that
 * field.
 */
package xyz.daldabex.synonym.features.modules.teachandlearn;

import android.widget.SeekBar;
import android.widget.Spinner;

import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.Robolectric;

import xyz.daldabex.synonym.R;
import xyz.daldabex.synonym.app.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TeachAndLearnFormsTest extends AppTest {

    @Test
    public void savesAnOfferToTeach() throws Exception {
        ParseUser user = signUp();
        TeachFormActivity activity = Robolectric.buildActivity(TeachFormActivity.class).setup().get();
        ((Spinner) activity.findViewById(R.id.activity_teach_form_spinner_category)).setSelection(1);
        type(activity, R.id.activity_teach_form_input_subCategory, "Guitar");
        ((Spinner) activity.findViewById(R.id.activity_teach_form_spinner_proficiency_level)).setSelection(2);
        ((SeekBar) activity.findViewById(R.id.activity_teach_form_expected_pay_seek_bar)).setProgress(30);
        type(activity, R.id.activity_teach_form_input_more_about_work, "Weekend lessons for beginners");
        activity.findViewById(R.id.activity_teach_form_submit).performClick();
        successDialog();

        ParseObject teach = savedBy(user, "Teach").get(0);
        // Teach category position 1 must be stored as "Music".
        assertEquals("Music", teach.getString("category"));
        assertEquals("Guitar", teach.getString("subCategory"));
        // Proficiency position 2 must be stored as "Expert".
        assertEquals("Expert", teach.getString("proficiencyLevel"));
        // A progress of 30 on the pay bar is saved as expectedPay 300.
        assertEquals(300, teach.getInt("expectedPay"));
        assertEquals("Weekend lessons for beginners", teach.getString("moreAboutWork"));
    }

    @Test
    public void savesARequestToLearn() throws Exception {
        ParseUser user = signUp();
        LearnFormActivity activity = Robolectric.buildActivity(LearnFormActivity.class).setup().get();
        ((Spinner) activity.findViewById(R.id.activity_learn_form_spinner_category)).setSelection(2);
        type(activity, R.id.activity_learn_form_input_subCategory, "French");
        ((SeekBar) activity.findViewById(R.id.activity_learn_form_expected_charge_seek_bar)).setProgress(7);
        type(activity, R.id.activity_learn_form_input_more_about_expectation, "Conversation twice a week");
        activity.findViewById(R.id.activity_learn_form_submit).performClick();
        successDialog();

        ParseObject learn = savedBy(user, "Learn").get(0);
        // Learn category position 2 must be stored as "Languages".
        assertEquals("Languages", learn.getString("category"));
        assertEquals("French", learn.getString("subCategory"));
        // A progress of 7 on the charge bar is saved as expectedCharge 70.
        assertEquals(70, learn.getInt("expectedCharge"));
        assertEquals("Conversation twice a week", learn.getString("moreAboutExpectation"));
    }

    @Test
    public void aTooShortSubCategoryShowsItsErrorAndNothingIsSaved() throws Exception {
        ParseUser user = signUp();
        TeachFormActivity activity = Robolectric.buildActivity(TeachFormActivity.class).setup().get();
        // "Gui" has 3 characters, under the 5 the sub-category needs, while the description is
        // long enough to pass.
        type(activity, R.id.activity_teach_form_input_subCategory, "Gui");
        type(activity, R.id.activity_teach_form_input_more_about_work, "Weekend lessons for beginners");
        activity.findViewById(R.id.activity_teach_form_submit).performClick();

        // Only the sub-category layout may carry an error; the description layout must stay clear.
        assertEquals("at least 5 characters", activity._inputLayoutsubCategory.getError());
        assertNull(activity._inputLayoutMoreAboutWork.getError());
        assertTrue(savedBy(user, "Teach").isEmpty());
    }
}
