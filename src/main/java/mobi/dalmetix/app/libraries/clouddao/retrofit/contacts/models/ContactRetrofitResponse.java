package mobi.dalmetix.app.libraries.clouddao.retrofit.contacts.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoRetrofit;

/**
 * A user of the app found for a phone number of the contacts.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContactRetrofitResponse {
    @JsonProperty("_id")
    public String userId;
    @JsonProperty("name")
    public String name;
    @JsonProperty("status")
    public Integer status;
    @JsonProperty("phone")
    public PhoneRetrofit phone;
    @JsonProperty("contact_info")
    public ContactInfoRetrofit contactInfo;
    @JsonProperty("profile_pic")
    public String profilePic;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public PhoneRetrofit getPhone() {
        return phone;
    }

    public void setPhone(PhoneRetrofit phone) {
        this.phone = phone;
    }

    public ContactInfoRetrofit getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfoRetrofit contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }
}
