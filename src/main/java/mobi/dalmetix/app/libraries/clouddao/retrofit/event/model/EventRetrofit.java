/*
 * Binds the JSON of one event to and from Java objects with Jackson. Each JSON key is bound
 * through @JsonProperty on a public field, and the getters and setters read and write those same
 * fields, so callers may use either. Nested static classes model the contact block with its
 * phones, the links, the location, the moderator entries, the extra details, the floor layout and
 * the stalls. Each nested class uses the same rules: null fields are left out when written and
 * unknown keys are dropped on read. The outer class instead collects unknown keys in an ordered
 * map and writes them back out.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.event.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CommunityMembershipRetrofit;

/**
 * An event as the events API sends and takes it; fields it does not name are kept in additionalProperties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventRetrofit {
    /**
     * Bound to the _id key and kept apart from eventId below. The two are read and written
     * independently, and neither is derived from the other.
     */
    @JsonProperty("_id")
    public String id;
    @JsonProperty("event_id")
    public String eventId;
    @JsonProperty("user_id")
    public String userId;
    @JsonProperty("name")
    public String name;
    @JsonProperty("category")
    public String category;
    @JsonProperty("description")
    public String description;
    /**
     * Kept as a plain list of strings with no check on its values. A null list is left out when
     * written, while an empty list is still written as [], because NON_NULL drops only nulls.
     */
    @JsonProperty("member_types")
    public List<String> memberTypes;
    /**
     * A Double, so whole and fractional prices both parse. Null, not 0, means the key was absent.
     */
    @JsonProperty("price")
    public Double price;
    /**
     * Tags are free strings. Duplicates and empty strings are kept as received.
     */
    @JsonProperty("tags")
    public List<String> tags;
    @JsonProperty("default_pic")
    public String defaultPic;
    /**
     * start_date and end_date stay as the raw strings received. Nothing here parses or compares
     * them, so an end before the start is not caught.
     */
    @JsonProperty("start_date")
    public String startDate;
    @JsonProperty("end_date")
    public String endDate;
    @JsonProperty("additional_timing_info")
    public String additionalTimingInfo;
    /**
     * A Boolean rather than a boolean, so three states survive: true, false and absent. Absent is
     * null, and a null is then not written back.
     */
    @JsonProperty("hidden")
    public Boolean hidden;
    /**
     * The contact block is a nested object. Its phones sit one level deeper, in ContactInfo.phone.
     */
    @JsonProperty("contact_info")
    public ContactInfo contactInfo;
    @JsonProperty("urls")
    public List<Url> urls;
    /**
     * totalRatingsScore and noOfReviews are stored exactly as received, and nothing is derived
     * from them here. A caller combining them must handle a null or zero review count itself.
     */
    @JsonProperty("total_ratings_score")
    public Double totalRatingsScore;
    @JsonProperty("no_of_reviews")
    public Integer noOfReviews;
    @JsonProperty("joined_count")
    public Integer joinedCount;
    /**
     * The JSON key here differs from the field name. Renaming the field does not change the JSON
     * key, but editing the annotation does.
     */
    @JsonProperty("applozic_id")
    public String communicationId;
    /**
     * Likewise, shareId is read from and written to the unique_id key.
     */
    @JsonProperty("unique_id")
    public String shareId;
    /**
     * moderators is a list separate from the moderator_info map below. Nothing here keeps the list
     * and the map's keys in step.
     */
    @JsonProperty("moderators")
    public List<String> moderators;
    /**
     * moderator_info arrives as a JSON object, so each of its keys becomes a map key with a
     * ModeratorInfoRetrofit value. Jackson's default Map type keeps the keys in the order read.
     */
    @JsonProperty("moderator_info")
    public Map<String, ModeratorInfoRetrofit> moderatorInfoRetrofitMap;
    @JsonProperty("additional_details")
    public AdditionalDetailsRetrofit additionalDetailsRetrofit;
    /**
     * Uses the shared CommunityMembershipRetrofit type from the common package, so changes to that
     * type also change how this key is read and written.
     */
    @JsonProperty("communities")
    public List<CommunityMembershipRetrofit> communityMemberships;
    /**
     * This field and EventLayout.location share the nested Location type, so both keys expect the
     * same type-and-coordinates shape.
     */
    @JsonProperty("location")
    public Location location;
    @JsonProperty("event_layout")
    public EventLayout eventLayout;
    /**
     * A bare Integer. This class maps it to no named values and checks no range.
     */
    @JsonProperty("location_mode")
    public Integer locationMode;
    /**
     * Another three-state Boolean; null means the key was absent.
     */
    @JsonProperty("master_event")
    public Boolean masterEvent;
    /**
     * refreshTime and timeBuffer are Longs kept as received. This class fixes no unit for them and
     * checks no range.
     */
    @JsonProperty("refresh_time")
    public Long refreshTime;
    @JsonProperty("time_buffer")
    public Long timeBuffer;
    /**
     * A display string kept apart from the structured location. Nothing here derives one from the
     * other.
     */
    @JsonProperty("display_location")
    public String displayLocation;
    /**
     * joinedAs and the three joined_* fields after it are independent nullable strings. Nothing
     * here keeps them consistent with one another or with joinedCount.
     */
    @JsonProperty("joined_as")
    public String joinedAs;
    @JsonProperty("joined_avatar_id")
    public String joinedAvatarId;
    @JsonProperty("joined_avatar_name")
    public String joinedAvatarName;
    @JsonProperty("joined_user_id")
    public String joinedUserId;
    /**
     * Each stall is a nested Stall object. A null list is omitted on write.
     */
    @JsonProperty("stalls")
    public List<Stall> stalls;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getMemberTypes() {
        return memberTypes;
    }

    public void setMemberTypes(List<String> memberTypes) {
        this.memberTypes = memberTypes;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getDefaultPic() {
        return defaultPic;
    }

    public void setDefaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getAdditionalTimingInfo() {
        return additionalTimingInfo;
    }

    public void setAdditionalTimingInfo(String additionalTimingInfo) {
        this.additionalTimingInfo = additionalTimingInfo;
    }

    public Boolean getHidden() {
        return hidden;
    }

    /**
     * Returns the same field as getHidden. When hidden is null both return null, so unboxing the
     * result straight into a boolean throws NullPointerException.
     */
    public Boolean isHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public List<Url> getUrls() {
        return urls;
    }

    public void setUrls(List<Url> urls) {
        this.urls = urls;
    }

    public Double getTotalRatingsScore() {
        return totalRatingsScore;
    }

    public void setTotalRatingsScore(Double totalRatingsScore) {
        this.totalRatingsScore = totalRatingsScore;
    }

    public Integer getNoOfReviews() {
        return noOfReviews;
    }

    public void setNoOfReviews(Integer noOfReviews) {
        this.noOfReviews = noOfReviews;
    }

    public Integer getJoinedCount() {
        return joinedCount;
    }

    public void setJoinedCount(Integer joinedCount) {
        this.joinedCount = joinedCount;
    }

    public String getCommunicationId() {
        return communicationId;
    }

    public void setCommunicationId(String communicationId) {
        this.communicationId = communicationId;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public List<String> getModerators() {
        return moderators;
    }

    public void setModerators(List<String> moderators) {
        this.moderators = moderators;
    }

    public Map<String, ModeratorInfoRetrofit> getModeratorInfoRetrofitMap() {
        return moderatorInfoRetrofitMap;
    }

    public void setModeratorInfoRetrofitMap(Map<String, ModeratorInfoRetrofit> moderatorInfoRetrofitMap) {
        this.moderatorInfoRetrofitMap = moderatorInfoRetrofitMap;
    }

    public AdditionalDetailsRetrofit getAdditionalDetailsRetrofit() {
        return additionalDetailsRetrofit;
    }

    public void setAdditionalDetailsRetrofit(AdditionalDetailsRetrofit additionalDetailsRetrofit) {
        this.additionalDetailsRetrofit = additionalDetailsRetrofit;
    }

    public List<CommunityMembershipRetrofit> getCommunityMemberships() {
        return communityMemberships;
    }

    public void setCommunityMemberships(List<CommunityMembershipRetrofit> communityMemberships) {
        this.communityMemberships = communityMemberships;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public EventLayout getEventLayout() {
        return eventLayout;
    }

    public void setEventLayout(EventLayout eventLayout) {
        this.eventLayout = eventLayout;
    }

    public Integer getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(Integer locationMode) {
        this.locationMode = locationMode;
    }

    public Boolean getMasterEvent() {
        return masterEvent;
    }

    /**
     * Same value as getMasterEvent. Unboxing a null result to boolean throws NullPointerException.
     */
    public Boolean isMasterEvent() {
        return masterEvent;
    }

    public void setMasterEvent(Boolean masterEvent) {
        this.masterEvent = masterEvent;
    }

    public Long getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(Long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public Long getTimeBuffer() {
        return timeBuffer;
    }

    public void setTimeBuffer(Long timeBuffer) {
        this.timeBuffer = timeBuffer;
    }

    public String getDisplayLocation() {
        return displayLocation;
    }

    public void setDisplayLocation(String displayLocation) {
        this.displayLocation = displayLocation;
    }

    public String getJoinedAs() {
        return joinedAs;
    }

    public void setJoinedAs(String joinedAs) {
        this.joinedAs = joinedAs;
    }

    public String getJoinedAvatarId() {
        return joinedAvatarId;
    }

    public void setJoinedAvatarId(String joinedAvatarId) {
        this.joinedAvatarId = joinedAvatarId;
    }

    public String getJoinedAvatarName() {
        return joinedAvatarName;
    }

    public void setJoinedAvatarName(String joinedAvatarName) {
        this.joinedAvatarName = joinedAvatarName;
    }

    public String getJoinedUserId() {
        return joinedUserId;
    }

    public void setJoinedUserId(String joinedUserId) {
        this.joinedUserId = joinedUserId;
    }

    public List<Stall> getStalls() {
        return stalls;
    }

    public void setStalls(List<Stall> stalls) {
        this.stalls = stalls;
    }

    /** private is a Java keyword, so the field is private_. */
    @JsonProperty("private")
    public Boolean private_;

    /**
     * The field, this getter and the setter below all name the JSON key private. Jackson therefore
     * merges them into one property instead of also exposing a private_ key.
     */
    @JsonProperty("private")
    public Boolean getPrivate() {
        return private_;
    }

    @JsonProperty("private")
    public void setPrivate(Boolean value) {
        private_ = value;
    }

    @JsonIgnore
    public final Map<String, Object> additionalProperties = new LinkedHashMap<>();

    /**
     * Returns the live map, not a copy. Whatever a caller puts in it is written out as top-level
     * JSON keys beside the named ones.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * Jackson calls this for each key that no field claims. The value is stored as parsed: a
     * string, number, boolean, null, list or map. A key repeated in the input overwrites the
     * earlier value.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

    /**
     * One phone entry of the contact block. Several may be listed, each with its own type fields.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Phone {
        @JsonProperty("country_code")
        public String countryCode;
        /**
         * A primitive long, so an absent number reads as 0, and NON_NULL never drops it, so an
         * unset number is written as 0. As a number it keeps no leading zeros or symbols; the
         * country code is held apart as text.
         */
        @JsonProperty("number")
        public long number;
        @JsonProperty("type")
        public String type;
        @JsonProperty("number_type")
        public String numberType;

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public long getNumber() {
            return number;
        }

        public void setNumber(long number) {
            this.number = number;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNumberType() {
            return numberType;
        }

        public void setNumberType(String numberType) {
            this.numberType = numberType;
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ContactInfo {
        @JsonProperty("email_id")
        public String emailId;
        @JsonProperty("address1")
        public String address1;
        @JsonProperty("address2")
        public String address2;
        @JsonProperty("city")
        public String city;
        @JsonProperty("zip")
        public String zip;
        @JsonProperty("url")
        public String url;
        @JsonProperty("additional_url")
        public String additionalUrl;
        @JsonProperty("phone")
        public List<Phone> phone;

        public String getEmailId() {
            return emailId;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getZip() {
            return zip;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAdditionalUrl() {
            return additionalUrl;
        }

        public void setAdditionalUrl(String additionalUrl) {
            this.additionalUrl = additionalUrl;
        }

        public List<Phone> getPhone() {
            return phone;
        }

        public void setPhone(List<Phone> phone) {
            this.phone = phone;
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Location {
        @JsonProperty("type")
        public String type;
        @JsonProperty("coordinates")
        public List<Double> coordinates;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<Double> getCoordinates() {
            return coordinates;
        }

        public void setCoordinates(List<Double> coordinates) {
            this.coordinates = coordinates;
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Url {
        @JsonProperty("title")
        public String title;
        @JsonProperty("url")
        public String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ModeratorInfoRetrofit {
        @JsonProperty("avatar_id")
        public String avatarId;
        @JsonProperty("avatar_name")
        public String avatarName;

        public String getAvatarId() {
            return avatarId;
        }

        public void setAvatarId(String avatarId) {
            this.avatarId = avatarId;
        }

        public String getAvatarName() {
            return avatarName;
        }

        public void setAvatarName(String avatarName) {
            this.avatarName = avatarName;
        }

        /**
         * Needed because declaring the two-argument constructor below removes the implicit
         * no-argument one, which Jackson uses to create the object on read.
         */
        public ModeratorInfoRetrofit() {
        }

        public ModeratorInfoRetrofit(String avatarId, String avatarName) {
            this.avatarId = avatarId;
            this.avatarName = avatarName;
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AdditionalDetailsRetrofit {
        @JsonProperty("_id")
        public String id;
        @JsonProperty("data_source")
        public String dataSource;
        @JsonProperty("registration_url")
        public String registrationUrl;
        @JsonProperty("logo_url")
        public String logoUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDataSource() {
            return dataSource;
        }

        public void setDataSource(String dataSource) {
            this.dataSource = dataSource;
        }

        public String getRegistrationUrl() {
            return registrationUrl;
        }

        public void setRegistrationUrl(String registrationUrl) {
            this.registrationUrl = registrationUrl;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventLayout {
        @JsonProperty("url")
        public String url;
        @JsonProperty("kml_url")
        public String kmlUrl;
        @JsonProperty("location")
        public Location location;
        @JsonProperty("width")
        public Integer width;
        @JsonProperty("height")
        public Integer height;
        @JsonProperty("rotation")
        public Double rotation;
        @JsonProperty("image_rotation")
        public Double imageRotation;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getKmlUrl() {
            return kmlUrl;
        }

        public void setKmlUrl(String kmlUrl) {
            this.kmlUrl = kmlUrl;
        }

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public Integer getWidth() {
            return width;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }

        public Integer getHeight() {
            return height;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public Double getRotation() {
            return rotation;
        }

        public void setRotation(Double rotation) {
            this.rotation = rotation;
        }

        public Double getImageRotation() {
            return imageRotation;
        }

        public void setImageRotation(Double imageRotation) {
            this.imageRotation = imageRotation;
        }

        @JsonIgnore
        public String getkmlUrl() {
            return kmlUrl;
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Stall {
        @JsonProperty("_id")
        public String id;
        @JsonProperty("name")
        public String name;
        @JsonProperty("area")
        public Integer area;
        @JsonProperty("hall")
        public String hall;
        /**
         * An Integer, unlike the event's Double price. With Jackson's default settings a
         * fractional value such as 12.5 is read as 12.
         */
        @JsonProperty("price")
        public Integer price;
        @JsonProperty("status")
        public String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getArea() {
            return area;
        }

        public void setArea(Integer area) {
            this.area = area;
        }

        public String getHall() {
            return hall;
        }

        public void setHall(String hall) {
            this.hall = hall;
        }

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
