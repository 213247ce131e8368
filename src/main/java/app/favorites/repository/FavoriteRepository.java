package app.favorites.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Favorite;
import mobi.dalmetix.app.domain.models.Tab;

/**
 * Контракт доступа к избранным объектам
 */
public interface FavoriteRepository {

    /**
     * Возвращает поток списка избранных объектов
     */
    Single<List<Favorite>> fetchFavorites();


    /**
     * Возвращает поток списка избранных объектов
     */
    Single<List<Favorite>> fetchSyncedFavorites();

    /**
     * Возвращает поток списка избранных объектов сущности CAUSE
     */
    Single<List<Favorite>> fetchFavoritesByCause();

    /**
     * Передает аватар, преобразованный в избранный объект, на обработку
     * @param avatar - обрабатываемый аватар
     * @param callback - получатель результата
     */
    void fetchAvatarFavorite(Avatar avatar,
                                        FavoriteCallback callback);


    /**
     * Передает аватар, преобразованный в список избранных объектов, на обработку
     * @param avatar - обрабатываемый аватар
     * @param callback - получатель результата
     */
    void fetchAvatarFavorites(Avatar avatar,
                                         FavoriteCallback callback);

    /**
     * Передает событие, преобразованное в список избранных объектов, на обработку
     * @param event - обрабатываемое событие
     * @param callback - получатель результата
     */
    void fetchEventFavorites(Event event,
                                        FavoriteCallback callback);

    /**
     * Передает событие, преобразованное в избранный объект, на обработку
     * @param event - обрабатываемое событие
     * @param callback - получатель результата
     */
    void fetchEventFavorite(Event event,
                                       FavoriteCallback callback);

    /**
     * Возвращает наблюдаемый список избранных объектов
     */
    LiveData<List<Favorite>> observeAllFavorites();

    /**
     * Возвращает список избранных объектов
     */
    List<Favorite> getFavoritesSnapshot();

    /**
     * Возвращает список избранных объектов
     */
    List<Favorite> getAllFavorites();

    /**
     * Запрашивает избранный объект по идентификатору
     * @param identifier - идентификатор объекта
     */
    LiveData<Favorite> observeFavoriteByIdentifier(String identifier);


    /**
     * Запрашивает список избранных объектов
     * @param tab - категория избранных объектов
     */
    LiveData<List<Favorite>> observeFavoritesByTab(Tab tab);

    /**
     * Запрашивает избранный объект по имени
     * @param name  - имя объекта
     */
    LiveData<Favorite> observeFavoriteByLabel(String name);


    /**
     * Запрашивает список избранных объектов по сущности
     * @param entity - сущность избранных объектов
     * @return наблюдаемый список избранных объектов
     */
    LiveData<List<Favorite>> observeFavoritesByEntity(@NonNull Entity entity);

    /**
     * Запрашивает избранный объект по ключу
     * @param key - идентификатор избранного объекта
     */
    LiveData<Favorite> observeFavoriteByKey(@NonNull String key);

    /**
     * Передает избранный объект вместе с сущностью на сохранение
     * @param entity - сущность избранного объекта
     * @param favorite - заполненный избранный объект
     * @param callback - получатель результата
     */
    void saveFavorite(@NonNull Entity entity,
                                 @NonNull Favorite favorite,
                                 @NonNull SingleSubscriber<Favorite> callback);



    /**
     * Передает избранный объект на обработку
     * @param favorite - избранный объект
     * @param callback - получатель результата
     */
    void removeFavorite(
                                   @NonNull Favorite favorite,
                                   @NonNull SingleSubscriber<Favorite> callback);


    /**
     * Implementations report list lookups through onFavoritesLoaded and single lookups through
     * onFavoriteLoaded, never both for one request. In FavoriteRepositoryImpl, success passes
     * status 0 with the mapped value, and an error passes status 1 with null after the stack trace
     * is printed. Completion without a value produces no call. Implementations must treat a null
     * callback as allowed: results are then dropped silently.
     */
    interface FavoriteCallback {

        /**
         * Коллбек с результатом для списка избранных объектов
         * @param result - список объектов, при ошибке null
         * @param status - код результата: 0 - успех, 1 - ошибка
         */
        void onFavoritesLoaded(List<Favorite> result, int status);

        /**
         * Коллбек с результатом для избранного объекта
         * @param result - избранный объект, при ошибке null
         * @param status - код результата: 0 - успех, 1 - ошибка
         */
        void onFavoriteLoaded(Favorite result, int status);
    }

}
