package app.favorites.mapper;

import d.a.a.f.mapper.Mapper;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Favorite;

public class AvatarToFavoriteMapper extends Mapper {

    @Override public Object map(Object o) {
        // The cast throws ClassCastException for anything but an Avatar.
        Avatar avatar = (Avatar) o;
        Favorite result = new Favorite();

        result.name = avatar.name;
        result.address = avatar.address;
        result.entityId = avatar.id;
        result.category = avatar.category;
        // Needs avatar.type to be non-null, or this line throws.
        result.typeId = avatar.type.id;
        result.lastTouchedDate = avatar.lastTouchedDate;
        result.lat = avatar.getLat();
        result.lng = avatar.getLng();
        // subCategory is always set here and never left null.
        result.subCategory = "";

        return result;
    }
}
