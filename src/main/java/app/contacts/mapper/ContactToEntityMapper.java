/*
 * Copies a domain Contact into a new ContactEntity field by field so it can be stored in the
 * contacts table; EntityToContactMapper does the reverse.
 */
package app.contacts.mapper;

import app.contacts.entity.ContactEntity;
import app.mapping.ModelMapper;
import mobi.dalmetix.app.domain.models.Contact;

public class ContactToEntityMapper extends ModelMapper {

    @Override
    public Object map(Object input) {
        // The unchecked cast throws ClassCastException for any input that is not a Contact, and a
        // null input passes the cast but fails at the first field read.
        Contact source = (Contact) input;
        ContactEntity dst = new ContactEntity();

        dst.name = source.name;
        dst.countryCode = source.countryCode;
        dst.number = source.number;
        dst.type = source.type;
        dst.userId = source.userId;
        dst.avatarId = source.avatarId;
        dst.avatarName = source.avatarName;
        dst.status = source.status;

        return dst;
    }
}
