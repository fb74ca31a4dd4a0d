/*
 * List item for the Lost screen. It holds an item's name, place and image URL and, as a
 * FastAdapter AbstractItem, tells the adapter which layout to inflate and how to fill a ViewHolder
 * built from that layout. bindView sets both texts, starts loading the image from its URL into the
 * card, and hides the card's spinner once onLoaded is called.
 */
package xyz.daldabex.synonym.features.modules.lostandfound;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.io.Serializable;

import xyz.daldabex.synonym.R;

public class Lost extends com.mikepenz.fastadapter.items.AbstractItem<Lost, Lost.ViewHolder> implements Serializable  {

    /**
     * Shown on the card as the item name; LostFormActivity fills it from the record's whatFound
     * value.
     */
    String itemName;
    String itemPlace;
    /**
     * An image URL, not a file path; it stays null when the record had no image file with a URL.
     */
    String image;

    public Lost(){}

    public Lost(String itemName, String itemPlace, String image) {
        this.itemName = itemName;
        this.itemPlace = itemPlace;
        this.image = image;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemPlace() {
        return itemPlace;
    }

    public void setItemPlace(String itemPlace) {
        this.itemPlace = itemPlace;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    //The unique ID for this type of item
    @Override
    public int getType() {
        return R.id.lost_list_card_item;
    }

    //The layout to be used for this type of item
    @Override
    public int getLayoutRes() {
        return R.layout.lost_list_card;
    }

    @Override
    public void bindView(final ViewHolder holder) {
        super.bindView(holder);
        holder._itemName.setText(itemName);
        holder._itemPlace.setText(itemPlace);
        // The image loads asynchronously, so the spinner from the layout stays visible over the
        // card until this callback runs.
        UrlImageViewHelper.setUrlDrawable(holder.image, image, new UrlImageViewCallback() {
            @Override
            public void onLoaded(ImageView imageView, Bitmap bitmap, String s, boolean b) {
                holder.progressView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Finds the four card views once per holder, so bindView, which runs each time a holder is
     * reused for another item, only has to set values.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView _itemName;
        protected TextView _itemPlace;
        protected ImageView image;
        protected CircularProgressView progressView;

        public ViewHolder(View itemView) {
            super(itemView);
            _itemName = (TextView) itemView.findViewById(R.id.lost_list_card_item_name);
            _itemPlace = (TextView) itemView.findViewById(R.id.lost_list_card_item_place);
            image = (ImageView) itemView.findViewById(R.id.lost_list_card_image);
            progressView = (CircularProgressView) itemView.findViewById(R.id.lost_list_card_image_progress_view);
        }
    }
}
