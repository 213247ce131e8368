package app.avatar.entity;

import androidx.room.ColumnInfo;

/**
 * Embedded in the avatar table, so these column names share its namespace.
 */
public class ContactInfo2 {
    @ColumnInfo(name = "email_id")
    public String emailId;
    @ColumnInfo(name = "address_1")
    public String address1;
    @ColumnInfo(name = "address_2")
    public String address2;
    @ColumnInfo(name = "city")
    public String city;
    @ColumnInfo(name = "zip")
    public String zip;
    @ColumnInfo(name = "url")
    public String url;
}
