/*
 * Assembles an app.event.repository.EventRepository on demand from four injected providers and a
 * module reference. Each get() call pulls one value from every provider, checks that the module is
 * present, and constructs a fresh repository. Nothing is cached in this class.
 */
package app.di.factories;

import app.data.dao.CommunityMembershipStore;
import app.data.dao.EventStore;
import app.data.dao.JoinEventStore;
import app.event.repository.EventRepository;
import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Builds an app.event.repository.EventRepository from an app.data.cloud.EventRepository and
 * three stores. The two repository types share a simple name, so the injected one is written fully
 * qualified.
 */
public final class DataSourceFactory implements Factory<Object> {
    public final ServiceModule module;
    public final Provider<app.data.cloud.EventRepository> repository;
    public final Provider<EventStore> localStore;
    public final Provider<JoinEventStore> remoteStore;
    public final Provider<CommunityMembershipStore> configStore;

    /**
     * No argument is checked here, so a null provider surfaces only later, as a
     * NullPointerException when get() calls it.
     */
    public DataSourceFactory(ServiceModule module, Provider<app.data.cloud.EventRepository> repository, Provider<EventStore> localStore, Provider<JoinEventStore> remoteStore, Provider<CommunityMembershipStore> configStore){
        this.module = module;
        this.repository = repository;
        this.localStore = localStore;
        this.remoteStore = remoteStore;
        this.configStore = configStore;
    }

    @Override
    public Object get() {
        ServiceModule module = this.module;
        // All four providers run in declared order before the module check, so their work and
        // failures happen even when the module is null. If one throws, the later ones are never
        // called.
        app.data.cloud.EventRepository repository = this.repository.get();
        EventStore localStore = this.localStore.get();
        JoinEventStore remoteStore = this.remoteStore.get();
        CommunityMembershipStore configStore = this.configStore.get();
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        EventRepository eventRepository = new EventRepository(repository, localStore, remoteStore, configStore);
        // A constructor call never yields null, so this check cannot throw here.
        Preconditions.checkNotNull(eventRepository, "Cannot return null from a non-@Nullable @Provides method");
        return eventRepository;
    }
}
