package xyz.daldabex.synonym.features.modules.teachandlearn;

import com.parse.ParseUser;

import java.util.Date;

/**
 * Plain holder for one request to learn; LearnFormActivity copies each field into a "Learn"
 * ParseObject under a key with the same name.
 */
public class Learn {

    String category;
    String subCategory;
    String moreAboutExpectation;
    String userName;
    int expectedCharge;
    Date date;
    ParseUser user;

    public Learn(String category, String subCategory, String moreAboutExpectation, String userName, int expectedCharge, Date date, ParseUser user) {
        this.category = category;
        this.subCategory = subCategory;
        this.moreAboutExpectation = moreAboutExpectation;
        this.userName = userName;
        this.expectedCharge = expectedCharge;
        this.date = date;
        this.user = user;
    }

    public String getCategory() {
        return category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getMoreAboutExpectation() {
        return moreAboutExpectation;
    }

    public String getUserName() {
        return userName;
    }

    public int getExpectedCharge() {
        return expectedCharge;
    }

    public Date getDate() {
        return date;
    }

    public ParseUser getUser() {
        return user;
    }
}
