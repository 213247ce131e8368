/*
 * Room entity for the phone table, where one row holds an avatar's phone number, its country code,
 * a number type and a verified flag, and is tied to its avatar through avatar_id. Fields are
 * public so Room can map them, and most are also exposed through getters and setters.
 */
package app.avatar.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;

/**
 * The primary key is the pair of avatar_id and type, so an avatar can hold several phones but only
 * one per type. The avatar_id value must match an avatar_id row in AvatarEntity's table.
 */
@Entity(tableName = "phone",
        primaryKeys = {"avatar_id","type"},
        foreignKeys = {
                @ForeignKey(
                        entity = AvatarEntity.class,
                        parentColumns = {"avatar_id"},
                        childColumns = {"avatar_id"},
                        onDelete = 5
                )
        })
public class AvatarPhone {
    @ColumnInfo(name = "avatar_id")
    @NonNull
    public String avatarId;
    @ColumnInfo(name = "type")
    @NonNull
    public String type;
    @ColumnInfo(name = "country_code")
    public String countryCode;
    @ColumnInfo(name = "number")
    public Long number;
    @ColumnInfo(name = "number_type")
    public String numberType;
    @ColumnInfo(name = "verified")
    public Boolean verified;

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Long getNumber() {
        return number;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public Boolean getVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }
}
