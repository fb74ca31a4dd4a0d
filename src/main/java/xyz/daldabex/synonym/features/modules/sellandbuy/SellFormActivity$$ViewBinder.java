/*
 * Connects the eight annotated view fields of the sell form screen to views in a layout, and
 * disconnects them again. bind looks up each required view by resource id in the given source,
 * casts it to the field's declared type and assigns it to the target. unbind sets the same fields
 * back to null, so the two methods must list the same fields.
 */
package xyz.daldabex.synonym.features.modules.sellandbuy;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import xyz.daldabex.synonym.R;

public class SellFormActivity$$ViewBinder<T extends SellFormActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is set by a required lookup followed by a cast. ButterKnife uses the quoted field
   * text in the error it raises when the id is absent or the view has the wrong type. The price
   * seek bar is not bound here; the activity finds it itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_sell_form_expected_price_seek_bar_text, "field '_expected_price_text'");
    target._expected_price_text = finder.castView(view, R.id.activity_sell_form_expected_price_seek_bar_text, "field '_expected_price_text'");
    view = finder.findRequiredView(source, R.id.activity_sell_form_spinner_category, "field '_category'");
    target._category = finder.castView(view, R.id.activity_sell_form_spinner_category, "field '_category'");
    view = finder.findRequiredView(source, R.id.activity_sell_form_spinner_year_of_purchase, "field '_yearOfPurchase'");
    target._yearOfPurchase = finder.castView(view, R.id.activity_sell_form_spinner_year_of_purchase, "field '_yearOfPurchase'");
    view = finder.findRequiredView(source, R.id.activity_sell_form_input_layout_more_about_product, "field '_inputLayoutMoreAboutItem'");
    target._inputLayoutMoreAboutItem = finder.castView(view, R.id.activity_sell_form_input_layout_more_about_product, "field '_inputLayoutMoreAboutItem'");
    view = finder.findRequiredView(source, R.id.activity_sell_form_input_more_about_product, "field '_moreAboutItem'");
    target._moreAboutItem = finder.castView(view, R.id.activity_sell_form_input_more_about_product, "field '_moreAboutItem'");
    view = finder.findRequiredView(source, R.id.activity_sell_form_upload_image_button, "field '_imageButton'");
    target._imageButton = finder.castView(view, R.id.activity_sell_form_upload_image_button, "field '_imageButton'");
    view = finder.findRequiredView(source, R.id.activity_sell_form_upload_image_previewImageView, "field 'mPreviewImageView'");
    target.mPreviewImageView = finder.castView(view, R.id.activity_sell_form_upload_image_previewImageView, "field 'mPreviewImageView'");
    view = finder.findRequiredView(source, R.id.activity_sell_form_submit, "field '_submit'");
    target._submit = finder.castView(view, R.id.activity_sell_form_submit, "field '_submit'");
  }

  /**
   * Clears every field set in bind so the target no longer holds the views; a field added to bind
   * needs a matching line here.
   */
  @Override public void unbind(T target) {
    target._expected_price_text = null;
    target._category = null;
    target._yearOfPurchase = null;
    target._inputLayoutMoreAboutItem = null;
    target._moreAboutItem = null;
    target._imageButton = null;
    target.mPreviewImageView = null;
    target._submit = null;
  }
}
