/*
 * Jackson model of an event notification request: the event and requester ids, optional tag and
 * category string lists, and a nested MessageRetrofit carrying header, body and data text. Both
 * classes leave null fields out and keep a map that collects unknown keys on reading and is
 * written back as extra top-level keys.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.event.model;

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
 * Keys are written in this order; NON_NULL drops null fields but keeps empty lists, so setTags(new
 * ArrayList<>()) sends "tags": [].
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "event_id",
    "requester_id",
    "tags",
    "categories",
    "message"
})
@Keep
public class EventNotificationRetrofit {

    @JsonProperty("event_id")
    public String eventId;
    @JsonProperty("requester_id")
    public String requesterId;
    // Tags and categories start null, so they are absent from the JSON until a list is set.
    @JsonProperty("tags")
    public List<String> tags = null;
    @JsonProperty("categories")
    public List<String> categories = null;
    // The field name differs from its JSON key; Jackson reads and writes it as "message".
    @JsonProperty("message")
    public MessageRetrofit messageRetrofit;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("categories")
    public List<String> getCategories() {
        return categories;
    }

    @JsonProperty("event_id")
    public String getEventId() {
        return eventId;
    }

    @JsonProperty("message")
    public MessageRetrofit getMessageRetrofit() {
        return messageRetrofit;
    }

    @JsonProperty("requester_id")
    public String getRequesterId() {
        return requesterId;
    }

    @JsonProperty("tags")
    public List<String> getTags() {
        return tags;
    }

    // Jackson calls this for each key that matches no declared property, so an incoming "priority"
    // key, for example, lands in additionalProperties.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("categories")
    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    @JsonProperty("event_id")
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    @JsonProperty("message")
    public void setMessageRetrofit(MessageRetrofit messageRetrofit) {
        this.messageRetrofit = messageRetrofit;
    }

    @JsonProperty("requester_id")
    public void setRequesterId(String requesterId) {
        this.requesterId = requesterId;
    }

    @JsonProperty("tags")
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    // Static nested class, so it can be built and deserialized without an outer instance.
    @Keep
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
        "header",
        "body",
        "data"
    })
    public static class MessageRetrofit {

        @JsonProperty("header")
        public String header;
        @JsonProperty("body")
        public String body;
        // data is a String, so it is written as a JSON string value rather than as a nested
        // object.
        @JsonProperty("data")
        public String data;
        // Separate from the outer class's map; unknown keys inside "message" land here.
        @JsonIgnore
        public Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("body")
        public String getBody() {
            return body;
        }

        @JsonProperty("data")
        public String getData() {
            return data;
        }

        @JsonProperty("header")
        public String getHeader() {
            return header;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("body")
        public void setBody(String body) {
            this.body = body;
        }

        @JsonProperty("data")
        public void setData(String data) {
            this.data = data;
        }

        @JsonProperty("header")
        public void setHeader(String header) {
            this.header = header;
        }

    }
}
