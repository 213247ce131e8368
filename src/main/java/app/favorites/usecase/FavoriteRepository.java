/*
 * Defines the favorites store behind this package's use cases; most of them build their stream
 * from exactly one of these methods, converting the Observable to a Single where their base class
 * needs one.
 */
package app.favorites.usecase;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Favorite;
import mobi.dalmetix.app.domain.models.Tab;

/**
 * Mixes Observables, LiveData, and plain List returns; the List methods give their result directly
 * on the calling thread.
 */
public interface FavoriteRepository {

    Observable<List<Favorite>> getAllFavorites();

    Observable<List<Favorite>> saveFavorites(List<Favorite> favorites);

    Observable<Favorite> saveFavorite(@NonNull Favorite favorite);

    Observable<Favorite> saveFavoriteForEntity(@NonNull Entity entity, @NonNull Favorite favorite);

    /**
     * ReplaceFavoritesUseCase builds its stream from this delete call.
     */
    Observable<List<Favorite>> deleteFavorites(List<Favorite> favorites);

    Observable<List<Favorite>> getFavoritesForEntity(Entity entity);

    /**
     * Called by DeleteFavoriteUseCase, while UnfavoriteUseCase goes through removeFavorite.
     */
    Observable<Favorite> deleteFavorite(Favorite favorite);

    List<Favorite> getFavoriteList();

    LiveData<Favorite> findFavoriteByName(String name);

    Observable<Favorite> removeFavorite(Favorite favorite);

    List<Favorite> getCachedFavorites();

    LiveData<List<Favorite>> observeFavorites();

    /**
     * FavoritesLoadUseCase applies toSingle here, which fails unless exactly one list is emitted.
     */
    Observable<List<Favorite>> loadFavorites();

    LiveData<Favorite> findFavorite(@NonNull String name);

    LiveData<List<Favorite>> findFavoritesByTab(Tab toString);

    LiveData<List<Favorite>> findFavoritesByEntity(@NonNull Entity entity);

    LiveData<Favorite> observeFavorite(String name);
}
