/*
 * Jackson model of one phone entry inside ContactRetrofitRequest: a country code string and a
 * numeric number, plus a map for unrecognised keys that is written back out as extra top-level
 * keys.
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
import java.util.Map;

/**
 * Keys are written as country_code then number; a null field is left out instead of being
 * serialized as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "country_code",
    "number"
})
@Keep
public class PhoneRetrofit {

    @JsonProperty("country_code")
    public String countryCode;
    // Boxed Long, so an unset number stays null and is omitted; when set it is written as a JSON
    // number, not a string.
    @JsonProperty("number")
    public Long number;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("country_code")
    public String getCountryCode() {
        return countryCode;
    }

    @JsonProperty("number")
    public Long getNumber() {
        return number;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("country_code")
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @JsonProperty("number")
    public void setNumber(Long number) {
        this.number = number;
    }

}
