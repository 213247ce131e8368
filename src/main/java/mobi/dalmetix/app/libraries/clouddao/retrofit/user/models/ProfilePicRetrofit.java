/*
 * Carries a profile picture as a MIME type and a data string for Jackson, written with mime_type
 * before data, leaving out nulls and echoing back any undeclared keys.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.user.models;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "mime_type", "data"})
public class ProfilePicRetrofit {

    @JsonProperty("mime_type")
    public String mimeType;
    // Held as plain text; nothing here checks its encoding or that it matches mimeType.
    @JsonProperty("data")
    public String data;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The mimeType
     */
    @JsonProperty("mime_type")
    public String getMimeType() {
        return mimeType;
    }

    /**
     * @param mimeType The mime_type
     */
    @JsonProperty("mime_type")
    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * @return The data
     */
    @JsonProperty("data")
    public String getData() {
        return data;
    }

    /**
     * @param data The data
     */
    @JsonProperty("data")
    public void setData(String data) {
        this.data = data;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once for each undeclared key on read. A key seen twice keeps only the
    // later value, because put replaces the earlier one.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
