package mobi.dalmetix.app.domain.models;

import java.util.Map;

/**
 * User profile; profilePicture, phone and attributes stay null unless set.
 */
public class User {
    public String firstName;
    public String lastName;
    public String username;
    public String email;
    public String bio;
    public String timezone;
    public String language;
    public Media profilePicture;
    public Phone phone;
    public Map<String, Object> attributes;

    public String userId;
    // The avatar chosen now.
    public String activeAvatarId;

    public User(){}

    public String getLanguage() {
        return language;
    }

    /** The avatar the user acts as by default: the profile avatar, which the mappers keep in language. */
    public String getDefaultAvatarId() {
        return language;
    }

}
