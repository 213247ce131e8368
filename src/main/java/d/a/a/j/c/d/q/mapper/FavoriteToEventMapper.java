/*
 * Builds a FavoritesEventEntity from a domain Favorite, copying only id, name, category,
 * description and picture.
 */
package d.a.a.j.c.d.q.mapper;

import androidx.annotation.Nullable;

import app.mapping.ModelMapper;
import app.favorites.entity.FavoritesEventEntity;

import mobi.dalmetix.app.domain.models.Favorite;

public class FavoriteToEventMapper extends ModelMapper<Favorite, FavoritesEventEntity> {
    @Override
    public FavoritesEventEntity map(@Nullable Favorite favorite) {
        // userId, type, countryCode, avatarType and number are not carried over, so they are lost
        // on a write and read round trip.
        FavoritesEventEntity eventEntity = new FavoritesEventEntity();
        eventEntity.id = favorite.id;
        eventEntity.name = favorite.name;
        eventEntity.category = favorite.category;
        eventEntity.description = favorite.description;
        eventEntity.defaultPic = favorite.defaultPic;
        return eventEntity;
    }
}
