/*
 * Holds one phone-book contact as a mutable serializable bean. The phone is split into a country
 * code string and a Long number, and the contact carries the app user and avatar it is linked to.
 * Every field is a reference type, so each is null until set, number and createdAt included.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;

/**
 * A phone-book contact, matched against the app's users.
 */
public class Contact implements Serializable {

    public String id;
    public String userId;
    public String name;
    public String countryCode;
    /**
     * A Long keeps no leading zeros of the digits, and the country code is kept separately as
     * text.
     */
    public Long number;
    public String type;
    public String avatarId;
    public String avatarName;
    public String status;
    public String details;
    /**
     * A Long rather than a long, so an unknown time stays null instead of 0.
     */
    public Long createdAt;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public Long getNumber() { return number; }
    public void setNumber(Long number) { this.number = number; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getAvatarId() { return avatarId; }
    public void setAvatarId(String avatarId) { this.avatarId = avatarId; }
    public String getAvatarName() { return avatarName; }
    public void setAvatarName(String avatarName) { this.avatarName = avatarName; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getDetails() { return details; }
    public void setDetails(String details) { this.details = details; }
    public Long getCreatedAt() { return createdAt; }
    public void setCreatedAt(Long createdAt) { this.createdAt = createdAt; }
}
