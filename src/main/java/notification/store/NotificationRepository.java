/*
 * Adapts a MappingRepository of notifications to the NotificationStore contract. Each single write
 * (insert, update, delete) converts the domain model to an entity with the store's toEntityMapper
 * and hands it straight to the store's DAO. insertAll does the same for a whole list. Reads and
 * deleteAll are delegated to the store itself, which returns domain models.
 */
package notification.store;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.data.repository.MappingRepository;
import app.notification.dao.NotificationDao;
import notification.entity.NotificationEntity;
import app.data.dao.NotificationStore;

import rx.Observable;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.Notification;

public class NotificationRepository extends NotificationStore  {

    /**
     * Supplies both the DAO and the model-to-entity mapper used by every write below.
     */
    public final MappingRepository<Notification, NotificationEntity> store;
    public final NotificationDao converter;

    public NotificationRepository(@NonNull MappingRepository<Notification, NotificationEntity> store, @NonNull NotificationDao converter) {
        this.store = store;
        this.converter = converter;
    }

    // region NotificationStore implementation

    @Override
    public void insert(@NonNull Notification item){
        Notification notification = (Notification) item;
        store.dao.insert(store.toEntityMapper.map(notification));
    }

    @Override
    public void delete(@NonNull Notification item){
        Notification notification = (Notification) item;
        store.dao.delete(store.toEntityMapper.map(notification));
    }

    @Override
    public void update(@NonNull Notification item)
    {
        Notification notification = (Notification) item;
        store.dao.update(store.toEntityMapper.map(notification));
    };

    @Override
    public void deleteAll()
    {
        // Clearing goes through the store rather than its DAO, the same path the reads take.
        store.deleteAll();
    }

    @Override
    public Observable<List<Notification>> getAll()
    {
        return store.getAll();
    }

    @Override
    public void insertAll(@NonNull List<Notification> list)
    {
        // mapAll converts the whole list first, so the DAO receives all the entities in one call.
        store.dao.insertAll(store.toEntityMapper.mapAll(list));
    }

    @Override
    public List<Notification> loadAll()
    {
        return store.loadAll();
    }

    @Override
    public Single<List<Notification>> queryAll()
    {
        return store.queryAll();
    }

    @Override
    public LiveData<List<Notification>> observeAll()
    {
        return store.observeAll();
    }

    // endregion NotificationStore implementation
}
