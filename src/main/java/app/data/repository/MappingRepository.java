package app.data.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.data.dao.EntityDao;
import app.mapping.ModelMapper;

import rx.Observable;
import rx.Single;

import java.util.List;

public class MappingRepository<DomainModel, RoomModel> implements EntityDao<DomainModel> {

    public final BaseDao<RoomModel> dao;
    public final ModelMapper<RoomModel, DomainModel> toDomainMapper;
    public final ModelMapper<DomainModel, RoomModel> toRoomMapper;
    /** The same mapper as toRoomMapper, under the name the stores use. */
    public final ModelMapper<DomainModel, RoomModel> toEntityMapper;

    public MappingRepository(BaseDao<RoomModel> dao,
        ModelMapper<RoomModel, DomainModel> toDomainMapper,
        ModelMapper<DomainModel, RoomModel> toRoomMapper) {
        this.dao = dao;
        this.toDomainMapper = toDomainMapper;
        this.toRoomMapper = toRoomMapper;
        this.toEntityMapper = toRoomMapper;
    }

    @Override
    public void insertAll(@NonNull List<DomainModel> domainModels) {
        dao.insertAll(toRoomMapper.mapAll(domainModels));
    }

    @Override
    public void insert(@NonNull DomainModel domainModel) {
        dao.insert(toRoomMapper.map(domainModel));
    }

    @Override
    public void delete(@NonNull DomainModel domainModel) {
        dao.delete(toRoomMapper.map(domainModel));
    }

    @Override
    public void deleteAll() {
        // Reads every row first, then passes that list back to the DAO for deletion, so a row
        // inserted between the two calls survives.
        dao.deleteAll(dao.getAll());
    }

    @Override
    public Observable<List<DomainModel>> getAll() {
       // fromCallable defers loadAll until subscription and runs it again for each subscriber, on
       // whatever scheduler the caller subscribes on.
       return Observable.fromCallable(this::loadAll);
    }

    @Override
    public void update(@NonNull DomainModel domainModel) {
        dao.update(toRoomMapper.map(domainModel));
    }

    @Override
    public List<DomainModel> loadAll() {
        return toDomainMapper.mapAll(dao.getAll());
    }

    @Override
    public Single<List<DomainModel>> queryAll() {
        return Single.fromCallable(this::loadAll);
    }

    @Override
    public LiveData<List<DomainModel>> observeAll() {
        // Transformations.map applies mapAll on the main thread to each new list the DAO emits.
        return Transformations.map(dao.observeAll(), toDomainMapper::mapAll);
    }
}
