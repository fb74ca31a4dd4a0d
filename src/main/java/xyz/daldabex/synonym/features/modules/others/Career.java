package xyz.daldabex.synonym.features.modules.others;

import com.parse.ParseUser;

import java.util.Date;

/**
 * Plain holder for one career request; CareerFormActivity copies each field into a "Career"
 * ParseObject under a key with the same name.
 */
public class Career {

    String stream;
    String likeToDo;
    String hobby;
    String userName;
    Date date;
    ParseUser user;

    public Career(String stream, String likeToDo, String hobby, String userName, Date date, ParseUser user) {
        this.stream = stream;
        this.likeToDo = likeToDo;
        this.hobby = hobby;
        this.userName = userName;
        this.date = date;
        this.user = user;
    }

    public String getStream() {
        return stream;
    }

    public String getLikeToDo() {
        return likeToDo;
    }

    public String getHobby() {
        return hobby;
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
