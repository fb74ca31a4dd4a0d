/*
 * Butter Knife binder for FoundFormActivity. ButterKnife.bind(this) in the activity's onCreate
 * leads to bind, which fills the activity's nine annotated view fields from its layout, and unbind
 * sets the same nine back to null. Because this class assigns those fields directly, they must
 * stay non-private in the activity and keep the names used here.
 */
package xyz.daldabex.synonym.features.modules.lostandfound;

import android.view.View;

public class FoundFormActivity$$ViewBinder<T extends xyz.daldabex.synonym.features.modules.lostandfound.FoundFormActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks the id up in source and raises an error
   * whose message names the field if the view is absent. castView then converts the view to the
   * field's declared type. So a layout that lacks any of these ids, or holds the wrong widget
   * type, stops binding at that field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup; only the target field keeps the reference.
    view = finder.findRequiredView(source, xyz.daldabex.synonym.R.id.activity_found_form_input_layout_what_found, "field '_inputLayoutWhatFound'");
    target._inputLayoutWhatFound =  finder.castView(view, xyz.daldabex.synonym.R.id.activity_found_form_input_layout_what_found, "field '_inputLayoutWhatFound'");
    view = finder.findRequiredView(source, xyz.daldabex.synonym.R.id.activity_found_form_input_layout_where_found, "field '_inputLayoutWhereFound'");
    target._inputLayoutWhereFound =  finder.castView(view, xyz.daldabex.synonym.R.id.activity_found_form_input_layout_where_found, "field '_inputLayoutWhereFound'");
    view = finder.findRequiredView(source, xyz.daldabex.synonym.R.id.activity_found_form_input_layout_more_about_item, "field '_inputLayoutMoreAboutItem'");
    target._inputLayoutMoreAboutItem =  finder.castView(view, xyz.daldabex.synonym.R.id.activity_found_form_input_layout_more_about_item, "field '_inputLayoutMoreAboutItem'");
    view = finder.findRequiredView(source, xyz.daldabex.synonym.R.id.activity_found_form_input_what_found, "field '_whatFound'");
    target._whatFound =  finder.castView(view, xyz.daldabex.synonym.R.id.activity_found_form_input_what_found, "field '_whatFound'");
    view = finder.findRequiredView(source, xyz.daldabex.synonym.R.id.activity_found_form_input_where_found, "field '_whereFound'");
    target._whereFound =  finder.castView(view, xyz.daldabex.synonym.R.id.activity_found_form_input_where_found, "field '_whereFound'");
    view = finder.findRequiredView(source, xyz.daldabex.synonym.R.id.activity_found_form_input_more_about_item, "field '_moreAboutItem'");
    target._moreAboutItem =  finder.castView(view, xyz.daldabex.synonym.R.id.activity_found_form_input_more_about_item, "field '_moreAboutItem'");
    view = finder.findRequiredView(source, xyz.daldabex.synonym.R.id.activity_found_form_upload_image_button, "field '_imageButton'");
    target._imageButton =  finder.castView(view, xyz.daldabex.synonym.R.id.activity_found_form_upload_image_button, "field '_imageButton'");
    view = finder.findRequiredView(source, xyz.daldabex.synonym.R.id.activity_found_form_upload_image_previewImageView, "field 'mPreviewImageView'");
    target.mPreviewImageView =  finder.castView(view, xyz.daldabex.synonym.R.id.activity_found_form_upload_image_previewImageView, "field 'mPreviewImageView'");
    view = finder.findRequiredView(source, xyz.daldabex.synonym.R.id.activity_found_form_submit, "field '_submit'");
    target._submit =  finder.castView(view, xyz.daldabex.synonym.R.id.activity_found_form_submit, "field '_submit'");
  }

  /**
   * Clears each reference bind set, in the same order, so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target._inputLayoutWhatFound = null;
    target._inputLayoutWhereFound = null;
    target._inputLayoutMoreAboutItem = null;
    target._whatFound = null;
    target._whereFound = null;
    target._moreAboutItem = null;
    target._imageButton = null;
    target.mPreviewImageView = null;
    target._submit = null;
  }
}
