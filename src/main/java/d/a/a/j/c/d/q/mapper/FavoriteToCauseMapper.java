/*
 * Builds a FavoritesEntity from a domain Favorite, copying id, name, category, description and
 * picture, and stamps the row with the cause entity value.
 */
package d.a.a.j.c.d.q.mapper;

import androidx.annotation.Nullable;

import app.mapping.ModelMapper;
import app.favorites.entity.FavoritesEntity;

import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Favorite;

public class FavoriteToCauseMapper extends ModelMapper<Favorite, FavoritesEntity> {
    @Override
    public FavoritesEntity map(@Nullable Favorite favorite) {
        FavoritesEntity causeEntity = new FavoritesEntity();
        causeEntity.entityId = favorite.id;
        causeEntity.name = favorite.name;
        causeEntity.category = favorite.category;
        causeEntity.description = favorite.description;
        causeEntity.defaultPic = favorite.defaultPic;
        // Because CAUSE's own value is stored, the reverse mapping's lookup always finds a
        // matching constant instead of falling back.
        causeEntity.entity = Entity.CAUSE.value;
        return causeEntity;
    }
}
