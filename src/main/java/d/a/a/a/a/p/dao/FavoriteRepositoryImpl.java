/*
 * Implements FavoriteRepository by pairing a remote favorites API with three local stores:
 * favoritesDao for avatar favorites, favoritesCache for event favorites and eventDao for favorites
 * tied to an Entity. Remote operations start from the first user in userStore, reach the API by
 * casting remoteSource, and write to the matching local store only after a response arrives, so
 * local data follows the server. Most observe and find methods build Room queries on the concrete
 * DAOs behind those stores and return LiveData that re-runs when the watched table changes. The
 * blocking getters do the same fetch-and-replace on the calling thread through body().
 */
package d.a.a.a.a.p.dao;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.dao.EntityDao;
import app.data.dao.FavoriteCache;
import app.data.dao.FavoriteDao;
import app.data.dao.FavoriteStore;
import app.favorites.usecase.FavoriteRepository;
import app.favorites.dao.SingleAvatarQuery;
import app.favorites.dao.AvatarFavoriteDaoImpl;
import app.favorites.dao.AvatarListQuery;
import app.favorites.dao.EntityFavoriteCallable;
import app.favorites.dao.EntityFavoritesCallable;
import app.favorites.dao.FavoriteEventQuery;
import app.favorites.dao.FavoriteEventDaoImpl;
import app.favorites.dao.FavoriteDaoImpl;
import app.favorites.entity.FavoritesEntity;
import app.favorites.entity.FavoritesEventEntity;
import app.favorites.entity.FavoriteEntity;
import d.a.a.j.c.d.q.repository.AvatarFavoriteRepository;
import d.a.a.j.c.d.q.repository.CauseFavoriteRepository;
import d.a.a.j.c.d.q.repository.EventFavoriteRepository;
import app.mapper.favorite.FavoriteListSupplier;
import app.mapper.favorite.FavoriteListValue;
import app.mapper.favorite.FavoriteValue;
import app.mapper.favorite.FavoriteWrapper;
import app.mapper.favorite.FavoriteResultWrapper;

import rx.functions.Action1;
import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Favorite;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.models.FavoriteRetrofitRequest;

import app.log.Logger;

public class FavoriteRepositoryImpl implements FavoriteRepository {
    /**
     * Only the first stored user matters: its userId is sent with every remote request.
     */
    public final EntityDao<User> userStore;
    public final FavoriteDao favoritesDao;
    public final FavoriteCache favoritesCache;
    /**
     * Holds entity-linked favorites; the find methods cast it to CauseFavoriteRepository to reach
     * its causeDao.
     */
    public final FavoriteStore eventDao;
    /**
     * Every use casts this to app.mapper.favorite.FavoriteRepository to reach api and the mappers,
     * so any other implementation fails with ClassCastException.
     */
    public final app.data.cloud.FavoriteRepository remoteSource;

    public FavoriteRepositoryImpl(@NonNull EntityDao<User> userStore,
                                  @NonNull FavoriteDao favoritesDao,
                                  @NonNull FavoriteCache favoritesCache,
                                  @NonNull FavoriteStore eventDao,
                                  @NonNull app.data.cloud.FavoriteRepository remoteSource) {
        this.userStore = userStore;
        this.favoritesDao = favoritesDao;
        this.favoritesCache = favoritesCache;
        this.eventDao = eventDao;
        this.remoteSource = remoteSource;
    }

    @Override
    public Observable<List<Favorite>> saveFavorites(List<Favorite> favorites) {
        // Sends favorites to addFavorites, but only the first request produced by requestMapper
        // goes out; the FavoriteListSupplier result is inserted into favoritesDao after the server
        // answers.
        return userStore.getAll().flatMap(users -> {
            if (users != null && users.size() > 0) {
                app.data.cloud.FavoriteRepository source = remoteSource;
                String userId = ((User) users.get(0)).userId;
                app.mapper.favorite.FavoriteRepository remote = (app.mapper.favorite.FavoriteRepository) source;
                return remote.api.addFavorites(userId, (FavoriteRetrofitRequest) remote.requestMapper.map(favorites).get(0)).flatMap(new FavoriteListSupplier(favorites))
                        .doOnNext(saved -> {
                    favoritesDao.insertAll((List<Favorite>) saved);
                });
            }
            // With no stored user the function returns null in place of a request Observable;
            // every remote method here uses the same pattern.
            return null;
        });
    }

