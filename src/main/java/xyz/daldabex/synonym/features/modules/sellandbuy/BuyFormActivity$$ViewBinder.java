/*
 * Wires the five @Bind view fields of a BuyFormActivity to views in the given source, and clears
 * them on unbind. Each field is found by its layout id through the finder, then cast to the
 * field's declared type. The quoted field name goes along so that a failed lookup or cast can name
 * the field. The toolbar and seek bar are not covered here, because the activity looks them up
 * itself.
 */
package xyz.daldabex.synonym.features.modules.sellandbuy;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import xyz.daldabex.synonym.R;

public class BuyFormActivity$$ViewBinder<T extends BuyFormActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, and a required view missing from source stops binding at that
   * field, so later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_buy_form_expected_price_seek_bar_text, "field '_expected_price_text'");
    target._expected_price_text = finder.castView(view, R.id.activity_buy_form_expected_price_seek_bar_text, "field '_expected_price_text'");
    view = finder.findRequiredView(source, R.id.activity_buy_form_spinner_category, "field '_category'");
    target._category = finder.castView(view, R.id.activity_buy_form_spinner_category, "field '_category'");
    view = finder.findRequiredView(source, R.id.activity_buy_form_input_layout_more_about_product, "field '_inputLayoutMoreAboutItem'");
    target._inputLayoutMoreAboutItem = finder.castView(view, R.id.activity_buy_form_input_layout_more_about_product, "field '_inputLayoutMoreAboutItem'");
    view = finder.findRequiredView(source, R.id.activity_buy_form_input_more_about_product, "field '_moreAboutItem'");
    target._moreAboutItem = finder.castView(view, R.id.activity_buy_form_input_more_about_product, "field '_moreAboutItem'");
    view = finder.findRequiredView(source, R.id.activity_buy_form_submit, "field '_submit'");
    target._submit = finder.castView(view, R.id.activity_buy_form_submit, "field '_submit'");
  }

  /**
   * Drops the references set in bind, so any later use of these fields sees null.
   */
  @Override public void unbind(T target) {
    target._expected_price_text = null;
    target._category = null;
    target._inputLayoutMoreAboutItem = null;
    target._moreAboutItem = null;
    target._submit = null;
  }
}
