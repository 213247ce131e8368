package app.mapper.favorite.retrofit;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Favorite;
import mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.models.FavoriteRetrofit;

/**
 * A favourite as the favourites API sends it, as the app's Favorite: what is saved (a card with its name, category,
 * type, picture and owner), kept under the saved card's or entity's id as a bookmark keeps it.
 */
public class FavoriteRetrofitMapper extends Mapper<FavoriteRetrofit, Favorite> {
    @Override
    public Favorite map(FavoriteRetrofit item) {
        Favorite favorite = new Favorite();
        favorite.id = item.getEntityId();
        favorite.userId = item.getUserId();
        favorite.key = item.getAvatarId();
        // a card's type, which the bookmarks screen lists and opens it by; another entity's favourite has its entity
        favorite.type = item.getAvatarType() != null ? item.getAvatarType() : item.getEntity();
        favorite.typeId = item.getEntityId();
        favorite.name = item.getName();
        favorite.category = item.getCategory();
        favorite.avatarType = item.getAvatarType();
        favorite.defaultPic = item.getDefaultPic();
        return favorite;
    }
}
