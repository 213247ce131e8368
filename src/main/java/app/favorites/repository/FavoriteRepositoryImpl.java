/*
 * Implements the favorites repository contract purely by delegating to twelve injected use cases
 * and two mappers, and holds no data of its own. Stream methods return a use case's Single from
 * createObservable, while LiveData and plain-list reads call straight into a use case's public
 * repository field. Callback methods map an Avatar or Event to Favorite form, run a use case's
 * execute, and adapt the outcome to FavoriteCallback through the two inner Subscriber classes,
 * with status 0 on success and 1 on error. Save and remove pass the caller's SingleSubscriber
 * through unchanged.
 */
package app.favorites.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.favorites.usecase.AllFavoritesUseCase;
import app.favorites.usecase.DeleteFavoriteUseCase;
import app.favorites.usecase.FavoritesByEntityUseCase;
import app.favorites.usecase.FavoritesLoadUseCase;
import app.favorites.usecase.NullFavoriteListUseCase;
import app.favorites.usecase.NullFavoritesUseCase;
import app.favorites.usecase.ReplaceFavoritesUseCase;
import app.favorites.usecase.SaveFavoriteUseCase;
import app.favorites.usecase.SaveFavoriteWithEntityUseCase;
import app.favorites.usecase.SaveFavoritesUseCase;
import app.favorites.usecase.UnfavoriteUseCase;
import app.favorites.usecase.UnsupportedFavoritesUseCase;

import d.a.a.f.mapper.Mapper;

import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Single;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Favorite;
import mobi.dalmetix.app.domain.models.Tab;

/**
 * Реализация контракта репозитория избранных объектов
 */
public class FavoriteRepositoryImpl  implements FavoriteRepository {


    public final SaveFavoritesUseCase streamRequestDispatcher;
    public final ReplaceFavoritesUseCase dispatchRequestDispatcher;
    public final SaveFavoriteWithEntityUseCase executorRequestDispatcher;
    /**
     * Receives the constructor parameter named cachedFavoriteFactory; backs fetchFavorites and
     * getAllFavorites.
     */
    public final AllFavoritesUseCase remoteDataSource;
    public final NullFavoritesUseCase queryRequestDispatcher;
    public final UnsupportedFavoritesUseCase entityFavoriteFinder;
    public final NullFavoriteListUseCase refreshRequestDispatcher;
    public final FavoritesLoadUseCase remoteRequestDispatcher;
    public final FavoritesByEntityUseCase reportRequestDispatcher;
    public final UnfavoriteUseCase importRequestDispatcher;
    public final DeleteFavoriteUseCase batchRequestDispatcher;
    public final SaveFavoriteUseCase cleanupRequestDispatcher;
    public final Mapper<Avatar, Favorite> avatarRequestMapper;
    public final Mapper<Event, Favorite> eventRequestMapper;



    public FavoriteRepositoryImpl(
            @NonNull SaveFavoritesUseCase streamRequestDispatcher,
            @NonNull ReplaceFavoritesUseCase dispatchRequestDispatcher,
            @NonNull SaveFavoriteWithEntityUseCase executorRequestDispatcher,
            @NonNull NullFavoriteListUseCase refreshRequestDispatcher,
            @NonNull NullFavoritesUseCase queryRequestDispatcher,
            @NonNull UnsupportedFavoritesUseCase entityFavoriteFinder,
            @NonNull AllFavoritesUseCase cachedFavoriteFactory,
            @NonNull FavoritesLoadUseCase remoteRequestDispatcher,
            @NonNull FavoritesByEntityUseCase reportRequestDispatcher,
            @NonNull UnfavoriteUseCase importRequestDispatcher,
            @NonNull DeleteFavoriteUseCase batchRequestDispatcher,
            @NonNull SaveFavoriteUseCase cleanupRequestDispatcher,
            @NonNull Mapper<Avatar, Favorite> avatarRequestMapper,
            @NonNull Mapper<Event, Favorite> eventRequestMapper
    ) {

        this.streamRequestDispatcher = streamRequestDispatcher;
        this.dispatchRequestDispatcher = dispatchRequestDispatcher;
        this.executorRequestDispatcher = executorRequestDispatcher;
        this.remoteDataSource = cachedFavoriteFactory;
        this.importRequestDispatcher = importRequestDispatcher;

        this.refreshRequestDispatcher = refreshRequestDispatcher;
        this.queryRequestDispatcher = queryRequestDispatcher;
        this.entityFavoriteFinder = entityFavoriteFinder;
        this.remoteRequestDispatcher = remoteRequestDispatcher;
        this.reportRequestDispatcher = reportRequestDispatcher;
        this.batchRequestDispatcher = batchRequestDispatcher;
        this.cleanupRequestDispatcher = cleanupRequestDispatcher;
        this.avatarRequestMapper = avatarRequestMapper;
        this.eventRequestMapper = eventRequestMapper;

    }

