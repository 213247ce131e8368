/*
 * Holds the signed-in user's profile as a mutable serializable bean. It keeps identity fields, a
 * Phone with its verified flag and OTP medium, a Media picture, an optional social account and a
 * free-form session map. The nested SocialProfile takes its platform at construction. getSocial
 * and setSocial read and write socialMedia, the same field that getSocialMedia and setSocialMedia
 * use.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;
import java.util.Map;

/**
 * The signed-in user's own profile: who they are, how they signed in, their phone and session.
 */
public class Profile implements Serializable {

    public String id;
    public String userId;
    public String avatarId;
    public String name;
    public String nickname;
    public String email;
    public Phone phone;
    /**
     * A Boolean, so null is kept apart from false, and unboxing it in a plain if test throws a
     * NullPointerException when it is null.
     */
    public Boolean phoneVerified;
    public String otpMedium;
    public String secret;
    public String initProfileId;
    public Media media;
    public SocialProfile socialMedia;
    /**
     * Java serialization of a Profile fails unless this map, and every value in it, is
     * Serializable.
     */
    public Map<String, Object> sessionInfo;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getAvatarId() { return avatarId; }
    public void setAvatarId(String avatarId) { this.avatarId = avatarId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public Phone getPhone() { return phone; }
    public void setPhone(Phone phone) { this.phone = phone; }
    public Boolean getPhoneVerified() { return phoneVerified; }
    public void setPhoneVerified(Boolean phoneVerified) { this.phoneVerified = phoneVerified; }
    public String getOtpMedium() { return otpMedium; }
    public void setOtpMedium(String otpMedium) { this.otpMedium = otpMedium; }
    public String getSecret() { return secret; }
    public void setSecret(String secret) { this.secret = secret; }
    public String getInitProfileId() { return initProfileId; }
    public void setInitProfileId(String initProfileId) { this.initProfileId = initProfileId; }
    public Media getMedia() { return media; }
    public void setMedia(Media media) { this.media = media; }
    public SocialProfile getSocialMedia() { return socialMedia; }
    public void setSocialMedia(SocialProfile socialMedia) { this.socialMedia = socialMedia; }
    public Map<String, Object> getSessionInfo() { return sessionInfo; }
    public void setSessionInfo(Map<String, Object> sessionInfo) { this.sessionInfo = sessionInfo; }

    /** The social account (facebook, google) a profile signed in with. */
    public static class SocialProfile implements Serializable {
        /**
         * Set by the constructor and given no setter, though the field itself is public and can be
         * assigned directly.
         */
        public String platform;
        public String id;
        public String name;
        public Media picture;

        /**
         * This is the only constructor, so SocialProfile has no no-argument form, and id, name and
         * picture stay null until set.
         */
        public SocialProfile(String platform) {
            this.platform = platform;
        }

        public String getPlatform() { return platform; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public Media getPicture() { return picture; }
        public void setPicture(Media picture) { this.picture = picture; }
    }

    public Profile() {
    }

    /**
     * Sets only name; every other field stays null, phoneVerified included.
     */
    public Profile(String name) {
        this.name = name;
    }

    public SocialProfile getSocial() {
        return socialMedia;
    }

    public void setSocial(SocialProfile social) {
        this.socialMedia = social;
    }
}
