package com.example.app.libraries.cloud.retrofit.favorite.mapper;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Favorite;
import mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.models.FavoriteRetrofitRequest;

/**
 * The body that adds one favourite on the server: an avatar favourite goes by its avatar_id, a
 * favourite of another entity (event, cause) by the entity's _id.
 */
public class FavoriteRequestMapper extends Mapper<Favorite, FavoriteRetrofitRequest> {
    @Override
    public FavoriteRetrofitRequest map(Favorite favorite) {
        FavoriteRetrofitRequest request = new FavoriteRetrofitRequest();
        if (favorite.entity == null || favorite.entity == mobi.dalmetix.app.domain.models.Entity.AVATAR) {
            request.addFavorite(favorite.id);
        } else {
            request.addFavoriteId(favorite.id);
        }
        return request;
    }
}