    @Override
    public Single<List<Favorite>> fetchFavorites() {
        // Returns the use case's Single as is; subscribing and error handling are left to the
        // caller.
        return remoteDataSource.createObservable();
    }

    @Override
    public Single<List<Favorite>> fetchSyncedFavorites() {
        return remoteRequestDispatcher.createObservable();
    }

    @Override
    public Single<List<Favorite>> fetchFavoritesByCause() {
        // use case is switched to the CAUSE entity before building the stream
        FavoritesByEntityUseCase useCase = reportRequestDispatcher;
        // The assignment stays on the shared instance, so any later createObservable on
        // reportRequestDispatcher also targets CAUSE until something resets entity.
        useCase.entity = Entity.CAUSE;
        return useCase.createObservable();
    }


    @Override
    public LiveData<List<Favorite>> observeAllFavorites() {
        // Skips the use case's execution path and returns the LiveData from its repository
        // directly.
        return queryRequestDispatcher.repository.observeFavorites();
    }


    @Override
    public List<Favorite> getAllFavorites(){
        // Answers on the caller's thread with whatever list the use case's repository returns.
        return remoteDataSource.repository.getFavoriteList();
    }


    @Override
    public List<Favorite> getFavoritesSnapshot(){
        // Same direct pattern, but through the FavoritesLoadUseCase's repository and its cached
        // list.
        return remoteRequestDispatcher.repository.getCachedFavorites();
    }

    @Override
    public LiveData<List<Favorite>> observeFavoritesByEntity(@NonNull Entity entity) {
       // The entity filter and the key lookup below both go through the
       // UnsupportedFavoritesUseCase's repository.
       return entityFavoriteFinder.repository.findFavoritesByEntity(entity);
    }

    @Override
    public LiveData<Favorite> observeFavoriteByKey(@NonNull String key) {
        return entityFavoriteFinder.repository.findFavorite(key);
    }


    @Override
    public LiveData<List<Favorite>> observeFavoritesByTab(Tab tab) {
       // Tab and identifier lookups share the NullFavoriteListUseCase's repository.
       return refreshRequestDispatcher.repository.findFavoritesByTab(tab);
    }

    @Override
    public LiveData<Favorite> observeFavoriteByLabel(String name) {
        // Name lookup goes through the same NullFavoritesUseCase repository as
        // observeAllFavorites.
        return queryRequestDispatcher.repository.findFavoriteByName(name);
    }

    @Override
    public LiveData<Favorite>  observeFavoriteByIdentifier(String identifier) {
        return refreshRequestDispatcher.repository.observeFavorite(identifier);
    }


    @Override
    public void fetchAvatarFavorite(Avatar avatar,
                                               FavoriteCallback callback){
      // Maps the Avatar to one Favorite before execution; SingleFavoriteObserver turns the outcome
      // into onFavoriteLoaded with status 0, or with null and 1 after an error.
      importRequestDispatcher.execute(avatarRequestMapper.map(avatar), new SingleFavoriteObserver(callback));
    }

