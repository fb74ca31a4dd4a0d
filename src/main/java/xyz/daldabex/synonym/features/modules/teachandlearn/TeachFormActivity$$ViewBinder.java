/*
 * Wires the teach-form activity's layout views into its fields and releases them again. bind
 * resolves each of eight views by resource id from source through the finder, casts it to the
 * declared field type and stores it on target, including the proficiency-level spinner. The quoted
 * field name only labels the field in the exception ButterKnife raises when a view is missing or
 * has the wrong type. unbind nulls the same eight fields so the activity stops referencing its
 * views.
 */
package xyz.daldabex.synonym.features.modules.teachandlearn;

import android.view.View;

import butterknife.ButterKnife;

import xyz.daldabex.synonym.R;

public class TeachFormActivity$$ViewBinder<T extends TeachFormActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed sequence and each is required, so the first id absent from the inflated
   * layout aborts binding with an exception and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_teach_form_input_layout_subCategory, "field '_inputLayoutsubCategory'");
    target._inputLayoutsubCategory = finder.castView(view, R.id.activity_teach_form_input_layout_subCategory, "field '_inputLayoutsubCategory'");
    view = finder.findRequiredView(source, R.id.activity_teach_form_input_layout_more_about_work, "field '_inputLayoutMoreAboutWork'");
    target._inputLayoutMoreAboutWork = finder.castView(view, R.id.activity_teach_form_input_layout_more_about_work, "field '_inputLayoutMoreAboutWork'");
    view = finder.findRequiredView(source, R.id.activity_teach_form_expected_pay_seek_bar_text, "field '_expected_pay_text'");
    target._expected_pay_text = finder.castView(view, R.id.activity_teach_form_expected_pay_seek_bar_text, "field '_expected_pay_text'");
    view = finder.findRequiredView(source, R.id.activity_teach_form_spinner_category, "field '_category'");
    target._category = finder.castView(view, R.id.activity_teach_form_spinner_category, "field '_category'");
    view = finder.findRequiredView(source, R.id.activity_teach_form_spinner_proficiency_level, "field '_proficiencyLevel'");
    target._proficiencyLevel = finder.castView(view, R.id.activity_teach_form_spinner_proficiency_level, "field '_proficiencyLevel'");
    view = finder.findRequiredView(source, R.id.activity_teach_form_input_subCategory, "field '_subCategory'");
    target._subCategory = finder.castView(view, R.id.activity_teach_form_input_subCategory, "field '_subCategory'");
    view = finder.findRequiredView(source, R.id.activity_teach_form_input_more_about_work, "field '_moreAboutWork'");
    target._moreAboutWork = finder.castView(view, R.id.activity_teach_form_input_more_about_work, "field '_moreAboutWork'");
    view = finder.findRequiredView(source, R.id.activity_teach_form_submit, "field '_submit'");
    target._submit = finder.castView(view, R.id.activity_teach_form_submit, "field '_submit'");
  }

  /**
   * Order here does not matter; it only has to cover every field that bind assigned.
   */
  @Override public void unbind(T target) {
    target._inputLayoutsubCategory = null;
    target._inputLayoutMoreAboutWork = null;
    target._expected_pay_text = null;
    target._category = null;
    target._proficiencyLevel = null;
    target._subCategory = null;
    target._moreAboutWork = null;
    target._submit = null;
  }
}
