/*
 * Holds the application's twenty injection modules and one javax.inject.Provider field for each
 * injectable dependency: network and disk mappers, data sources, repositories, use cases,
 * interactors, presenters and platform services. The constructor takes the modules in a fixed
 * order and stores each in a final field of the same name. It assigns none of the Provider fields.
 * The field types pair each domain model with the storage and wire shapes it is converted to and
 * from, and they place repositories and use cases next to those mappers. Every Provider field is
 * public and non-final, so whatever holds the component can read any of them or replace it, and
 * each get() returns an object of the declared type.
 */
package app.injection.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.applozic.mobicomkit.api.conversation.Message;
import com.google.android.gms.common.api.Status;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Availability;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.ChatGroup;
import mobi.dalmetix.app.domain.models.ChatSnippet;
import mobi.dalmetix.app.domain.models.CommunityMembership;
import mobi.dalmetix.app.domain.models.Contact;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Favorite;
import mobi.dalmetix.app.domain.models.JoinEvent;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.LocationSettingsStatus;
import mobi.dalmetix.app.domain.models.Otp;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.PostSearchResult;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.features.addresspicker.presentation.SelectAddressPresenter;
import mobi.dalmetix.app.features.contacts.presentation.ContactsPresenter;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.models.AvatarCategoryRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model.CauseRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.chatgroup.models.ChatGroupRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvailabilityRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CategoryRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.contacts.models.ContactRetrofitRequest;
import mobi.dalmetix.app.libraries.clouddao.retrofit.contacts.models.ContactRetrofitResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.googlemaps.model.AddressRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.otp.model.OtpRequestBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.otp.model.OtpResponseBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRecommendationResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostSearchResponse;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import mobi.dalmetix.app.libraries.diskdao.room.common.PhoneRoom;

import okhttp3.OkHttpClient;

/**
 * Dagger component holding the application wide module instances and providers.
 */
