/*
 * On each get() this factory supplies a new MappingRepository over Event and EventEntity. It reads
 * an EventDao and two mappers from their providers, in that order. The module is only tested for
 * null, after those reads, and a null module throws NullPointerException. As a raw Factory, get()
 * returns Object.
 */
package app.di.local;

import app.data.repository.MappingRepository;
import app.event.cache.entity.EventEntity;
import app.event.dao.EventDao;
import app.mapping.ModelMapper;
import mobi.dalmetix.app.domain.models.Event;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventRepositoryFactory implements Factory {
    public final AppModule module;

    public final Provider<EventDao> eventDaoProvider;

    public final Provider<ModelMapper<Event, EventEntity>> toEntityProvider;

    public final Provider<ModelMapper<EventEntity, Event>> toModelProvider;

    public EventRepositoryFactory(AppModule module,
                                  Provider<EventDao> eventDaoProvider,
                                  Provider<ModelMapper<Event, EventEntity>> toEntityProvider,
                                  Provider<ModelMapper<EventEntity, Event>> toModelProvider) {
        this.module = module;
        this.eventDaoProvider = eventDaoProvider;
        this.toEntityProvider = toEntityProvider;
        this.toModelProvider = toModelProvider;
    }

    @Override
    public Object get() {
        EventDao dao = eventDaoProvider.get();
        ModelMapper<Event, EventEntity> toEntity = toEntityProvider.get();
        ModelMapper<EventEntity, Event> toModel = toModelProvider.get();
        if (module == null) {
            throw null;
        }
        // toModel (EventEntity to Event) is passed before toEntity, the reverse of the field
        // order, as MappingRepository's constructor receives them in every factory here.
        MappingRepository<Event, EventEntity> repository = new MappingRepository<>(dao, toModel, toEntity);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
