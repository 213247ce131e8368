/*
 * Builds the providers for the event, media and cause features and for the cloud and disk mappers
 * that posts and causes use. It keeps them in public Provider fields that other graph code reads.
 * initialize assigns those fields in dependency order, and each factory receives the provider
 * fields it needs. Every provider is handed over as an object, not as a built instance, so objects
 * are only made when something calls get(). Providers wrapped in Dagger's DoubleCheck cache one
 * instance that all their dependents share. A bare factory adds no caching at this level. The
 * fields stay null until initialize has run, so it must be called before anything reads them.
 */
package app.injection.component;

import client.mobile.app.core.contracts.local.CauseLocalRepository;
import client.mobile.app.core.contracts.storage.FileStorage;
import client.mobile.app.core.features.causes.CauseInteractors;
import app.cause.di.CauseModule;
import client.mobile.app.core.features.causes.di.ProvideCauseDataManagerFactory;
import client.mobile.app.core.features.causes.di.ProvideCauseInteractorsFactory;
import client.mobile.app.core.features.causes.di.ProvideCreateCauseFactory;
import client.mobile.app.core.features.causes.di.ProvideDeleteCauseFactory;
import client.mobile.app.core.features.causes.di.ProvideFollowCauseFactory;
import client.mobile.app.core.features.causes.di.ProvideGetCauseFactory;
import client.mobile.app.core.features.causes.di.ProvideGetCausesFactory;
import client.mobile.app.core.features.causes.di.ProvideGetFollowedCausesFactory;
import client.mobile.app.core.features.causes.di.ProvideSearchCausesFactory;
import client.mobile.app.core.features.causes.di.ProvideShareCauseFactory;
import client.mobile.app.core.features.causes.di.ProvideUnfollowCauseFactory;
import client.mobile.app.core.features.causes.di.ProvideUpdateCauseFactory;
import client.mobile.app.core.features.causes.usecases.CauseDataManager;
import client.mobile.app.core.features.causes.usecases.CreateCause;
import client.mobile.app.core.features.causes.usecases.DeleteCause;
import client.mobile.app.core.features.causes.usecases.FollowCause;
import client.mobile.app.core.features.causes.usecases.GetCause;
import client.mobile.app.core.features.causes.usecases.GetCauses;
import client.mobile.app.core.features.causes.usecases.GetFollowedCauses;
import client.mobile.app.core.features.causes.usecases.SearchCauses;
import client.mobile.app.core.features.causes.usecases.ShareCause;
import client.mobile.app.core.features.causes.usecases.UnfollowCause;
import client.mobile.app.core.features.causes.usecases.UpdateCause;
import client.mobile.app.core.features.events.di.EventModule;
import client.mobile.app.core.features.events.di.ProvideAttendEventFactory;
import client.mobile.app.core.features.events.di.ProvideCancelEventFactory;
import client.mobile.app.core.features.events.di.ProvideCreateEventFactory;
import client.mobile.app.core.features.events.di.ProvideCurrentUserResolverFactory;
import client.mobile.app.core.features.events.di.ProvideDeleteEventFactory;
import client.mobile.app.core.features.events.di.ProvideEventGatewayFactory;
import client.mobile.app.core.features.events.di.ProvideEventInteractorsFactory;
import client.mobile.app.core.features.events.di.ProvideGetCommunityEventsFactory;
import client.mobile.app.core.features.events.di.ProvideGetEventAttendanceFactory;
import client.mobile.app.core.features.events.di.ProvideGetEventFactory;
import client.mobile.app.core.features.events.di.ProvideGetEventInvitationsFactory;
import client.mobile.app.core.features.events.di.ProvideGetEventLocationFactory;
import client.mobile.app.core.features.events.di.ProvideGetEventParticipantsFactory;
import client.mobile.app.core.features.events.di.ProvideGetEventsByUserFactory;
import client.mobile.app.core.features.events.di.ProvideGetEventsFactory;
import client.mobile.app.core.features.events.di.ProvideGetJoinedEventsFactory;
import client.mobile.app.core.features.events.di.ProvideGetNearbyEventsFactory;
import client.mobile.app.core.features.events.di.ProvideGetPastEventsFactory;
import client.mobile.app.core.features.events.di.ProvideGetUpcomingEventsFactory;
import client.mobile.app.core.features.events.di.ProvideLeaveEventFactory;
import client.mobile.app.core.features.events.di.ProvideMarkEventAttendanceFactory;
import client.mobile.app.core.features.events.di.ProvideReportEventFactory;
import client.mobile.app.core.features.events.di.ProvideRespondToEventInvitationFactory;
import client.mobile.app.core.features.events.di.ProvideSearchEventsFactory;
import client.mobile.app.core.features.events.di.ProvideShareEventFactory;
import client.mobile.app.core.features.events.di.ProvideUpdateEventFactory;
import client.mobile.app.core.features.events.usecases.AttendEvent;
import client.mobile.app.core.features.events.usecases.CancelEvent;
import app.event.usecase.CreateEvent;
import client.mobile.app.core.features.events.usecases.CurrentUserResolver;
import client.mobile.app.core.features.events.usecases.DeleteEvent;
import client.mobile.app.core.features.events.usecases.GetCommunityEvents;
import client.mobile.app.core.features.events.usecases.GetEvent;
import client.mobile.app.core.features.events.usecases.GetEventParticipants;
import client.mobile.app.core.features.events.usecases.GetEvents;
import app.event.usecase.GetEventsByUser;
import app.event.usecase.GetJoinedEvents;
import client.mobile.app.core.features.events.usecases.GetNearbyEvents;
import client.mobile.app.core.features.events.usecases.GetPastEvents;
import client.mobile.app.core.features.events.usecases.GetUpcomingEvents;
import client.mobile.app.core.features.events.usecases.LeaveEvent;
import app.event.usecase.SearchEvents;
import client.mobile.app.core.features.events.usecases.ShareEvent;
import client.mobile.app.core.features.events.usecases.UpdateEvent;
import client.mobile.app.core.features.media.di.MediaModule;
import client.mobile.app.core.features.media.di.ProvideCancelUploadTaskFactory;
import client.mobile.app.core.features.media.di.ProvideDeleteMediaTaskFactory;
import client.mobile.app.core.features.media.di.ProvideMediaManagerFactory;
import client.mobile.app.core.features.media.di.ProvidePrepareMediaTaskFactory;
import client.mobile.app.core.features.media.di.ProvideResizeImageTaskFactory;
import client.mobile.app.core.features.media.di.ProvideUploadAudioTaskFactory;
import client.mobile.app.core.features.media.di.ProvideUploadDocumentTaskFactory;
import client.mobile.app.core.features.media.di.ProvideUploadImageTaskFactory;
import client.mobile.app.core.features.media.di.ProvideUploadQueueStoreFactory;
import client.mobile.app.core.features.media.di.ProvideUploadVideoTaskFactory;
import client.mobile.app.core.features.media.di.ProvideVideoThumbnailTaskFactory;
import client.mobile.app.core.features.media.manager.MediaManager;
import client.mobile.app.core.features.media.tasks.CancelUploadTask;
import client.mobile.app.core.features.media.tasks.CreateVideoThumbnailTask;
import client.mobile.app.core.features.media.tasks.DeleteMediaTask;
import client.mobile.app.core.features.media.tasks.PrepareMediaTask;
import client.mobile.app.core.features.media.tasks.ResizeImageTask;
import client.mobile.app.core.features.media.tasks.UploadAudioTask;
import client.mobile.app.core.features.media.tasks.UploadDocumentTask;
import client.mobile.app.core.features.media.tasks.UploadImageTask;
import client.mobile.app.core.features.media.tasks.UploadQueue;
import client.mobile.app.core.features.media.tasks.UploadVideoTask;
import client.mobile.app.libraries.clouddao.CloudMapper;
import client.mobile.app.libraries.clouddao.di.CloudDaoModule;
import client.mobile.app.libraries.clouddao.di.ProvideAdditionalInfoToRetrofitMapperFactory;
import client.mobile.app.libraries.clouddao.di.ProvideCategoryToRetrofitMapperFactory;
import client.mobile.app.libraries.clouddao.di.ProvideCauseCloudRepositoryFactory;
import client.mobile.app.libraries.clouddao.di.ProvideCauseToRetrofitMapperFactory;
import client.mobile.app.libraries.clouddao.di.ProvideContactInfoToRetrofitMapperFactory;
import client.mobile.app.libraries.clouddao.di.ProvideEventCloudRepositoryFactory;
import client.mobile.app.libraries.clouddao.di.ProvideLocationToRetrofitMapperFactory;
import client.mobile.app.libraries.clouddao.di.ProvideMediaListToRetrofitMapperFactory;
import client.mobile.app.libraries.clouddao.di.ProvidePostRecommendationMapperFactory;
import client.mobile.app.libraries.clouddao.di.ProvidePostSearchResultMapperFactory;
import client.mobile.app.libraries.clouddao.di.ProvidePostToRetrofitMapperFactory;
import client.mobile.app.libraries.clouddao.di.ProvideRetrofitToAdditionalInfoMapperFactory;
import client.mobile.app.libraries.clouddao.di.ProvideRetrofitToCauseMapperFactory;
import client.mobile.app.libraries.clouddao.di.ProvideRetrofitToContactInfoMapperFactory;
import client.mobile.app.libraries.clouddao.di.ProvideRetrofitToLocationMapperFactory;
import client.mobile.app.libraries.clouddao.di.ProvideRetrofitToMediaListMapperFactory;
import client.mobile.app.libraries.clouddao.di.ProvideRetrofitToPostMapperFactory;
import client.mobile.app.libraries.diskdao.DiskMapper;
import client.mobile.app.libraries.diskdao.di.DiskDaoModule;
import client.mobile.app.libraries.diskdao.di.ProvideAdditionalInfoToRoomMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvideAvailabilityToRoomMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvideCauseDaoFactory;
import client.mobile.app.libraries.diskdao.di.ProvideCauseDataSourceFactory;
import client.mobile.app.libraries.diskdao.di.ProvideCauseLocalRepositoryFactory;
import client.mobile.app.libraries.diskdao.di.ProvideCauseToRoomMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvideCauseWithMediaMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvideCommunityMembershipLocalDataSourceFactory;
import client.mobile.app.libraries.diskdao.di.ProvideCommunityMembershipLocalRepositoryFactory;
import client.mobile.app.libraries.diskdao.di.ProvideCommunityMembershipToRoomMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvideContactInfoToRoomMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvideEventDaoFactory;
import client.mobile.app.libraries.diskdao.di.ProvideEventLocalDataSourceFactory;
import client.mobile.app.libraries.diskdao.di.ProvideEventLocalRepositoryFactory;
import client.mobile.app.libraries.diskdao.di.ProvideEventToRoomMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvideJoinEventDaoFactory;
import client.mobile.app.libraries.diskdao.di.ProvideJoinEventLocalDataSourceFactory;
import client.mobile.app.libraries.diskdao.di.ProvideJoinEventLocalRepositoryFactory;
import client.mobile.app.libraries.diskdao.di.ProvideJoinEventToRoomMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvideLocationToRoomMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvidePhoneToRoomMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvidePostToRoomMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvidePostWithMediaMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvideRoomToAdditionalInfoMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvideRoomToAvailabilityMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvideRoomToCauseMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvideRoomToCommunityMembershipMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvideRoomToContactInfoMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvideRoomToEventMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvideRoomToJoinEventMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvideRoomToLocationMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvideRoomToPhoneMapperFactory;
import client.mobile.app.libraries.diskdao.di.ProvideRoomToPostMapperFactory;
import client.mobile.app.libraries.diskdao.room.RoomDataSource;
import app.data.cause.room.CauseRoom;
import client.mobile.app.libraries.diskdao.room.cause.entity.CauseWithMediaRoom;
import app.data.entity.common.AvailabilityRoom;
import app.data.entity.common.ContactInfoRoom;
import app.data.entity.common.LocationRoom;
import client.mobile.app.libraries.diskdao.room.post.entity.PostRoom;
import client.mobile.app.libraries.filestorage.di.FileStorageModule;
import client.mobile.app.libraries.filestorage.di.ProvideFileStorageFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.Availability;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.PostSearchResult;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CategoryRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRecommendationResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostSearchResponse;
import mobi.dalmetix.app.libraries.diskdao.room.common.PhoneRoom;