public final class DaggerAppComponent extends AppComponent {
    /**
     * No Provider field has an initializer, and the constructor does not set any of them. Each one
     * therefore reads null until it is assigned, and calling get() on it before then throws
     * NullPointerException. With no initializers, the order in which the fields are declared has
     * no effect on behaviour. That order mixes event, stall and cause use cases with mappers, and
     * it can be rearranged without changing anything.
     */
    public Provider<app.domain.usecases.events.GetEventById> getEventByIdProvider;
    public Provider<app.event.usecase.GetEventsByAvatar> getEventsByAvatarProvider;
    /**
     * Two Room shapes are read into the domain Cause: CauseRoom here, and CauseWithMediaRoom
     * through causeWithMediaToCauseMapperProvider. They sit in different packages,
     * app.data.cause.room and app.libraries.diskdao.room.cause.models. A new Cause property may
     * need handling in both of these mappers and also in causeToRoomMapperProvider.
     */
    public Provider<app.libraries.diskdao.RoomMapper<app.data.cause.room.CauseRoom, Cause>> causeRoomToCauseMapperProvider;
    public Provider<app.event.usecase.SearchEvents> searchEventsProvider;
    /**
     * ContactInfo, Location, Availability and Phone each have a pair of Room mappers with the type
     * arguments swapped. For example, this field is RoomMapper<ContactInfo, ContactInfoRoom>, and
     * contactInfoRoomToContactInfoMapperProvider is RoomMapper<ContactInfoRoom, ContactInfo>. When
     * a stored shape changes, check both directions of its pair so that a value written and then
     * read back keeps every field.
     */
    public Provider<app.libraries.diskdao.RoomMapper<ContactInfo, app.data.entity.common.ContactInfoRoom>> contactInfoToRoomMapperProvider;
    public Provider<app.event.usecase.SyncEvents> syncEventsProvider;
    public Provider<app.libraries.diskdao.RoomMapper<Location, app.data.entity.common.LocationRoom>> locationToRoomMapperProvider;
    public Provider<app.domain.usecases.events.GetEventDetails> getEventDetailsProvider;
    /**
     * Phone is converted to three storage forms. This field and phoneRoomToPhoneMapperProvider use
     * PhoneRoom, the avatar mappers use AvatarPhoneRoom, and PhoneToPhoneEntityMapper and
     * PhoneEntityToPhoneMapper are held as concrete classes rather than as RoomMapper.
     */
    public Provider<app.libraries.diskdao.RoomMapper<Phone, PhoneRoom>> phoneToPhoneRoomMapperProvider;
    public Provider<app.event.usecase.CreateEvent> createEventProvider;
    /**
     * Cause.AdditionalInfo, a nested type, has its own mapper pair to and from
     * CauseRoom.AdditionalInfoRoom, separate from the Cause-level mappers.
     */
    public Provider<app.libraries.diskdao.RoomMapper<Cause.AdditionalInfo, app.data.cause.room.CauseRoom.AdditionalInfoRoom>> additionalInfoToRoomMapperProvider;
    public Provider<app.domain.usecases.events.UpdateEvent> updateEventProvider;
    public Provider<app.libraries.diskdao.RoomMapper<Availability, app.data.entity.common.AvailabilityRoom>> availabilityToRoomMapperProvider;
    public Provider<app.domain.usecases.events.DeleteEvent> deleteEventProvider;
    public Provider<app.libraries.diskdao.RoomMapper<Cause, app.data.cause.room.CauseRoom>> causeToRoomMapperProvider;
    /**
     * This provider yields BookStall.Factory rather than BookStall itself. A caller gets the
     * factory from get() and must take one more step through it to obtain a BookStall.
     */
    public Provider<app.domain.usecases.stalls.BookStall.Factory> bookStallFactoryProvider;
    /**
     * Every RoomDataSource field lists the domain type first and the Room type second. This holds
     * here and for Event, JoinEventModel, CommunityMembership, Category, Avatar, and Phone with
     * AvatarPhoneRoom. Keep that order when adding one.
     */
    public Provider<app.libraries.diskdao.room.RoomDataSource<Cause, app.data.cause.room.CauseRoom>> causeRoomDataSourceProvider;
    public Provider<app.domain.usecases.stalls.GetStall> getStallProvider;
    public Provider<app.libraries.diskdao.RoomMapper<app.libraries.diskdao.room.cause.models.CauseWithMediaRoom, Cause>> causeWithMediaToCauseMapperProvider;
    public Provider<app.domain.usecases.stalls.GetStalls> getStallsProvider;
    /**
     * Cause, Event, JoinEvent, CommunityMembership and Category get dedicated disk repository
     * types. Contact, Favorite, Address and User are held as the generic DiskRepository<T>, so
     * consumers of those four fields see only what DiskRepository declares.
     */
    public Provider<app.domain.repositories.disk.CauseDiskRepository> causeDiskRepositoryProvider;
    public Provider<app.domain.usecases.stalls.CreateStall> createStallProvider;
    public Provider<app.domain.usecases.causes.GetCauseDetails> getCauseDetailsProvider;
    public Provider<app.domain.usecases.stalls.UpdateStall> updateStallProvider;
    public Provider<app.domain.usecases.causes.GetUserCauses> getUserCausesProvider;
    public Provider<app.domain.usecases.stalls.DeleteStall> deleteStallProvider;
    public Provider<app.domain.usecases.causes.UpdateCauseProfilePicture> updateCauseProfilePictureProvider;
    public Provider<app.domain.usecases.stalls.GetStallsByEvent> getStallsByEventProvider;
    public Provider<app.domain.usecases.causes.CreateCause> createCauseProvider;
    public Provider<app.domain.usecases.stalls.GetStallsByAvatar> getStallsByAvatarProvider;
    public Provider<app.domain.usecases.causes.SearchCauses> searchCausesProvider;
    public Provider<app.domain.usecases.stalls.ReleaseStall> releaseStallProvider;
    public Provider<app.domain.usecases.causes.DeleteCause> deleteCauseProvider;
    public Provider<app.domain.usecases.stalls.SearchStalls> searchStallsProvider;
    public Provider<app.domain.usecases.causes.UpdateCause> updateCauseProvider;
    public Provider<app.domain.repositories.stalls.StallRepository> stallRepositoryProvider;
    public Provider<app.domain.usecases.causes.SyncCauses> syncCausesProvider;
    public Provider<app.domain.usecases.stalls.StallInteractor> stallInteractorProvider;
    public Provider<app.domain.usecases.causes.UpdateCauseMedia> updateCauseMediaProvider;
    /**
     * Event use cases are spread over two packages. For example, CreateEvent and SearchEvents are
     * in app.event.usecase, while UpdateEvent and DeleteEvent are in app.domain.usecases.events.
     * Moving such a class means editing the fully qualified type written here.
     */
    public Provider<app.event.usecase.JoinEventUseCase> joinEventUseCaseProvider;
    public Provider<app.domain.usecases.causes.GetCauseLegalNames> getCauseLegalNamesProvider;
    public Provider<app.domain.usecases.events.LeaveEvent> leaveEventProvider;
    public Provider<app.domain.usecases.causes.UpdateCauseLocation> updateCauseLocationProvider;
    public Provider<app.event.usecase.JoinEventAsAvatar> joinEventAsAvatarProvider;
    public Provider<app.domain.usecases.causes.CauseInteractor> causeInteractorProvider;
    public Provider<app.event.usecase.ListEventParticipants> listEventParticipantsProvider;
    /**
     * Post crosses the network as PostRetrofit in both directions: this field maps outward and
     * postRetrofitToPostMapperProvider maps back.
     */
    public Provider<app.libraries.clouddao.RetrofitMapper<Post, PostRetrofit>> postToRetrofitMapperProvider;
    public Provider<app.event.usecase.GetJoinedEvents> getJoinedEventsProvider;
    public Provider<app.libraries.clouddao.RetrofitMapper<PostRetrofit, Post>> postRetrofitToPostMapperProvider;
    public Provider<app.domain.usecases.events.GetEventLocation> getEventLocationProvider;
    public Provider<app.libraries.clouddao.RetrofitMapper<Category, CategoryRetrofit>> categoryToRetrofitMapperProvider;
    public Provider<app.event.usecase.UpdateEventLocation> updateEventLocationProvider;
    /**
     * Two different response types, PostSearchResponse and PostRecommendationResponse, are each
     * mapped to the same PostSearchResult, so callers receive search and recommendation results in
     * one shape.
     */
    public Provider<app.libraries.clouddao.RetrofitMapper<PostSearchResponse, PostSearchResult>> postSearchResponseMapperProvider;
    public Provider<app.event.usecase.UpdateLiveLocation> updateLiveLocationProvider;
    public Provider<app.libraries.clouddao.RetrofitMapper<PostRecommendationResponse, PostSearchResult>> postRecommendationResponseMapperProvider;
    public Provider<app.domain.usecases.events.GetAvailableEventCategories> getAvailableEventCategoriesProvider;
    /**
     * Two Room shapes are read into Post, PostRoom and PostWithRelationsRoom, while the only
     * mapper from Post goes into PostRoom.
     */
    public Provider<app.libraries.diskdao.RoomMapper<app.libraries.diskdao.room.post.models.PostRoom, Post>> postRoomToPostMapperProvider;
    public Provider<app.event.usecase.GetEventStalls> getEventStallsProvider;
    public Provider<app.libraries.diskdao.RoomMapper<Post, app.libraries.diskdao.room.post.models.PostRoom>> postToRoomMapperProvider;
    public Provider<app.event.usecase.BlockStall> blockStallProvider;
    public Provider<app.libraries.diskdao.RoomMapper<app.libraries.diskdao.room.post.models.PostWithRelationsRoom, Post>> postWithRelationsToPostMapperProvider;
    public Provider<app.event.usecase.CancelStall> cancelStallProvider;
    public Provider<app.libraries.clouddao.retrofit.post.PostsDataSource> postsDataSourceProvider;
    public Provider<app.event.usecase.CreateEventNotification> createEventNotificationProvider;
    public Provider<app.libraries.clouddao.retrofit.post.PostsService> postsServiceProvider;
    public Provider<app.domain.usecases.events.GetUpcomingEvents> getUpcomingEventsProvider;
    public Provider<app.domain.usecases.events.GetPastEvents> getPastEventsProvider;
    public Provider<app.domain.usecases.events.GetEventMemberships> getEventMembershipsProvider;
    public Provider<app.domain.usecases.events.ShareEvent> shareEventProvider;
    /**
     * Events and causes each have both a cloud repository and a disk repository, and the matching
     * Retrofit and Room mapper pairs stand next to them.
     */
    public Provider<app.domain.repositories.cloud.EventCloudRepository> eventCloudRepositoryProvider;
    public Provider<app.domain.usecases.events.EventInteractor> eventInteractorProvider;
    public Provider<app.event.dao.EventDao> eventDaoProvider;
    public Provider<app.libraries.clouddao.RetrofitMapper<ContactInfo, ContactInfoRetrofit>> contactInfoToRetrofitMapperProvider;
    public Provider<app.libraries.diskdao.RoomMapper<Event, app.libraries.diskdao.room.event.models.EventRoom>> eventToRoomMapperProvider;
    public Provider<app.libraries.clouddao.RetrofitMapper<Location, LocationRetrofit>> locationToRetrofitMapperProvider;
    public Provider<app.libraries.diskdao.RoomMapper<app.libraries.diskdao.room.event.models.EventRoom, Event>> eventRoomToEventMapperProvider;
    public Provider<app.libraries.clouddao.RetrofitMapper<Availability, AvailabilityRetrofit>> availabilityToRetrofitMapperProvider;
    public Provider<app.libraries.diskdao.room.RoomDataSource<Event, app.libraries.diskdao.room.event.models.EventRoom>> eventRoomDataSourceProvider;
    public Provider<app.libraries.clouddao.RetrofitMapper<Cause, CauseRetrofit>> causeToRetrofitMapperProvider;
    public Provider<app.domain.repositories.disk.EventDiskRepository> eventDiskRepositoryProvider;
    public Provider<app.libraries.clouddao.RetrofitMapper<ContactInfoRetrofit, ContactInfo>> contactInfoRetrofitToContactInfoMapperProvider;
    public Provider<app.libraries.diskdao.room.joinevent.JoinEventDao> joinEventDaoProvider;
    public Provider<app.libraries.clouddao.RetrofitMapper<LocationRetrofit, Location>> locationRetrofitToLocationMapperProvider;
    /**
     * JoinEvent.JoinEventModel, not JoinEvent, is the domain side of the join-event Room mappers
     * and data source.
     */
    public Provider<app.libraries.diskdao.RoomMapper<app.libraries.diskdao.room.joinevent.models.JoinEventRoom, JoinEvent.JoinEventModel>> joinEventRoomToModelMapperProvider;
    public Provider<app.libraries.clouddao.RetrofitMapper<AvailabilityRetrofit, Availability>> availabilityRetrofitToAvailabilityMapperProvider;
    public Provider<app.libraries.diskdao.RoomMapper<JoinEvent.JoinEventModel, app.libraries.diskdao.room.joinevent.models.JoinEventRoom>> joinEventModelToRoomMapperProvider;
    public Provider<app.libraries.clouddao.RetrofitMapper<CauseRetrofit, Cause>> causeRetrofitToCauseMapperProvider;
    public Provider<app.libraries.diskdao.room.RoomDataSource<JoinEvent.JoinEventModel, app.libraries.diskdao.room.joinevent.models.JoinEventRoom>> joinEventRoomDataSourceProvider;
    public Provider<app.domain.repositories.cloud.CauseCloudRepository> causeCloudRepositoryProvider;
    public Provider<app.domain.repositories.disk.JoinEventDiskRepository> joinEventDiskRepositoryProvider;
    public Provider<app.libraries.diskdao.room.cause.CauseDao> causeDaoProvider;
    public Provider<app.libraries.diskdao.RoomMapper<app.libraries.diskdao.room.communitymembership.models.CommunityMembershipRoom, CommunityMembership>> communityMembershipRoomToDomainMapperProvider;
    public Provider<app.libraries.diskdao.RoomMapper<app.data.entity.common.ContactInfoRoom, ContactInfo>> contactInfoRoomToContactInfoMapperProvider;
    public Provider<app.libraries.diskdao.RoomMapper<CommunityMembership, app.libraries.diskdao.room.communitymembership.models.CommunityMembershipRoom>> communityMembershipToRoomMapperProvider;
    public Provider<app.libraries.diskdao.RoomMapper<app.data.entity.common.LocationRoom, Location>> locationRoomToLocationMapperProvider;
    public Provider<app.libraries.diskdao.room.RoomDataSource<CommunityMembership, app.libraries.diskdao.room.communitymembership.models.CommunityMembershipRoom>> communityMembershipRoomDataSourceProvider;
    public Provider<app.libraries.diskdao.RoomMapper<PhoneRoom, Phone>> phoneRoomToPhoneMapperProvider;
    public Provider<app.domain.repositories.disk.CommunityMembershipDiskRepository> communityMembershipDiskRepositoryProvider;
    public Provider<app.libraries.diskdao.RoomMapper<app.data.cause.room.CauseRoom.AdditionalInfoRoom, Cause.AdditionalInfo>> additionalInfoRoomToAdditionalInfoMapperProvider;
    public Provider<app.event.usecase.GetEventsByUser> getEventsByUserProvider;
    public Provider<app.libraries.diskdao.RoomMapper<app.data.entity.common.AvailabilityRoom, Availability>> availabilityRoomToAvailabilityMapperProvider;
    /**
     * Each module field is final and is set exactly once by the constructor from the parameter of
     * the same name. There is no null check, so a null argument is stored and stays null for the
     * life of the component.
     */
    public final app.domain.usecases.posts.di.PostsModule postsModule;
    public final app.libraries.diskdao.di.RoomModule roomModule;
    public final app.domain.usecases.stalls.di.StallModule stallModule;
    public final app.libraries.storage.di.FileStorageModule fileStorageModule;
    public final app.libraries.clouddao.di.CloudDaoModule cloudDaoModule;
    public final app.domain.usecases.favorites.di.FavoritesModule favoritesModule;
    public final app.features.feed.di.FeedModule feedModule;
    public final app.features.profile.di.ProfileModule profileModule;
    public final app.features.events.di.EventsFeatureModule eventsFeatureModule;
    public final app.domain.usecases.avatar.di.AvatarModule avatarModule;
    public final app.domain.usecases.users.di.UsersModule usersModule;
    public final app.base.crash.CrashReportingModule crashReportingModule;
    public final app.domain.usecases.events.di.EventModule eventModule;
    public final app.domain.usecases.address.di.AddressModule addressModule;
    public final app.libraries.device.DeviceModule deviceModule;
    public final app.domain.usecases.location.di.LocationDomainModule locationDomainModule;
    public final app.domain.usecases.otp.di.OtpModule otpModule;
    public final app.domain.usecases.category.di.CategoryModule categoryModule;
    public final app.domain.usecases.chatgroups.di.ChatGroupsModule chatGroupsModule;
    public final app.domain.usecases.auth.di.AuthModule authModule;
    /**
     * These four fields supply platform objects. Application and Context are separate fields with
     * distinct types, so a consumer can ask for either one.
     */
    public Provider<ThreadPoolExecutor> threadPoolExecutorProvider;
    public Provider<Application> applicationProvider;
    public Provider<Context> contextProvider;
    public Provider<SharedPreferences> sharedPreferencesProvider;
    public Provider<d.a.a.f.interceptor.SessionInterceptor> sessionInterceptorProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Three fields share the type Provider<f0.o>: retrofitProvider, authorizedRetrofitProvider and
     * mapsRetrofitProvider. Java's type check cannot tell them apart, so assigning one to another
     * compiles, and only the field name keeps them distinct.
     */
    public Provider<f0.o> retrofitProvider;
    public Provider<app.libraries.clouddao.RetrofitMapper<Contact, ContactRetrofitRequest>> contactToRetrofitRequestMapperProvider;
    /**
     * The input is an array of arrays and the output is a single List<Contact>. For example, an
     * outer array holding two inner arrays of 3 and 1 responses goes in as one argument, and one
     * list comes out. Callers pass the nested array whole and do not reshape it themselves.
     */
    public Provider<app.libraries.clouddao.RetrofitMapper<ContactRetrofitResponse[][], List<Contact>>> contactResponsesToContactsMapperProvider;
    public Provider<app.domain.repositories.cloud.ContactCloudRepository> contactCloudRepositoryProvider;
    public Provider<AppDatabase> appDatabaseProvider;
    public Provider<app.contacts.dao.ContactDao> contactDaoProvider;
    public Provider<app.libraries.diskdao.RoomMapper<app.libraries.diskdao.room.contact.models.ContactRoom, Contact>> contactRoomToContactMapperProvider;
    public Provider<app.libraries.diskdao.RoomMapper<Contact, app.libraries.diskdao.room.contact.models.ContactRoom>> contactToRoomMapperProvider;
    /**
     * Contact storage goes through the generic DiskRepository<Contact>. Six contact use cases are
     * provided: SyncContacts, GetContacts and SearchContacts here, ContactsInteractor next, and
     * GetContactsLive and InviteContact further down.
     */
    public Provider<app.domain.repositories.disk.DiskRepository<Contact>> contactDiskRepositoryProvider;
    public Provider<app.domain.usecases.contacts.SyncContacts> syncContactsProvider;
    public Provider<app.domain.usecases.contacts.GetContacts> getContactsProvider;
    public Provider<app.domain.usecases.contacts.SearchContacts> searchContactsProvider;
    public Provider<app.domain.usecases.contacts.ContactsInteractor> contactsInteractorProvider;
    public Provider<app.libraries.diskdao.room.favorite.FavoriteDao> favoriteDaoProvider;
    public Provider<app.libraries.diskdao.RoomMapper<Favorite, app.libraries.diskdao.room.favorite.models.FavoriteRoom>> favoriteToRoomMapperProvider;
    public Provider<app.libraries.diskdao.RoomMapper<app.libraries.diskdao.room.favorite.models.FavoriteRoom, Favorite>> favoriteRoomToFavoriteMapperProvider;
    public Provider<app.domain.repositories.disk.DiskRepository<Favorite>> favoriteDiskRepositoryProvider;
    /**
     * Favorites follow the same Source-and-Loader pairing as chat groups: FavoriteSource and
     * FavoriteLoader share the app.group.source package with ChatGroupSource and ChatGroupLoader.
     */
    public Provider<app.group.source.FavoriteSource> favoriteSourceProvider;
    public Provider<app.group.source.FavoriteLoader> favoriteLoaderProvider;
    public Provider<d.a.a.f.interceptor.AuthInterceptor> authInterceptorProvider;
    public Provider<f0.o> authorizedRetrofitProvider;
    public Provider<app.libraries.clouddao.RetrofitMapper<ChatGroupRetrofit, ChatGroup>> chatGroupRetrofitToChatGroupMapperProvider;
    public Provider<app.domain.repositories.cloud.ChatGroupCloudRepository> chatGroupCloudRepositoryProvider;
    public Provider<app.group.source.ChatGroupSource> chatGroupSourceProvider;
    public Provider<app.group.source.ChatGroupLoader> chatGroupLoaderProvider;
    public Provider<app.mobile.core.main.util.prefs.PreferenceHelper> preferenceHelperProvider;
    /**
     * Presenters come through providers like the data classes do: ContactsPresenter here, and
     * FilterPresenter, SelectAddressPresenter and OtpView further down.
     */
    public Provider<ContactsPresenter> contactsPresenterProvider;
    public Provider<t.b.b.a.c> routerProvider;
    public Provider<app.framework.analytics.AnalyticsTracker> analyticsTrackerProvider;
    public Provider<app.domain.usecases.contacts.GetContactsLive> getContactsLiveProvider;
    public Provider<app.domain.usecases.contacts.InviteContact> inviteContactProvider;
    public Provider<app.ui.filter.FilterPresenter> filterPresenterProvider;
    public Provider<f0.o> mapsRetrofitProvider;
    public Provider<app.libraries.clouddao.RetrofitMapper<AddressRetrofit, Address>> addressRetrofitToAddressMapperProvider;
    public Provider<app.domain.repositories.cloud.AddressCloudRepository> addressCloudRepositoryProvider;
    /**
     * The android.location types are written fully qualified because the domain Location and
     * Address imported at the top have the same simple names. Swapping the qualified and imported
     * type arguments would still compile against the wrong class. The next field does the same for
     * Address, and the Status mapper converts a Google Play services type.
     */
    public Provider<app.framework.mappers.FrameworkMapper<android.location.Location, Location>> androidLocationMapperProvider;
    public Provider<app.framework.mappers.FrameworkMapper<android.location.Address, Address>> androidAddressMapperProvider;
    public Provider<app.framework.mappers.FrameworkMapper<Status, LocationSettingsStatus>> locationSettingsStatusMapperProvider;
    /**
     * The location use cases, from CheckLocationEnabled through LocationInteractor, sit beside the
     * geocoder repository they share a module with.
     */
    public Provider<app.domain.repositories.location.GeocoderRepository> geocoderRepositoryProvider;
    public Provider<app.domain.usecases.location.CheckLocationEnabled> checkLocationEnabledProvider;
    public Provider<app.domain.usecases.location.GetCurrentLocation> getCurrentLocationProvider;
    public Provider<app.domain.usecases.location.CheckLocationSettings> checkLocationSettingsProvider;
    public Provider<app.domain.usecases.location.GetLastAddress> getLastAddressProvider;
    public Provider<app.domain.usecases.location.GeocodeLocation> geocodeLocationProvider;
    public Provider<app.domain.usecases.location.LocationInteractor> locationInteractorProvider;
    /**
     * Address reaches the domain from three directions: the cloud AddressRetrofit mapper, the
     * android.location.Address framework mapper, and the AddressRoom mappers. A new Address
     * property has to be filled in on each of these paths.
     */
    public Provider<d.a.a.h.a.domain.ReverseGeocodeTask> reverseGeocodeTaskProvider;
    public Provider<app.address.dao.AddressDao> addressDaoProvider;
    public Provider<app.libraries.diskdao.RoomMapper<app.libraries.diskdao.room.address.models.AddressRoom, Address>> addressRoomToAddressMapperProvider;
    public Provider<app.libraries.diskdao.RoomMapper<Address, app.libraries.diskdao.room.address.models.AddressRoom>> addressToRoomMapperProvider;
    public Provider<app.domain.repositories.disk.DiskRepository<Address>> addressDiskRepositoryProvider;
    public Provider<d.a.a.h.a.domain.AddressDataSource> addressDataSourceProvider;
    public Provider<d.a.a.h.a.domain.AllAddressesTask> allAddressesTaskProvider;
    public Provider<d.a.a.h.a.domain.AddressSearchTask> addressSearchTaskProvider;
    public Provider<SelectAddressPresenter> selectAddressPresenterProvider;
    /**
     * OTP uses different wire types for each direction: Otp goes out as OtpRequestBody, and
     * OtpResponseBody comes back as Otp. Post, by contrast, uses PostRetrofit both ways.
     */
    public Provider<app.libraries.clouddao.RetrofitMapper<Otp, OtpRequestBody>> otpToRequestBodyMapperProvider;
    public Provider<app.libraries.clouddao.RetrofitMapper<OtpResponseBody, Otp>> otpResponseBodyToOtpMapperProvider;
    public Provider<app.domain.repositories.cloud.OtpCloudRepository> otpCloudRepositoryProvider;
    public Provider<app.features.otp.domain.RequestOtpTask> requestOtpTaskProvider;
    public Provider<app.otp.data2.PhoneOtpTask> phoneOtpTaskProvider;
    public Provider<app.otp.data2.OtpSubmitTask> otpSubmitTaskProvider;
    public Provider<app.domain.repositories.bus.EventBus> eventBusProvider;
    public Provider<app.otp.presenter.OtpView> otpViewProvider;
    /**
     * Chat snippets come from the chat library's Message type through a FrameworkMapper, not a
     * RetrofitMapper. That places them with the platform-object conversions rather than with the
     * network models.
     */
    public Provider<app.framework.mappers.FrameworkMapper<Message, ChatSnippet>> messageToChatSnippetMapperProvider;
    public Provider<app.chat.data.ChatSnippetRepository> chatSnippetRepositoryProvider;
    public Provider<app.domain.usecases.chat.GetChatSnippets> getChatSnippetsProvider;
    public Provider<app.domain.usecases.chat.DeleteChatGroup> deleteChatGroupProvider;
    public Provider<app.domain.usecases.chat.GetChatGroups> getChatGroupsProvider;
    public Provider<app.domain.usecases.chat.ChatInteractor> chatInteractorProvider;
    /**
     * Category has the broadest set of conversions. It has Room mappers in both directions and a
     * RoomDataSource, and from the network it can arrive as AvatarCategoryRetrofit or as a plain
     * String. Separately, categoryToRetrofitMapperProvider maps it out to CategoryRetrofit.
     */
    public Provider<app.libraries.diskdao.room.category.CategoryDao> categoryDaoProvider;
    public Provider<app.libraries.diskdao.RoomMapper<app.libraries.diskdao.room.category.models.CategoryRoom, Category>> categoryRoomToCategoryMapperProvider;
    public Provider<app.libraries.diskdao.RoomMapper<Category, app.libraries.diskdao.room.category.models.CategoryRoom>> categoryToRoomMapperProvider;
    public Provider<app.libraries.diskdao.room.RoomDataSource<Category, app.libraries.diskdao.room.category.models.CategoryRoom>> categoryRoomDataSourceProvider;
    public Provider<app.domain.repositories.disk.CategoryDiskRepository> categoryDiskRepositoryProvider;
    public Provider<app.libraries.clouddao.RetrofitMapper<AvatarCategoryRetrofit, Category>> avatarCategoryRetrofitToCategoryMapperProvider;
    /**
     * The input type is a bare String, so the compiler accepts any string here, and the type check
     * cannot catch a wrong value passed in.
     */
    public Provider<app.libraries.clouddao.RetrofitMapper<String, Category>> categoryNameToCategoryMapperProvider;
    public Provider<app.domain.repositories.cloud.CategoryCloudRepository> categoryCloudRepositoryProvider;
    public Provider<app.libraries.diskdao.room.user.UserDao> userDaoProvider;
    /**
     * These phone mappers are concrete classes, not RoomMapper fields, so consumers depend on the
     * classes directly rather than on the mapper interface.
     */
    public Provider<app.data.mapper.user.PhoneToPhoneEntityMapper> phoneToPhoneEntityMapperProvider;
    public Provider<app.libraries.diskdao.RoomMapper<User, app.libraries.diskdao.room.user.models.UserRoom>> userToRoomMapperProvider;
    public Provider<app.data.mapper.user.PhoneEntityToPhoneMapper> phoneEntityToPhoneMapperProvider;
    public Provider<app.domain.repositories.media.MediaUtil> mediaUtilProvider;
    public Provider<app.libraries.diskdao.RoomMapper<app.libraries.diskdao.room.user.models.UserRoom, User>> userRoomToUserMapperProvider;
    public Provider<app.domain.repositories.disk.DiskRepository<User>> userDiskRepositoryProvider;
    public Provider<app.domain.tasks.CategoryDataSource> categoryDataSourceProvider;
    public Provider<app.domain.tasks.CategoryByIdTask> categoryByIdTaskProvider;
    public Provider<app.domain.tasks.CategorySearchTask> categorySearchTaskProvider;
    public Provider<app.domain.tasks.CategoryItemTask> categoryItemTaskProvider;
    public Provider<app.domain.usecases.users.GetUser> getUserProvider;
    public Provider<app.domain.usecases.users.UpdateUser> updateUserProvider;
    /**
     * The avatar data has a main Room shape plus child shapes for phones and availability. Each
     * child shape has its own DAO, mappers and, for phones, a RoomDataSource and a repository.
     */
    public Provider<app.avatar.dao.AvatarDao> avatarDaoProvider;
    public Provider<app.libraries.diskdao.RoomMapper<Avatar, app.libraries.diskdao.room.avatar.models.AvatarRoom>> avatarToRoomMapperProvider;
    public Provider<app.libraries.diskdao.RoomMapper<app.libraries.diskdao.room.avatar.models.AvatarRoom, Avatar>> avatarRoomToAvatarMapperProvider;
    public Provider<app.libraries.diskdao.room.RoomDataSource<Avatar, app.libraries.diskdao.room.avatar.models.AvatarRoom>> avatarRoomDataSourceProvider;
    public Provider<app.data.membership.dao.CommunityMembershipDao> communityMembershipDaoProvider;
    public Provider<app.libraries.diskdao.room.avatar.AvatarPhoneDao> avatarPhoneDaoProvider;
    public Provider<app.libraries.diskdao.RoomMapper<Phone, app.libraries.diskdao.room.avatar.models.AvatarPhoneRoom>> phoneToAvatarPhoneRoomMapperProvider;
    public Provider<app.libraries.diskdao.RoomMapper<app.libraries.diskdao.room.avatar.models.AvatarPhoneRoom, Phone>> avatarPhoneRoomToPhoneMapperProvider;
    public Provider<app.libraries.diskdao.room.RoomDataSource<Phone, app.libraries.diskdao.room.avatar.models.AvatarPhoneRoom>> avatarPhoneRoomDataSourceProvider;
    public Provider<app.libraries.diskdao.room.avatar.repository.AvatarPhoneRepository> avatarPhoneRepositoryProvider;
    public Provider<app.libraries.diskdao.room.avatar.AvatarAvailabilityDao> avatarAvailabilityDaoProvider;
    /**
     * Availability is converted to three stored or wire shapes: AvailabilityRoom,
     * AvailabilityRetrofit and this AvatarAvailabilityRoom. A new Availability property must be
     * carried through every mapper that targets one of them.
     */
    public Provider<app.libraries.diskdao.RoomMapper<Availability, app.libraries.diskdao.room.avatar.models.AvatarAvailabilityRoom>> availabilityToAvatarRoomMapperProvider;

