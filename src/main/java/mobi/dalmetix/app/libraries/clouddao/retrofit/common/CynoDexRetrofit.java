/*
 * A JSON data holder for a community member record: identifiers, category and sub-categories,
 * description, types, a nested location, contact details and visibility settings, flags, picture,
 * name and a communication id. Jackson fills it through the annotated setters on read and reads it
 * back through the getters on write. Keys it does not declare land in additionalProperties and are
 * written back out, so a read-modify-write round trip keeps them.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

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

import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.VisibilitySettingsRetrofit;

/**
 * Only the listed keys have a fixed output order; sub_categories, default_pic, name and the
 * communication id key are not listed and are written after them. Because null fields are skipped,
 * a record built in code with only a few fields set produces a JSON object with just those keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "_id",
        "community_id",
        "location",
        "category",
        "description",
        "avatar_type",
        "member_type",
        "contact_info",
        "isModerator",
        "hidden",
        "visibility_settings"
})
@Keep
public class CynoDexRetrofit {

    @JsonProperty("_id")
    public String id;
    @JsonProperty("community_id")
    public String communityId;
    @JsonProperty("location")
    public LocationRetrofit location;
    @JsonProperty("category")
    public String category;
    // Starts null, so an object built in code writes no sub_categories key until a list is set.
    @JsonProperty("sub_categories")
    public List<String> subCategories = null;
    @JsonProperty("description")
    public String description;
    @JsonProperty("avatar_type")
    public String avatarType;
    // Boxed, so a record without member_type reads as null instead of 0 and is left out again on
    // write.
    @JsonProperty("member_type")
    public Integer memberType;
    @JsonProperty("contact_info")
    public ContactInfoRetrofit contactInfo;
    // A boxed Boolean: an absent key means null, which is distinct from false, and null is not
    // written.
    @JsonProperty("isModerator")
    public Boolean isModerator;
    @JsonProperty("hidden")
    public Boolean isHidden;
    @JsonProperty("visibility_settings")
    public VisibilitySettingsRetrofit visibilitySettings;
    @JsonProperty("default_pic")
    public String defaultPic;
    // Held under a JSON key whose name differs from the field name; match server payloads by the
    // annotation's key, not by the field.
    @JsonProperty("applozic_id")
    public String communicationId;
    @JsonProperty("name")
    public String name;
    // Collects unrecognised keys on read and is emitted on write, never as a nested map.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();
    /**
     * No args constructor for use in serialization
     *
     */
    public CynoDexRetrofit() {
    }

    @JsonProperty("_id")
    public String getId() {
        return id;
    }

    @JsonProperty("_id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("community_id")
    public String getCommunityId() {
        return communityId;
    }

    @JsonProperty("community_id")
    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    @JsonProperty("location")
    public LocationRetrofit getLocation() {
        return location;
    }

    @JsonProperty("location")
    public void setLocation(LocationRetrofit location) {
        this.location = location;
    }

    @JsonProperty("category")
    public String getCategory() {
        return category;
    }

    @JsonProperty("category")
    public void setCategory(String category) {
        this.category = category;
    }

    @JsonProperty("sub_categories")
    public List<String> getSubCategories() {
        return subCategories;
    }

    @JsonProperty("sub_categories")
    public void setSubCategories(List<String> subCategories) {
        this.subCategories = subCategories;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("avatar_type")
    public String getAvatarType() {
        return avatarType;
    }

    @JsonProperty("avatar_type")
    public void setAvatarType(String avatarType) {
        this.avatarType = avatarType;
    }

    @JsonProperty("member_type")
    public Integer getMemberType() {
        return memberType;
    }

    @JsonProperty("member_type")
    public void setMemberType(Integer memberType) {
        this.memberType = memberType;
    }

    @JsonProperty("contact_info")
    public ContactInfoRetrofit getContactInfo() {
        return contactInfo;
    }

    @JsonProperty("contact_info")
    public void setContactInfo(ContactInfoRetrofit contactInfo) {
        this.contactInfo = contactInfo;
    }

    // The field and this method carry the same isModerator key, so Jackson treats them as one
    // property.
    @JsonProperty("isModerator")
    public Boolean isModerator() {
        return isModerator;
    }

    @JsonProperty("isModerator")
    public void setModerator(Boolean moderator) {
        isModerator = moderator;
    }

    // The JSON key is "hidden" while the field and accessors use isHidden and setHidden, and every
    // annotation points at that one key.
    @JsonProperty("hidden")
    public Boolean isHidden() {
        return isHidden;
    }

    @JsonProperty("hidden")
    public void setHidden(Boolean hidden) {
        isHidden = hidden;
    }

    @JsonProperty("visibility_settings")
    public VisibilitySettingsRetrofit getVisibilitySettings() {
        return visibilitySettings;
    }

    @JsonProperty("visibility_settings")
    public void setVisibilitySettings(VisibilitySettingsRetrofit visibilitySettings) {
        this.visibilitySettings = visibilitySettings;
    }

    @JsonProperty("default_pic")
    public String getDefaultPic() {
        return defaultPic;
    }

    @JsonProperty("default_pic")
    public void setDefaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
    }

    @JsonProperty("applozic_id")
    public String getCommunicationId() {
        return communicationId;
    }

    @JsonProperty("applozic_id")
    public void setCommunicationId(String communicationId) {
        this.communicationId = communicationId;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called once per unrecognised key while reading; a later duplicate key replaces the earlier
    // value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
