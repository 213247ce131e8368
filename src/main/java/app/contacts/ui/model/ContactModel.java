/*
 * A mutable holder for one contact row, filled field by field by the mappers; any field may be
 * null.
 */
package app.contacts.ui.model;

public class ContactModel {

    public String avatarId;

    public String name;

    public String phoneNumber;

    public String email;

    public Long createdAt;

    public String details;

    public String countryCode;

    public Long mobileNumber;
}
