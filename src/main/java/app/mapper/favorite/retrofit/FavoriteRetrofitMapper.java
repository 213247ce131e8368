package app.mapper.favorite.retrofit;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Favorite;
import mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.models.FavoriteRetrofit;

/** A favourite as the favourites API sends it, as the app's Favorite: what is saved, by whom. */
public class FavoriteRetrofitMapper extends Mapper<FavoriteRetrofit, Favorite> {
    @Override
    public Favorite map(FavoriteRetrofit item) {
        Favorite favorite = new Favorite();
        favorite.id = item.getId();
        favorite.userId = item.getUserId();
        favorite.key = item.getAvatarId();
        favorite.type = item.getEntity();
        favorite.typeId = item.getEntityId();
        return favorite;
    }
}
