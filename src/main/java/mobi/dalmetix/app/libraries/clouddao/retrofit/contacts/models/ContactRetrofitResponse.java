/*
 * Holds one app user matched to a phone contact, as JSON: ids, a name, a status, the profile
 * avatar id and a nested contact_info object with a phone list. ContactInfo is a static nested
 * class, so Jackson can create it without an instance of the outer class.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.contacts.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A user of the app found for a phone number of the contacts.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContactRetrofitResponse {
    /**
     * _id is this record's own identifier and user_id is the matched user's. The class keeps both
     * without relating them.
     */
    @JsonProperty("_id")
    public String id;
    @JsonProperty("user_id")
    public String userId;
    @JsonProperty("name")
    public String name;
    @JsonProperty("status")
    public String status;
    /** The user's people card. */
    @JsonProperty("profile_avatar")
    public String avatarId;
    @JsonProperty("contact_info")
    public ContactInfo contactInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * There is no setter, so Jackson fills the public field directly through its profile_avatar
     * annotation. Other code can set it only by assigning the field.
     */
    public String getAvatarId() {
        return avatarId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ContactInfo {
        /**
         * Each element is a PhoneRetrofit. A contact_info without phone leaves this null, and a
         * reply without contact_info leaves contactInfo itself null, so both levels need a null
         * check.
         */
        @JsonProperty("phone")
        public List<PhoneRetrofit> phone;

        public List<PhoneRetrofit> getPhone() {
            return phone;
        }

        public void setPhone(List<PhoneRetrofit> phone) {
            this.phone = phone;
        }
    }
}
