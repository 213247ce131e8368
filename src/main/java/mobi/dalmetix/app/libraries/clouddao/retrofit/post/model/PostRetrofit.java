/*
 * Carries one post in the shape the post endpoints send and return. It holds identifiers, author
 * and community links, text and media, dates, location and contact details, counters, like state,
 * stickers and comments. Jackson reads and writes it through the annotated getters and setters,
 * whose JSON names sometimes differ from the Java names. Any undeclared key is collected in
 * additionalProperties and written back when the same object is sent again, for instance to
 * createPost. Null fields are left out. Keys in the order list are written first, then the other
 * declared properties, then the extra keys.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.post.model;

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

import mobi.dalmetix.app.libraries.clouddao.retrofit.comment.model.CommentRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "_id",
        "user_id",
        "entity_id",
        "name",
        "default_pic",
        "category",
        "location",
        "contact_info",
        "location_tag",
        "comments",
        "start_date",
        "end_date",
        "media_id",
        "media_type",
        "text",
        "views",
        "likes",
        "sticker_id",
        "sticker_type",
        "entity",
        "type"
})
@Keep
public class PostRetrofit {
    // Bound to the key "_id". A reply that carries a plain "id" key instead would land in
    // additionalProperties.
    @JsonProperty("_id")
    public String id;
    @JsonProperty("user_id")
    public String userId;
    // Communities use three separate keys: "community", "community_id" and the "communities" list.
    // Each is set on its own, and none is derived from another.
    @JsonProperty("community")
    public String community;
    @JsonProperty("entity_id")
    public String entityId;
    @JsonProperty("name")
    public String name;
    @JsonProperty("default_pic")
    public String defaultPic;
    @JsonProperty("category")
    public String category;
    // The Java name differs from the key: creatorCategory binds to "entity_category". Its setter
    // calls its parameter category, but it never touches the category field.
    @JsonProperty("entity_category")
    public String creatorCategory;
    // Nested objects are decoded by their own classes. Each is null when its key is absent and is
    // then omitted on output.
    @JsonProperty("location")
    public LocationRetrofit location;
    @JsonProperty("contact_info")
    public ContactInfoRetrofit contactInfoRetrofit;
    @JsonProperty("location_tag")
    public String locationTag;
    // Explicitly null rather than an empty list, so an outgoing post has no comments key until a
    // non-null list is set. An empty list is still written, as [].
    @JsonProperty("comments")
    public List<CommentRetrofit> comments = null;
    // Dates travel as raw strings, and no parsing or format check happens here. Whatever text the
    // reply holds is kept as-is.
    @JsonProperty("start_date")
    public String startDate;
    @JsonProperty("end_date")
    public String endDate;
    @JsonProperty("media_id")
    public String mediaId;
    @JsonProperty("media_type")
    public String mediaType;
    @JsonProperty("type")
    public String type;
    @JsonProperty("text")
    public String text;
    // The boxed Integer counters (textStyle, views, likes, noOfComments) stay null when their key
    // is absent. This tells a missing value apart from zero and keeps the counter out of the
    // output.
    @JsonProperty("text_style")
    public Integer textStyle;
    @JsonProperty("views")
    public Integer views;
    @JsonProperty("likes")
    public Integer likes;
    @JsonProperty("no_of_comments")
    public Integer noOfComments;
    // Boxed Boolean with three states: true, false, or null when the reply has no like_status.
    @JsonProperty("like_status")
    public Boolean likeStatus;
    @JsonProperty("community_id")
    public String communityId;
    @JsonProperty("communities")
    public List<String> communities;
    // Bound to the key "unique_id" even though the Java name is shareId.
    @JsonProperty("unique_id")
    public String shareId;
    @JsonProperty("background")
    public String background;
    // Typed Object, so Jackson keeps whatever JSON arrives: text as String, a whole number as
    // Integer or Long, an object as a Map and an array as a List. Callers must check the type
    // before casting, and stickerType behaves the same way.
    @JsonProperty("sticker_id")
    public Object stickerId;
    @JsonProperty("sticker_type")
    public Object stickerType;
    @JsonProperty("entity")
    public String entity;
    // Filled by setAdditionalProperty. getAdditionalProperties returns this same map, so edits
    // made through it change what gets serialized.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("background")
    public String getBackground() {
        return background;
    }

    @JsonProperty("category")
    public String getCategory() {
        return category;
    }

    @JsonProperty("comments")
    public List<CommentRetrofit> getComments() {
        return comments;
    }

    @JsonProperty("communities")
    public List<String> getCommunities() {
        return communities;
    }

    @JsonProperty("community")
    public String getCommunity() {
        return community;
    }

    @JsonProperty("community_id")
    public String getCommunityId() {
        return communityId;
    }

    @JsonProperty("contact_info")
    public ContactInfoRetrofit getContactInfoRetrofit() {
        return contactInfoRetrofit;
    }

    @JsonProperty("entity_category")
    public String getCreatorCategory() {
        return creatorCategory;
    }

    @JsonProperty("default_pic")
    public String getDefaultPic() {
        return defaultPic;
    }

    @JsonProperty("end_date")
    public String getEndDate() {
        return endDate;
    }

    @JsonProperty("entity")
    public String getEntity() {
        return entity;
    }

    @JsonProperty("entity_id")
    public String getEntityId() {
        return entityId;
    }

    @JsonProperty("_id")
    public String getId() {
        return id;
    }

    // Returns the boxed value, so treating it as a plain boolean when the key was absent throws
    // NullPointerException.
    @JsonProperty("like_status")
    public Boolean getLikeStatus() {
        return likeStatus;
    }

    // Assigning the result to an int when the key was absent throws NullPointerException on
    // unboxing. The same applies to views and noOfComments.
    @JsonProperty("likes")
    public Integer getLikes() {
        return likes;
    }

    @JsonProperty("location")
    public LocationRetrofit getLocation() {
        return location;
    }

    @JsonProperty("location_tag")
    public String getLocationTag() {
        return locationTag;
    }

    @JsonProperty("media_id")
    public String getMediaId() {
        return mediaId;
    }

    @JsonProperty("media_type")
    public String getMediaType() {
        return mediaType;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("no_of_comments")
    public Integer getNoOfComments() {
        return noOfComments;
    }

    @JsonProperty("unique_id")
    public String getShareId() {
        return shareId;
    }

    @JsonProperty("start_date")
    public String getStartDate() {
        return startDate;
    }

    @JsonProperty("sticker_id")
    public Object getStickerId() {
        return stickerId;
    }

    @JsonProperty("sticker_type")
    public Object getStickerType() {
        return stickerType;
    }

    @JsonProperty("text")
    public String getText() {
        return text;
    }

    @JsonProperty("text_style")
    public Integer getTextStyle() {
        return textStyle;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("views")
    public Integer getViews() {
        return views;
    }

    // HashMap.put keeps one entry per name, so a repeated key overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("background")
    public void setBackground(String background) {
        this.background = background;
    }

    @JsonProperty("category")
    public void setCategory(String category) {
        this.category = category;
    }

    @JsonProperty("comments")
    public void setComments(List<CommentRetrofit> comments) {
        this.comments = comments;
    }

    @JsonProperty("communities")
    public void setCommunities(List<String> communities) {
        this.communities = communities;
    }

    @JsonProperty("community")
    public void setCommunity(String community) {
        this.community = community;
    }

    @JsonProperty("community_id")
    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    @JsonProperty("contact_info")
    public void setContactInfoRetrofit(ContactInfoRetrofit contactInfoRetrofit) {
        this.contactInfoRetrofit = contactInfoRetrofit;
    }

    // Writes creatorCategory only; category keeps its own value.
    @JsonProperty("entity_category")
    public void setCreatorCategory(String category) {
        this.creatorCategory = category;
    }

    @JsonProperty("default_pic")
    public void setDefaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
    }

    @JsonProperty("end_date")
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @JsonProperty("entity")
    public void setEntity(String entity) {
        this.entity = entity;
    }

    @JsonProperty("entity_id")
    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    @JsonProperty("_id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("like_status")
    public void setLikeStatus(Boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    @JsonProperty("likes")
    public void setLikes(Integer likes) {
        this.likes = likes;
    }

    @JsonProperty("location")
    public void setLocation(LocationRetrofit location) {
        this.location = location;
    }

    @JsonProperty("location_tag")
    public void setLocationTag(String locationTag) {
        this.locationTag = locationTag;
    }

    @JsonProperty("media_id")
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @JsonProperty("media_type")
    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("no_of_comments")
    public void setNoOfComments(Integer noOfComments) {
        this.noOfComments = noOfComments;
    }

    @JsonProperty("unique_id")
    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    @JsonProperty("start_date")
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @JsonProperty("sticker_id")
    public void setStickerId(Object stickerId) {
        this.stickerId = stickerId;
    }

    @JsonProperty("sticker_type")
    public void setStickerType(Object stickerType) {
        this.stickerType = stickerType;
    }

    @JsonProperty("text")
    public void setText(String text) {
        this.text = text;
    }

    @JsonProperty("text_style")
    public void setTextStyle(Integer textStyle) {
        this.textStyle = textStyle;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("user_id")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("views")
    public void setViews(Integer views) {
        this.views = views;
    }

}
