/*
 * Jackson model of the contact lookup request body: a "phone" list of PhoneRetrofit entries, plus
 * a map that round-trips any other JSON keys.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.contacts.models;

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

/**
 * NON_NULL drops null values, so a request whose phone list was never set serializes without a
 * "phone" key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "phone"
})
@Keep
public class ContactRetrofitRequest {

    @JsonProperty("phone")
    public List<PhoneRetrofit> phone = null;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // The any-getter writes each map entry as a top-level key next to "phone"; the any-setter
    // below fills the same map with unknown keys when reading.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("phone")
    public List<PhoneRetrofit> getPhone() {
        return phone;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("phone")
    public void setPhone(List<PhoneRetrofit> phone) {
        this.phone = phone;
    }

}
