/*
 * Maps the chat group list reply: a status string, a generatedAt number and the groups under the
 * JSON key response. Unknown keys are kept in additionalProperties and written back flat, and null
 * fields are dropped on write.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.chatgroup.models;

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

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "status",
        "generatedAt",
        "chatGroupRetrofits"
})
public class ChatGroupResponseRetrofit {

    @JsonProperty("status")
    public String status;

    // A Long, so a JSON integer beyond the int range still fits.
    @JsonProperty("generatedAt")
    public Long generatedAt;

    // The Java name differs from the wire name: Jackson reads and writes this list as "response",
    // and it stays null when that key is absent.
    @JsonProperty("response")
    public List<ChatGroupRetrofit> chatGroupRetrofits = null;

    // @JsonIgnore keeps this map from being written as a nested object; the any-getter spreads its
    // entries as top-level keys instead.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("generatedAt")
    public Long getGeneratedAt() {
        return generatedAt;
    }

    @JsonProperty("generatedAt")
    public void setGeneratedAt(Long generatedAt) {
        this.generatedAt = generatedAt;
    }

    @JsonProperty("response")
    public List<ChatGroupRetrofit> getChatGroupRetrofits() {
        return chatGroupRetrofits;
    }

    @JsonProperty("response")
    public void setChatGroupRetrofits(List<ChatGroupRetrofit> chatGroupRetrofits) {
        this.chatGroupRetrofits = chatGroupRetrofits;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
