package d.a.a.j.c.d.q.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.data.repository.MappingRepository;
import app.favorites.dao.FavoriteDao;
import app.favorites.entity.FavoritesEntity;
import app.data.dao.FavoriteStore;

import rx.Observable;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.Favorite;

public class CauseFavoriteRepository extends FavoriteStore {
    public final FavoriteDao causeDao;
    /**
     * The single source of storage access and conversion for every method below.
     */
    public final MappingRepository<Favorite, FavoritesEntity> mappedDao;

    public CauseFavoriteRepository(@NonNull MappingRepository<Favorite, FavoritesEntity> mappedDao, @NonNull FavoriteDao causeDao) {
        this.mappedDao = mappedDao;
        this.causeDao = causeDao;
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
        // The stored row is whatever toEntityMapper produces, so fields that mapper does not copy
        // are not written.
        this.mappedDao.dao.insert(this.mappedDao.toEntityMapper.map(favorite));
    }

    @Override
    public void delete(@NonNull Favorite favorite) {
        // Delete also goes through the entity mapper, so the DAO identifies the row from the
        // mapped entity, not from the Favorite itself.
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
        // One mapAll pass converts the list, then a single insertAll call stores the converted
        // entities.
        this.mappedDao.dao.insertAll(this.mappedDao.toEntityMapper.mapAll(list));
    }

    @Override
    public Observable<List<Favorite>> getAll() {
        return this.mappedDao.getAll();
    }

    /**
     * Converts a list with the same domain mapper the read methods use, keeping manual and
     * repository reads consistent.
     */
    public List<Favorite> toFavorites(List<FavoritesEntity> list) {
        return this.mappedDao.toDomainMapper.mapAll(list);
    }

    public Favorite toFavorite(FavoritesEntity favoritesEntity) {
        return this.mappedDao.toDomainMapper.map(favoritesEntity);
    }
}
