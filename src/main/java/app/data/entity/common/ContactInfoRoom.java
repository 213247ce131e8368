/*
 * Groups an email, a web address, two address lines, a city and a zip as nullable string columns
 * for a Room row.
 */
package app.data.entity.common;

import androidx.room.ColumnInfo;

public class ContactInfoRoom {

    @ColumnInfo(name="email_id")
    public String emailId;
    @ColumnInfo(name="url")
    public String url;
    @ColumnInfo(name="address_1")
    public String address1;
    @ColumnInfo(name="address_2")
    public String address2;
    @ColumnInfo(name="city")
    public String city;
    @ColumnInfo(name="zip")
    public String zip;
}
