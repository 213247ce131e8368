/*
 * Serializable holder that pairs a user with a joined-event count and an avatar picture; the
 * fields are public, so direct writes and the getters and setters change the same state.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;

/**
 * The counts and picture shown on a user's profile.
 */
public class ProfileSummary implements Serializable {

    public User user;
    /**
     * This is a boxed Integer, so it stays null until set, and unboxing it into an int while unset
     * throws a NullPointerException.
     */
    public Integer joinedEventCount;
    public Media avatar;

    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }
    public Integer getJoinedEventCount() { return joinedEventCount; }
    public void setJoinedEventCount(Integer joinedEventCount) { this.joinedEventCount = joinedEventCount; }
    public Media getAvatar() { return avatar; }
    public void setAvatar(Media avatar) { this.avatar = avatar; }

    public ProfileSummary() {
    }

    public ProfileSummary(User user) {
        this.user = user;
    }
}
