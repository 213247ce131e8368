package d.a.a.j.c.d.q.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.data.repository.MappingRepository;
import app.favorites.dao.ItemDao;
import app.favorites.entity.FavoritesEventEntity;
import app.data.dao.FavoriteCache;

import rx.Observable;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.Favorite;

/**
 * Exposes favorites stored as FavoritesEventEntity rows through the domain Favorite type by
 * delegating to a MappingRepository. Read methods and deleteAll return or act through the mapping
 * repository unchanged. Write methods convert each Favorite with toEntityMapper and pass the
 * entity to the mapping repository's dao. A single helper converts one raw FavoritesEventEntity to
 * a Favorite with the same domain mapper used for reads.
 */
public class EventFavoriteRepository extends FavoriteCache {
    public final ItemDao eventDao;
    /**
     * Holds the dao and both mappers that every read, write and conversion here depends on.
     */
    public final MappingRepository<Favorite, FavoritesEventEntity> mappedDao;

    public EventFavoriteRepository(@NonNull MappingRepository<Favorite, FavoritesEventEntity> mappedDao, @NonNull ItemDao eventDao) {
        this.mappedDao = mappedDao;
        this.eventDao = eventDao;
    }

    @Override
    public LiveData<List<Favorite>> observeAll() {
        return this.mappedDao.observeAll();
    }

    @Override
    public List<Favorite> loadAll() {
        return this.mappedDao.loadAll();
    }

    @Override
    public Single<List<Favorite>> queryAll() {
        return this.mappedDao.queryAll();
    }

    @Override
    public void insert(@NonNull Favorite favorite) {
        // The entity written is built by toEntityMapper, so only the fields that mapper copies
        // reach storage.
        this.mappedDao.dao.insert(this.mappedDao.toEntityMapper.map(favorite));
    }

    @Override
    public void delete(@NonNull Favorite favorite) {
        this.mappedDao.dao.delete(this.mappedDao.toEntityMapper.map(favorite));
    }

    @Override
    public void update(@NonNull Favorite favorite) {
        this.mappedDao.dao.update(this.mappedDao.toEntityMapper.map(favorite));
    }

    @Override
    public void deleteAll() {
        this.mappedDao.deleteAll();
    }

    @Override
    public void insertAll(@NonNull List<Favorite> list) {
        // The list is converted in one pass and stored in a single insertAll call.
        this.mappedDao.dao.insertAll(this.mappedDao.toEntityMapper.mapAll(list));
    }

    @Override
    public Observable<List<Favorite>> getAll() {
        return this.mappedDao.getAll();
    }

    public Favorite toFavorite(FavoritesEventEntity favoritesEventEntity) {
        return this.mappedDao.toDomainMapper.map(favoritesEventEntity);
    }
}
