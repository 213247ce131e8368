package app.contacts.ui.mapper;

import app.contacts.ui.model.ContactModel;
import d.a.a.f.mapper.Mapper;

import mobi.dalmetix.app.domain.models.Favorite;

/**
 * Copies only name, the card owner's user id (under phoneNumber), the card (under email) and details,
 * as the contacts screen reads them; avatarId and createdAt stay null.
 */
public class FavoriteToModelMapper extends Mapper {

    @Override public Object map(Object object) {
        Favorite source = (Favorite) object;
        ContactModel model = new ContactModel();
        model.name = source.name;
        model.phoneNumber = source.userId;
        model.email = source.id;
        model.details = source.details;

        return model;
    }
}
