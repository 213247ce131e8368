/*
 * Holds one community as the server and screens see it: identity, text, pictures, type and
 * category data, per-type counts, membership flags and member id lists, all as public fields with
 * plain accessors. A few setters write two fields, or write a field under another name. Identity
 * rests on id alone, so equals and hashCode treat two objects with the same id as one community
 * however their other fields differ. The no-argument constructor starts four of the maps empty;
 * every other field starts null, false or 0 as declared.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A community (circle): its members, counts, categories and what the current user may do there. Communities are equal when their ids are.
 */
public class Community implements Serializable {

    /**
     * setId and the id constructor set this together with communityId, but direct assignment or
     * setCommunityId can leave the two different.
     */
    public String id;
    public String communityId;
    /**
     * Filled from the id only by the one-argument constructor; setId leaves it alone.
     */
    public String key;
    public String name;
    public String title;
    public String slug;
    public String tag;
    public String description;
    public String sectionTitle;
    public ContactInfo contactInfo;
    public Location location;
    public String email;
    public String phone;
    /**
     * picture, image, imageUrl and defaultPic are four separate string fields, and none falls back
     * to another here, so a screen must choose which one to read.
     */
    public String picture;
    public String image;
    public String imageUrl;
    public String defaultPic;
    /**
     * type is a number and communityType a string; no code here ties one to the other.
     */
    public Integer type;
    public String communityType;
    public String communityData;
    public String category;
    public String parentId;
    public String ownerId;
    public String shareId;
    public String applozicId;
    public String applozicAvatarId;
    public String chatName;
    public String chatUserId;
    /**
     * categories and attributes are declared as HashMap and the other maps as Map. attributes is
     * the only one of these maps the no-argument constructor leaves null.
     */
    public HashMap<String, List<String>> categories;
    public HashMap<String, List<String>> attributes;
    public Map<String, List<String>> membersByType;
    public Map<String, List<String>> tagsByCategory;
    public Map<String, List<String>> keywords;
    public CommunityPermissions permissions;
    public List<FormField> joinForm;
    /**
     * Boxed counts are null when no value was set, which is distinct from 0; a caller that unboxes
     * one must check for null first.
     */
    public Integer peopleCount;
    public Integer businessCount;
    public Integer eventsCount;
    public Integer causeCount;
    /** All avatars of each type in the community; the counts above are those shown. */
    public Integer peopleTotal, businessTotal, eventTotal, causeTotal;
    public Integer postsCount;
    /**
     * The nearby counts also have second setters under the "local" names further down, which write
     * these same fields.
     */
    public Integer peopleNearbyCount;
    public Integer businessNearbyCount;
    public Integer eventsNearbyCount;
    public Integer causeNearbyCount;
    public Integer localNewActivePosts;
    /**
     * Primitive, so it reads 0 when never set and cannot tell absence from zero, unlike the boxed
     * counts.
     */
    public int memberCount;
    public Double distance;
    /**
     * Membership flags are null until set, not false, and unboxing a null one throws
     * NullPointerException, so test them against Boolean.TRUE. Nothing keeps them consistent with
     * each other or with the id lists below.
     */
    public Boolean isMember;
    public Boolean isModerator;
    public Boolean isOwner;
    public Boolean isAdmin;
    public Boolean isJoined;
    public Boolean isManaged;
    // a community is open and shown unless the server says otherwise (the wall header reads both)
    public Boolean isPrivate = false;
    /**
     * Has no default, so it is null while isPrivate is false; no code keeps the two opposite.
     */
    public Boolean isPublic;
    public Boolean isHidden = false;
    /**
     * The id lists start null; nothing here fills them or keeps them in step with the counts or
     * flags.
     */
    public List<String> moderators;
    public List<String> admins;
    public List<String> members;
    public List<String> pendingMembers;
    public List<String> requests;