    @Override
    public LiveData<Favorite> observeFavorite(String avatarId) {
        // The avatar queries require favoritesDao to be an AvatarFavoriteRepository whose
        // avatarDao is an AvatarFavoriteDaoImpl; otherwise the casts throw ClassCastException.
        AvatarFavoriteRepository repository = (AvatarFavoriteRepository) favoritesDao;
        AvatarFavoriteDaoImpl dao = (AvatarFavoriteDaoImpl) repository.avatarDao;
        if (dao == null) {
            throw null;
        }
        // acquire takes a pooled query with one argument slot; a null id binds SQL NULL, and
        // avatar_id = NULL matches no row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE avatar_id = ?", 1);
        if (avatarId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, avatarId);
        }
        // The invalidation tracker re-runs the query whenever the favorites table changes (false
        // means not inside a transaction), and each row becomes a Favorite through
        // repository.toFavorite.
        return Transformations.map(dao.__db.getInvalidationTracker()
                .createLiveData(new String[]{"favorites"}, false, new SingleAvatarQuery(dao, query)), row -> repository.toFavorite((FavoriteEntity) row));
    }

    @Override
    public LiveData<List<Favorite>> observeFavorites() {
        return favoritesCache.observeAll();
    }

    @Override
    public Observable<List<Favorite>> getAllFavorites() {
        // Loads favorites of type Entity.EVENT.type for the first user and maps them with
        // favoriteMapper before they touch favoritesCache.
        return userStore.getAll().flatMap(users -> {
            if (users != null && users.size() > 0) {
                app.data.cloud.FavoriteRepository source = remoteSource;
                String userId = ((User) users.get(0)).userId;
                String type = Entity.EVENT.type;
                app.mapper.favorite.FavoriteRepository remote = (app.mapper.favorite.FavoriteRepository) source;
                // The stored event favorites are replaced by the loaded ones.
                return remote.api.getEntityFavorites(userId, type).map((List<mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.models.FavoriteRetrofit> list) -> remote.favoriteMapper.map(list)).doOnNext(loaded -> {
                    // deleteAll has to run before insertAll for each emission; swapping the two
                    // doOnNext steps would wipe the freshly loaded list.
                    favoritesCache.deleteAll();
                }).doOnNext((Action1<List>) favoritesCache::insertAll);
            }
            return null;
        });
    }

    @Override
    public LiveData<List<Favorite>> findFavoritesByTab(Tab tab) {
        FavoriteDao favoriteDao = favoritesDao;
        // tab.type is read first, so a null tab throws NullPointerException here; the type is
        // matched against avatar_type.
        String type = tab.type;
        AvatarFavoriteRepository repository = (AvatarFavoriteRepository) favoriteDao;
        AvatarFavoriteDaoImpl dao = (AvatarFavoriteDaoImpl) repository.avatarDao;
        if (dao == null) {
            throw null;
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE avatar_type = ?", 1);
        if (type == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, type);
        }
        // Tracks the favorites table like observeFavorite, but AvatarListQuery reads every
        // matching row and toFavorites converts the whole list on each change.
        return Transformations.map(dao.__db.getInvalidationTracker()
                .createLiveData(new String[]{"favorites"}, false, new AvatarListQuery(dao, query)),
                rows -> repository.toFavorites((List) rows));
    }

    @Override
    public Observable<Favorite> removeFavorite(Favorite favorite) {
        return userStore.getAll().flatMap(users -> {
            if (users != null && users.size() > 0) {
                app.data.cloud.FavoriteRepository source = remoteSource;
                String userId = ((User) users.get(0)).userId;
                // The row is removed from favoritesDao only after deleteFavorite answers and
                // FavoriteResultWrapper emits, so a failed request leaves the local copy in place.
                return ((app.mapper.favorite.FavoriteRepository) source).api.deleteFavorite(userId, favorite.id).flatMap(new FavoriteResultWrapper(favorite))
                        .doOnNext(deleted -> {
                    favoritesDao.delete((Favorite) deleted);
                });
            }
            return null;
        });
    }

    @Override
    public List<Favorite> getFavoriteList() {
        // Blocking counterpart of loadFavorites: runs getFavoritesSync on the calling thread, maps
        // the body with listMapper, replaces all of favoritesDao and returns the list, or null
        // when no user is stored.
        List<User> users = userStore.loadAll();
        if (users != null && users.size() > 0) {
            app.data.cloud.FavoriteRepository source = remoteSource;
            String userId = users.get(0).userId;
            app.mapper.favorite.FavoriteRepository remote = (app.mapper.favorite.FavoriteRepository) source;
            List<Favorite> favorites = remote.listMapper.map(body(remote.api.getFavoritesSync(userId)));
            // The delete comes after the network call, so an UncheckedIOException from body()
            // leaves the stored favorites untouched.
            favoritesDao.deleteAll();
            favoritesDao.insertAll(favorites);
            return favorites;
        }
        return null;
    }

    @Override
    public Observable<List<Favorite>> loadFavorites() {
        // Asynchronous version of getFavoriteList; for each response the two doOnNext steps clear
        // favoritesDao and then insert the mapped list, in that order.
        return userStore.getAll().flatMap(users -> {
            if (users != null && users.size() > 0) {
                app.data.cloud.FavoriteRepository source = remoteSource;
                String userId = ((User) users.get(0)).userId;
                app.mapper.favorite.FavoriteRepository remote = (app.mapper.favorite.FavoriteRepository) source;
                return remote.api.getFavorites(userId).map(remote.listMapper::map).doOnNext(loaded -> {
                    favoritesDao.deleteAll();
                }).doOnNext((Action1<List>) favoritesDao::insertAll);
            }
            return null;
        });
    }

    @Override
    public Observable<Favorite> deleteFavorite(Favorite favorite) {
        return userStore.getAll().flatMap(users -> {
            if (users != null && users.size() > 0) {
                // Logs the user id at ERROR level on every call, then deletes the favorite on the
                // server under the event type and removes it from favoritesCache once
                // FavoriteWrapper emits.
                Logger.log("Event Favorite repos userId " + ((User) users.get(0)).userId, Log.ERROR);
                app.data.cloud.FavoriteRepository source = remoteSource;
                String userId = ((User) users.get(0)).userId;
                String type = Entity.EVENT.type;
                return ((app.mapper.favorite.FavoriteRepository) source).api.deleteEntityFavorite(userId, type, favorite.id).flatMap(new FavoriteWrapper(favorite))
                        .doOnNext(deleted -> {
                    favoritesCache.delete((Favorite) deleted);
                });
            }
            return null;
        });
    }

    @Override
    public List<Favorite> getCachedFavorites() {
        // Fetches over the network on the calling thread with getEntityFavoritesSync for event
        // favorites; the mapped result replaces favoritesCache and is returned, or null when no
        // user is stored.
        List<User> users = userStore.loadAll();
        if (users != null && users.size() > 0) {
            app.data.cloud.FavoriteRepository source = remoteSource;
            String userId = users.get(0).userId;
            String type = Entity.EVENT.type;
            app.mapper.favorite.FavoriteRepository remote = (app.mapper.favorite.FavoriteRepository) source;
            List<Favorite> favorites = remote.listMapper.map(body(remote.api.getEntityFavoritesSync(userId, type)));
            favoritesCache.deleteAll();
            favoritesCache.insertAll(favorites);
            return favorites;
        }
        return null;
    }

    @Override
    public Observable<List<Favorite>> deleteFavorites(List<Favorite> favorites) {
        // Sends the first request from requestMapper to addEventToFavorites and inserts the
        // FavoriteListValue result into favoritesCache; no rows are removed here.
        return userStore.getAll().flatMap(users -> {
            if (users != null && users.size() > 0) {
                app.data.cloud.FavoriteRepository source = remoteSource;
                String userId = ((User) users.get(0)).userId;
                app.mapper.favorite.FavoriteRepository remote = (app.mapper.favorite.FavoriteRepository) source;
                return remote.api.addEventToFavorites(userId, (FavoriteRetrofitRequest) remote.requestMapper.map(favorites).get(0))
                        .flatMap(new FavoriteListValue(favorites)).doOnNext(saved -> {
                    favoritesCache.insertAll((List<Favorite>) saved);
                });
            }
            return null;
        });
    }

    @Override
    public Observable<Favorite> saveFavoriteForEntity(@NonNull Entity entity, @NonNull Favorite favorite) {
        return userStore.getAll().flatMap(users -> {
            if (users != null && users.size() > 0) {
                app.data.cloud.FavoriteRepository source = remoteSource;
                String userId = ((User) users.get(0)).userId;
                String type = entity.type;
                app.mapper.favorite.FavoriteRepository remote = (app.mapper.favorite.FavoriteRepository) source;
                // Posts one mapped favorite under entity.type; the FavoriteValue result gets its
                // entity field set to the given entity before eventDao.insert, so the stored row
                // carries that entity.
                return remote.api.addEntityToFavorites(userId, type, remote.requestMapper.map(favorite)).map(new FavoriteValue(favorite)).doOnNext(added -> {
                    ((Favorite) added).entity = entity;
                    eventDao.insert((Favorite) added);
                });
            }
            return null;
        });
    }

    @Override
    public LiveData<Favorite> findFavoriteByName(String id) {
        // Looks up favorites_events by _id through the EventFavoriteRepository behind
        // favoritesCache; a null id binds NULL, which matches no row.
        EventFavoriteRepository repository = (EventFavoriteRepository) favoritesCache;
        FavoriteEventDaoImpl dao = (FavoriteEventDaoImpl) repository.eventDao;
        if (dao == null) {
            throw null;
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorites_events WHERE _id = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return Transformations.map(dao.__db.getInvalidationTracker()
                .createLiveData(new String[]{"favorites_events"}, false, new FavoriteEventQuery(dao, query)),
                row -> repository.toFavorite((FavoritesEventEntity) row));
    }

    @Override
    public Observable<List<Favorite>> getFavoritesForEntity(Entity entity) {
        // Fetches favorites of entity.type and maps them; for each response the rows for
        // entity.key are removed through causeDao before eventDao.insertAll adds the loaded list.
        return userStore.getAll().flatMap(users -> {
            if (users != null && users.size() > 0) {
                app.data.cloud.FavoriteRepository source = remoteSource;
                String userId = ((User) users.get(0)).userId;
                String type = entity.type;
                app.mapper.favorite.FavoriteRepository remote = (app.mapper.favorite.FavoriteRepository) source;
                return remote.api.getEntityFavorites(userId, type).map((List<mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.models.FavoriteRetrofit> list) -> remote.favoriteMapper.map(list)).doOnNext(loaded -> {
                    // Removes the stored favorites of this entity before the loaded ones are inserted.
                    app.favorites.dao.FavoriteDao entityDao = ((CauseFavoriteRepository) eventDao).causeDao;
                    String key = entity.key;
                    FavoriteDaoImpl dao = (FavoriteDaoImpl) entityDao;
                    // Room checks the calling thread is not inside a suspending transaction before
                    // a statement is taken from the shared pool.
                    dao.database.assertNotSuspendingTransaction();
                    SupportSQLiteStatement statement = dao.deleteByEntityStatement.acquire();
                    if (key == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, key);
                    }
                    // The delete is committed only if setTransactionSuccessful runs; if
                    // executeUpdateDelete throws, endTransaction rolls back and the finally block
                    // still returns the statement to the pool for reuse.
                    dao.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        dao.database.setTransactionSuccessful();
                    } finally {
                        dao.database.endTransaction();
                        dao.deleteByEntityStatement.release(statement);
                    }
                }).doOnNext((Action1<List>) eventDao::insertAll);
            }
            return null;
        });
    }

    @Override
    public LiveData<List<Favorite>> findFavoritesByEntity(@NonNull Entity entity) {
        // Watches favorites_entity rows whose entity column equals entity.key, through the
        // CauseFavoriteRepository behind eventDao; each change to that table re-runs the query and
        // toFavorites maps the rows.
        CauseFavoriteRepository repository = (CauseFavoriteRepository) eventDao;
        app.favorites.dao.FavoriteDao entityDao = repository.causeDao;
        String key = entity.key;
        FavoriteDaoImpl dao = (FavoriteDaoImpl) entityDao;
        if (dao == null) {
            throw null;
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorites_entity WHERE entity = ?", 1);
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }
        return Transformations.map(dao.database.getInvalidationTracker()
                .createLiveData(new String[]{"favorites_entity"}, false, new EntityFavoritesCallable(dao, query)),
                rows -> repository.toFavorites((List) rows));
    }

    @Override
    public LiveData<Favorite> findFavorite(@NonNull String entityId) {
        // Like findFavoritesByEntity but matches entity_id and yields one Favorite through
        // EntityFavoriteCallable; a null entityId still binds SQL NULL and matches nothing.
        CauseFavoriteRepository repository = (CauseFavoriteRepository) eventDao;
        FavoriteDaoImpl dao = (FavoriteDaoImpl) repository.causeDao;
        if (dao == null) {
            throw null;
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorites_entity WHERE entity_id = ?", 1);
        if (entityId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, entityId);
        }
        return Transformations.map(dao.database.getInvalidationTracker()
                .createLiveData(new String[]{"favorites_entity"}, false, new EntityFavoriteCallable(dao, query)),
                row -> repository.toFavorite((FavoritesEntity) row));
    }

    @Override
    public Observable<Favorite> saveFavorite(@NonNull Favorite favorite) {
        // Calls deleteEntityFavorite with favorite.entity.type and removes the FavoriteWrapper
        // result from eventDao, logging the user id at ERROR level first; a favorite without an
        // entity throws NullPointerException when the type is read.
        return userStore.getAll().flatMap(users -> {
            if (users != null && users.size() > 0) {
                Logger.log("Entity Favorite repos userId " + ((User) users.get(0)).userId, Log.ERROR);
                app.data.cloud.FavoriteRepository source = remoteSource;
                String userId = ((User) users.get(0)).userId;
                String type = favorite.entity.type;
                return ((app.mapper.favorite.FavoriteRepository) source).api.deleteEntityFavorite(userId, type, favorite.id).flatMap(new FavoriteWrapper(favorite))
                        .doOnNext(deleted -> {
                    eventDao.delete((Favorite) deleted);
                });
            }
            return null;
        });
    }

    /** Runs a request on the calling thread (the sync jobs); a network failure reaches the job. */
    private static <T> T body(retrofit2.Call<T> call) {
        try {
            // A response without a body, such as an unsuccessful HTTP status, gives null here;
            // only IOException is wrapped, so it reaches callers unchecked.
            return call.execute().body();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
