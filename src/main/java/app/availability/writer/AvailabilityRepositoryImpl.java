/*
 * Exposes a MappingRepository of Availability and AvailabilityEntity through the EntityDao
 * interface for domain Availability values. Single and bulk writes go to the repository's own dao.
 * deleteAll, getAll, loadAll, queryAll and observeAll return whatever the repository returns.
 * insertAllForAvailability is the one path that writes through the separate AvailabilityDao, after
 * tying every mapped row to a given avatar.
 */
package app.availability.writer;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.avatar.dao.AvailabilityDao;
import app.avatar.entity.AvailabilityEntity;
import app.data.dao.EntityDao;
import app.data.repository.MappingRepository;

import rx.Observable;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.Availability;

/**
 * Converts domain Availability objects to Room AvailabilityEntity rows through the repository's
 * toRoomMapper before each write. Reads are delegated to the repository as they are.
 */
public class AvailabilityRepositoryImpl implements EntityDao<mobi.dalmetix.app.domain.models.Availability> {
    @NonNull
    public final MappingRepository<mobi.dalmetix.app.domain.models.Availability, AvailabilityEntity> repository;

    /**
     * Used only by insertAllForAvailability; every other write in this class goes through
     * repository.dao instead.
     */
    @NonNull
    public final AvailabilityDao source;

    public AvailabilityRepositoryImpl(@NonNull final MappingRepository<Availability, AvailabilityEntity> repository, @NonNull final AvailabilityDao source) {
        this.repository = repository;
        this.source = source;
    }

    @Override
    public void insert(@NonNull mobi.dalmetix.app.domain.models.Availability avatarAvatarAvailability) {
        repository.dao.insert(repository.toRoomMapper.map(avatarAvatarAvailability));
    }

    @Override
    public void update(@NonNull mobi.dalmetix.app.domain.models.Availability avatar) {
        repository.dao.update(repository.toRoomMapper.map(avatar));
    }

    @Override
    public void delete(@NonNull mobi.dalmetix.app.domain.models.Availability avatar) {
        repository.dao.delete(repository.toRoomMapper.map(avatar));
    }

    @Override
    public void deleteAll(){
        repository.deleteAll();
    }

    @Override
    public Observable<List<mobi.dalmetix.app.domain.models.Availability>> getAll() {
        return repository.getAll();
    }

    @Override
    public void insertAll(@NonNull final List<Availability> availabilities) {
        repository.dao.insertAll(repository.toRoomMapper.mapAll(availabilities));
    }

    @Override
    public List<Availability> loadAll() {
        return repository.loadAll();
    }

    @Override
    public Single<List<Availability>> queryAll() {
        return repository.queryAll();
    }

    @Override
    public LiveData<List<Availability>> observeAll() {
        return repository.observeAll();
    }

    /**
     * The avatarId is set on the mapped entities, not on the caller's Availability objects, and it
     * replaces any value toRoomMapper put there. For example, two availabilities passed with
     * avatarId "a1" become two entities whose avatarId is "a1" before source.insertAll runs.
     */
    public void insertAllForAvailability(@NonNull final String avatarId, @NonNull final List<Availability> availabilities){
        final List<AvailabilityEntity> help = repository.toRoomMapper.mapAll(availabilities);
        for(AvailabilityEntity helpItem : help){
            helpItem.avatarId = avatarId;
        }
        source.insertAll(help);
    }
}
