/*
 * Creates an EventRepository from three collaborators: the Event MappingRepository, an EventDao
 * and a CommunityMembershipDao, each resolved from its Provider whenever get runs. The AppModule
 * acts only as a non-null guard before construction, and each call returns a new repository.
 */
package app.di.local;

import app.data.membership.dao.CommunityMembershipDao;
import app.data.repository.MappingRepository;
import app.event.cache.entity.EventEntity;
import app.event.dao.EventDao;
import app.event.local.EventRepository;
import mobi.dalmetix.app.domain.models.Event;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventDataSourceFactory implements Factory {
    public final AppModule module;
    public final Provider<MappingRepository<Event, EventEntity>> eventRepositoryProvider;
    public final Provider<EventDao> eventDaoProvider;
    /**
     * Supplies the CommunityMembershipDao that is passed third to EventRepository.
     */
    public final Provider<CommunityMembershipDao> metadataDaoProvider;

    public EventDataSourceFactory(AppModule module, Provider<MappingRepository<Event, EventEntity>> eventRepositoryProvider, Provider<EventDao> eventDaoProvider, Provider<CommunityMembershipDao> metadataDaoProvider) {
        this.module = module;
        this.eventRepositoryProvider = eventRepositoryProvider;
        this.eventDaoProvider = eventDaoProvider;
        this.metadataDaoProvider = metadataDaoProvider;
    }

    @Override
    public Object get() {
        // Providers are read in constructor order and before the module check, so all three run
        // even if the module is null.
        MappingRepository<Event, EventEntity> mappingRepository = this.eventRepositoryProvider.get();
        EventDao eventDao = this.eventDaoProvider.get();
        CommunityMembershipDao communityMembershipDao = this.metadataDaoProvider.get();
        AppModule appModule = this.module;
        if (appModule != null) {
            EventRepository eventRepository = new EventRepository(mappingRepository, eventDao, communityMembershipDao);
            Preconditions.checkNotNull(eventRepository, "Cannot return null from a non-@Nullable @Provides method");
            return eventRepository;
        }
        // Reached only with a null module; throwing null gives a NullPointerException.
        throw null;
    }
}
