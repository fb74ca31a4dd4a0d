/*
 * Plain holder for one found-item report: the three texts typed into the form, the reporter's
 * username and Parse user, and a date. FoundFormActivity builds one from the trimmed form input,
 * then copies each getter into a Parse "Found" record under the key of the same name.
 */
package xyz.daldabex.synonym.features.modules.lostandfound;

import com.parse.ParseUser;

import java.util.Date;

public class Found {

    String whatFound;
    String whereFound;
    String moreAboutItem;
    String userName;
    /**
     * FoundFormActivity sets this to the moment of submission, not to when the item was found.
     */
    Date date;
    ParseUser user;

    /**
     * Leaves every field null until the setters fill them.
     */
    public Found(){}

    public Found(String whatFound, String whereFound, String moreAboutItem, String userName, Date date, ParseUser user) {
        this.whatFound = whatFound;
        this.whereFound = whereFound;
        this.moreAboutItem = moreAboutItem;
        this.userName = userName;
        this.date = date;
        this.user = user;
    }

    public String getWhatFound() {
        return whatFound;
    }

    public void setWhatFound(String whatFound) {
        this.whatFound = whatFound;
    }

    public String getWhereFound() {
        return whereFound;
    }

    public void setWhereFound(String whereFound) {
        this.whereFound = whereFound;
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

    public Date getDate() {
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
