package app.contacts.ui.mapper;

import app.contacts.ui.model.ContactModel;
import d.a.a.f.mapper.Mapper;

import mobi.dalmetix.app.domain.models.Favorite;

/**
 * Copies only name, phone, email and details; avatarId and createdAt stay null.
 */
public class FavoriteToModelMapper extends Mapper {

    @Override public Object map(Object object) {
        Favorite source = (Favorite) object;
        ContactModel model = new ContactModel();
        model.name = source.name;
        model.phoneNumber = source.phoneNumber;
        model.email = source.email;
        model.details = source.details;

        return model;
    }
}
