/*
 * Source of a user's favorites, delivered as an Observable list.
 */
package app.avatar.usecase;

import java.util.List;

import mobi.dalmetix.app.domain.models.Favorite;

public interface FavoriteRepository {
    rx.Observable<List<Favorite>> getFavorites(String userId);
}
