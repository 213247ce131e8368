/*
 * Converts a stored FavoriteEntity into a domain Favorite by copying ten fields one to one, with
 * avatarId becoming the Favorite's id.
 */
package d.a.a.j.c.d.q.mapper;

import androidx.annotation.Nullable;

import app.mapping.ModelMapper;
import app.favorites.entity.FavoriteEntity;

import mobi.dalmetix.app.domain.models.Favorite;

public class AvatarToFavoriteMapper extends ModelMapper<FavoriteEntity, Favorite> {
    @Override
    public Favorite map(@Nullable FavoriteEntity favoriteEntity) {
        // A null entity yields null rather than throwing, so an empty lookup result passes
        // straight through.
        if (favoriteEntity != null) {
            Favorite favorite = new Favorite();
            favorite.id = favoriteEntity.avatarId;
            favorite.name = favoriteEntity.name;
            favorite.userId = favoriteEntity.userId;
            favorite.type = favoriteEntity.type;
            favorite.countryCode = favoriteEntity.countryCode;
            favorite.category = favoriteEntity.category;
            favorite.avatarType = favoriteEntity.avatarType;
            favorite.description = favoriteEntity.description;
            favorite.number = favoriteEntity.number;
            favorite.defaultPic = favoriteEntity.defaultPic;
            return favorite;
        }
        return null;
    }
}
