/*
 * Flattens the server's three-level favourite array into one list, group by group, then page by
 * page, then item by item, converting each item with a single-favourite mapper. The result is a
 * new list, never null.
 */
package com.example.app.libraries.cloud.retrofit.favorite.mapper;

import app.mapper.favorite.retrofit.FavoriteRetrofitMapper;
import app.mapping.Mapper;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.domain.models.Favorite;
import mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.models.FavoriteRetrofit;

/** The favourites GET /v1/users/{id}/favorites answers (nested groups), as one flat list. */
public class FavoriteListMapper extends Mapper<FavoriteRetrofit[][][], List<Favorite>> {
    /**
     * One converter instance is reused for every item of every call.
     */
    public final FavoriteRetrofitMapper favoriteMapper = new FavoriteRetrofitMapper();

    @Override
    public List<Favorite> map(FavoriteRetrofit[][][] groups) {
        List<Favorite> favorites = new ArrayList<>();
        // A null answer yields an empty list. Only the outer array is checked for null, so each
        // group and page inside it must be non-null. Example: [[[a, b]], [[c]]] gives the mapped
        // a, b and c in that order.
        if (groups != null)
            for (FavoriteRetrofit[][] group : groups)
                for (FavoriteRetrofit[] page : group)
                    for (FavoriteRetrofit item : page)
                        favorites.add(favoriteMapper.map(item));
        return favorites;
    }
}
