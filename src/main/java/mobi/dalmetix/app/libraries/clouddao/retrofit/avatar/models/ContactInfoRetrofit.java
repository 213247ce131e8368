/*
 * Jackson model of an avatar's contact details, nested under contact_info in AvatarRetrofit: a
 * list of phone entries, an e-mail id, a URL, two address lines, city, locality and zip. Each
 * field has an annotated getter and setter under its JSON key. Unknown keys are kept in
 * additionalProperties and written back inline.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.phone.models.PhoneRetrofit;

/**
 * NON_NULL leaves unset fields out on write. The listed keys come first, and locality, which is
 * not listed, is written after them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "phone",
    "email_id",
    "url",
    "address1",
    "address2",
    "city",
    "zip"
    })
@Keep 
public class ContactInfoRetrofit {

    // Each entry is a PhoneRetrofit, so a contact can carry several phone entries. The explicit
    // null start keeps phone absent from the JSON until it is set.
    @JsonProperty("phone")
    public List<PhoneRetrofit> phone = null;
    @JsonProperty("email_id")
    public String emailId;
    @JsonProperty("url")
    public String url;
    @JsonProperty("address1")
    public String address1;
    @JsonProperty("address2")
    public String address2;
    @JsonProperty("city")
    public String city;
    // Mapped under its own key, separate from city.
    @JsonProperty("locality")
    public String locality;
    // Kept as a String, so the value is sent exactly as stored, with any leading zeros or letters
    // intact.
    @JsonProperty("zip")
    public String zip;
    // @JsonIgnore keeps the map from being written as a key of its own; getAdditionalProperties
    // writes its entries instead.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The phone
     */
    @JsonProperty("phone")
    public List<PhoneRetrofit> getPhone() {
        return phone;
    }

    /**
     * 
     * @param phone
     *     The phone
     */
    @JsonProperty("phone")
    public void setPhone(List<PhoneRetrofit> phone) {
        // Stores the caller's list itself, so later changes to that list show up in the serialised
        // contact info.
        this.phone = phone;
    }

    /**
     * 
     * @return
     *     The emailId
     */
    @JsonProperty("email_id")
    public String getEmailId() {
        return emailId;
    }

    /**
     * 
     * @param emailId
     *     The email_id
     */
    @JsonProperty("email_id")
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    /**
     * 
     * @return
     *     The url
     */
    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    /**
     * 
     * @param url
     *     The url
     */
    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 
     * @return
     *     The address1
     */
    @JsonProperty("address1")
    public String getAddress1() {
        return address1;
    }

    /**
     * 
     * @param address1
     *     The address1
     */
    @JsonProperty("address1")
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    /**
     * 
     * @return
     *     The address2
     */
    @JsonProperty("address2")
    public String getAddress2() {
        return address2;
    }

    /**
     * 
     * @param address2
     *     The address2
     */
    @JsonProperty("address2")
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    /**
     * 
     * @return
     *     The city
     */
    @JsonProperty("city")
    public String getCity() {
        return city;
    }

    /**
     * 
     * @param city
     *     The city
     */
    @JsonProperty("city")
    public void setCity(String city) {
        this.city = city;
    }

    /**
     *
     * @return
     *     The locality
     */
    @JsonProperty("locality")
    public String getLocality() {
        return locality;
    }

    /**
     *
     * @param locality
     *     The locality
     */
    @JsonProperty("locality")
    public void setLocality(String locality) {
        this.locality = locality;
    }

    /**
     * 
     * @return
     *     The zip
     */
    @JsonProperty("zip")
    public String getZip() {
        return zip;
    }

    /**
     * 
     * @param zip
     *     The zip
     */
    @JsonProperty("zip")
    public void setZip(String zip) {
        this.zip = zip;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each unmapped key, and a repeated key keeps only the last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