/**
 * Holds one Provider field per binding for this part of the graph and implements AppGraph. None of
 * these fields has an initializer, so each one stays null until initialize assigns it. Code that
 * reads a field before that point gets null rather than a provider.
 */
public final class AppComponentSliceD implements AppGraph {
    /**
     * Wrapped in DoubleCheck in initialize, so all consumers share one GetEvent. The same holds
     * for the other event use-case fields declared here.
     */
    public Provider<GetEvent> getEventProvider;
    /**
     * Built from the five room-to-part mappers (contact info, location, phone, additional info and
     * availability). It is reused by the cause data source, by the cause-with-media mapper and, in
     * part, by the post mappers.
     */
    public Provider<DiskMapper<CauseRoom, Cause>> roomToCauseMapperProvider;
    public Provider<GetEvents> getEventsProvider;
    public Provider<DiskMapper<ContactInfo, ContactInfoRoom>> contactInfoToRoomMapperProvider;
    public Provider<GetJoinedEvents> getJoinedEventsProvider;
    public Provider<DiskMapper<Location, LocationRoom>> locationToRoomMapperProvider;
    public Provider<GetCommunityEvents> getCommunityEventsProvider;
    public Provider<DiskMapper<Phone, PhoneRoom>> phoneToRoomMapperProvider;
    public Provider<GetUpcomingEvents> getUpcomingEventsProvider;
    public Provider<DiskMapper<Cause.AdditionalInfo, CauseRoom.AdditionalInfoRoom>> additionalInfoToRoomMapperProvider;
    public Provider<ShareEvent> shareEventProvider;
    public Provider<DiskMapper<Availability, AvailabilityRoom>> availabilityToRoomMapperProvider;
    public Provider<GetPastEvents> getPastEventsProvider;
    public Provider<DiskMapper<Cause, CauseRoom>> causeToRoomMapperProvider;
    /**
     * This is the only media provider that initialize wraps in DoubleCheck. Its factory takes just
     * the media module.
     */
    public Provider<UploadQueue.Store> uploadQueueStoreProvider;
    /**
     * Converts in both directions between Cause and CauseRoom, using the cause DAO. It is cached,
     * so the cause local repository always sees the same data source.
     */
    public Provider<RoomDataSource<Cause, CauseRoom>> causeDataSourceProvider;
    public Provider<PrepareMediaTask> prepareMediaTaskProvider;
    public Provider<DiskMapper<CauseWithMediaRoom, Cause>> causeWithMediaMapperProvider;
    public Provider<ResizeImageTask> resizeImageTaskProvider;
    public Provider<CauseLocalRepository> causeLocalRepositoryProvider;
    public Provider<UploadImageTask> uploadImageTaskProvider;
    /**
     * Not wrapped in DoubleCheck, so no caching is added for the data manager itself. Its cloud
     * repository is also unwrapped. Its local and membership repositories are both cached.
     */
    public Provider<CauseDataManager> causeDataManagerProvider;
    public Provider<UploadDocumentTask> uploadDocumentTaskProvider;
    public Provider<CreateCause> createCauseProvider;
    public Provider<CreateVideoThumbnailTask> videoThumbnailTaskProvider;
    public Provider<UpdateCause> updateCauseProvider;
    public Provider<UploadVideoTask> uploadVideoTaskProvider;
    public Provider<GetCause> getCauseProvider;
    public Provider<DeleteMediaTask> deleteMediaTaskProvider;
    public Provider<ShareCause> shareCauseProvider;
    public Provider<UploadAudioTask> uploadAudioTaskProvider;
    public Provider<FollowCause> followCauseProvider;
    public Provider<CancelUploadTask> cancelUploadTaskProvider;
    public Provider<UnfollowCause> unfollowCauseProvider;
    /**
     * A plain factory over the file storage module with no other inputs. Only the media manager
     * factory consumes it.
     */
    public Provider<FileStorage> fileStorageProvider;
    public Provider<GetCauses> getCausesProvider;
    /**
     * Collects all nine media task providers plus file storage and app configuration. Event
     * creation and update use it, and so do cause creation and update.
     */
    public Provider<MediaManager> mediaManagerProvider;
    public Provider<SearchCauses> searchCausesProvider;
    /**
     * Resolves the current user from the user repository. Only four event use cases take it:
     * create, update, attend and get-events-by-user.
     */
    public Provider<CurrentUserResolver> currentUserResolverProvider;
    public Provider<GetFollowedCauses> getFollowedCausesProvider;
    public Provider<CreateEvent> createEventProvider;
    public Provider<DeleteCause> deleteCauseProvider;
    public Provider<UpdateEvent> updateEventProvider;
    /**
     * A cached bundle of the ten cause use-case providers. Once it is built, later gets return
     * that same instance.
     */
    public Provider<CauseInteractors> causeInteractorsProvider;
    public Provider<DeleteEvent> deleteEventProvider;
    public Provider<CloudMapper<Post, PostRetrofit>> postToRetrofitMapperProvider;
    public Provider<AttendEvent> attendEventProvider;
    public Provider<CloudMapper<PostRetrofit, Post>> retrofitToPostMapperProvider;
    public Provider<LeaveEvent> leaveEventProvider;
    public Provider<CloudMapper<Category, CategoryRetrofit>> categoryToRetrofitMapperProvider;
    public Provider<GetEventParticipants> getEventParticipantsProvider;
    public Provider<CloudMapper<PostSearchResponse, PostSearchResult>> postSearchResultMapperProvider;
    public Provider<SearchEvents> searchEventsProvider;
    public Provider<CloudMapper<PostRecommendationResponse, PostSearchResult>> postRecommendationMapperProvider;
    public Provider<GetEventsByUser> getEventsByUserProvider;
    public Provider<DiskMapper<PostRoom, Post>> roomToPostMapperProvider;
    public Provider<CancelEvent> cancelEventProvider;
    public Provider<DiskMapper<Post, PostRoom>> postToRoomMapperProvider;
    public Provider<GetNearbyEvents> getNearbyEventsProvider;
    /**
     * initialize only reads this field and never assigns it. It passes the field to both the event
     * and the cause cloud repository factories, so it has to hold its provider before initialize
     * is called.
     */
    public Provider<f0.o> networkClientProvider;

