package xyz.daldabex.synonym.features.modules.sellandbuy;

import com.parse.ParseUser;

import java.util.Date;

/**
 * Plain holder for one buy request; BuyFormActivity copies each field into a "Buy" ParseObject
 * under a key with the same name.
 */
public class Buy {

    String category;
    String moreAboutItem;
    String userName;
    int expectedPrice;
    Date date;
    ParseUser user;

    public Buy(String category, String moreAboutItem, String userName, int expectedPrice, Date date, ParseUser user) {
        this.category = category;
        this.moreAboutItem = moreAboutItem;
        this.userName = userName;
        this.expectedPrice = expectedPrice;
        this.date = date;
        this.user = user;
    }

    public String getCategory() {
        return category;
    }

    public String getMoreAboutItem() {
        return moreAboutItem;
    }

    public String getUserName() {
        return userName;
    }

    public int getExpectedPrice() {
        return expectedPrice;
    }

    public Date getDate() {
        return date;
    }

    public ParseUser getUser() {
        return user;
    }
}
