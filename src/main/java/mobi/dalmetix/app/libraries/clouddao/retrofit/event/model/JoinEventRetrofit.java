/*
 * Request body for joining events: an "events" list of JoinEvent pairs, each an event id and a
 * type, which addEventIdType builds one at a time. Both classes keep a map of extra keys that
 * Jackson fills on reading and writes back as top-level keys.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.event.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("events")
@Keep
public class JoinEventRetrofit {

    /**
     * Null until the first addEventIdType or setEvents call, so a request with nothing added omits
     * "events".
     */
    @JsonProperty("events")
    public List<JoinEvent> events = null;

    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Builds a JoinEvent with the no-arg constructor and setters, creates the list on first use
     * and appends; duplicates aren't checked, so two calls with the same id send two entries.
     */
    public void addEventIdType(String aEventId, String aType) {
        JoinEvent joinEvent = new JoinEvent();
        joinEvent.setEventId(aEventId);
        joinEvent.setType(aType);
        if (events == null) {
            events = new ArrayList<>();
        }
        events.add(joinEvent);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("events")
    public List<JoinEvent> getEvents() {
        return events;
    }

    /**
     * Replaces the whole map; passing null makes later additions through setAdditionalProperty
     * throw NullPointerException.
     */
    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    /**
     * Private, but Jackson still calls it because it is annotated; other code adds extras through
     * setAdditionalProperties or the public map itself.
     */
    @JsonAnySetter
    private void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("events")
    public void setEvents(List<JoinEvent> events) {
        this.events = events;
    }

    @Keep
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
        "event_id",
        "type"
    })
    public static class JoinEvent {

        @JsonProperty("event_id")
        public String eventId;
        @JsonProperty("type")
        public String type;
        @JsonIgnore
        public Map<String, Object> additionalProperties = new HashMap<String, Object>();

        // Convenience constructor; addEventIdType uses the no-arg form and setters instead.
        public JoinEvent(String aEventId, String aType) {
            this.eventId = aEventId;
            this.type = aType;
        }

        // Jackson needs this no-arg constructor to create instances when reading JSON.
        public JoinEvent() {

        }

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("event_id")
        public String getEventId() {
            return eventId;
        }

        @JsonProperty("type")
        public String getType() {
            return type;
        }

        public void setAdditionalProperties(Map<String, Object> additionalProperties) {
            this.additionalProperties = additionalProperties;
        }

        @JsonAnySetter
        private void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("event_id")
        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        @JsonProperty("type")
        public void setType(String type) {
            this.type = type;
        }

    }
}
