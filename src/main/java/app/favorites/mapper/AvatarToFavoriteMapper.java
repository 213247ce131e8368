package app.favorites.mapper;

import d.a.a.f.mapper.Mapper;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Favorite;

public class AvatarToFavoriteMapper extends Mapper {

    @Override public Object map(Object o) {
        // The cast throws ClassCastException for anything but an Avatar.
        Avatar avatar = (Avatar) o;
        Favorite result = new Favorite();

        result.name = avatar.nickname;
        result.category = avatar.getCategory();
        result.id = avatar.avatarId;
        // the card's owner, whom the bookmarks screen opens it with and the contacts screen chats with
        result.userId = avatar.userId;
        result.entity = mobi.dalmetix.app.domain.models.Entity.AVATAR;
        // Needs avatar.avatarType to be non-null, or this line throws.
        result.typeId = avatar.avatarType.value;
        result.avatarType = avatar.avatarType.value;
        // the bookmarks screen tells a card from an event or cause by its type
        result.type = avatar.avatarType.value;
        result.lat = avatar.location != null ? avatar.location.latitude : null;
        result.lng = avatar.location != null ? avatar.location.longitude : null;
        // subCategory is always set here and never left null.
        result.subCategory = "";

        return result;
    }
}
