/*
 * Connects each view field of OtherFormActivity to the view with the matching id in the inflated
 * layout, and releases them again. bind handles six fields, one of them a Spinner, and casts each
 * view to the field's type. unbind clears the same six fields.
 */
package xyz.daldabex.synonym.features.modules.others;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

import xyz.daldabex.synonym.R;

public class OtherFormActivity$$ViewBinder<T extends OtherFormActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id or a view of the wrong type ends binding with an
   * error naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_other_form_input_layout_more_details, "field '_inputLayoutMoreDetails'");
    target._inputLayoutMoreDetails = finder.castView(view, R.id.activity_other_form_input_layout_more_details, "field '_inputLayoutMoreDetails'");
    view = finder.findRequiredView(source, R.id.activity_other_form_input_layout_price, "field '_inputLayoutPrice'");
    target._inputLayoutPrice = finder.castView(view, R.id.activity_other_form_input_layout_price, "field '_inputLayoutPrice'");
    view = finder.findRequiredView(source, R.id.activity_other_form_spinner_type, "field '_type'");
    target._type = finder.castView(view, R.id.activity_other_form_spinner_type, "field '_type'");
    view = finder.findRequiredView(source, R.id.activity_other_form_input_price, "field '_price'");
    target._price = finder.castView(view, R.id.activity_other_form_input_price, "field '_price'");
    view = finder.findRequiredView(source, R.id.activity_other_form_input_more_details, "field '_details'");
    target._details = finder.castView(view, R.id.activity_other_form_input_more_details, "field '_details'");
    view = finder.findRequiredView(source, R.id.activity_other_form_submit, "field '_submit'");
    target._submit = finder.castView(view, R.id.activity_other_form_submit, "field '_submit'");
  }

  /**
   * Sets the references to null so the activity stops holding the views; they must be bound again
   * before use.
   */
  @Override public void unbind(T target) {
    target._inputLayoutMoreDetails = null;
    target._inputLayoutPrice = null;
    target._type = null;
    target._price = null;
    target._details = null;
    target._submit = null;
  }
}
