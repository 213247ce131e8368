/*
 * Assembles an EventRepositoryImpl from twenty-three use case providers plus a module reference.
 * Each get() call resolves every provider once, in field order, then checks that the module is
 * present. It passes all twenty-three values to a single constructor and returns the new instance
 * typed as Object. The static create method forwards to the constructor, so both paths produce the
 * same kind of factory. Field names do not follow the use case types, so the type argument of each
 * Provider is the guide to what it supplies.
 */
package app.di.factories;

import app.event.category.EventRepositoryImpl;
import app.event.usecase.BlockStall;
import app.event.usecase.CancelStall;
import app.event.usecase.CreateEvent;
import app.event.usecase.CreateEventNotification;
import app.event.usecase.CreateEventUseCase;
import app.event.usecase.DeleteEventUseCase;
import app.event.usecase.EventDetails;
import app.event.usecase.GetEventLocationUseCase;
import app.event.usecase.GetEventStalls;
import app.event.usecase.GetEventStallsUseCase;
import app.event.usecase.GetEventsByAvatar;
import app.event.usecase.GetEventsByUser;
import app.event.usecase.GetJoinedEvents;
import app.event.usecase.JoinEventAsAvatar;
import app.event.usecase.JoinEventUseCase;
import app.event.usecase.LeaveEventUseCase;
import app.event.usecase.ListEventParticipants;
import app.event.usecase.SearchEvents;
import app.event.usecase.SyncEvents;
import app.event.usecase.UnavailableEventsUseCase;
import app.event.usecase.UnsupportedEventsUseCase;
import app.event.usecase.UpdateEventLocation;
import app.event.usecase.UpdateLiveLocation;
import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ServiceBundleFactory implements Factory<Object> {
    /**
     * Checked for null inside get(), only after every provider has already run.
     */
    public final ServiceModule module;
    /**
     * Fields are public and final, so other code can read the providers directly but cannot
     * replace them after construction.
     */
    public final Provider<GetEventsByUser> sessionStore;
    public final Provider<SyncEvents> settings;
    public final Provider<UnavailableEventsUseCase> networkClient;
    public final Provider<GetEventLocationUseCase> requestQueue;
    public final Provider<UpdateEventLocation> clock;
    public final Provider<SearchEvents> logger;
    public final Provider<UnsupportedEventsUseCase> storage;
    public final Provider<CreateEventUseCase> analytics;
    public final Provider<CreateEvent> preferences;
    public final Provider<DeleteEventUseCase> cipher;
    public final Provider<CreateEventNotification> parser;
    public final Provider<GetEventStallsUseCase> scheduler;
    public final Provider<BlockStall> formatter;
    public final Provider<GetEventStalls> cache;
    public final Provider<EventDetails> registry;
    public final Provider<JoinEventAsAvatar> encoder;
    /**
     * codec comes before mapper here, in the constructor and in create, but get() passes mapper
     * first to EventRepositoryImpl.
     */
    public final Provider<JoinEventUseCase> codec;
    public final Provider<ListEventParticipants> mapper;
    public final Provider<LeaveEventUseCase> handler;
    public final Provider<CancelStall> monitor;
    public final Provider<GetJoinedEvents> resolver;
    public final Provider<UpdateLiveLocation> validator;
    public final Provider<GetEventsByAvatar> exporter;

    /**
     * The constructor stores the twenty-four references without null checks. A null provider fails
     * only when get() calls it, with a NullPointerException.
     */
    public ServiceBundleFactory(ServiceModule module, Provider<GetEventsByUser> sessionStore, Provider<SyncEvents> settings, Provider<UnavailableEventsUseCase> networkClient, Provider<GetEventLocationUseCase> requestQueue, Provider<UpdateEventLocation> clock, Provider<SearchEvents> logger, Provider<UnsupportedEventsUseCase> storage, Provider<CreateEventUseCase> analytics, Provider<CreateEvent> preferences, Provider<DeleteEventUseCase> cipher, Provider<CreateEventNotification> parser, Provider<GetEventStallsUseCase> scheduler, Provider<BlockStall> formatter, Provider<GetEventStalls> cache, Provider<EventDetails> registry, Provider<JoinEventAsAvatar> encoder, Provider<JoinEventUseCase> codec, Provider<ListEventParticipants> mapper, Provider<LeaveEventUseCase> handler, Provider<CancelStall> monitor, Provider<GetJoinedEvents> resolver, Provider<UpdateLiveLocation> validator, Provider<GetEventsByAvatar> exporter){
        this.module = module;
        this.sessionStore = sessionStore;
        this.settings = settings;
        this.networkClient = networkClient;
        this.requestQueue = requestQueue;
        this.clock = clock;
        this.logger = logger;
        this.storage = storage;
        this.analytics = analytics;
        this.preferences = preferences;
        this.cipher = cipher;
        this.parser = parser;
        this.scheduler = scheduler;
        this.formatter = formatter;
        this.cache = cache;
        this.registry = registry;
        this.encoder = encoder;
        this.codec = codec;
        this.mapper = mapper;
        this.handler = handler;
        this.monitor = monitor;
        this.resolver = resolver;
        this.validator = validator;
        this.exporter = exporter;
    }

    @Override
    public Object get() {
        ServiceModule module = this.module;
        // Resolution runs one provider after another on the calling thread, in field order. If any
        // provider throws, the ones after it are never called and no EventRepositoryImpl is built.
        // With a null module, every provider still runs before the module check.
        GetEventsByUser sessionStore = this.sessionStore.get();
        SyncEvents settings = this.settings.get();
        UnavailableEventsUseCase networkClient = this.networkClient.get();
        GetEventLocationUseCase requestQueue = this.requestQueue.get();
        UpdateEventLocation clock = this.clock.get();
        SearchEvents logger = this.logger.get();
        UnsupportedEventsUseCase storage = this.storage.get();
        CreateEventUseCase analytics = this.analytics.get();
        CreateEvent preferences = this.preferences.get();
        DeleteEventUseCase cipher = this.cipher.get();
        CreateEventNotification parser = this.parser.get();
        GetEventStallsUseCase scheduler = this.scheduler.get();
        BlockStall formatter = this.formatter.get();
        GetEventStalls cache = this.cache.get();
        EventDetails registry = this.registry.get();
        JoinEventAsAvatar encoder = this.encoder.get();
        JoinEventUseCase codec = this.codec.get();
        ListEventParticipants mapper = this.mapper.get();
        LeaveEventUseCase handler = this.handler.get();
        CancelStall monitor = this.monitor.get();
        GetJoinedEvents resolver = this.resolver.get();
        UpdateLiveLocation validator = this.validator.get();
        GetEventsByAvatar exporter = this.exporter.get();
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        // Arguments follow field order except that mapper precedes codec. The compiler matches
        // this order against the parameter types of EventRepositoryImpl's constructor, so any
        // reordering has to follow that constructor.
        EventRepositoryImpl bundle = new EventRepositoryImpl(sessionStore, settings, networkClient, requestQueue, clock, logger, storage, analytics, preferences, cipher, parser, scheduler, formatter, cache, registry, encoder, mapper, codec, handler, monitor, resolver, validator, exporter);
        // Constructors never return null, so this check cannot fail here.
        Preconditions.checkNotNull(bundle, "Cannot return null from a non-@Nullable @Provides method");
        return bundle;
    }

    /**
     * Static entry point that forwards its twenty-four arguments unchanged and in constructor
     * order, with codec before mapper. It adds no validation or caching.
     */
    public static ServiceBundleFactory create(ServiceModule module, Provider<GetEventsByUser> sessionStore, Provider<SyncEvents> settings, Provider<UnavailableEventsUseCase> networkClient, Provider<GetEventLocationUseCase> requestQueue, Provider<UpdateEventLocation> clock, Provider<SearchEvents> logger, Provider<UnsupportedEventsUseCase> storage, Provider<CreateEventUseCase> analytics, Provider<CreateEvent> preferences, Provider<DeleteEventUseCase> cipher, Provider<CreateEventNotification> parser, Provider<GetEventStallsUseCase> scheduler, Provider<BlockStall> formatter, Provider<GetEventStalls> cache, Provider<EventDetails> registry, Provider<JoinEventAsAvatar> encoder, Provider<JoinEventUseCase> codec, Provider<ListEventParticipants> mapper, Provider<LeaveEventUseCase> handler, Provider<CancelStall> monitor, Provider<GetJoinedEvents> resolver, Provider<UpdateLiveLocation> validator, Provider<GetEventsByAvatar> exporter){
        return new ServiceBundleFactory(module, sessionStore, settings, networkClient, requestQueue, clock, logger, storage, analytics, preferences, cipher, parser, scheduler, formatter, cache, registry, encoder, codec, mapper, handler, monitor, resolver, validator, exporter);
    }
}