    /**
     * The constructor takes the twenty modules in the same order as the module fields. Every
     * parameter type is different, so a call with two arguments swapped fails to compile instead
     * of wiring one module into the wrong field.
     */
    public DaggerAppComponent(
            app.domain.usecases.posts.di.PostsModule postsModule,
            app.libraries.diskdao.di.RoomModule roomModule,
            app.domain.usecases.stalls.di.StallModule stallModule,
            app.libraries.storage.di.FileStorageModule fileStorageModule,
            app.libraries.clouddao.di.CloudDaoModule cloudDaoModule,
            app.domain.usecases.favorites.di.FavoritesModule favoritesModule,
            app.features.feed.di.FeedModule feedModule,
            app.features.profile.di.ProfileModule profileModule,
            app.features.events.di.EventsFeatureModule eventsFeatureModule,
            app.domain.usecases.avatar.di.AvatarModule avatarModule,
            app.domain.usecases.users.di.UsersModule usersModule,
            app.base.crash.CrashReportingModule crashReportingModule,
            app.domain.usecases.events.di.EventModule eventModule,
            app.domain.usecases.address.di.AddressModule addressModule,
            app.libraries.device.DeviceModule deviceModule,
            app.domain.usecases.location.di.LocationDomainModule locationDomainModule,
            app.domain.usecases.otp.di.OtpModule otpModule,
            app.domain.usecases.category.di.CategoryModule categoryModule,
            app.domain.usecases.chatgroups.di.ChatGroupsModule chatGroupsModule,
            app.domain.usecases.auth.di.AuthModule authModule) {
        // The this. prefix is needed because each parameter hides the field of the same name.
        // Without it, the parameter would be assigned to itself and the final field would stay
        // unassigned, which the compiler rejects.
        this.postsModule = postsModule;
        this.roomModule = roomModule;
        this.stallModule = stallModule;
        this.fileStorageModule = fileStorageModule;
        this.cloudDaoModule = cloudDaoModule;
        this.favoritesModule = favoritesModule;
        this.feedModule = feedModule;
        this.profileModule = profileModule;
        this.eventsFeatureModule = eventsFeatureModule;
        this.avatarModule = avatarModule;
        this.usersModule = usersModule;
        this.crashReportingModule = crashReportingModule;
        this.eventModule = eventModule;
        this.addressModule = addressModule;
        this.deviceModule = deviceModule;
        this.locationDomainModule = locationDomainModule;
        this.otpModule = otpModule;
        this.categoryModule = categoryModule;
        this.chatGroupsModule = chatGroupsModule;
        // Once this assignment runs, the constructor is done: the component holds all twenty
        // modules, and every Provider field is still null.
        this.authModule = authModule;
    }
}
