package xyz.daldabex.synonym.features.modules.others;

import com.parse.ParseUser;

import java.util.Date;

/**
 * Plain holder for one other request; OtherFormActivity copies each field into an "Others"
 * ParseObject under a key with the same name.
 */
public class Other {

    String type;
    String details;
    String price;
    String userName;
    Date date;
    ParseUser user;

    public Other(String type, String details, String price, String userName, Date date, ParseUser user) {
        this.type = type;
        this.details = details;
        this.price = price;
        this.userName = userName;
        this.date = date;
        this.user = user;
    }

    public String getType() {
        return type;
    }

    public String getDetails() {
        return details;
    }

    public String getPrice() {
        return price;
    }

    public String getUserName() {
        return userName;
    }

    public Date getDate() {
        return date;
    }

    public ParseUser getUser() {
        return user;
    }
}
