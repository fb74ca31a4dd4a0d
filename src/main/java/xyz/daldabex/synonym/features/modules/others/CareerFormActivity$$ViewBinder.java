/*
 * Connects each view field of CareerFormActivity to the view with the matching id in the inflated
 * layout, and releases them again. bind finds each id in source through the finder and casts the
 * view to the field's type. unbind sets the same seven fields back to null, so both methods must
 * list the same fields.
 */
package xyz.daldabex.synonym.features.modules.others;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import xyz.daldabex.synonym.R;

public class CareerFormActivity$$ViewBinder<T extends CareerFormActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a layout missing one of these ids stops binding with an
   * error naming the quoted field instead of leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_career_form_input_layout_stream, "field '_inputLayoutStream'");
    target._inputLayoutStream = finder.castView(view, R.id.activity_career_form_input_layout_stream, "field '_inputLayoutStream'");
    view = finder.findRequiredView(source, R.id.activity_career_form_input_layout_likeToDo, "field '_inputLayoutLikeToDo'");
    target._inputLayoutLikeToDo = finder.castView(view, R.id.activity_career_form_input_layout_likeToDo, "field '_inputLayoutLikeToDo'");
    view = finder.findRequiredView(source, R.id.activity_career_form_input_layout_hobby, "field '_inputLayoutHobby'");
    target._inputLayoutHobby = finder.castView(view, R.id.activity_career_form_input_layout_hobby, "field '_inputLayoutHobby'");
    view = finder.findRequiredView(source, R.id.activity_career_form_input_stream, "field '_stream'");
    target._stream = finder.castView(view, R.id.activity_career_form_input_stream, "field '_stream'");
    view = finder.findRequiredView(source, R.id.activity_career_form_input_likeToDo, "field '_likeToDo'");
    target._likeToDo = finder.castView(view, R.id.activity_career_form_input_likeToDo, "field '_likeToDo'");
    view = finder.findRequiredView(source, R.id.activity_career_form_input_hobby, "field '_hobby'");
    target._hobby = finder.castView(view, R.id.activity_career_form_input_hobby, "field '_hobby'");
    view = finder.findRequiredView(source, R.id.activity_career_form_submit, "field '_submit'");
    target._submit = finder.castView(view, R.id.activity_career_form_submit, "field '_submit'");
  }

  /**
   * Clears the view references so the activity stops holding them; the fields must be bound again
   * before any later use.
   */
  @Override public void unbind(T target) {
    target._inputLayoutStream = null;
    target._inputLayoutLikeToDo = null;
    target._inputLayoutHobby = null;
    target._stream = null;
    target._likeToDo = null;
    target._hobby = null;
    target._submit = null;
  }
}