    // Wires the event, media and cause parts of the graph together with their cloud and disk sources.
    public final void initialize(MediaModule mediaModule, CloudDaoModule cloudDaoModule, DiskDaoModule diskDaoModule,
            FileStorageModule fileStorageModule, EventModule eventModule, CauseModule causeModule) {
        // This is the first assignment. Java passes the current value of each field, so the
        // network client and every mapper provider read here must already be set when initialize
        // starts. None of them is assigned anywhere in this method, and a field that is still null
        // at this point would be captured as null. Because create is not wrapped in DoubleCheck,
        // no caching is added for the event cloud repository here.
        this.eventCloudRepositoryProvider = ProvideEventCloudRepositoryFactory.create(cloudDaoModule, networkClientProvider,
                eventToRetrofitMapperProvider, retrofitToEventMapperProvider, eventSearchResponseMapperProvider,
                joinEventToRetrofitMapperProvider, retrofitToJoinEventMapperProvider, membershipToRetrofitMapperProvider,
                retrofitToMembershipMapperProvider, eventRecommendationMapperProvider, retrofitToUserMapperProvider,
                participantMapperProvider, attendanceMapperProvider);
        // The event DAO factory is left unwrapped, while the two mappers below are cached. So the
        // mappers are built once, but nothing here caches the DAO. The join-event DAO at 255
        // follows the same pattern, but the cause DAO at 377 is cached.
        this.eventDaoProvider = new ProvideEventDaoFactory(diskDaoModule, appDatabaseProvider);
        this.eventToRoomMapperProvider = DoubleCheck.provider(new ProvideEventToRoomMapperFactory(diskDaoModule));
        this.roomToEventMapperProvider = DoubleCheck.provider(new ProvideRoomToEventMapperFactory(diskDaoModule));
        // The data source gets the DAO provider plus both mapper directions. The mappers must be
        // assigned above this line, or this factory would capture null.
        this.eventLocalDataSourceProvider = new ProvideEventLocalDataSourceFactory(diskDaoModule, eventDaoProvider,
                eventToRoomMapperProvider, roomToEventMapperProvider);
        // The repository takes the data source and the event DAO. It also takes
        // communityMembershipDaoProvider, which is never assigned in this method, so that field
        // too must be set before initialize.
        this.eventLocalRepositoryProvider = new ProvideEventLocalRepositoryFactory(diskDaoModule,
                eventLocalDataSourceProvider, eventDaoProvider, communityMembershipDaoProvider);
        // Builds the join-event chain in the same order as the event chain: DAO, then the two
        // mappers, then the data source, then the repository. Each step only references providers
        // assigned on earlier lines.
        this.joinEventDaoProvider = new ProvideJoinEventDaoFactory(diskDaoModule, appDatabaseProvider);
        this.roomToJoinEventMapperProvider = DoubleCheck.provider(new ProvideRoomToJoinEventMapperFactory(diskDaoModule));
        this.joinEventToRoomMapperProvider = DoubleCheck.provider(new ProvideJoinEventToRoomMapperFactory(diskDaoModule));
        this.joinEventLocalDataSourceProvider = new ProvideJoinEventLocalDataSourceFactory(diskDaoModule,
                joinEventDaoProvider, roomToJoinEventMapperProvider, joinEventToRoomMapperProvider);
        this.joinEventLocalRepositoryProvider = new ProvideJoinEventLocalRepositoryFactory(diskDaoModule,
                joinEventLocalDataSourceProvider, joinEventDaoProvider);
        // Every link of the community membership chain is wrapped in DoubleCheck. As a result, one
        // membership data source and one membership repository are shared by the event gateway at
        // 273 and the cause data manager at 406.
        this.roomToCommunityMembershipMapperProvider = DoubleCheck.provider(
                new ProvideRoomToCommunityMembershipMapperFactory(diskDaoModule));
        this.communityMembershipToRoomMapperProvider = DoubleCheck.provider(
                new ProvideCommunityMembershipToRoomMapperFactory(diskDaoModule));
        this.communityMembershipLocalDataSourceProvider = DoubleCheck.provider(
                new ProvideCommunityMembershipLocalDataSourceFactory(diskDaoModule, communityMembershipDaoProvider,
                        roomToCommunityMembershipMapperProvider, communityMembershipToRoomMapperProvider));
        // The repository gets the room-to-membership mapper directly as well as through the data
        // source. Both hold the same cached mapper.
        this.communityMembershipLocalRepositoryProvider = DoubleCheck.provider(
                new ProvideCommunityMembershipLocalRepositoryFactory(diskDaoModule,
                        communityMembershipLocalDataSourceProvider, communityMembershipDaoProvider,
                        roomToCommunityMembershipMapperProvider));
        // The gateway joins the cloud repository with the event, join-event and membership local
        // repositories. It has to come after all four of them. It is cached, so every event use
        // case below shares one gateway.
        this.eventGatewayProvider = DoubleCheck.provider(new ProvideEventGatewayFactory(eventModule,
                eventCloudRepositoryProvider, eventLocalRepositoryProvider, joinEventLocalRepositoryProvider,
                communityMembershipLocalRepositoryProvider));
        // Each event use case gets the executor provider and the shared gateway, and is cached.
        // Use cases that need more inputs, such as share, create, update, attend and get-by-user,
        // list them as extra arguments.
        this.getEventProvider = DoubleCheck.provider(
                new ProvideGetEventFactory(eventModule, threadPoolExecutorProvider, eventGatewayProvider));
        this.getEventsProvider = DoubleCheck.provider(
                new ProvideGetEventsFactory(eventModule, threadPoolExecutorProvider, eventGatewayProvider));
        this.getJoinedEventsProvider = DoubleCheck.provider(
                new ProvideGetJoinedEventsFactory(eventModule, threadPoolExecutorProvider, eventGatewayProvider));
        this.getCommunityEventsProvider = DoubleCheck.provider(
                new ProvideGetCommunityEventsFactory(eventModule, threadPoolExecutorProvider, eventGatewayProvider));
        this.getUpcomingEventsProvider = DoubleCheck.provider(
                new ProvideGetUpcomingEventsFactory(eventModule, threadPoolExecutorProvider, eventGatewayProvider));
        // Sharing needs a link builder, an analytics tracker and an event share helper on top of
        // the gateway. The cause share at 414 uses a share-content task in place of the helper.
        this.shareEventProvider = DoubleCheck.provider(new ProvideShareEventFactory(eventModule,
                threadPoolExecutorProvider, linkBuilderProvider, analyticsTrackerProvider, eventGatewayProvider,
                eventShareHelperProvider));
        this.getPastEventsProvider = DoubleCheck.provider(
                new ProvideGetPastEventsFactory(eventModule, threadPoolExecutorProvider, eventGatewayProvider));
        // Because this store is cached, the resize, image, document, video and audio upload tasks
        // all receive the same queue store instance through this single provider.
        this.uploadQueueStoreProvider = DoubleCheck.provider(new ProvideUploadQueueStoreFactory(mediaModule));
        // Prepare and resize are unwrapped and take the upload service. They are assigned here
        // because the image upload factory at 296 consumes them.
        this.prepareMediaTaskProvider = new ProvidePrepareMediaTaskFactory(mediaModule, threadPoolExecutorProvider,
                uploadServiceProvider);
        this.resizeImageTaskProvider = new ProvideResizeImageTaskFactory(mediaModule, threadPoolExecutorProvider,
                uploadServiceProvider, uploadQueueStoreProvider);
        // Image upload chains prepare and resize through their providers. The video upload at 303
        // chains prepare and thumbnail in the same way, so those tasks must be assigned first.
        this.uploadImageTaskProvider = ProvideUploadImageTaskFactory.create(mediaModule, threadPoolExecutorProvider,
                uploadServiceProvider, uploadQueueStoreProvider, prepareMediaTaskProvider, resizeImageTaskProvider,
                appSettingsProvider);
        this.uploadDocumentTaskProvider = new ProvideUploadDocumentTaskFactory(mediaModule, threadPoolExecutorProvider,
                uploadServiceProvider, uploadQueueStoreProvider, appSettingsProvider);
        // The thumbnail task feeds two consumers: the video upload factory at 303 and the media
        // manager at 313.
        this.videoThumbnailTaskProvider = new ProvideVideoThumbnailTaskFactory(mediaModule, threadPoolExecutorProvider,
                uploadServiceProvider);
        this.uploadVideoTaskProvider = ProvideUploadVideoTaskFactory.create(mediaModule, threadPoolExecutorProvider,
                uploadServiceProvider, uploadQueueStoreProvider, prepareMediaTaskProvider, videoThumbnailTaskProvider,
                appSettingsProvider);
        // Delete and cancel take only the executor and the upload service. They do not use the
        // queue store or app settings.
        this.deleteMediaTaskProvider = new ProvideDeleteMediaTaskFactory(mediaModule, threadPoolExecutorProvider,
                uploadServiceProvider);
        this.uploadAudioTaskProvider = new ProvideUploadAudioTaskFactory(mediaModule, threadPoolExecutorProvider,
                uploadServiceProvider, uploadQueueStoreProvider, appSettingsProvider);
        this.cancelUploadTaskProvider = new ProvideCancelUploadTaskFactory(mediaModule, threadPoolExecutorProvider,
                uploadServiceProvider);
        this.fileStorageProvider = new ProvideFileStorageFactory(fileStorageModule);
        // Needs all nine task providers and file storage, so it must follow 292 through 312. It is
        // not wrapped in DoubleCheck. Create and update event (cached) and create and update cause
        // (uncached) all consume it.
        this.mediaManagerProvider = ProvideMediaManagerFactory.create(mediaModule, uploadImageTaskProvider,
                uploadDocumentTaskProvider, uploadVideoTaskProvider, videoThumbnailTaskProvider, deleteMediaTaskProvider,
                prepareMediaTaskProvider, resizeImageTaskProvider, uploadAudioTaskProvider, cancelUploadTaskProvider,
                fileStorageProvider, appConfigurationProvider);
        // This cached resolver must precede 319, 321, 325 and 333, the four factories that take
        // it.
        this.currentUserResolverProvider = DoubleCheck.provider(
                new ProvideCurrentUserResolverFactory(eventModule, userRepositoryProvider));
        // Create and update need both the media manager and the current-user resolver. For that
        // reason they come after 313 and 317, not next to the read-only use cases.
        this.createEventProvider = DoubleCheck.provider(new ProvideCreateEventFactory(eventModule,
                threadPoolExecutorProvider, mediaManagerProvider, currentUserResolverProvider, eventGatewayProvider));
        this.updateEventProvider = DoubleCheck.provider(new ProvideUpdateEventFactory(eventModule,
                threadPoolExecutorProvider, mediaManagerProvider, currentUserResolverProvider, eventGatewayProvider));
        this.deleteEventProvider = DoubleCheck.provider(
                new ProvideDeleteEventFactory(eventModule, threadPoolExecutorProvider, eventGatewayProvider));
        this.attendEventProvider = DoubleCheck.provider(new ProvideAttendEventFactory(eventModule,
                threadPoolExecutorProvider, currentUserResolverProvider, eventGatewayProvider));
        this.leaveEventProvider = DoubleCheck.provider(
                new ProvideLeaveEventFactory(eventModule, threadPoolExecutorProvider, eventGatewayProvider));
        this.getEventParticipantsProvider = DoubleCheck.provider(
                new ProvideGetEventParticipantsFactory(eventModule, threadPoolExecutorProvider, eventGatewayProvider));
        this.searchEventsProvider = DoubleCheck.provider(
                new ProvideSearchEventsFactory(eventModule, threadPoolExecutorProvider, eventGatewayProvider));
        this.getEventsByUserProvider = DoubleCheck.provider(new ProvideGetEventsByUserFactory(eventModule,
                threadPoolExecutorProvider, currentUserResolverProvider, eventGatewayProvider));
        this.cancelEventProvider = DoubleCheck.provider(
                new ProvideCancelEventFactory(eventModule, threadPoolExecutorProvider, eventGatewayProvider));
        this.getNearbyEventsProvider = DoubleCheck.provider(
                new ProvideGetNearbyEventsFactory(eventModule, threadPoolExecutorProvider, eventGatewayProvider));
        // Report, attendance, location and invitation use cases follow the same
        // executor-plus-gateway pattern. Each is cached, and all are consumed only by the
        // interactors bundle at 351.
        this.reportEventProvider = DoubleCheck.provider(
                new ProvideReportEventFactory(eventModule, threadPoolExecutorProvider, eventGatewayProvider));
        this.getEventAttendanceProvider = DoubleCheck.provider(
                new ProvideGetEventAttendanceFactory(eventModule, threadPoolExecutorProvider, eventGatewayProvider));
        this.markEventAttendanceProvider = DoubleCheck.provider(
                new ProvideMarkEventAttendanceFactory(eventModule, threadPoolExecutorProvider, eventGatewayProvider));
        this.getEventLocationProvider = DoubleCheck.provider(
                new ProvideGetEventLocationFactory(eventModule, threadPoolExecutorProvider, eventGatewayProvider));
        this.getEventInvitationsProvider = DoubleCheck.provider(
                new ProvideGetEventInvitationsFactory(eventModule, threadPoolExecutorProvider, eventGatewayProvider));
        this.respondToEventInvitationProvider = DoubleCheck.provider(new ProvideRespondToEventInvitationFactory(
                eventModule, threadPoolExecutorProvider, eventGatewayProvider));
        // Bundles 23 event use-case providers. All of them are assigned above, from 276 to 349, so
        // the bundle must stay last in the event section. It is cached, so later gets return that
        // one bundle.
        this.eventInteractorsProvider = DoubleCheck.provider(ProvideEventInteractorsFactory.create(eventModule,
                getEventProvider, getEventsProvider, getJoinedEventsProvider, getCommunityEventsProvider,
                getUpcomingEventsProvider, shareEventProvider, getPastEventsProvider, createEventProvider,
                updateEventProvider, deleteEventProvider, attendEventProvider, leaveEventProvider,
                getEventParticipantsProvider, searchEventsProvider, getEventsByUserProvider, cancelEventProvider,
                getNearbyEventsProvider, reportEventProvider, getEventAttendanceProvider, markEventAttendanceProvider,
                getEventLocationProvider, getEventInvitationsProvider, respondToEventInvitationProvider));
        // Contact info and location mappers are cached, but the additional-info mapper at 362 is
        // not. The cached location mapper is reused at 374 and 432, and the cached contact mapper
        // at 432.
        this.contactInfoToRetrofitMapperProvider = DoubleCheck.provider(
                new ProvideContactInfoToRetrofitMapperFactory(cloudDaoModule));
        this.locationToRetrofitMapperProvider = DoubleCheck.provider(
                new ProvideLocationToRetrofitMapperFactory(cloudDaoModule));
        this.additionalInfoToRetrofitMapperProvider = new ProvideAdditionalInfoToRetrofitMapperFactory(cloudDaoModule);
        // The cause-to-cloud mapper composes the media, contact, location and additional-info
        // mappers. It takes mediaRetrofitMapperProvider, which this method never assigns, so that
        // field must be set beforehand.
        this.causeToRetrofitMapperProvider = new ProvideCauseToRetrofitMapperFactory(cloudDaoModule,
                mediaRetrofitMapperProvider, contactInfoToRetrofitMapperProvider, locationToRetrofitMapperProvider,
                additionalInfoToRetrofitMapperProvider);
        this.retrofitToContactInfoMapperProvider = DoubleCheck.provider(
                new ProvideRetrofitToContactInfoMapperFactory(cloudDaoModule));
        this.retrofitToLocationMapperProvider = DoubleCheck.provider(
                new ProvideRetrofitToLocationMapperFactory(cloudDaoModule));
        this.retrofitToAdditionalInfoMapperProvider = new ProvideRetrofitToAdditionalInfoMapperFactory(cloudDaoModule);
        // Maps cloud causes back into domain causes. Unlike the outbound mapper at 363, it also
        // takes the app configuration.
        this.retrofitToCauseMapperProvider = new ProvideRetrofitToCauseMapperFactory(cloudDaoModule,
                retrofitMediaMapperProvider, retrofitToContactInfoMapperProvider, retrofitToLocationMapperProvider,
                retrofitToAdditionalInfoMapperProvider, appConfigurationProvider);
        // The cause cloud repository receives the location-to-cloud mapper separately as well as
        // through the cause mapper. Both references lead to the same cached location mapper.
        this.causeCloudRepositoryProvider = new ProvideCauseCloudRepositoryFactory(cloudDaoModule,
                networkClientProvider, causeToRetrofitMapperProvider, retrofitToCauseMapperProvider,
                locationToRetrofitMapperProvider);
        // Unlike the event DAO, the cause DAO is cached. The data source at 400 and the repository
        // at 404 therefore share one DAO instance.
        this.causeDaoProvider = DoubleCheck.provider(new ProvideCauseDaoFactory(diskDaoModule, appDatabaseProvider));
        // These five room-to-domain mappers are the parts roomToCauseMapperProvider composes. The
        // contact and location ones are reused by the room-to-post mapper at 442.
        this.roomToContactInfoMapperProvider = DoubleCheck.provider(
                new ProvideRoomToContactInfoMapperFactory(diskDaoModule));
        this.roomToLocationMapperProvider = DoubleCheck.provider(new ProvideRoomToLocationMapperFactory(diskDaoModule));
        this.roomToPhoneMapperProvider = DoubleCheck.provider(new ProvideRoomToPhoneMapperFactory(diskDaoModule));
        this.roomToAdditionalInfoMapperProvider = DoubleCheck.provider(
                new ProvideRoomToAdditionalInfoMapperFactory(diskDaoModule));
        this.roomToAvailabilityMapperProvider = DoubleCheck.provider(
                new ProvideRoomToAvailabilityMapperFactory(diskDaoModule));
        this.roomToCauseMapperProvider = DoubleCheck.provider(new ProvideRoomToCauseMapperFactory(diskDaoModule,
                roomToContactInfoMapperProvider, roomToLocationMapperProvider, roomToPhoneMapperProvider,
                roomToAdditionalInfoMapperProvider, roomToAvailabilityMapperProvider));
        // These are the reverse mappers for the same five parts, feeding causeToRoomMapperProvider
        // at 397. The contact and location ones are reused by the post-to-room mapper at 444.
        this.contactInfoToRoomMapperProvider = DoubleCheck.provider(
                new ProvideContactInfoToRoomMapperFactory(diskDaoModule));
        this.locationToRoomMapperProvider = DoubleCheck.provider(new ProvideLocationToRoomMapperFactory(diskDaoModule));
        this.phoneToRoomMapperProvider = DoubleCheck.provider(new ProvidePhoneToRoomMapperFactory(diskDaoModule));
        this.additionalInfoToRoomMapperProvider = DoubleCheck.provider(
                new ProvideAdditionalInfoToRoomMapperFactory(diskDaoModule));
        this.availabilityToRoomMapperProvider = DoubleCheck.provider(
                new ProvideAvailabilityToRoomMapperFactory(diskDaoModule));
        this.causeToRoomMapperProvider = DoubleCheck.provider(new ProvideCauseToRoomMapperFactory(diskDaoModule,
                contactInfoToRoomMapperProvider, locationToRoomMapperProvider, phoneToRoomMapperProvider,
                additionalInfoToRoomMapperProvider, availabilityToRoomMapperProvider));
        // Needs the DAO and both cause mapper directions, so it must follow 377, 386 and 397.
        this.causeDataSourceProvider = DoubleCheck.provider(new ProvideCauseDataSourceFactory(diskDaoModule,
                causeDaoProvider, roomToCauseMapperProvider, causeToRoomMapperProvider));
        // Combines the room-to-cause mapper with roomToMediaMapperProvider to turn a cause row
        // plus its media into a Cause. roomToMediaMapperProvider is read here and never assigned
        // in this method.
        this.causeWithMediaMapperProvider = DoubleCheck.provider(new ProvideCauseWithMediaMapperFactory(diskDaoModule,
                roomToCauseMapperProvider, roomToMediaMapperProvider));
        // The cause local repository takes the shared data source, the cause DAO, the membership
        // DAO and the cause-with-media mapper. It is cached, so every data manager built from the
        // provider at 406 gets this one repository.
        this.causeLocalRepositoryProvider = DoubleCheck.provider(new ProvideCauseLocalRepositoryFactory(diskDaoModule,
                causeDataSourceProvider, causeDaoProvider, communityMembershipDaoProvider, causeWithMediaMapperProvider));
        // The data manager reuses the cached membership repository from 269. So cause and event
        // code see the same membership repository instance.
        this.causeDataManagerProvider = new ProvideCauseDataManagerFactory(causeModule, causeCloudRepositoryProvider,
                causeLocalRepositoryProvider, communityMembershipLocalRepositoryProvider);
        // None of the cause use cases is wrapped in DoubleCheck, unlike the event ones. No caching
        // is added for them here, and each one reaches the data manager through its uncached
        // provider.
        this.createCauseProvider = new ProvideCreateCauseFactory(causeModule, threadPoolExecutorProvider,
                mediaManagerProvider, causeDataManagerProvider);
        this.updateCauseProvider = new ProvideUpdateCauseFactory(causeModule, threadPoolExecutorProvider,
                mediaManagerProvider, causeDataManagerProvider);
        this.getCauseProvider = new ProvideGetCauseFactory(causeModule, threadPoolExecutorProvider,
                causeDataManagerProvider);
        // Sharing a cause takes a link builder, the analytics tracker, the data manager and
        // shareContentTaskProvider. These are handed in as providers.
        this.shareCauseProvider = new ProvideShareCauseFactory(causeModule, threadPoolExecutorProvider,
                linkBuilderProvider, analyticsTrackerProvider, causeDataManagerProvider, shareContentTaskProvider);
        // Follow and unfollow also get the analytics tracker. The get, search and delete use cases
        // take only the executor and the data manager.
        this.followCauseProvider = new ProvideFollowCauseFactory(causeModule, threadPoolExecutorProvider,
                analyticsTrackerProvider, causeDataManagerProvider);
        this.unfollowCauseProvider = new ProvideUnfollowCauseFactory(causeModule, threadPoolExecutorProvider,
                analyticsTrackerProvider, causeDataManagerProvider);
        this.getCausesProvider = new ProvideGetCausesFactory(causeModule, threadPoolExecutorProvider,
                causeDataManagerProvider);
        this.searchCausesProvider = new ProvideSearchCausesFactory(causeModule, threadPoolExecutorProvider,
                causeDataManagerProvider);
        this.getFollowedCausesProvider = new ProvideGetFollowedCausesFactory(causeModule, threadPoolExecutorProvider,
                causeDataManagerProvider);
        this.deleteCauseProvider = new ProvideDeleteCauseFactory(causeModule, threadPoolExecutorProvider,
                causeDataManagerProvider);
        // Bundles ten cause use-case providers, all assigned between 408 and 426. It is cached,
        // although the use-case providers inside it are not.
        this.causeInteractorsProvider = DoubleCheck.provider(ProvideCauseInteractorsFactory.create(causeModule,
                createCauseProvider, updateCauseProvider, getCauseProvider, shareCauseProvider, followCauseProvider,
                unfollowCauseProvider, getCausesProvider, searchCausesProvider, getFollowedCausesProvider,
                deleteCauseProvider));
        // The post mappers reuse the cached location and contact-info cloud mappers from 358 and
        // 360. Those lines must therefore stay before this one.
        this.postToRetrofitMapperProvider = DoubleCheck.provider(new ProvidePostToRetrofitMapperFactory(cloudDaoModule,
                locationToRetrofitMapperProvider, contactInfoToRetrofitMapperProvider));
        this.retrofitToPostMapperProvider = DoubleCheck.provider(new ProvideRetrofitToPostMapperFactory(cloudDaoModule,
                retrofitToLocationMapperProvider, retrofitToContactInfoMapperProvider, appConfigurationProvider));
        this.categoryToRetrofitMapperProvider = DoubleCheck.provider(
                new ProvideCategoryToRetrofitMapperFactory(cloudDaoModule));
        // Search results and recommendations both wrap the cached cloud-to-post mapper, so 434
        // must come first. Both get the same instance of that mapper.
        this.postSearchResultMapperProvider = DoubleCheck.provider(
                new ProvidePostSearchResultMapperFactory(cloudDaoModule, retrofitToPostMapperProvider));
        this.postRecommendationMapperProvider = DoubleCheck.provider(
                new ProvidePostRecommendationMapperFactory(cloudDaoModule, retrofitToPostMapperProvider));
        // The room-to-post mapper reuses the cached room contact and location mappers from the
        // cause section and adds the app configuration. The post-to-room mapper at 444 reuses the
        // reverse pair.
        this.roomToPostMapperProvider = DoubleCheck.provider(new ProvideRoomToPostMapperFactory(diskDaoModule,
                roomToContactInfoMapperProvider, roomToLocationMapperProvider, appConfigurationProvider));
        this.postToRoomMapperProvider = DoubleCheck.provider(new ProvidePostToRoomMapperFactory(diskDaoModule,
                contactInfoToRoomMapperProvider, locationToRoomMapperProvider));
        // Pairs the room-to-post mapper with roomToMediaMapperProvider, the same media mapper
        // provider the cause-with-media mapper at 402 uses.
        this.postWithMediaMapperProvider = DoubleCheck.provider(new ProvidePostWithMediaMapperFactory(diskDaoModule,
                roomToPostMapperProvider, roomToMediaMapperProvider, appConfigurationProvider));
        // The list mappers each wrap a single-item media mapper: mediaRetrofitMapperProvider
        // outbound and retrofitMediaMapperProvider inbound. Neither is assigned in this method,
        // and only the inbound mapper takes the app configuration.
        this.mediaListToRetrofitMapperProvider = DoubleCheck.provider(
                new ProvideMediaListToRetrofitMapperFactory(cloudDaoModule, mediaRetrofitMapperProvider));
        this.retrofitToMediaListMapperProvider = DoubleCheck.provider(new ProvideRetrofitToMediaListMapperFactory(
                cloudDaoModule, retrofitMediaMapperProvider, appConfigurationProvider));
    }
}
