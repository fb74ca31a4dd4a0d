/*
 * Plain data holder for an item offered for sale: category, description, seller name, year of
 * purchase, expected price, date and owning ParseUser. The seven-argument constructor fills every
 * field at once. The empty one leaves them at defaults, null or 0 for the price, to be filled
 * through the setters. Each accessor reads or writes one field with no checks, so null or empty
 * values pass through unchanged.
 */
package xyz.daldabex.synonym.features.modules.sellandbuy;

import com.parse.ParseUser;

import java.util.Date;

public class Sell {
    /**
     * These fields are package-private, so classes in this package can use them directly without
     * the accessors.
     */
    String category;
    String moreAboutItem;
    String userName;
    String yearOfPurchase;
    int expectedPrice;
    Date date;
    ParseUser user;

    public Sell() {
    }

    public Sell(String category, String moreAboutItem, String userName, String yearOfPurchase, int expectedPrice, Date date, ParseUser user) {
        this.category = category;
        this.moreAboutItem = moreAboutItem;
        this.userName = userName;
        this.yearOfPurchase = yearOfPurchase;
        this.expectedPrice = expectedPrice;
        this.date = date;
        this.user = user;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMoreAboutItem() {
        return moreAboutItem;
    }

    public void setMoreAboutItem(String moreAboutItem) {
        this.moreAboutItem = moreAboutItem;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getYearOfPurchase() {
        return yearOfPurchase;
    }

    public void setYearOfPurchase(String yearOfPurchase) {
        this.yearOfPurchase = yearOfPurchase;
    }

    public int getExpectedPrice() {
        return expectedPrice;
    }

    public void setExpectedPrice(int expectedPrice) {
        this.expectedPrice = expectedPrice;
    }

    public Date getDate () {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public ParseUser getUser() {
        return user;
    }

    public void setUser(ParseUser user) {
        this.user = user;
    }
}
