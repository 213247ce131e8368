/*
 * Holds one community as a JSON object for Jackson, using public fields whose keys are set by
 * @JsonProperty on the field, the getter and the setter. On read Jackson fills values through the
 * annotated setters, and on write it takes them from the getters and skips any that are null. Keys
 * that match no declared property go into additionalProperties and are written back as top-level
 * keys. Counts, flags and ids use wrapper or reference types, so an absent key stays null;
 * moderation is the only primitive. No method does more than get, set or put.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.community.model;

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

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CommunityPermissionsRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.FormFieldRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "_id",
        "user_id",
        "avatar_id",
        "name",
        "description",
        "contact_info",
        "location",
        "type",
        "categories",
        "default_pic",
        "permissions",
        "people",
        "new_people",
        "business",
        "new_business",
        "event",
        "new_even",
        "cause",
        "new_post",
        "local_upcoming_event",
        "local_active_post",
        "local_people",
        "local_business",
        "local_cause",
        "upcoming_event",
        "active_post",
        "hidden",
        "moderators",
        "applozic_id",
        "applozic_avatar_id",
        "floors",
        "distance",
        "isModerator",
        "isMember"
})
@Keep
public class CommunityRetrofit {

    //region Attributes
    @JsonProperty("_id")
    public String id;
    @JsonProperty("user_id")
    public String userId;
    @JsonProperty("avatar_id")
    public String avatarId;
    @JsonProperty("name")
    public String name;
    // The community key is held apart from _id and name; it is not in the order list, so it is
    // written after the listed keys.
    @JsonProperty("community")
    public String community;
    @JsonProperty("description")
    public String description;
    @JsonProperty("contact_info")
    public ContactInfoRetrofit contactInfo;
    @JsonProperty("location")
    public LocationRetrofit location;
    // Integer rather than int, so a type the server leaves out stays null and is omitted on write
    // instead of going out as 0.
    @JsonProperty("type")
    public Integer type;
    // Each category key maps to a list of strings. The declared type is HashMap, not Map, so
    // Jackson builds a HashMap here and the setter accepts nothing else.
    @JsonProperty("categories")
    public HashMap<String, List<String>> categories;
    @JsonProperty("default_pic")
    public String defaultPic;
    @JsonProperty("permissions")
    public CommunityPermissionsRetrofit permissions;
    // This count and the other Integer counts below stay null when their key is absent, which
    // keeps a missing count distinct from a real zero; unboxing a null one throws
    // NullPointerException.
    @JsonProperty("people")
    public Integer peopleCount;
    @JsonProperty("new_people")
    public Integer newPeopleCount;
    @JsonProperty("business")
    public Integer businessCount;
    @JsonProperty("new_business")
    public Integer newBusinessCount;
    @JsonProperty("event")
    public Integer eventsCount;
    @JsonProperty("new_event")
    public Integer newEventsCount;
    @JsonProperty("cause")
    public Integer causeCount;
    @JsonProperty("new_post")
    public Integer newPostsCount;
    @JsonProperty("local_upcoming_event")
    public Integer localUpcomingEvent;
    @JsonProperty("local_active_post")
    public Integer localNewActivePosts;
    @JsonProperty("local_people")
    public Integer localPeople;
    @JsonProperty("local_business")
    public Integer localBusiness;
    @JsonProperty("local_cause")
    public Integer localCause;
    @JsonProperty("upcoming_event")
    public Integer upcomingEvents;
    @JsonProperty("active_post")
    public Integer activePosts;
    // Boolean wrapper: null means the key was absent, not false, and it is left out on write.
    @JsonProperty("hidden")
    public Boolean hidden;
    // Starts null, so NON_NULL leaves moderators out of the output until a list is set; an empty
    // list, by contrast, is written as [].
    @JsonProperty("moderators")
    public List<String> moderators = null;
    @JsonProperty("applozic_id")
    public String applozicId;
    @JsonProperty("applozic_avatar_id")
    public String applozicAvatarId;
    // A string, separate from the integer type field; it is not in the order list, so it is
    // written after the listed keys.
    @JsonProperty("community_type")
    public String communityType;
    @JsonProperty("floors")
    public Integer floors;

    // Null when the response carries no distance, so callers must check before reading it as a
    // primitive double.
    @JsonProperty("distance")
    public Double distance;
    @JsonProperty("isModerator")
    public Boolean isModerator;
    @JsonProperty("isMember")
    public Boolean isMember;
    // The Java name differs from its key: unique_id in the JSON is shareId here and in getShareId
    // and setShareId.
    @JsonProperty("unique_id")
    public String shareId;
    // Primitive long, unlike every other property: an absent key leaves it at 0, and NON_NULL
    // cannot drop it, so 0 is written even if it was never set.
    @JsonProperty("moderation")
    public long moderation;
    // Each element is bound by FormFieldRetrofit; the list stays null when join_form is absent.
    @JsonProperty("join_form")
    public List<FormFieldRetrofit> joinForm;
    // Member ids are kept in three separate string lists; nothing in this class moves an id
    // between them or stops it from appearing in more than one.
    @JsonProperty("pending_members")
    public List<String> pendingMembers;
    @JsonProperty("members")
    public List<String> members;
    @JsonProperty("rejected_members")
    public List<String> rejectedMembers;
    // Only the field carries the display_type key. getDisplayType and setDisplayType have no
    // annotation, and Jackson pairs them with this field by the shared name displayType, so they
    // read and write the same key.
    @JsonProperty("display_type")
    public String displayType;
    // @JsonIgnore keeps the map from being written as a key of its own. Instead
    // setAdditionalProperty receives every incoming key that no declared property claims, and
    // getAdditionalProperties spreads the entries back out as top-level keys. It starts as an
    // empty HashMap so the first put needs no null check.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();


    //endregion


    //region Getters
    @JsonProperty("_id")
    public String getId() {
        return id;
    }

    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("avatar_id")
    public String getAvatarId() {
        return avatarId;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("community")
    public String getCommunity() {
        return community;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    // Returns the held ContactInfoRetrofit itself, so changes made through the result show up in
    // this instance; the same holds for the other object and list getters.
    @JsonProperty("contact_info")
    public ContactInfoRetrofit getContactInfo() {
        return contactInfo;
    }

    @JsonProperty("location")
    public LocationRetrofit getLocation() {
        return location;
    }

    @JsonProperty("type")
    public Integer getType() {
        return type;
    }

    @JsonProperty("categories")
    public HashMap<String, List<String>> getCategories() {
        return categories;
    }

    @JsonProperty("default_pic")
    public String getDefaultPic() {
        return defaultPic;
    }

    @JsonProperty("permissions")
    public CommunityPermissionsRetrofit getPermissions() {
        return permissions;
    }

    @JsonProperty("people")
    public Integer getPeopleCount() {
        return peopleCount;
    }

    @JsonProperty("new_people")
    public Integer getNewPeopleCount() {
        return newPeopleCount;
    }

    @JsonProperty("businesses")
    public Integer getBusinessCount() {
        return businessCount;
    }

    @JsonProperty("new_businesses")
    public Integer getNewBusinessCount() {
        return newBusinessCount;
    }

    @JsonProperty("events")
    public Integer getEventsCount() {
        return eventsCount;
    }

    @JsonProperty("new_events")
    public Integer getNewEventsCount() {
        return newEventsCount;
    }

    @JsonProperty("cause")
    public Integer getCauseCount() {
        return causeCount;
    }

    @JsonProperty("new_posts")
    public Integer getNewPostsCount() {
        return newPostsCount;
    }

    @JsonProperty("local_upcoming_event")
    public Integer getLocalUpcomingEvents() {
        return localUpcomingEvent;
    }

    @JsonProperty("local_active_post")
    public Integer getLocalNewActivePosts() {
        return localNewActivePosts;
    }

    @JsonProperty("local_people")
    public Integer getLocalPeople() {
        return localPeople;
    }

    @JsonProperty("local_business")
    public Integer getLocalBusiness() {
        return localBusiness;
    }

    @JsonProperty("local_cause")
    public Integer getLocalCause() {
        return localCause;
    }

    @JsonProperty("upcoming_events")
    public Integer getUpcomingEvents() {
        return upcomingEvents;
    }

    @JsonProperty("active_posts")
    public Integer getActivePosts() {
        return activePosts;
    }

    @JsonProperty("hidden")
    public Boolean getHidden() {
        return hidden;
    }

    @JsonProperty("moderators")
    public List<String> getModerators() {
        return moderators;
    }

    @JsonProperty("applozic_id")
    public String getApplozicId() {
        return applozicId;
    }

    @JsonProperty("applozic_avatar_id")
    public String getApplozicAvatarId() {
        return applozicAvatarId;
    }

    @JsonProperty("community_type")
    public String getCommunityType() {
        return communityType;
    }

    @JsonProperty("floors")
    public Integer getFloors() {
        return floors;
    }

    @JsonProperty("distance")
    public Double getDistance() {
        return distance;
    }

    // Returns the Boolean wrapper under an is- name; the explicit @JsonProperty binds it to the
    // isModerator key, and callers must check for null before using it in a condition.
    @JsonProperty("isModerator")
    public Boolean isModerator() {
        return isModerator;
    }

    @JsonProperty("isMember")
    public Boolean isMember() {
        return isMember;
    }

    @JsonProperty("unique_id")
    public String getShareId() {
        return shareId;
    }

    // Returns 0 both when moderation was sent as 0 and when the key was absent.
    @JsonProperty("moderation")
    public long getModeration() {
        return moderation;
    }

    @JsonProperty("join_form")
    public List<FormFieldRetrofit> getJoinForm() {
        return joinForm;
    }

    @JsonProperty("pending_members")
    public List<String> getPendingMembers() {
        return pendingMembers;
    }

    @JsonProperty("members")
    public List<String> getMembers() {
        return members;
    }

    @JsonProperty("rejected_members")
    public List<String> getRejectedMembers() {
        return rejectedMembers;
    }

    public String getDisplayType() {
        return displayType;
    }


    //endregion

    //region Setters
    @JsonProperty("_id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("user_id")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("avatar_id")
    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("community")
    public void setCommunity(String community) {
        this.community = community;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("contact_info")
    public void setContactInfo(ContactInfoRetrofit contactInfo) {
        this.contactInfo = contactInfo;
    }

    @JsonProperty("location")
    public void setLocation(LocationRetrofit location) {
        this.location = location;
    }

    @JsonProperty("type")
    public void setType(Integer type) {
        this.type = type;
    }

    @JsonProperty("categories")
    public void setCategories(HashMap<String, List<String>> categories) {
        this.categories = categories;
    }

    @JsonProperty("default_pic")
    public void setDefaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
    }

    @JsonProperty("permissions")
    public void setPermissions(CommunityPermissionsRetrofit permissions) {
        this.permissions = permissions;
    }

    @JsonProperty("people")
    public void setPeopleCount(Integer peopleCount) {
        this.peopleCount = peopleCount;
    }

    @JsonProperty("new_people")
    public void setNewPeopleCount(Integer newPeopleCount) {
        this.newPeopleCount = newPeopleCount;
    }

    @JsonProperty("businesses")
    public void setBusinessCount(Integer businessCount) {
        this.businessCount = businessCount;
    }

    @JsonProperty("new_businesses")
    public void setNewBusinessCount(Integer newBusinessCount) {
        this.newBusinessCount = newBusinessCount;
    }

    @JsonProperty("events")
    public void setEventsCount(Integer eventsCount) {
        this.eventsCount = eventsCount;
    }

    @JsonProperty("new_events")
    public void setNewEventsCount(Integer newEventsCount) {
        this.newEventsCount = newEventsCount;
    }

    @JsonProperty("cause")
    public void setCauseCount(Integer causeCount) {
        this.causeCount = causeCount;
    }

    @JsonProperty("new_posts")
    public void setNewPostsCount(Integer newPostsCount) {
        this.newPostsCount = newPostsCount;
    }

    // The method name is plural while the field is localUpcomingEvent; both refer to the single
    // value under local_upcoming_event, which this writes into the field.
    @JsonProperty("local_upcoming_event")
    public void setLocalUpcomingEvents(Integer localUpcomingEvents) {
        this.localUpcomingEvent = localUpcomingEvents;
    }

    @JsonProperty("local_active_post")
    public void setLocalNewActivePosts(Integer localNewActivePosts) {
        this.localNewActivePosts = localNewActivePosts;
    }

    @JsonProperty("local_people")
    public void setLocalPeople(Integer localPeople) {
        this.localPeople = localPeople;
    }

    @JsonProperty("local_business")
    public void setLocalBusiness(Integer localBusiness) {
        this.localBusiness = localBusiness;
    }

    @JsonProperty("local_cause")
    public void setLocalCause(Integer localCause) {
        this.localCause = localCause;
    }

    @JsonProperty("upcoming_events")
    public void setUpcomingEvents(Integer upcomingEvents) {
        this.upcomingEvents = upcomingEvents;
    }

    @JsonProperty("active_posts")
    public void setActivePosts(Integer activePosts) {
        this.activePosts = activePosts;
    }

    @JsonProperty("hidden")
    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    @JsonProperty("moderators")
    public void setModerators(List<String> moderators) {
        this.moderators = moderators;
    }

    @JsonProperty("applozic_id")
    public void setApplozicId(String applozicId) {
        this.applozicId = applozicId;
    }

    @JsonProperty("applozic_avatar_id")
    public void setApplozicAvatarId(String applozicAvatarId) {
        this.applozicAvatarId = applozicAvatarId;
    }

    @JsonProperty("community_type")
    public void setCommunityType(String communityType) {
        this.communityType = communityType;
    }

    @JsonProperty("floors")
    public void setFloors(Integer floors) {
        this.floors = floors;
    }

    @JsonProperty("distance")
    public void setDistance(Double distance) {
        this.distance = distance;
    }

    // Named setModerator rather than setIsModerator; the @JsonProperty on it is what ties it to
    // the isModerator key on read, and setMember below follows the same pattern.
    @JsonProperty("isModerator")
    public void setModerator(Boolean isModerator) {
        this.isModerator = isModerator;
    }

    @JsonProperty("isMember")
    public void setMember(Boolean isMember) {
        this.isMember = isMember;
    }

    @JsonProperty("unique_id")
    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    // Takes a primitive, so null cannot be passed from Java; callers clear the value only by
    // setting 0.
    @JsonProperty("moderation")
    public void setModeration(long moderation) {
        this.moderation = moderation;
    }

    @JsonProperty("join_form")
    public void setJoinForm(List<FormFieldRetrofit> joinForm) {
        this.joinForm = joinForm;
    }

    @JsonProperty("pending_members")
    public void setPendingMembers(List<String> pendingMembers) {
        this.pendingMembers = pendingMembers;
    }

    @JsonProperty("members")
    public void setMembers(List<String> members) {
        this.members = members;
    }

    @JsonProperty("rejected_members")
    public void setRejectedMembers(List<String> rejectedMembers) {
        this.rejectedMembers = rejectedMembers;
    }


    // Returns the live map rather than a copy, so entries put by callers are written out on the
    // next serialization along with those collected on read.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each incoming key with no declared property. Values arrive untyped,
    // with nested objects as maps and arrays as lists, and a repeated name replaces the earlier
    // value because put overwrites.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    //endregion
}
