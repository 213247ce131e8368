/*
 * Converts a FavoritesEventEntity into a domain Favorite, copying id, name, category, description
 * and picture. avatarType is always set to the event type value, and userId, countryCode and
 * number are left unset.
 */
package d.a.a.j.c.d.q.mapper;

import androidx.annotation.Nullable;

import app.mapping.ModelMapper;
import app.favorites.entity.FavoritesEventEntity;

import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Favorite;

public class EventToFavoriteMapper extends ModelMapper<FavoritesEventEntity, Favorite> {
    @Override
    public Favorite map(@Nullable FavoritesEventEntity eventEntity) {
        // Null input maps to null instead of failing on the first field read.
        if (eventEntity == null) {
            return null;
        }
        Favorite favorite = new Favorite();
        favorite.id = eventEntity.id;
        favorite.name = eventEntity.name;
        favorite.avatarType = AvatarType.AVATAR_TYPE_EVENT.value;
        favorite.type = favorite.type;
        favorite.category = eventEntity.category;
        favorite.description = eventEntity.description;
        favorite.defaultPic = eventEntity.defaultPic;
        return favorite;
    }
}
