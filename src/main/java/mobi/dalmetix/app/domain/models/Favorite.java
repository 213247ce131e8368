/*
 * Holds one bookmarked item as a mutable serializable bean: display texts, phone, address and
 * coordinates, a last-touched time, and an Entity for the item's kind. getEntityId and setEntityId
 * read and write the id field itself, so setting either one replaces the other.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;

/**
 * A bookmarked avatar, cause or event.
 */
public class Favorite implements Serializable {

    public String id;
    public String key;
    public String userId;
    public String name;
    /**
     * type, avatarType and typeId are plain strings kept beside the entity enum, and nothing in
     * this class ties their values to entity.
     */
    public String type;
    public String avatarType;
    public String typeId;
    public String category;
    public String subCategory;
    public String description;
    public String defaultPic;
    public String countryCode;
    public Long number;
    public String details;
    public String address;
    /**
     * lat and lng are Double, so a favourite without coordinates keeps both null, and unboxing
     * either into a double then throws a NullPointerException.
     */
    public Double lat;
    public Double lng;
    public Long lastTouchedDate;
    /**
     * Java serializes enum constants by name, so a serialized Favorite reads back with the same
     * Entity constant.
     */
    public Entity entity;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getAvatarType() { return avatarType; }
    public void setAvatarType(String avatarType) { this.avatarType = avatarType; }
    public String getTypeId() { return typeId; }
    public void setTypeId(String typeId) { this.typeId = typeId; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getSubCategory() { return subCategory; }
    public void setSubCategory(String subCategory) { this.subCategory = subCategory; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getDefaultPic() { return defaultPic; }
    public void setDefaultPic(String defaultPic) { this.defaultPic = defaultPic; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public Long getNumber() { return number; }
    public void setNumber(Long number) { this.number = number; }
    public String getDetails() { return details; }
    public void setDetails(String details) { this.details = details; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public Double getLat() { return lat; }
    public void setLat(Double lat) { this.lat = lat; }
    public Double getLng() { return lng; }
    public void setLng(Double lng) { this.lng = lng; }
    public Long getLastTouchedDate() { return lastTouchedDate; }
    public void setLastTouchedDate(Long lastTouchedDate) { this.lastTouchedDate = lastTouchedDate; }
    public Entity getEntity() { return entity; }
    public void setEntity(Entity entity) { this.entity = entity; }
    // the one id a row is stored by and opens with, which the first commit also calls entityId
    public String getEntityId() { return id; }
    public void setEntityId(String entityId) { this.id = entityId; }

    public Favorite() {
    }

    /**
     * Sets only id, which is also what getEntityId returns; every other field stays null.
     */
    public Favorite(String id) {
        this.id = id;
    }
}
