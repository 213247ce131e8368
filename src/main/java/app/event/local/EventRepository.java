/*
 * Implements the event store by passing every read and write straight to the mapping repository.
 * Both delete paths also clear membership rows keyed by each removed event's type field. deleteAll
 * reads the events before clearing them, because that cleanup needs their types.
 */
package app.event.local;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.data.repository.MappingRepository;
import app.event.dao.EventDao;
import app.event.cache.entity.EventEntity;
import app.data.membership.dao.CommunityMembershipDao;
import app.data.dao.EventStore;

import rx.Observable;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.Event;

public class EventRepository extends EventStore {

    @NonNull public final MappingRepository<Event, EventEntity> cache;
    @NonNull public final EventDao mapper;
    @NonNull public final CommunityMembershipDao relatedCache;

    public EventRepository(@NonNull MappingRepository<Event, EventEntity> delegate,
                               @NonNull EventDao streamDao,
                               @NonNull CommunityMembershipDao membershipRepo) {
        cache = delegate;
        mapper = streamDao;
        relatedCache = membershipRepo;
    }

    @Override
    public Observable<List<Event>> getAll() {
        return cache.getAll();
    }

    @Override
    public void insert(@NonNull Event object) {
        cache.insert(object);
    }

    @Override
    public void update(@NonNull Event object) {
        cache.update(object);
    }

    @Override
    public Single<List<Event>> queryAll() {
        return cache.queryAll();
    }

    @Override
    public LiveData<List<Event>> observeAll() {
        return cache.observeAll();
    }

    @Override
    public List<Event> loadAll() {
        return cache.loadAll();
    }

    @Override
    public void delete(@NonNull Event object) {
        cache.delete(object);
        // Runs after the cache delete, so if this call throws, the event is already gone.
        relatedCache.deleteByEntityId(object.type);
    }

    @Override
    public void insertAll(@NonNull List<Event> objects) {
        cache.insertAll(objects);
    }

    @Override
    public void deleteAll() {
        // Taken before clearing, since loadAll reads the same cache that deleteAll empties.
        List<Event> events = loadAll();
        cache.deleteAll();

        for (Event event : events) {
            // Called once per event, so events that share a type repeat the same delete.
            relatedCache.deleteByEntityId(event.type);
        }
    }
}
