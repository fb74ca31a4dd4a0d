package xyz.daldabex.synonym.features.modules.teachandlearn;

import com.parse.ParseUser;

import java.util.Date;

/**
 * Plain holder for one offer to teach; TeachFormActivity copies each field into a "Teach"
 * ParseObject under a key with the same name.
 */
public class Teach {

    String category;
    String subCategory;
    String proficiencyLevel;
    String moreAboutWork;
    String userName;
    int expectedPay;
    Date date;
    ParseUser user;

    public Teach(String category, String subCategory, String proficiencyLevel, String moreAboutWork, String userName, int expectedPay, Date date, ParseUser user) {
        this.category = category;
        this.subCategory = subCategory;
        this.proficiencyLevel = proficiencyLevel;
        this.moreAboutWork = moreAboutWork;
        this.userName = userName;
        this.expectedPay = expectedPay;
        this.date = date;
        this.user = user;
    }

    public String getCategory() {
        return category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getProficiencyLevel() {
        return proficiencyLevel;
    }

    public String getMoreAboutWork() {
        return moreAboutWork;
    }

    public String getUserName() {
        return userName;
    }

    public int getExpectedPay() {
        return expectedPay;
    }

    public Date getDate() {
        return date;
    }

    public ParseUser getUser() {
        return user;
    }
}
