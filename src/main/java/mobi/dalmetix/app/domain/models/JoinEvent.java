/*
 * A batch of join requests for events, held as a list of JoinEventModel entries. The no-argument
 * constructor starts with an empty list. The four-argument one adds one entry built from the event
 * id, user id, name and email. Each entry also carries ticket, guest, contact, schedule and
 * location details for the joined event.
 */
package mobi.dalmetix.app.domain.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JoinEvent {

    public JoinEvent(){
        new HashMap<>();
        this.joinEventModels = new ArrayList<>();
    }
    public JoinEvent(String eventId, String userId, String name, String email){
        new HashMap<>();
        this.joinEventModels = new ArrayList<>();
        JoinEventModel model = new JoinEventModel(eventId, userId, name, email);
        this.joinEventModels.add(model);

    }
    public static class JoinEventModel {

        public String eventId;
        public String userId;
        public String name;
        public String email;
        public String address;
        public String note;
        public long createdAt;
        public String phone;

        /**
         * Plain ints that default to 0, so a request with no count set carries 0 tickets and 0
         * guests.
         */
        public int ticketCount;
        public int guestCount;
        public long phoneNumber;
        public String countryCode;

        // The local copy of a joined event (table joined_event).
        public String eventName;
        public String avatarName;
        public int locationMode;
        public long refreshTime;
        public int displayLocation;
        public long timeBuffer;
        public String startDate;
        public String endDate;
        public int maxAttendees;
        public long startTime;
        /**
         * Null unless set, since neither constructor fills it.
         */
        public Location location;
        public String locationDetails;

        public JoinEventModel() {
            new HashMap<>();
        }

        public JoinEventModel(String eventId, String userId, String name, String email) {
            new HashMap<>();
            this.eventId = eventId;
            this.userId = userId;
            this.name = name;
            this.email = email;
        }
    }

    public List<JoinEventModel> joinEventModels;

    /**
     * Returns the live list, so adding to it changes this request.
     */
    public List<JoinEventModel> getEvents() {
        return joinEventModels;
    }

}
