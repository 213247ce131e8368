package app.data.cloud;

import mobi.dalmetix.app.domain.models.Favorite;

/**
 * CrudRepository for Favorite, plus the list of a user's favorites.
 */
public abstract class FavoriteRepository implements CrudRepository<Favorite> {

    public abstract rx.Observable<java.util.List<Favorite>> getFavorites(String userId);
}
