/*
 * Holds one phone entry as Jackson reads and writes it as JSON. The entry has a type, a country
 * code, a numeric number, a verified flag and a number type. Keys the class does not declare are
 * stored in additionalProperties by the any-setter. The any-getter writes them back as top-level
 * keys, so they survive a read-then-write round trip. Fields that are null are left out of the
 * output.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.phone.models;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "type",
        "country_code",
        "number",
        "verified"
})
@Keep
public class PhoneRetrofit {

    @JsonProperty("type")
    public String type;
    @JsonProperty("country_code")
    public String countryCode;
    // Stored as a Long, so leading zeros are lost: the text "0044" becomes 44.
    @JsonProperty("number")
    public Long number;
    @JsonProperty("verified")
    public Boolean verified;

    // This key is not in the property order list, so it is written after the four ordered keys.
    @JsonProperty("number_type")
    public String numberType;

    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("country_code")
    public String getCountryCode() {
        return countryCode;
    }

    // Unboxes the field, so calling it before a number is set throws NullPointerException.
    // getNumberAsInteger returns the value that may be null instead.
    public long getNumber() {
        return this.number;
    }

    @JsonProperty("number")
    public Long getNumberAsInteger() {
        return number;
    }

    public String getNumberType() {
        return this.numberType;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("verified")
    public Boolean getVerified() {
        return verified;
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

    // Parses decimal text with Long.parseLong: "5551234" gives 5551234. Null, blank or non-digit
    // text such as "555-1234" throws NumberFormatException, and the field is left unchanged.
    public void setNumber(String number) {
        this.number = Long.parseLong(number);
    }

    public void setNumberType(String numberType) {
        this.numberType = numberType;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("verified")
    public void setVerified(Boolean verified) {
        this.verified = verified;
    }
}