    public String getId() { return id; }
    /**
     * Writes communityId too, so the two ids agree after this call; key is not touched.
     */
    public void setId(String id) { this.id = id; this.communityId = id; }
    public String getCommunityId() { return communityId; }
    /**
     * Changes only communityId; id, which equality uses, stays as it was.
     */
    public void setCommunityId(String communityId) { this.communityId = communityId; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSlug() { return slug; }
    public void setSlug(String slug) { this.slug = slug; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getSectionTitle() { return sectionTitle; }
    public void setSectionTitle(String sectionTitle) { this.sectionTitle = sectionTitle; }
    public ContactInfo getContactInfo() { return contactInfo; }
    public void setContactInfo(ContactInfo contactInfo) { this.contactInfo = contactInfo; }
    public Location getLocation() { return location; }
    public void setLocation(Location location) { this.location = location; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getPicture() { return picture; }
    public void setPicture(String picture) { this.picture = picture; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getDefaultPic() { return defaultPic; }
    public void setDefaultPic(String defaultPic) { this.defaultPic = defaultPic; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public String getCommunityType() { return communityType; }
    public void setCommunityType(String communityType) { this.communityType = communityType; }
    public String getCommunityData() { return communityData; }
    public void setCommunityData(String communityData) { this.communityData = communityData; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getParentId() { return parentId; }
    public void setParentId(String parentId) { this.parentId = parentId; }
    public String getOwnerId() { return ownerId; }
    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }
    public String getShareId() { return shareId; }
    public void setShareId(String shareId) { this.shareId = shareId; }
    public String getApplozicId() { return applozicId; }
    public void setApplozicId(String applozicId) { this.applozicId = applozicId; }
    public String getApplozicAvatarId() { return applozicAvatarId; }
    public void setApplozicAvatarId(String applozicAvatarId) { this.applozicAvatarId = applozicAvatarId; }
    public String getChatName() { return chatName; }
    public void setChatName(String chatName) { this.chatName = chatName; }
    public String getChatUserId() { return chatUserId; }
    public void setChatUserId(String chatUserId) { this.chatUserId = chatUserId; }
    /**
     * Getters return the stored maps themselves, so changes made through them show in this
     * community.
     */
    public HashMap<String, List<String>> getCategories() { return categories; }
    public void setCategories(HashMap<String, List<String>> categories) { this.categories = categories; }
    public HashMap<String, List<String>> getAttributes() { return attributes; }
    public void setAttributes(HashMap<String, List<String>> attributes) { this.attributes = attributes; }
    public Map<String, List<String>> getMembersByType() { return membersByType; }
    public void setMembersByType(Map<String, List<String>> membersByType) { this.membersByType = membersByType; }
    public Map<String, List<String>> getTagsByCategory() { return tagsByCategory; }
    public void setTagsByCategory(Map<String, List<String>> tagsByCategory) { this.tagsByCategory = tagsByCategory; }
    public Map<String, List<String>> getKeywords() { return keywords; }
    public void setKeywords(Map<String, List<String>> keywords) { this.keywords = keywords; }
    public CommunityPermissions getPermissions() { return permissions; }
    public void setPermissions(CommunityPermissions permissions) { this.permissions = permissions; }
    public List<FormField> getJoinForm() { return joinForm; }
    public void setJoinForm(List<FormField> joinForm) { this.joinForm = joinForm; }
    public Integer getPeopleCount() { return peopleCount; }
    public void setPeopleCount(Integer peopleCount) { this.peopleCount = peopleCount; }
    public Integer getBusinessCount() { return businessCount; }
    public void setBusinessCount(Integer businessCount) { this.businessCount = businessCount; }
    public Integer getEventsCount() { return eventsCount; }
    public void setEventsCount(Integer eventsCount) { this.eventsCount = eventsCount; }
    public Integer getCauseCount() { return causeCount; }
    public void setCauseCount(Integer causeCount) { this.causeCount = causeCount; }
    public Integer getPostsCount() { return postsCount; }
    public void setPostsCount(Integer postsCount) { this.postsCount = postsCount; }
    public Integer getPeopleNearbyCount() { return peopleNearbyCount; }
    public void setPeopleNearbyCount(Integer peopleNearbyCount) { this.peopleNearbyCount = peopleNearbyCount; }
    public Integer getBusinessNearbyCount() { return businessNearbyCount; }
    public void setBusinessNearbyCount(Integer businessNearbyCount) { this.businessNearbyCount = businessNearbyCount; }
    public Integer getEventsNearbyCount() { return eventsNearbyCount; }
    public void setEventsNearbyCount(Integer eventsNearbyCount) { this.eventsNearbyCount = eventsNearbyCount; }
    public Integer getCauseNearbyCount() { return causeNearbyCount; }
    public void setCauseNearbyCount(Integer causeNearbyCount) { this.causeNearbyCount = causeNearbyCount; }
    public Integer getLocalNewActivePosts() { return localNewActivePosts; }
    public void setLocalNewActivePosts(Integer localNewActivePosts) { this.localNewActivePosts = localNewActivePosts; }
    /**
     * These four setters have their own names but write the nearby count fields, and no getter
     * uses these names. Example: setLocalPeople(5) makes getPeopleNearbyCount() return 5.
     */
    public void setLocalUpcomingEvents(Integer localUpcomingEvents) { this.eventsNearbyCount = localUpcomingEvents; }
    public void setLocalPeople(Integer localPeople) { this.peopleNearbyCount = localPeople; }
    public void setLocalBusiness(Integer localBusiness) { this.businessNearbyCount = localBusiness; }
    public void setLocalCause(Integer localCause) { this.causeNearbyCount = localCause; }
    public int getMemberCount() { return memberCount; }
    public void setMemberCount(int memberCount) { this.memberCount = memberCount; }
    public Double getDistance() { return distance; }
    public void setDistance(Double distance) { this.distance = distance; }
    public Boolean getIsMember() { return isMember; }
    public void setIsMember(Boolean isMember) { this.isMember = isMember; }
    public Boolean getIsModerator() { return isModerator; }
    public void setIsModerator(Boolean isModerator) { this.isModerator = isModerator; }
    public Boolean getIsOwner() { return isOwner; }
    public void setIsOwner(Boolean isOwner) { this.isOwner = isOwner; }
    public Boolean getIsAdmin() { return isAdmin; }
    public void setIsAdmin(Boolean isAdmin) { this.isAdmin = isAdmin; }
    public Boolean getIsJoined() { return isJoined; }
    public void setIsJoined(Boolean isJoined) { this.isJoined = isJoined; }
    public Boolean getIsManaged() { return isManaged; }
    public void setIsManaged(Boolean isManaged) { this.isManaged = isManaged; }
    public Boolean getIsPrivate() { return isPrivate; }
    public void setIsPrivate(Boolean isPrivate) { this.isPrivate = isPrivate; }
    public Boolean getIsPublic() { return isPublic; }
    public void setIsPublic(Boolean isPublic) { this.isPublic = isPublic; }
    public Boolean getIsHidden() { return isHidden; }
    public void setIsHidden(Boolean isHidden) { this.isHidden = isHidden; }
    public List<String> getModerators() { return moderators; }
    public void setModerators(List<String> moderators) { this.moderators = moderators; }
    public List<String> getAdmins() { return admins; }
    public void setAdmins(List<String> admins) { this.admins = admins; }
    public List<String> getMembers() { return members; }
    public void setMembers(List<String> members) { this.members = members; }
    public List<String> getPendingMembers() { return pendingMembers; }
    public void setPendingMembers(List<String> pendingMembers) { this.pendingMembers = pendingMembers; }
    public List<String> getRequests() { return requests; }
    public void setRequests(List<String> requests) { this.requests = requests; }

    /**
     * Starts categories, membersByType, tagsByCategory and keywords as empty maps, so a freshly
     * built community reads an empty map instead of null. A setter can still put null back.
     */
    public Community() {
        this.categories = new HashMap<>();
        this.membersByType = new HashMap<>();
        this.tagsByCategory = new HashMap<>();
        this.keywords = new HashMap<>();
    }

    /** The id is also the community id and the key. */
    public Community(String id) {
        // Runs the empty constructor first so the four maps exist here too.
        this();
        this.id = id;
        this.communityId = id;
        // Example: new Community("c1") has id, communityId and key all equal to "c1".
        this.key = id;
    }

    /** The avatar categories offered in this community, by avatar type ("people", "business", "event", "cause"). */
    public Map<String, List<String>> getAvatarsByType() {
        // Returns the categories field itself, so writes made through either name are shared.
        return categories;
    }

    /**
     * Same field as getIsJoined, under a second name.
     */
    public Boolean getJoined() {
        return isJoined;
    }

    public void setJoined(Boolean joined) {
        this.isJoined = joined;
    }

    /**
     * setMember and setModerator write the same fields as setIsMember and setIsModerator.
     */
    public void setMember(Boolean member) {
        this.isMember = member;
    }

    public void setModerator(Boolean moderator) {
        this.isModerator = moderator;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when it is the same object, or when o is a Community (a subclass counts) with the
        // same non-null id; two different objects with null ids are never equal. Example: new
        // Community("c1") equals any Community whose id is "c1", whatever its name.
        return this == o || o instanceof Community && id != null && id.equals(((Community) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only id, with 0 for null. Changing id while the community sits
        // in a hash set, or serves as a map key, leaves it unfindable there.
        return id == null ? 0 : id.hashCode();
    }
}
