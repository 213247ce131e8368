/*
 * Holds the keys community_id, community, avatar_type, type, location and expire_after, each bound
 * by @JsonProperty on field, getter and setter so that reading and writing use one key. Null
 * values are left out when written. Any undeclared key goes into additionalProperties on read and
 * back out at the top level on write.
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
import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit;

/**
 * The listed keys are written first in this order; community is not listed, so it follows them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "community_id",
        "avatar_type",
        "type",
        "location",
        "expire_after"
})
@Keep
public class JoinCommunityRequestRetrofit {

    //region Attributes
    @JsonProperty("community_id")
    public String communityId;

    // Held apart from community_id; either or both may be set, and whichever stays null is
    // omitted.
    @JsonProperty("community")
    public String community;

    @JsonProperty("avatar_type")
    public String avatarType;

    @JsonProperty("type")
    public Integer type;

    @JsonProperty("location")
    public LocationRetrofit location;
    // Null leaves expire_after out of the written body rather than sending 0.
    @JsonProperty("expire_after")
    public Integer expireAfter;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    //endregion

    //region Getters

    @JsonProperty("community_id")
    public String getCommunityId() {
        return communityId;
    }

    @JsonProperty("community")
    public String getCommunity() {
        return community;
    }

    @JsonProperty("avatar_type")
    public String getAvatarType() {
        return avatarType;
    }

    @JsonProperty("type")
    public Integer getType() {
        return type;
    }

    @JsonProperty("location")
    public LocationRetrofit getLocation() {
        return location;
    }

    @JsonProperty("expire_after")
    public Integer getExpireAfter() {
        return expireAfter;
    }

    //endregion

    //region Setters
    @JsonProperty("community_id")
    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }


    @JsonProperty("community")
    public void setCommunity(String community) {
        this.community = community;
    }

    @JsonProperty("avatar_type")
    public void setAvatarType(String avatarType) {
        this.avatarType = avatarType;
    }

    @JsonProperty("type")
    public void setType(Integer type) {
        this.type = type;
    }

    @JsonProperty("location")
    public void setLocation(LocationRetrofit location) {
        this.location = location;
    }

    @JsonProperty("expire_after")
    public void setExpireAfter(Integer expireAfter) {
        this.expireAfter = expireAfter;
    }


    // Returns the live map, so entries added through it are written out too.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Callers can also use this to add a top-level key the class does not declare; a repeated name
    // replaces the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    //endregion
}
