/*
 * Plain holder for a phone's fields; because UserEntity embeds it, these columns are stored in the
 * user table itself.
 */
package app.data.entity.user;

import androidx.room.ColumnInfo;

public class PhoneEntity {
    @ColumnInfo(name = "type")
    public String type;

    @ColumnInfo(name = "country_code")
    public String countryCode;

    @ColumnInfo(name = "number")
    public Long number;

    @ColumnInfo(name = "number_type")
    public String numberType;

    @ColumnInfo(name = "verified")
    public Boolean verified;
}
