/*
 * Builds a new domain Contact from a stored ContactEntity, copying the same eight fields that
 * ContactToEntityMapper writes.
 */
package app.contacts.mapper;

import app.contacts.entity.ContactEntity;
import app.mapping.ModelMapper;
import mobi.dalmetix.app.domain.models.Contact;

public class EntityToContactMapper extends ModelMapper {
    @Override
    public Object map(Object input) {
        // Any input that is not a ContactEntity fails this cast; a null input gets past it and
        // then throws NullPointerException at source.name.
        ContactEntity source = (ContactEntity) input;

        Contact dst = new Contact();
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
