/*
 * Binds the five view fields of AddPhoneActivity from its layout and clears them again. bind finds
 * each view by resource id, casts it to the field's type and assigns it to the target. unbind sets
 * the same five fields back to null, so the activity stops holding references to its views.
 */
package xyz.daldabex.synonym.features.user.account;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import xyz.daldabex.synonym.R;

/**
 * Generated class to bind views easily
 */

public class AddPhoneActivity$$ViewBinder<T extends xyz.daldabex.synonym.features.user.account.AddPhoneActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two calls that share one id and one description string. findRequiredView
     * throws when the view is missing, and its message then names the field that could not be
     * bound.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_add_phone_greeting_text, "field '_greetings'");
        target._greetings = finder.castView(view, R.id.activity_add_phone_greeting_text, "field '_greetings'");
        view = finder.findRequiredView(source, R.id.activity_add_phone_text_label, "field '_inputLayoutPhone'");
        target._inputLayoutPhone = finder.castView(view, R.id.activity_add_phone_text_label, "field '_inputLayoutPhone'");
        view = finder.findRequiredView(source, R.id.activity_add_phone_text, "field '_phone'");
        target._phone = finder.castView(view, R.id.activity_add_phone_text, "field '_phone'");
        view = finder.findRequiredView(source, R.id.activity_add_phone_save_button, "field '_save'");
        target._save = finder.castView(view, R.id.activity_add_phone_save_button, "field '_save'");
        view = finder.findRequiredView(source, R.id.activity_add_phone_skip_button, "field '_skip'");
        target._skip = finder.castView(view, R.id.activity_add_phone_skip_button, "field '_skip'");
    }

    /**
     * Clears exactly the fields that bind assigns. A field added to bind needs a matching line
     * here.
     */
    @Override public void unbind(T target) {
        target._greetings = null;
        target._inputLayoutPhone = null;
        target._phone = null;
        target._save = null;
        target._skip = null;
    }
}
