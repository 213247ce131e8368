/*
 * Room-backed store of joined events that works in domain models. A MappingRepository supplies
 * both the entity DAO and the model-to-entity mapper. Writes convert each model, or a whole list
 * via mapAll, and hand the result to that DAO. deleteAll and every read call the
 * MappingRepository's own methods, which give back models rather than entities.
 */
package app.joinedevent.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.data.repository.MappingRepository;
import app.joinedevent.db.JoinedEventDao;
import app.joinedevent.entity.JoinedEventEntity;
import app.data.dao.JoinEventStore;

import rx.Observable;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.JoinEvent;

// Writes map the models to entities and go straight to the underlying DAO.
public class JoinedEventRepository extends JoinEventStore {
    /**
     * Mapping wrapper: its inner dao field receives entities, and its toEntityMapper turns models
     * into them.
     */
    public final MappingRepository<JoinEvent.JoinEventModel, JoinedEventEntity> dao;
    public final JoinedEventDao converter;

    public JoinedEventRepository(@NonNull MappingRepository<JoinEvent.JoinEventModel, JoinedEventEntity> dao,
                                 @NonNull JoinedEventDao converter) {
        this.dao = dao;
        this.converter = converter;
    }

    @Override
    public void update(@NonNull JoinEvent.JoinEventModel joinEvent) {
        dao.dao.update(dao.toEntityMapper.map(joinEvent));
    }

    @Override
    public void insert(@NonNull JoinEvent.JoinEventModel joinEvent) {
        dao.dao.insert(dao.toEntityMapper.map(joinEvent));
    }

    @Override
    public void delete(@NonNull JoinEvent.JoinEventModel joinEvent) {
        dao.dao.delete(dao.toEntityMapper.map(joinEvent));
    }

    @Override
    public void deleteAll() {
        dao.deleteAll();
    }

    /**
     * The four reads differ only in how results are delivered: an Observable stream, a plain list,
     * a Single and LiveData. The wrapper has already mapped each result back to models.
     */
    @Override
    public Observable<List<JoinEvent.JoinEventModel>> getAll() {
        return dao.getAll();
    }

    @Override
    public void insertAll(@NonNull List<JoinEvent.JoinEventModel> joinEvents) {
        dao.dao.insertAll(dao.toEntityMapper.mapAll(joinEvents));
    }

    @Override
    public List<JoinEvent.JoinEventModel> loadAll() {
        return dao.loadAll();
    }

    @Override
    public Single<List<JoinEvent.JoinEventModel>> queryAll() {
        return dao.queryAll();
    }

    @Override
    public LiveData<List<JoinEvent.JoinEventModel>> observeAll() {
        return dao.observeAll();
    }
}
