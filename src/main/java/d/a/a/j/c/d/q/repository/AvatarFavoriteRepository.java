/*
 * Exposes favorites stored as FavoriteEntity rows through the domain Favorite type. It does this
 * by delegating to a MappingRepository that pairs a DAO with mappers in both directions. Reads and
 * deleteAll go straight to the mapping repository, which returns already-converted Favorites. Each
 * write first converts the Favorite with toEntityMapper, then hands the resulting entity to the
 * mapping repository's own dao. toFavorites and toFavorite let callers convert raw entity results
 * with the same domain mapper that the reads use.
 */
package d.a.a.j.c.d.q.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.data.repository.MappingRepository;
import app.favorites.dao.AvatarFavoriteDao;
import app.favorites.entity.FavoriteEntity;
import app.data.dao.FavoriteDao;

import rx.Observable;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.Favorite;

public class AvatarFavoriteRepository extends FavoriteDao {
    public final AvatarFavoriteDao avatarDao;
    public final MappingRepository<Favorite, FavoriteEntity> mappedDao;

    public AvatarFavoriteRepository(@NonNull MappingRepository<Favorite, FavoriteEntity> mappedDao, @NonNull AvatarFavoriteDao avatarDao) {
        this.mappedDao = mappedDao;
        this.avatarDao = avatarDao;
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
        // Conversion happens before the DAO call, so whatever the entity mapper copies is exactly
        // what gets stored.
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
        // The whole list is converted in one mapAll pass and stored with a single insertAll call,
        // not one insert per item.
        this.mappedDao.dao.insertAll(this.mappedDao.toEntityMapper.mapAll(list));
    }

    @Override
    public Observable<List<Favorite>> getAll() {
        return this.mappedDao.getAll();
    }

    public List<Favorite> toFavorites(List<FavoriteEntity> list) {
        return this.mappedDao.toDomainMapper.mapAll(list);
    }

    public Favorite toFavorite(FavoriteEntity favoriteEntity) {
        return this.mappedDao.toDomainMapper.map(favoriteEntity);
    }
}
