/*
 * Wires the learn-form activity's layout views into its fields and releases them again. bind looks
 * up each view by its resource id inside source through the finder, casts it to the field's type
 * and assigns it to target. The quoted field name only labels the field in the exception
 * ButterKnife throws when a view is absent or of the wrong type, so a missing view never becomes a
 * silent null. unbind sets the same seven fields back to null so the activity no longer holds its
 * views.
 */
package xyz.daldabex.synonym.features.modules.teachandlearn;

import android.view.View;

import butterknife.ButterKnife;

import xyz.daldabex.synonym.R;

public class LearnFormActivity$$ViewBinder<T extends LearnFormActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found before it is cast, and every lookup is required, so each listed id must
   * exist in the inflated layout or binding aborts with an exception at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_learn_form_input_layout_subCategory, "field '_inputLayoutsubCategory'");
    target._inputLayoutsubCategory = finder.castView(view, R.id.activity_learn_form_input_layout_subCategory, "field '_inputLayoutsubCategory'");
    view = finder.findRequiredView(source, R.id.activity_learn_form_input_layout_more_about_expectation, "field '_inputLayoutMoreAboutExpectation'");
    target._inputLayoutMoreAboutExpectation = finder.castView(view, R.id.activity_learn_form_input_layout_more_about_expectation, "field '_inputLayoutMoreAboutExpectation'");
    view = finder.findRequiredView(source, R.id.activity_learn_form_expected_charge_seek_bar_text, "field '_expected_charge_text'");
    target._expected_charge_text = finder.castView(view, R.id.activity_learn_form_expected_charge_seek_bar_text, "field '_expected_charge_text'");
    view = finder.findRequiredView(source, R.id.activity_learn_form_spinner_category, "field '_category'");
    target._category = finder.castView(view, R.id.activity_learn_form_spinner_category, "field '_category'");
    view = finder.findRequiredView(source, R.id.activity_learn_form_input_subCategory, "field '_subCategory'");
    target._subCategory = finder.castView(view, R.id.activity_learn_form_input_subCategory, "field '_subCategory'");
    view = finder.findRequiredView(source, R.id.activity_learn_form_input_more_about_expectation, "field '_moreAboutExpectation'");
    target._moreAboutExpectation = finder.castView(view, R.id.activity_learn_form_input_more_about_expectation, "field '_moreAboutExpectation'");
    view = finder.findRequiredView(source, R.id.activity_learn_form_submit, "field '_submit'");
    target._submit = finder.castView(view, R.id.activity_learn_form_submit, "field '_submit'");
  }

  @Override public void unbind(T target) {
    target._inputLayoutsubCategory = null;
    target._inputLayoutMoreAboutExpectation = null;
    target._expected_charge_text = null;
    target._category = null;
    target._subCategory = null;
    target._moreAboutExpectation = null;
    target._submit = null;
  }
}
