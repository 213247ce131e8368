package app.contacts.ui.mapper;

import app.contacts.ui.model.ContactModel;
import d.a.a.f.mapper.Mapper;

import mobi.dalmetix.app.domain.models.Contact;

/**
 * Copies every Contact field into a new ContactModel; any input that is not a Contact fails the
 * cast.
 */
public class ContactToModelMapper extends Mapper {

    @Override public Object map(Object object) {
        Contact source = (Contact) object;
        ContactModel model = new ContactModel();
        model.name = source.name;
        model.phoneNumber = source.phoneNumber;
        model.email = source.email;
        model.details = source.details;
        model.avatarId = source.avatarId;
        model.createdAt = source.createdAt;
        model.countryCode = source.countryCode;
        model.mobileNumber = source.number;

        return model;
    }
}
