/*
 * Serializable event model holding details, schedule, contact data, location, layout, moderators
 * and free-form attributes. Url and EventLayout are inner classes, so each instance belongs to an
 * Event and is created as event.new Url(). The phone list and the attribute map are filled in on
 * first use by the helper methods.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Event implements Serializable {
    public String id;
    public String name;
    public String organizer;
    public String category;
    public List<String> categories = null;
    public String type;
    public String status;
    public String coverUrl;
    public String timezone;
    public String title;
    public String subtitle;

    public List<String> tags;
    public List<String> hashtags;
    public boolean featured;
    public boolean open;
    public boolean cancelled;
    public boolean published;

    public String privacy;
    public Integer ticketLimit;
    public Double price;
    public Media media;

    public String website;

    public List<Url> urls;
    public int attendeeCount;
    public int maxAttendees;


    /**
     * A long count, kept apart from the text start and end dates, which are stored as given.
     */
    public long startTime;
    public String startDate;
    public String locationDetails;
    public String endDate;

    public ContactInfo contactInfo;

    public List<Phone> phones;
    public Location location;
    /**
     * A double radius kept alongside location.
     */
    public double radius;
    public EventLayout layout;
    public Map<String, Object> attributes;

    public List<CommunityMembership> memberships;
    /**
     * Keyed by a string, each entry holding a moderator's name and role.
     */
    public Map<String, ModeratorInfo> moderators;
    public AdditionalDetails additionalDetails;

    public class Url implements Serializable{
        public String label;
        public String link;
    }

    public static class AdditionalDetails implements Serializable{
        public String reference;
        public String notes;
        public String registrationUrl;
    }

    public static class ModeratorInfo implements Serializable {
        public String name;
        public String role;

        public ModeratorInfo(String name, String role){
            this.name = name;
            this.role = role;
        }
    }

    public static class Stall{
        public String name;
        public String description;
        public Integer number;
        public Integer capacity;
        public String category;

    }

    public class EventLayout implements Serializable {
        /**
         * Starts as a Location with null longitude and latitude, so calls that unbox them, such as
         * hasCoordinates, throw until both are set.
         */
        public Location origin = new Location();
        public double width;
        public double height;
        public String layoutType;
        public int rows;
        public int columns;

        public String layoutName;
    }
    /**
     * Unlike Avatar's version, this sets phones to an empty list itself when it is null. Matching
     * is exact and case-sensitive, and phones with a null type are skipped.
     */
    public List<Phone> getPhonesByType(String phoneType) {
        List<Phone> result = new ArrayList<>();
        if (phones == null){
            phones = new ArrayList<>();
        }
        for(Phone p : phones){
            if (p.getType() != null && p.getType().equals(phoneType)){
                result.add(p);
            }
        }
        return result;
    }

    /**
     * Creates the map on first use. A repeated name replaces the earlier value.
     */
    public void putAttribute(String name, Object value){
        if(this.attributes == null){
            this.attributes = new HashMap<>();
        }

        this.attributes.put(name, value);
    }


    /** The same as putAttribute, under the name the event mapper uses. */
    public void setAttribute(String name, String value) {
        putAttribute(name, value);
    }
}
