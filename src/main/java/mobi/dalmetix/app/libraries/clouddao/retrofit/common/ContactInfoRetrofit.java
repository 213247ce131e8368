/*
 * A JSON data holder for contact details: a phone list, email, url, two address lines, locality,
 * city and zip, plus any keys it does not declare. On read, Jackson fills the declared fields
 * through the annotated setters and drops every other key into additionalProperties. On write, it
 * reads the getters and then emits that map's entries as top-level keys, so unknown keys survive a
 * read-then-write round trip.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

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

    // Starts null rather than empty so that, under the null-omitting rule, no "phone" key is
    // written until a list is set.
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

    @JsonProperty("locality")
    public String locality;

    @JsonProperty("zip")
    public String zip;

    // Not a JSON property itself; it is reached only through the any-getter and any-setter below.
    @JsonIgnore
    public Map<String,Object> additionalProperties = new HashMap<>();

    @JsonProperty("phone")
    public List<PhoneRetrofit> getPhone() {
        return phone;
    }

    @JsonProperty("phone")
    public void setPhone(List<PhoneRetrofit> phone) {
        this.phone = phone;
    }

    @JsonProperty("email_id")
    public String getEmailId() {
        return emailId;
    }

    @JsonProperty("email_id")
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }

    @JsonProperty("address1")
    public String getAddress1() {
        return address1;
    }

    @JsonProperty("address1")
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    @JsonProperty("address2")
    public String getAddress2() {
        return address2;
    }

    @JsonProperty("address2")
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    @JsonProperty("city")
    public String getCity() {
        return city;
    }

    @JsonProperty("city")
    public void setCity(String city) {
        this.city = city;
    }

    @JsonProperty("zip")
    public String getZip() {
        return zip;
    }

    @JsonProperty("zip")
    public void setZip(String zip) {
        this.zip = zip;
    }

    @JsonProperty("locality")
    public String getLocality() {
        return locality;
    }

    @JsonProperty("locality")
    public void setLocality(String locality) {
        this.locality = locality;
    }

    // Returns the live map, not a copy, so entries a caller adds here are written out as extra
    // top-level keys.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Receives each JSON key that no declared property claims; a repeated key overwrites the
    // earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
