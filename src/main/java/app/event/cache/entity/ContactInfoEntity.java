/*
 * Holds an event's contact details as plain columns; with no @Entity of its own, it is stored
 * through EventEntity's @Embedded field, so these columns live in the event row.
 */
package app.event.cache.entity;

import androidx.room.ColumnInfo;

/**
 * Represents <strong>ContactInfo</strong> entity in the database.
 *
 */
public class ContactInfoEntity {

    @ColumnInfo (name = "email_id")
    public String emailId;

    @ColumnInfo (name = "address_1")
    public String address1;

    @ColumnInfo (name = "address_2")
    public String address2;

    @ColumnInfo (name = "city")
    public String city;

    @ColumnInfo (name = "zip")
    public String zip;

    @ColumnInfo (name = "website")
    public String website;



}
