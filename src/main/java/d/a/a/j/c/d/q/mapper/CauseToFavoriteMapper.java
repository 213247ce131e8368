/*
 * Converts a FavoritesEntity into a domain Favorite. It copies id, name, category, description and
 * picture, and sets avatarType to the event type value whatever the source row held. The stored
 * entity string is resolved to a matching Entity constant.
 */
package d.a.a.j.c.d.q.mapper;

import androidx.annotation.Nullable;

import app.mapping.ModelMapper;
import app.favorites.entity.FavoritesEntity;

import java.util.Objects;

import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Favorite;

public class CauseToFavoriteMapper extends ModelMapper<FavoritesEntity, Favorite> {
    @Override
    public Favorite map(@Nullable FavoritesEntity causeEntity) {
        // Null input maps to null.
        if (causeEntity == null) {
            return null;
        }
        Favorite favorite = new Favorite();
        favorite.id = causeEntity.entityId;
        favorite.name = causeEntity.name;
        // Every result carries the event avatar type, so the source row's kind is carried only in
        // the entity field set below.
        favorite.avatarType = AvatarType.AVATAR_TYPE_EVENT.value;
        favorite.type = favorite.type;
        favorite.category = causeEntity.category;
        favorite.description = causeEntity.description;
        favorite.defaultPic = causeEntity.defaultPic;
        // Unmatched entity values fall back to AVATAR
        Entity entity = Entity.AVATAR;
        // Objects.equals makes the comparison null-safe: a null stored value matches a constant
        // only if that constant's value is also null. The first constant in declaration order that
        // matches wins.
        for (Entity candidate : Entity.values()) {
            if (Objects.equals(candidate.value, causeEntity.entity)) {
                entity = candidate;
                break;
            }
        }
        favorite.entity = entity;
        return favorite;
    }
}
