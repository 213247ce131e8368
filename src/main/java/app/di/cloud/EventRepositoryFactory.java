/*
 * Supplies event repositories for injection, made either through the constructor or the static
 * create(), which only forwards to it. Construction just stores the module and the twelve
 * providers. Each get() draws one value from every provider in field order, requires the module to
 * be non-null, and passes the values positionally to a new EventCloudRepository. Two providers
 * yield JoinEvent from different inputs, a JoinEventRetrofit or a JoinStatusResponse. The event
 * location mapper runs only from the API type to Location.
 */
package app.di.cloud;

import app.event.cloud.EventCloudRepository;
import app.mapping.Mapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import avatar.retrofit.mapper.AvatarRetrofitToAvatarMapper;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.EventNotification;
import mobi.dalmetix.app.domain.models.JoinEvent;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Report;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventNotificationRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.JoinEventRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.JoinStatusResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.LocationInEventRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.report.model.ReportRetrofit;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Builds an EventCloudRepository from a Retrofit value, an AvatarRetrofitToAvatarMapper and ten
 * mappers. The mappers cover events, stalls, event locations, notifications, join status, joins
 * and reports, with events, joins and reports mapped in both directions. Each get() constructs a
 * new repository.
 */
public final class EventRepositoryFactory implements Factory<EventCloudRepository> {
    public final AppModule module;
    /**
     * Yields the Retrofit value that is passed first to the repository.
     */
    public final Provider<Retrofit> eventDaoProvider;
    /**
     * Reads API events into domain events; the field below goes the other way.
     */
    public final Provider<Mapper<EventRetrofit, Event>> eventMapperProvider;
    public final Provider<Mapper<Event, EventRetrofit>> eventRetrofitMapperProvider;
    public final Provider<Mapper<LocationInEventRetrofit, Location>> locationMapperProvider;
    /**
     * Notifications are mapped one way only, from the domain type to the API type.
     */
    public final Provider<Mapper<EventNotification, EventNotificationRetrofit>> eventNotificationMapperProvider;
    /**
     * Maps a stall from the EventRetrofit nested type into the Event.Stall domain type.
     */
    public final Provider<Mapper<EventRetrofit.Stall, Event.Stall>> stallMapperProvider;
    public final Provider<Mapper<JoinEvent, JoinEventRetrofit>> joinEventMapperProvider;
    public final Provider<Mapper<JoinEventRetrofit, JoinEvent>> joinEventRetrofitMapperProvider;
    /**
     * Reads a JoinStatusResponse into the same JoinEvent type produced by the join mapper above,
     * so either path yields a JoinEvent.
     */
    public final Provider<Mapper<JoinStatusResponse, JoinEvent>> joinStatusMapperProvider;
    /**
     * Typed as the concrete AvatarRetrofitToAvatarMapper rather than through the Mapper interface,
     * unlike the other providers.
     */
    public final Provider<AvatarRetrofitToAvatarMapper> cacheProvider;
    /**
     * Reports are mapped in both directions, this one from API to domain and the next from domain
     * to API.
     */
    public final Provider<Mapper<ReportRetrofit, Report>> reportMapperProvider;
    public final Provider<Mapper<Report, ReportRetrofit>> reportRetrofitMapperProvider;

    /**
     * Only stores the arguments; no provider is called until get().
     */
    public EventRepositoryFactory(AppModule module, Provider<Retrofit> eventDaoProvider, Provider<Mapper<EventRetrofit, Event>> eventMapperProvider, Provider<Mapper<Event, EventRetrofit>> eventRetrofitMapperProvider, Provider<Mapper<LocationInEventRetrofit, Location>> locationMapperProvider, Provider<Mapper<EventNotification, EventNotificationRetrofit>> eventNotificationMapperProvider, Provider<Mapper<EventRetrofit.Stall, Event.Stall>> stallMapperProvider, Provider<Mapper<JoinEvent, JoinEventRetrofit>> joinEventMapperProvider, Provider<Mapper<JoinEventRetrofit, JoinEvent>> joinEventRetrofitMapperProvider, Provider<Mapper<JoinStatusResponse, JoinEvent>> joinStatusMapperProvider, Provider<AvatarRetrofitToAvatarMapper> cacheProvider, Provider<Mapper<ReportRetrofit, Report>> reportMapperProvider, Provider<Mapper<Report, ReportRetrofit>> reportRetrofitMapperProvider) {
        this.module = module;
        this.eventDaoProvider = eventDaoProvider;
        this.eventMapperProvider = eventMapperProvider;
        this.eventRetrofitMapperProvider = eventRetrofitMapperProvider;
        this.locationMapperProvider = locationMapperProvider;
        this.eventNotificationMapperProvider = eventNotificationMapperProvider;
        this.stallMapperProvider = stallMapperProvider;
        this.joinEventMapperProvider = joinEventMapperProvider;
        this.joinEventRetrofitMapperProvider = joinEventRetrofitMapperProvider;
        this.joinStatusMapperProvider = joinStatusMapperProvider;
        this.cacheProvider = cacheProvider;
        this.reportMapperProvider = reportMapperProvider;
        this.reportRetrofitMapperProvider = reportRetrofitMapperProvider;
    }

