package app.contacts.ui.mapper;

import app.contacts.ui.model.ContactModel;
import d.a.a.f.mapper.Mapper;

import mobi.dalmetix.app.domain.models.Contact;

/**
 * Copies a Contact into a new ContactModel; the contacts screen reads the user id under phoneNumber
 * and the people card under email. Any input that is not a Contact fails the cast.
 */
public class ContactToModelMapper extends Mapper {

    @Override public Object map(Object object) {
        Contact source = (Contact) object;
        ContactModel model = new ContactModel();
        model.name = source.name;
        model.phoneNumber = source.userId;
        model.email = source.avatarId;
        model.details = source.details;
        model.avatarId = source.avatarId;
        model.createdAt = source.createdAt;
        model.countryCode = source.countryCode;
        model.mobileNumber = source.number;

        return model;
    }
}
