/*
 * Copies the category spinner out of the inflated layout into the activity's _category field when
 * bound, and clears that field again on unbind.
 */
package xyz.daldabex.synonym.features.modules.history;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import xyz.daldabex.synonym.R;

public class HistoryActivity$$ViewBinder<T extends HistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_history_spinner_request_category, "field '_category'");
    target._category = finder.castView(view, R.id.activity_history_spinner_request_category, "field '_category'");
  }

  @Override public void unbind(T target) {
    // Dropping this reference means the activity no longer holds the spinner view after unbinding.
    target._category = null;
  }
}