    @Override
    public EventCloudRepository get() {
        // Every provider is called before the module check, so a null module still draws one value
        // from each of the twelve.
        Retrofit eventDao = eventDaoProvider.get();
        Mapper<EventRetrofit, Event> eventMapper = eventMapperProvider.get();
        Mapper<Event, EventRetrofit> eventRetrofitMapper = eventRetrofitMapperProvider.get();
        Mapper<LocationInEventRetrofit, Location> locationMapper = locationMapperProvider.get();
        Mapper<EventNotification, EventNotificationRetrofit> eventNotificationMapper = eventNotificationMapperProvider.get();
        Mapper<EventRetrofit.Stall, Event.Stall> stallMapper = stallMapperProvider.get();
        Mapper<JoinEvent, JoinEventRetrofit> joinEventMapper = joinEventMapperProvider.get();
        Mapper<JoinEventRetrofit, JoinEvent> joinEventRetrofitMapper = joinEventRetrofitMapperProvider.get();
        Mapper<JoinStatusResponse, JoinEvent> joinStatusMapper = joinStatusMapperProvider.get();
        AvatarRetrofitToAvatarMapper cache = cacheProvider.get();
        Mapper<ReportRetrofit, Report> reportMapper = reportMapperProvider.get();
        Mapper<Report, ReportRetrofit> reportRetrofitMapper = reportRetrofitMapperProvider.get();
        // Throws before any repository is built.
        if (module == null) {
            throw new NullPointerException();
        }
        // Arguments follow the field order exactly; any change to EventCloudRepository's parameter
        // order must be mirrored here.
        EventCloudRepository repository = new EventCloudRepository(eventDao, eventMapper, eventRetrofitMapper, locationMapper, eventNotificationMapper, stallMapper, joinEventMapper, joinEventRetrofitMapper, joinStatusMapper, cache, reportMapper, reportRetrofitMapper);
        // The repository comes straight from new, so this check passes.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    /**
     * A static shortcut with the constructor's exact parameters; each call returns a new factory
     * and keeps no state.
     */
    public static EventRepositoryFactory create(AppModule module, Provider<Retrofit> eventDaoProvider, Provider<Mapper<EventRetrofit, Event>> eventMapperProvider, Provider<Mapper<Event, EventRetrofit>> eventRetrofitMapperProvider, Provider<Mapper<LocationInEventRetrofit, Location>> locationMapperProvider, Provider<Mapper<EventNotification, EventNotificationRetrofit>> eventNotificationMapperProvider, Provider<Mapper<EventRetrofit.Stall, Event.Stall>> stallMapperProvider, Provider<Mapper<JoinEvent, JoinEventRetrofit>> joinEventMapperProvider, Provider<Mapper<JoinEventRetrofit, JoinEvent>> joinEventRetrofitMapperProvider, Provider<Mapper<JoinStatusResponse, JoinEvent>> joinStatusMapperProvider, Provider<AvatarRetrofitToAvatarMapper> cacheProvider, Provider<Mapper<ReportRetrofit, Report>> reportMapperProvider, Provider<Mapper<Report, ReportRetrofit>> reportRetrofitMapperProvider) {
        return new EventRepositoryFactory(module, eventDaoProvider, eventMapperProvider, eventRetrofitMapperProvider, locationMapperProvider, eventNotificationMapperProvider, stallMapperProvider, joinEventMapperProvider, joinEventRetrofitMapperProvider, joinStatusMapperProvider, cacheProvider, reportMapperProvider, reportRetrofitMapperProvider);
    }
}
