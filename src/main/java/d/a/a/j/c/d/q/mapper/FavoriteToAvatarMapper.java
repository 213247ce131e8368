/*
 * Builds a FavoriteEntity from a domain Favorite by copying ten fields one to one, with id stored
 * as avatarId. This is the reverse of the field copy done when entities are read back.
 */
package d.a.a.j.c.d.q.mapper;

import app.mapping.ModelMapper;
import app.favorites.entity.FavoriteEntity;

import mobi.dalmetix.app.domain.models.Favorite;

public class FavoriteToAvatarMapper extends ModelMapper<Favorite, FavoriteEntity> {
    @Override
    public FavoriteEntity map(Favorite favorite) {
        FavoriteEntity favoriteEntity = new FavoriteEntity();
        favoriteEntity.avatarId = favorite.id;
        favoriteEntity.name = favorite.name;
        favoriteEntity.userId = favorite.userId;
        favoriteEntity.type = favorite.type;
        favoriteEntity.countryCode = favorite.countryCode;
        favoriteEntity.category = favorite.category;
        favoriteEntity.avatarType = favorite.avatarType;
        favoriteEntity.description = favorite.description;
        favoriteEntity.number = favorite.number;
        favoriteEntity.defaultPic = favorite.defaultPic;
        return favoriteEntity;
    }
}
