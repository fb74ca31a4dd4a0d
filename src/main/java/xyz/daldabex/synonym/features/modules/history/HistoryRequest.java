/*
 * Holds one past request (its id, type, category text and date) as a FastAdapter list item and
 * fills a history card with it. HistoryActivity's loads create items with the no-argument
 * constructor and setters. FastAdapter then inflates the card layout, wraps it in the nested
 * ViewHolder, and calls bindView to write the four values into its text views.
 */
package xyz.daldabex.synonym.features.modules.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import xyz.daldabex.synonym.R;

public class HistoryRequest extends AbstractItem<HistoryRequest, HistoryRequest.ViewHolder> implements Serializable {

    int requestId;
    String requestType;
    String category;
    Date date;

    public HistoryRequest() {
    }

    public HistoryRequest(int requestId, String requestType, String category, Date date) {
        this.requestId = requestId;
        this.requestType = requestType;
        this.category = category;
        this.date = date;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * FastAdapter tells item kinds apart by this number. A resource view id is used because it is
     * a value unique within the app's resources.
     */
    @Override
    public int getType() {
        return R.id.history_list_card_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.history_list_card;
    }

    /**
     * Calls super first so the base item can do its own binding. The date is shown as the day
     * followed by the full month name in the default locale; for example, the fifth of March
     * becomes "5 March". The date must be non-null by the time the item is shown.
     */
    @Override
    public void bindView(HistoryRequest.ViewHolder viewHolder) {
        super.bindView(viewHolder);
        viewHolder._requestId.setText(String.valueOf(requestId));
        viewHolder._requestType.setText(requestType);
        viewHolder._category.setText(category);
        viewHolder._date.setText(new SimpleDateFormat("d MMMM").format(date.getTime()));
    }

    /**
     * Looks up the four card text views once when a card is inflated, so rebinding a recycled card
     * only has to set text.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView _requestId;
        protected TextView _requestType;
        protected TextView _category;
        protected TextView _date;

        public ViewHolder(View view) {
            super(view);
            this._requestId = (TextView) view.findViewById(R.id.history_list_card_request_id);
            this._requestType = (TextView) view.findViewById(R.id.history_list_card_request_type);
            this._category = (TextView) view.findViewById(R.id.history_list_card_request_category);
            this._date = (TextView) view.findViewById(R.id.history_list_card_request_date);
        }
    }
}
