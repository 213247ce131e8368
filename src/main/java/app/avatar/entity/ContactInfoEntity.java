/*
 * Holds an avatar's contact details as six nullable strings that Room maps to columns by their
 * @ColumnInfo names; each field is public and also has a plain getter and setter that read or
 * store it unchanged.
 */
package app.avatar.entity;

import androidx.room.ColumnInfo;

/**
 * Embedded in the avatar table, so these column names share its namespace.
 */
public class ContactInfoEntity {
    /**
     * The stored column names come from these annotations, not from the field names, so renaming a
     * column here changes the table's schema.
     */
    @ColumnInfo(name = "email_id")
    public String emailId;
    /**
     * address_1 and address_2 are two separate free-text lines; nothing here joins, orders or
     * validates them.
     */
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

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
