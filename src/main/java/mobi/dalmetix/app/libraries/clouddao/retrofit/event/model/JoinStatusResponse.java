/*
 * Reads a join-status record: its _id and a list of events, each naming an event_id and a type.
 * The nested Event type is unrelated to EventRetrofit and carries only these two keys. Unknown
 * keys are dropped, and nulls are left out when written.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.event.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Join status of a user: the events joined and how.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class JoinStatusResponse {
    @JsonProperty("_id")
    public String id;
    @JsonProperty("events")
    public List<Event> events;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Event {
        @JsonProperty("event_id")
        public String eventId;
        /**
         * Kept as raw text. No set of values is checked here.
         */
        @JsonProperty("type")
        public String type;

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