    @Override
    public void fetchAvatarFavorites(Avatar avatar,
                                                FavoriteCallback callback){
        // mapAll takes a list, so the single Avatar is wrapped in a one-element list; the mapped
        // list reaches the callback through onFavoritesLoaded.
        List<Avatar> avatars = new ArrayList<>();
        avatars.add(avatar);
        streamRequestDispatcher.execute(
                avatarRequestMapper.mapAll(avatars), new FavoriteListObserver(callback));
    }

    @Override
    public void fetchEventFavorites(Event event,
                                               FavoriteCallback callback){
        // Same one-element wrapping for the Event, after which ReplaceFavoritesUseCase runs with
        // the mapped list.
        List<Event> events = new ArrayList<>();
        events.add(event);
        dispatchRequestDispatcher.execute(
                eventRequestMapper.mapAll(events), new FavoriteListObserver(callback));
    }

    @Override
    public void fetchEventFavorite(Event event,
                                              FavoriteCallback callback){
        // Single-event counterpart: one mapped Favorite goes to DeleteFavoriteUseCase.
        batchRequestDispatcher.execute(eventRequestMapper.map(event), new SingleFavoriteObserver(callback));
    }


    @Override
    public void saveFavorite(@NonNull Entity key,
                                        @NonNull Favorite favorite,
                                        @NonNull SingleSubscriber<Favorite> result){
        // The caller's SingleSubscriber is passed through unwrapped, so the FavoriteCallback
        // status codes do not apply here.
        executorRequestDispatcher.execute(key, favorite, result);
    }


    @Override
    public void removeFavorite(
                                          @NonNull Favorite favorite,
                                          @NonNull SingleSubscriber<Favorite> result){
        // Also forwards the caller's subscriber directly, here to the SaveFavoriteUseCase held in
        // cleanupRequestDispatcher.
        cleanupRequestDispatcher.execute(favorite, result);
    }


    /**
     * Слушатель результата со списком избранных объектов
     */
    public class FavoriteListObserver  extends Subscriber {

        /**
         * May be null; each handler checks it and drops the result in that case. Instances of this
         * non-static inner class also keep a reference to the enclosing repository.
         */
        public FavoriteCallback callback = null;

        public FavoriteListObserver(FavoriteCallback callback){
            super();
            this.callback = callback;
        }
        @Override
        public void onNext(Object result) {
            if (callback != null) {
                // The raw Subscriber delivers Object, so the cast to List is unchecked, and a
                // non-null value that is not a List throws ClassCastException here.
                callback.onFavoritesLoaded((List<Favorite>) result, 0);
            }
        }

        @Override
        public void onError(Throwable error) {
            // The error is only printed; the callback receives a null list and status 1, without
            // the Throwable.
            error.printStackTrace();
            if (callback != null) {
                callback.onFavoritesLoaded((List<Favorite>) null, 1);
            }
        }

        /**
         * Completion is not forwarded; callers learn the outcome only from onNext or onError.
         */
        @Override
        public void onCompleted() {
        }

    }


    /**
     * Слушатель результата с избранным объектом
     */
    public class SingleFavoriteObserver extends Subscriber {


        /**
         * Same nullable callback contract as FavoriteListObserver.
         */
        public FavoriteCallback callback = null;

        public SingleFavoriteObserver(FavoriteCallback callback){
            super();
            this.callback = callback;
        }

        @Override
        public void onNext(Object result) {
            if (callback != null) {
                // Unchecked raw cast; status 0 marks success.
                callback.onFavoriteLoaded((Favorite) result, 0);
            }
        }

        @Override
        public void onError(Throwable error) {
            // Prints the error, then reports null with status 1.
            error.printStackTrace();
            if (callback != null) {
                callback.onFavoriteLoaded((Favorite) null, 1);
            }
        }

        /**
         * Left empty, so completion after onNext produces no second callback.
         */
        @Override
        public void onCompleted() {
        }
    }

}
