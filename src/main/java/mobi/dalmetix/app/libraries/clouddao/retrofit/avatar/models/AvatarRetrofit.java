/*
 * Jackson model of an avatar as sent to and received from the avatar endpoints: identity, owner,
 * naming and category, contact details, location, visibility, availability slots, rating figures,
 * pictures, community links and share ids. Nested objects such as ContactInfoRetrofit and
 * AvailabilityRetrofit are mapped by their own classes. Any key without a field is kept in
 * additionalProperties and written back on the next serialisation. Most fields have an annotated
 * getter and setter pair under the same JSON key, and a private setter lets a second key feed the
 * name field.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CommunityMembershipRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CommunityPermissionsRetrofit;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "_id",
    "user_id",
    "name",
    "keyword",
    "keyword_type",
    "avatar_type",
    "description",
    "contact_info",
    "location",
    "visibility_settings",
    "availability_time",
    "total_ratings_score",
    "score",
    "no_of_reviews",
    "default_pic",
    "default_thumbnail"
    })
@Keep 
public class AvatarRetrofit {

    // Holds the avatar id under the JSON key _id. getAvatarId and setId are bound to the same key,
    // so the accessor names differ from the field without changing the JSON.
    @JsonProperty("_id")
    public String _id;
    @JsonProperty("user_id")
    public String userId;
    @JsonProperty("name")
    public String name;
    @JsonProperty("keyword")
    public String keyword;
    @JsonProperty("keyword_type")
    public String keywordType;
    @JsonProperty("category")
    public String category;
    @JsonProperty("avatar_type")
    public String avatarType;
    @JsonProperty("description")
    public String description;
    // Nested objects are built by their own Jackson classes, and a missing object stays null and
    // is left out on write.
    @JsonProperty("contact_info")
    public ContactInfoRetrofit contactInfo;
    @JsonProperty("location")
    public LocationRetrofit location;
    @JsonProperty("visibility_settings")
    public VisibilitySettingsRetrofit visibilitySettings;
    // Each element is one AvailabilityRetrofit slot. A null list is left out on write, while an
    // empty list is written as [].
    @JsonProperty("availability_time")
    public List<AvailabilityRetrofit> availabilityTime;
    // The rating figures are boxed, so null means the key was absent and it is not written back,
    // whereas a primitive would read as 0.
    @JsonProperty("total_ratings_score")
    public Double totalRatingsScore;
    @JsonProperty("score")
    public Double score;
    @JsonProperty("no_of_reviews")
    public Integer noOfReviews;
    @JsonProperty("default_pic")
    public String defaultPic;
    @JsonProperty("default_thumbnail")
    public String defaultThumbnail;
    @JsonProperty("communities")
    public List<CommunityMembershipRetrofit> communityMemberships;
    @JsonProperty("community_permissions")
    public CommunityPermissionsRetrofit permissions;
    // This is a primitive int, so an absent location_mode reads as 0 and NON_NULL never drops it
    // on write.
    @JsonProperty("location_mode")
    public int locationMode;
    // The JSON key differs from the field name. getCommunicationId and setCommunicationId carry no
    // annotation but share the field's name, so Jackson ties them to the same key.
    @JsonProperty("applozic_id")
    public String communicationId;
    // This public field has no @JsonProperty and no accessors, so Jackson maps it under its Java
    // name isProfileAvatar.
    public boolean isProfileAvatar;
    @JsonProperty("community")
    public String community;
    @JsonProperty("community_unique_id")
    public String communityShareId;
    @JsonProperty("unique_id")
    public String shareId;
    // The count is boxed, so a null count is left out on write.
    @JsonProperty("media_count")
    public Integer mediaCount;
    @JsonProperty("source")
    public String source;
    @JsonProperty("sub_categories")
    public List<String> subCategories;


    // Catch-all for JSON keys with no mapped field. setAdditionalProperty fills it and
    // getAdditionalProperties writes it back inline; @JsonIgnore keeps the map from appearing as a
    // key of its own.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Annotated accessors take precedence over the public fields, so Jackson reads and writes
    // through them.
    @JsonProperty("availability_time")
    public List<AvailabilityRetrofit> getAvailabilityTime() {
        return availabilityTime;
    }

    /**
     * @param availabilityTime
     *     The availability_time
     */
    @JsonProperty("availability_time")
    public void setAvailabilityTime(List<AvailabilityRetrofit> availabilityTime) {
        this.availabilityTime = availabilityTime;
    }

    /**
     * @return
     *     The avatarType
     */
    @JsonProperty("avatar_type")
    public String getAvatarType() {
        return avatarType;
    }

    /**
     * @param avatarType
     *     The avatar_type
     */
    @JsonProperty("avatar_type")
    public void setAvatarType(String avatarType) {
        this.avatarType = avatarType;
    }

    /**
     * @return
     *     The category
     */
    @JsonProperty("category")
    public String getCategory() {
        return category;
    }

    /**
     * @param category
     *     The category
     */
    @JsonProperty("category")
    public void setCategory(String category) {
        this.category = category;
    }

    /*
     * Also accepts the name under the "avatar_name" key.
     */
    @JsonSetter("avatar_name")
    @SuppressWarnings("all")
    private void setAvatarName(String avatarName) {
        // Writes the same field as setName, so when a payload carries both name and avatar_name,
        // the key read last wins. Because it is only a setter, avatar_name is never written out.
        this.name = avatarName;
    }

    // Returns the live map rather than a copy, so Jackson writes every stored extra key as a
    // top-level property of the avatar.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * @return
     *     The contactInfo
     */
    @JsonProperty("contact_info")
    public ContactInfoRetrofit getContactInfo() {
        return contactInfo;
    }

    /**
     * @param contactInfo
     *     The contact_info
     */
    @JsonProperty("contact_info")
    public void setContactInfo(ContactInfoRetrofit contactInfo) {
        this.contactInfo = contactInfo;
    }

    /**
     * @return
     *     The defaultPic
     */
    @JsonProperty("default_pic")
    public String getDefaultPic() {
        return defaultPic;
    }

    /**
     * @param defaultPic
     *     The default_pic
     */
    @JsonProperty("default_pic")
    public void setDefaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
    }

    /**
     * @return
     *     The defaultThumbnail
     */
    @JsonProperty("default_thumbnail")
    public String getDefaultThumbnail() {
        return defaultThumbnail;
    }

    /**
     * @param defaultThumbnail
     *     The default_thumbnail
     */
    @JsonProperty("default_thumbnail")
    public void setDefaultThumbnail(String defaultThumbnail) {
        this.defaultThumbnail = defaultThumbnail;
    }

    /**
     * @return
     *     The description
     */
    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    /**
     * @param description
     *     The description
     */
    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return
     *     The id
     */
    @JsonProperty("_id")
    public String getAvatarId() {
        return _id;
    }

    /**
     * @param id
     *     The _id
     */
    @JsonProperty("_id")
    public void setId(String id) {
        this._id = id;
    }

    /**
     * @return
     *     The keyword
     */
    @JsonProperty("keyword")
    public String getKeyword() {
        return keyword;
    }

    /**
     * @param keyword
     *     The keyword
     */
    @JsonProperty("keyword")
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * @return
     *     The keywordType
     */
    @JsonProperty("keyword_type")
    public String getKeywordType() {
        return keywordType;
    }

    /**
     * @param keywordType
     *     The keyword_type
     */
    @JsonProperty("keyword_type")
    public void setKeywordType(String keywordType) {
        this.keywordType = keywordType;
    }

    /**
     * @return
     *     The location
     */
    @JsonProperty("location")
    public LocationRetrofit getLocation() {
        return location;
    }

    /**
     * @param location
     *     The location
     */
    @JsonProperty("location")
    public void setLocation(LocationRetrofit location) {
        this.location = location;
    }

    /**
     * @return
     *     The name
     */
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     * @param name
     *     The name
     */
    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return
     *     The noOfReviews
     */
    @JsonProperty("no_of_reviews")
    public Integer getNoOfReviews() {
        return noOfReviews;
    }

    /**
     * @param noOfReviews
     *     The no_of_reviews
     */
    @JsonProperty("no_of_reviews")
    public void setNoOfReviews(Integer noOfReviews) {
        this.noOfReviews = noOfReviews;
    }

    // Bound to community_permissions although the field is named permissions. Both branches give
    // back the field's own value, so the result is simply the field.
    @JsonProperty("community_permissions")
    public CommunityPermissionsRetrofit getCommunityPermissions() {
        if (permissions != null) {
            return permissions;
        } else {
            return null;
        }
    }

    // Named after the field rather than the getter; the shared annotation keeps both on one JSON
    // key.
    @JsonProperty("community_permissions")
    public void setPermissions(CommunityPermissionsRetrofit permissions) {
        this.permissions = permissions;
    }

    /**
     * @return
     *     The score
     */
    @JsonProperty("score")
    public Double getScore() {
        return score;
    }

    /**
     * @param score
     *     The score
     */
    @JsonProperty("score")
    public void setScore(Double score) {
        this.score = score;
    }

    /**
     * @return
     *     The totalRatingsScore
     */
    @JsonProperty("total_ratings_score")
    public Double getTotalRatingsScore() {
        return totalRatingsScore;
    }

    /**
     * @param totalRatingsScore
     *     The total_ratings_score
     */
    @JsonProperty("total_ratings_score")
    public void setTotalRatingsScore(Double totalRatingsScore) {
        this.totalRatingsScore = totalRatingsScore;
    }

    /**
     * @return
     *     The userId
     */
    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    /**
     * @param userId
     *     The user_id
     */
    @JsonProperty("user_id")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return
     *     The visibilitySettings
     */
    @JsonProperty("visibility_settings")
    public VisibilitySettingsRetrofit getVisibilitySettings() {
        return visibilitySettings;
    }

    /**
     * @param visibilitySettings
     *     The visibility_settings
     */
    @JsonProperty("visibility_settings")
    public void setVisibilitySettings(VisibilitySettingsRetrofit visibilitySettings) {
        this.visibilitySettings = visibilitySettings;
    }

    // communities holds CommunityMembershipRetrofit entries. It is not in the property order list,
    // so it is written after the listed keys.
    @JsonProperty("communities")
    public List<CommunityMembershipRetrofit> getCommunityMemberships() {
        return communityMemberships;
    }

    @JsonProperty("communities")
    public void setCommunityMemberships(List<CommunityMembershipRetrofit> communityMemberships) {
        this.communityMemberships = communityMemberships;
    }

    // Carries no annotation; its name matches the locationMode field, which supplies the
    // location_mode key.
    public int getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(int locationMode) {
        this.locationMode = locationMode;
    }

    public String getCommunicationId() {
        return communicationId;
    }

    public void setCommunicationId(String communicationId) {
        this.communicationId = communicationId;
    }

    @JsonProperty("community")
    public String getCommunity() {
        return community;
    }

    @JsonProperty("community")
    public void setCommunity(String community) {
        this.community = community;
    }

    @JsonProperty("community_unique_id")
    public String getCommunityShareId() {
        return communityShareId;
    }

    @JsonProperty("community_unique_id")
    public void setCommunityShareId(String communityShareId) {
        this.communityShareId = communityShareId;
    }

    @JsonProperty("unique_id")
    public String getShareId() {
        return shareId;
    }

    @JsonProperty("unique_id")
    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    @JsonProperty("media_count")
    @SuppressWarnings("unused")
    public Integer getMediaCount() {
        return mediaCount;
    }

    // Takes an int while the field is an Integer, so the value is boxed on assignment, and once
    // set through here the field is never null.
    @JsonProperty("media_count")
    @SuppressWarnings("unused")
    public void setMediaCount(int mediaCount) {
        this.mediaCount = mediaCount;
    }

    @JsonProperty("source")
    public String getSource() {
        return source;
    }

    @JsonProperty("source")
    public void setSource(String source) {
        this.source = source;
    }

    // A list of plain strings under sub_categories, unlike category, which holds a single string.
    @JsonProperty("sub_categories")
    public List<String> getSubCategories() {
        return subCategories;
    }

    @JsonProperty("sub_categories")
    public void setSubCategories(List<String> subCategories) {
        this.subCategories = subCategories;
    }

    // Jackson calls this for every key with no mapped property. A repeated key overwrites the
    // earlier value, since the map is a HashMap keyed by name.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
