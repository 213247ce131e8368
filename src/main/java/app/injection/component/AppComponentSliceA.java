/*
 * Holds one public javax.inject.Provider field per dependency of the application graph, grouped by
 * feature. The groups run in this order: availability and avatars, database stats, categories,
 * search, addresses and location, gallery and media, events, reports and profile, notifications,
 * event screens, interests and tags, favorites, avatar dialogs, and community mappers. The class
 * declares no constructor or method, so it only stores providers. Every field is non-final and
 * starts null, as any unassigned Java reference does, and nothing in this class assigns one.
 * Whoever builds the graph must therefore set each field before a consumer calls its get(). In the
 * avatar, category and favorite groups, DAOs and mappers come before the sources, use cases and
 * interactors declared after them.
 */
package app.injection.component;
import android.content.SharedPreferences;

import app.data.local.LocalMapper;
import app.data.local.db.BidirectionalMapper;
import app.data.local.db.address.dao.AddressDao;
import app.data.local.db.address.entity.AddressEntity;
import app.data.local.db.avatar.dao.AvailabilityDao;
import app.data.local.db.avatar.entity.AvailabilityEntity;
import app.data.local.db.avatar.entity.AvatarEntity;
import app.data.local.db.category.dao.CategoryDao;
import app.data.local.db.category.entity.CategoryEntity;
import app.data.local.db.favorite.dao.FavoriteDao;
import app.data.local.db.favorite.dao.FavoriteEventDao;
import app.favorites.entity.FavoriteEntity;
import app.data.local.db.favorite.entity.FavoriteEventEntity;
import app.data.local.db.favorite.entity.FavoriteItemEntity;
import app.data.local.db.interest.dao.InterestDao;
import app.data.local.db.interest.entity.InterestEntity;
import app.data.local.db.media.dao.MediaDao;
import app.media.entity.MediaEntity;
import app.notification.dao.NotificationDao;
import notification.entity.NotificationEntity;
import app.data.local.db.stats.dao.DbStatsDao;
import app.data.local.db.stats.entity.DbStatsEntity;
import app.data.messaging.MessagingClient;
import app.data.remote.RemoteMapper;
import app.data.remote.api.avatar.AvatarClient;
import app.data.remote.api.avatar.AvatarService;
import app.data.remote.api.location.LocationClient;
import app.data.remote.api.location.LocationService;
import app.domain.source.local.AvatarLocalSource;
import app.domain.source.local.CategoryLocalSource;
import app.domain.source.local.DbStatsLocalSource;
import app.domain.source.local.EntityLocalSource;
import app.domain.source.local.FavoriteEventLocalSource;
import app.domain.source.local.FavoriteItemLocalSource;
import app.domain.source.local.FavoriteLocalSource;
import app.domain.source.local.InterestLocalSource;
import app.domain.source.local.MediaLocalSource;
import app.domain.source.local.NotificationLocalSource;
import app.domain.source.local.PreferencesLocalSource;
import app.domain.source.remote.AvatarRemoteSource;
import app.domain.source.remote.AvatarTagRemoteSource;
import app.domain.source.remote.CategoryRemoteSource;
import app.domain.source.remote.CommunityRemoteSource;
import app.domain.source.remote.FavoriteRemoteSource;
import app.domain.source.remote.MediaRemoteSource;
import app.domain.source.remote.SearchRemoteSource;
import app.domain.source.remote.UserRemoteSource;
import app.domain.source.system.GeoLocationSource;
import app.domain.source.system.SystemSettingsSource;
import app.domain.usecase.avatar.AvatarInteractor;
import app.domain.usecase.avatar.task.GetDbStatsUseCase;
import app.domain.usecase.avatar.task.LoadAvatarsUseCase;
import app.domain.usecase.avatar.task.SaveDbStatsUseCase;
import app.domain.usecase.avatar.task.UpdateAvatarLocationUseCase;
import app.domain.usecase.category.CategoryInteractor;
import app.domain.usecase.category.task.GetCategoriesUseCase;
import app.domain.usecase.category.task.GetEventCategoriesUseCase;
import app.domain.usecase.category.task.GetRootCategoriesUseCase;
import app.domain.usecase.category.task.GetSubCategoriesUseCase;
import app.domain.usecase.category.task.SyncCategoriesUseCase;
import app.domain.usecase.event.task.EventMediaUseCase;
import app.domain.usecase.favorite.interactor.FavoriteInteractor;
import app.domain.usecase.favorite.task.AddFavoriteAvatarUseCase;
import app.domain.usecase.favorite.task.AddFavoriteEventUseCase;
import app.domain.usecase.favorite.task.AddFavoriteUseCase;
import app.domain.usecase.favorite.task.ClearFavoritesUseCase;
import app.domain.usecase.favorite.task.GetFavoriteAvatarsUseCase;
import app.domain.usecase.favorite.task.GetFavoriteEventsUseCase;
import app.domain.usecase.favorite.task.GetFavoritesUseCase;
import app.domain.usecase.favorite.task.IsFavoriteUseCase;
import app.domain.usecase.favorite.task.LoadFavoritesUseCase;
import app.domain.usecase.favorite.task.RemoveFavoriteUseCase;
import app.favorites.usecase.SaveFavoritesUseCase;
import app.domain.usecase.favorite.task.SyncFavoritesUseCase;
import app.domain.usecase.favorite.task.ToggleFavoriteUseCase;
import app.domain.usecase.location.interactor.LocationInteractor;
import app.domain.usecase.location.task.DeleteAddressUseCase;
import app.domain.usecase.location.task.GetAddressHistoryUseCase;
import app.domain.usecase.location.task.GetCurrentLocationUseCase;
import app.domain.usecase.location.task.ResolveAddressUseCase;
import app.domain.usecase.location.task.SaveAddressUseCase;
import app.domain.usecase.location.task.SearchAddressUseCase;
import app.domain.usecase.notification.NotificationInteractor;
import app.domain.usecase.notification.task.DeleteNotificationUseCase;
import app.notification.usecase.GetNotificationsUseCase;
import app.domain.usecase.notification.task.MarkNotificationReadUseCase;
import app.notification.usecase.SaveNotificationUseCase;
import app.domain.usecase.profile.ProfileInteractor;
import app.domain.usecase.profile.task.GetProfileUseCase;
import app.domain.usecase.profile.task.LogoutUseCase;
import app.domain.usecase.profile.task.SaveProfileSettingsUseCase;
import app.domain.usecase.profile.task.UpdateProfileUseCase;
import app.domain.usecase.search.SearchInteractor;
import app.domain.usecase.search.task.ClearSearchHistoryUseCase;
import app.domain.usecase.search.task.GetSearchCategoriesUseCase;
import app.domain.usecase.search.task.GetSearchFiltersUseCase;
import app.domain.usecase.search.task.GetSearchHistoryUseCase;
import app.domain.usecase.search.task.GetSearchSuggestionsUseCase;
import app.domain.usecase.search.task.GetTrendingSearchesUseCase;
import app.domain.usecase.search.task.SaveSearchFiltersUseCase;
import app.domain.usecase.search.task.SaveSearchQueryUseCase;
import app.domain.usecase.search.task.SearchAvatarsUseCase;
import app.domain.usecase.search.task.SearchByAddressUseCase;
import app.domain.usecase.search.task.SearchByCategoryUseCase;
import app.domain.usecase.search.task.SearchByLocationUseCase;
import app.domain.usecase.search.task.SearchByTagUseCase;
import app.domain.usecase.search.task.SearchNearbyUseCase;
import app.framework.conversion.ModelConverter;
import app.framework.services.ApplicationService;
import app.presentation.address.logic.AddressLoader;
import app.presentation.address.logic.AddressPicker;
import app.presentation.address.logic.AddressSaver;
import app.presentation.address.view.list.AddressListModel;
import app.presentation.address.view.search.AddressSearchModel;
import app.presentation.avatars.logic.AvatarDialogModel;
import app.presentation.avatars.logic.AvatarListLoader;
import app.presentation.avatars.logic.AvatarSelector;
import app.presentation.event.list.EventListModel;
import app.presentation.event.list.filter.EventFilterModel;
import app.presentation.event.list.map.EventMapModel;
import app.presentation.gallery.logic.GalleryEditor;
import app.presentation.gallery.logic.GalleryLoader;
import app.presentation.gallery.logic.GalleryUploader;
import app.presentation.notifications.list.NotificationListModel;
import app.presentation.tags.logic.TagLoader;
import app.presentation.tags.logic.TagRemover;
import app.presentation.tags.logic.TagSaver;
import app.presentation.tags.logic.TagSuggester;
import app.presentation.tags.view.list.TagListModel;
import app.presentation.tags.view.suggestion.TagSuggestionModel;

import java.util.List;

import javax.inject.Provider;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.AdminActionResponse;
import mobi.dalmetix.app.domain.models.Availability;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarSearchParams;
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.domain.models.AvatarsCheck;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.CommunityAvatarSearchResult;
import mobi.dalmetix.app.domain.models.CommunityMembers;
import mobi.dalmetix.app.domain.models.CommunityPopup;
import mobi.dalmetix.app.domain.models.CommunitySearchResponse;
import mobi.dalmetix.app.domain.models.CommunitySection;
import mobi.dalmetix.app.domain.models.CommunitySuggestion;
import mobi.dalmetix.app.domain.models.DbStats;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.EventNotification;
import mobi.dalmetix.app.domain.models.Favorite;
import mobi.dalmetix.app.domain.models.FormField;
import mobi.dalmetix.app.domain.models.HomeTabsResponse;
import mobi.dalmetix.app.domain.models.JoinEvent;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Notification;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.domain.models.Profile;
import mobi.dalmetix.app.domain.models.Report;
import mobi.dalmetix.app.domain.models.CynoDex;
import mobi.dalmetix.app.features.avatars.presentation.avatarsdialog.AvatarsDialogPresenter;
import mobi.dalmetix.app.features.event.presentation.eventlist.EventListPresenter;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatartag.model.AvatarTagRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarSearchQueryRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarSearchSuggestionRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarsCheckRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CategoryRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CommunityAvatarSearchResultRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.FormFieldRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CynoDexRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.AdminActionResponseRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunitiesSectionRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityMembersRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityPopupRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityResponseRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunitySuggestionRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.HomeTabsResponseRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventNotificationRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.JoinEventRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.JoinStatusResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.LocationInEventRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.eventcategory.models.EventCategoryRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.models.FavoriteRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.models.FavoriteRetrofitRequest;
import mobi.dalmetix.app.libraries.clouddao.retrofit.media.model.MediaRequestBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.media.model.MediaResponseBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.report.model.ReportRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.UserRetrofit;

import vendor.navigation.Router;

// Providers that the app component holds for its injected dependencies.
public final class AppComponentSliceA implements ApplicationGraph {
  /**
   * Holds a Provider rather than an instance so each consumer calls get() when it needs the value.
   * Whether that yields a shared or a fresh object depends on how the provider was created.
   */
  public Provider<ApplicationService> applicationServiceProvider;

  /**
   * Availability mapping is held twice: a LocalMapper parameterised as <AvailabilityEntity,
   * Availability>, and below it a BidirectionalMapper with the domain type first.
   */
  public Provider<LocalMapper<AvailabilityEntity, Availability>> availabilityEntityMapperProvider;

  public Provider<BidirectionalMapper<Availability, AvailabilityEntity>> availabilityBidirectionalMapperProvider;

  /**
   * The availability DAO closes the availability trio; the two mappers above use the same entity
   * type.
   */
  public Provider<AvailabilityDao> availabilityDaoProvider;

  /**
   * Entity-to-Media mapper, declared here although the rest of the media storage providers (DAO,
   * reverse mapper, bidirectional mapper and local source) come much further down, after the
   * gallery providers.
   */
  public Provider<LocalMapper<MediaEntity, Media>> mediaEntityMapperProvider;

  /**
   * Avatar local side: a mapper parameterised as <AvatarEntity, Avatar>, followed by the
   * AvatarLocalSource.
   */
  public Provider<LocalMapper<AvatarEntity, Avatar>> avatarEntityMapperProvider;

  public Provider<AvatarLocalSource> avatarLocalSourceProvider;

  /**
   * Remote access comes in two layers held as separate providers: LocationService and
   * AvatarService here, then LocationClient and AvatarClient.
   */
  public Provider<LocationService> locationServiceProvider;

  public Provider<AvatarService> avatarServiceProvider;

  public Provider<LocationClient> locationClientProvider;

  public Provider<AvatarClient> avatarClientProvider;

  /**
   * Maps the domain Location to the avatar package's LocationRetrofit. The type is written fully
   * qualified because it is not imported here; the event side uses its own
   * LocationInEventRetrofit.
   */
  public Provider<RemoteMapper<Location, mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.LocationRetrofit>> locationToRetrofitMapperProvider;

  /**
   * The avatar remote source comes before the two avatar use cases, loading avatars and updating
   * an avatar's location.
   */
  public Provider<AvatarRemoteSource> avatarRemoteSourceProvider;

  public Provider<LoadAvatarsUseCase> loadAvatarsUseCaseProvider;

  public Provider<UpdateAvatarLocationUseCase> updateAvatarLocationUseCaseProvider;

  /**
   * Database stats group: DAO, mapper parameterised as <DbStatsEntity, DbStats>, local source, and
   * a get and save use case pair.
   */
  public Provider<DbStatsDao> dbStatsDaoProvider;

  public Provider<LocalMapper<DbStatsEntity, DbStats>> dbStatsEntityMapperProvider;

  public Provider<DbStatsLocalSource> dbStatsLocalSourceProvider;

  public Provider<GetDbStatsUseCase> getDbStatsUseCaseProvider;

  public Provider<SaveDbStatsUseCase> saveDbStatsUseCaseProvider;

  /**
   * The AvatarInteractor is declared only after the stats providers, ending the avatar part of the
   * graph.
   */
  public Provider<AvatarInteractor> avatarInteractorProvider;

  /**
   * Category storage holds two one-way mappers, CategoryEntity to Category and back, plus a
   * BidirectionalMapper over the same pair; all three sit beside the CategoryDao.
   */
  public Provider<CategoryDao> categoryDaoProvider;

  public Provider<LocalMapper<CategoryEntity, Category>> categoryEntityMapperProvider;

  public Provider<LocalMapper<Category, CategoryEntity>> categoryToEntityMapperProvider;

  public Provider<BidirectionalMapper<Category, CategoryEntity>> categoryBidirectionalMapperProvider;

  public Provider<CategoryLocalSource> categoryLocalSourceProvider;

  /**
   * Two remote mappers yield Category, one from EventCategoryRetrofit and one from a plain String.
   * A third, from CategoryRetrofit, is declared below with the search providers.
   */
  public Provider<RemoteMapper<EventCategoryRetrofit, Category>> eventCategoryRetrofitMapperProvider;

  public Provider<RemoteMapper<String, Category>> stringToCategoryMapperProvider;

  public Provider<CategoryRemoteSource> categoryRemoteSourceProvider;

  /**
   * Five category use cases follow: all categories, event categories, root categories,
   * sub-categories and sync. The CategoryInteractor comes after them.
   */
  public Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  public Provider<GetEventCategoriesUseCase> getEventCategoriesUseCaseProvider;

  public Provider<GetRootCategoriesUseCase> getRootCategoriesUseCaseProvider;

  public Provider<GetSubCategoriesUseCase> getSubCategoriesUseCaseProvider;

  public Provider<SyncCategoriesUseCase> syncCategoriesUseCaseProvider;

  public Provider<CategoryInteractor> categoryInteractorProvider;

  /**
   * The search group opens with its mappers, CategoryRetrofit to Category and
   * AvatarSearchSuggestionRetrofit to AvatarSearchSuggestion, then its SearchRemoteSource.
   */
  public Provider<RemoteMapper<CategoryRetrofit, Category>> categoryRetrofitMapperProvider;

  public Provider<RemoteMapper<AvatarSearchSuggestionRetrofit, AvatarSearchSuggestion>> avatarSearchSuggestionRetrofitMapperProvider;

  public Provider<SearchRemoteSource> searchRemoteSourceProvider;

  /**
   * Fourteen search use cases run from here through trending searches, followed by the
   * SearchInteractor.
   */
  public Provider<SearchAvatarsUseCase> searchAvatarsUseCaseProvider;

  public Provider<GetSearchSuggestionsUseCase> getSearchSuggestionsUseCaseProvider;

  public Provider<SearchByCategoryUseCase> searchByCategoryUseCaseProvider;

  public Provider<GetSearchCategoriesUseCase> getSearchCategoriesUseCaseProvider;

  public Provider<SearchNearbyUseCase> searchNearbyUseCaseProvider;

  public Provider<SearchByTagUseCase> searchByTagUseCaseProvider;

  /**
   * Search history has get, save-query and clear use cases; search filters have a separate get and
   * save pair further down.
   */
  public Provider<GetSearchHistoryUseCase> getSearchHistoryUseCaseProvider;

  public Provider<SaveSearchQueryUseCase> saveSearchQueryUseCaseProvider;

  public Provider<ClearSearchHistoryUseCase> clearSearchHistoryUseCaseProvider;

  public Provider<SearchByLocationUseCase> searchByLocationUseCaseProvider;

  public Provider<SearchByAddressUseCase> searchByAddressUseCaseProvider;

  public Provider<GetSearchFiltersUseCase> getSearchFiltersUseCaseProvider;

  public Provider<SaveSearchFiltersUseCase> saveSearchFiltersUseCaseProvider;

  public Provider<GetTrendingSearchesUseCase> getTrendingSearchesUseCaseProvider;

  public Provider<SearchInteractor> searchInteractorProvider;

  /**
   * Address presentation providers (search model, loader, list model) are declared before the
   * address storage they sit beside.
   */
  public Provider<AddressSearchModel> addressSearchModelProvider;

  public Provider<AddressLoader> addressLoaderProvider;

  public Provider<AddressListModel> addressListModelProvider;

  /**
   * Address storage holds the DAO and mappers in both directions between AddressEntity and
   * Address. Its local source is the generic EntityLocalSource typed on Address rather than an
   * address-specific source.
   */
  public Provider<AddressDao> addressDaoProvider;

  public Provider<LocalMapper<AddressEntity, Address>> addressEntityMapperProvider;

  public Provider<LocalMapper<Address, AddressEntity>> addressToEntityMapperProvider;

  public Provider<EntityLocalSource<Address>> addressLocalSourceProvider;

  /**
   * AddressSaver and AddressPicker complete the address presentation providers.
   */
  public Provider<AddressSaver> addressSaverProvider;

  public Provider<AddressPicker> addressPickerProvider;

  /**
   * The GeoLocationSource comes before six location use cases (current location, resolve, save,
   * history, delete, search) and the LocationInteractor.
   */
  public Provider<GeoLocationSource> geoLocationSourceProvider;

  public Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  public Provider<ResolveAddressUseCase> resolveAddressUseCaseProvider;

  public Provider<SaveAddressUseCase> saveAddressUseCaseProvider;

  public Provider<GetAddressHistoryUseCase> getAddressHistoryUseCaseProvider;

  public Provider<DeleteAddressUseCase> deleteAddressUseCaseProvider;

  public Provider<SearchAddressUseCase> searchAddressUseCaseProvider;

  public Provider<LocationInteractor> locationInteractorProvider;

  /**
   * Gallery loading and uploading providers are declared ahead of the media mappers.
   */
  public Provider<GalleryLoader> galleryLoaderProvider;

  public Provider<GalleryUploader> galleryUploaderProvider;

  /**
   * Media remote mappers, one per direction: Media to MediaRequestBody and MediaResponseBody to
   * Media. The MediaRemoteSource follows.
   */
  public Provider<RemoteMapper<Media, MediaRequestBody>> mediaToRequestBodyMapperProvider;

  public Provider<RemoteMapper<MediaResponseBody, Media>> mediaResponseBodyMapperProvider;

  public Provider<MediaRemoteSource> mediaRemoteSourceProvider;

  /**
   * Media storage: the DAO, a Media-to-MediaEntity mapper, a BidirectionalMapper and the
   * MediaLocalSource. The opposite one-way direction is the mediaEntityMapperProvider near the
   * top.
   */
  public Provider<MediaDao> mediaDaoProvider;

  public Provider<LocalMapper<Media, MediaEntity>> mediaToEntityMapperProvider;

  public Provider<BidirectionalMapper<Media, MediaEntity>> mediaBidirectionalMapperProvider;

  public Provider<MediaLocalSource> mediaLocalSourceProvider;

  public Provider<EventMediaUseCase> eventMediaUseCaseProvider;

  /**
   * Event mappers use nested types: EventRetrofit.Phone maps to and from Phone, and
   * EventRetrofit.Stall maps to Event.Stall.
   */
  public Provider<RemoteMapper<EventRetrofit.Phone, Phone>> eventPhoneRetrofitMapperProvider;

  /**
   * EventRetrofit maps both ways with Event; the reverse direction is declared two fields below.
   */
  public Provider<RemoteMapper<EventRetrofit, Event>> eventRetrofitMapperProvider;

  public Provider<RemoteMapper<Phone, EventRetrofit.Phone>> phoneToEventPhoneMapperProvider;

  public Provider<RemoteMapper<Event, EventRetrofit>> eventToRetrofitMapperProvider;

  /**
   * Event locations come from LocationInEventRetrofit, a type separate from the avatar
   * LocationRetrofit used above.
   */
  public Provider<RemoteMapper<LocationInEventRetrofit, Location>> locationInEventRetrofitMapperProvider;

  /**
   * EventNotification has only an outgoing mapper, to EventNotificationRetrofit.
   */
  public Provider<RemoteMapper<EventNotification, EventNotificationRetrofit>> eventNotificationToRetrofitMapperProvider;

  public Provider<RemoteMapper<EventRetrofit.Stall, Event.Stall>> eventStallRetrofitMapperProvider;

  /**
   * Three mappers involve JoinEvent: one to JoinEventRetrofit, one back from it, and one from
   * JoinStatusResponse.
   */
  public Provider<RemoteMapper<JoinEvent, JoinEventRetrofit>> joinEventToRetrofitMapperProvider;

  public Provider<RemoteMapper<JoinEventRetrofit, JoinEvent>> joinEventRetrofitMapperProvider;

  public Provider<RemoteMapper<JoinStatusResponse, JoinEvent>> joinStatusResponseMapperProvider;

  /**
   * Report maps both ways with ReportRetrofit.
   */
  public Provider<RemoteMapper<ReportRetrofit, Report>> reportRetrofitMapperProvider;

  public Provider<RemoteMapper<Report, ReportRetrofit>> reportToRetrofitMapperProvider;

  /**
   * Profile has a mapper in one direction only, to UserRetrofit, just before the UserRemoteSource.
   */
  public Provider<RemoteMapper<Profile, UserRetrofit>> profileToUserRetrofitMapperProvider;

  public Provider<UserRemoteSource> userRemoteSourceProvider;

  /**
   * Profile use cases are split by SharedPreferences and the PreferencesLocalSource, declared
   * between get-profile and update-profile.
   */
  public Provider<GetProfileUseCase> getProfileUseCaseProvider;

  public Provider<SharedPreferences> sharedPreferencesProvider;

  public Provider<PreferencesLocalSource> preferencesLocalSourceProvider;

  public Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;

  public Provider<SaveProfileSettingsUseCase> saveProfileSettingsUseCaseProvider;

  /**
   * Notification storage holds one-way mappers both ways between Notification and
   * NotificationEntity, plus a BidirectionalMapper, around the NotificationDao.
   */
  public Provider<NotificationDao> notificationDaoProvider;

  public Provider<LocalMapper<Notification, NotificationEntity>> notificationToEntityMapperProvider;

  public Provider<LocalMapper<NotificationEntity, Notification>> notificationEntityMapperProvider;

  public Provider<BidirectionalMapper<Notification, NotificationEntity>> notificationBidirectionalMapperProvider;

  public Provider<NotificationLocalSource> notificationLocalSourceProvider;

  /**
   * Four notification use cases (get, save, mark read, delete) come before the
   * NotificationInteractor and the list model.
   */
  public Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  public Provider<SaveNotificationUseCase> saveNotificationUseCaseProvider;

  public Provider<MarkNotificationReadUseCase> markNotificationReadUseCaseProvider;

  public Provider<DeleteNotificationUseCase> deleteNotificationUseCaseProvider;

  public Provider<NotificationInteractor> notificationInteractorProvider;

  public Provider<NotificationListModel> notificationListModelProvider;

  /**
   * The MessagingClient comes before LogoutUseCase, and the ProfileInteractor is declared only
   * after both.
   */
  public Provider<MessagingClient> messagingClientProvider;

  public Provider<LogoutUseCase> logoutUseCaseProvider;

  public Provider<ProfileInteractor> profileInteractorProvider;

  /**
   * Event screen providers: list model, list presenter, the SystemSettingsSource, then the filter
   * and map models.
   */
  public Provider<EventListModel> eventListModelProvider;

  public Provider<EventListPresenter> eventListPresenterProvider;

  public Provider<SystemSettingsSource> systemSettingsSourceProvider;

  public Provider<EventFilterModel> eventFilterModelProvider;

  public Provider<EventMapModel> eventMapModelProvider;

  /**
   * Interests are stored as categories: both one-way mappers and the BidirectionalMapper pair
   * InterestEntity with Category rather than with an interest type.
   */
  public Provider<InterestDao> interestDaoProvider;

  public Provider<LocalMapper<InterestEntity, Category>> interestEntityMapperProvider;

  public Provider<LocalMapper<Category, InterestEntity>> interestToEntityMapperProvider;

  public Provider<BidirectionalMapper<Category, InterestEntity>> interestBidirectionalMapperProvider;

  public Provider<InterestLocalSource> interestLocalSourceProvider;

  /**
   * Tag loading, saving and listing are declared before the tag remote side.
   */
  public Provider<TagLoader> tagLoaderProvider;

  public Provider<TagSaver> tagSaverProvider;

  public Provider<TagListModel> tagListModelProvider;

  /**
   * A remote tag maps from AvatarTagRetrofit to a plain String, so tags travel as strings in the
   * domain.
   */
  public Provider<RemoteMapper<AvatarTagRetrofit, String>> avatarTagRetrofitMapperProvider;

  public Provider<AvatarTagRemoteSource> avatarTagRemoteSourceProvider;

  /**
   * Tag suggestion and removal providers come next, followed by the suggestion model.
   */
  public Provider<TagSuggester> tagSuggesterProvider;

  public Provider<TagRemover> tagRemoverProvider;

  public Provider<TagSuggestionModel> tagSuggestionModelProvider;

  /**
   * The GalleryEditor is declared here, apart from the gallery loader and uploader above.
   */
  public Provider<GalleryEditor> galleryEditorProvider;

  /**
   * Favorites are stored in three shapes, each paired with Favorite: FavoriteItemEntity,
   * FavoriteEventEntity and FavoriteEntity. Each shape has its own mappers and local source.
   */
  public Provider<BidirectionalMapper<Favorite, FavoriteItemEntity>> favoriteItemBidirectionalMapperProvider;

  public Provider<FavoriteItemLocalSource> favoriteItemLocalSourceProvider;

  /**
   * The favorite events shape has a DAO, one-way mappers both ways, a BidirectionalMapper and its
   * own local source.
   */
  public Provider<FavoriteEventDao> favoriteEventDaoProvider;

  public Provider<LocalMapper<Favorite, FavoriteEventEntity>> favoriteToEventEntityMapperProvider;

  public Provider<LocalMapper<FavoriteEventEntity, Favorite>> favoriteEventEntityMapperProvider;

  public Provider<BidirectionalMapper<Favorite, FavoriteEventEntity>> favoriteEventBidirectionalMapperProvider;

  public Provider<FavoriteEventLocalSource> favoriteEventLocalSourceProvider;

  /**
   * Plain favorites follow the same layout: DAO, two one-way mappers, a BidirectionalMapper and
   * the FavoriteLocalSource.
   */
  public Provider<FavoriteDao> favoriteDaoProvider;

  public Provider<LocalMapper<Favorite, FavoriteEntity>> favoriteToEntityMapperProvider;

  public Provider<LocalMapper<FavoriteEntity, Favorite>> favoriteEntityMapperProvider;

  public Provider<BidirectionalMapper<Favorite, FavoriteEntity>> favoriteBidirectionalMapperProvider;

  public Provider<FavoriteLocalSource> favoriteLocalSourceProvider;

  /**
   * Takes a three-dimensional FavoriteRetrofit array and yields a single List of Favorite.
   */
  public Provider<RemoteMapper<FavoriteRetrofit[][][], List<Favorite>>> favoriteRetrofitMapperProvider;

  /**
   * Outgoing favorites map to FavoriteRetrofitRequest, a type separate from the FavoriteRetrofit
   * that the incoming mapper reads.
   */
  public Provider<RemoteMapper<Favorite, FavoriteRetrofitRequest>> favoriteRequestMapperProvider;

  public Provider<FavoriteRemoteSource> favoriteRemoteSourceProvider;

  /**
   * Thirteen favorite use cases run from here to AddFavoriteEventUseCase. SaveFavoritesUseCase is
   * the only one imported from the app.favorites.usecase package.
   */
  public Provider<AddFavoriteUseCase> addFavoriteUseCaseProvider;

  public Provider<RemoveFavoriteUseCase> removeFavoriteUseCaseProvider;

  public Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider;

  public Provider<GetFavoriteAvatarsUseCase> getFavoriteAvatarsUseCaseProvider;

  public Provider<GetFavoriteEventsUseCase> getFavoriteEventsUseCaseProvider;

  public Provider<IsFavoriteUseCase> isFavoriteUseCaseProvider;

  public Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider;

  public Provider<SyncFavoritesUseCase> syncFavoritesUseCaseProvider;

  public Provider<LoadFavoritesUseCase> loadFavoritesUseCaseProvider;

  public Provider<SaveFavoritesUseCase> saveFavoritesUseCaseProvider;

  public Provider<ClearFavoritesUseCase> clearFavoritesUseCaseProvider;

  public Provider<AddFavoriteAvatarUseCase> addFavoriteAvatarUseCaseProvider;

  public Provider<AddFavoriteEventUseCase> addFavoriteEventUseCaseProvider;

  /**
   * Avatars and events become favorites through ModelConverter, not through the LocalMapper or
   * RemoteMapper types used elsewhere.
   */
  public Provider<ModelConverter<Avatar, Favorite>> avatarFavoriteConverterProvider;

  public Provider<ModelConverter<Event, Favorite>> eventFavoriteConverterProvider;

  /**
   * The FavoriteInteractor ends the favorites group.
   */
  public Provider<FavoriteInteractor> favoriteInteractorProvider;

  /**
   * Avatar dialog providers: list loader, selector, dialog model and AvatarsDialogPresenter.
   */
  public Provider<AvatarListLoader> avatarListLoaderProvider;

  public Provider<AvatarSelector> avatarSelectorProvider;

  public Provider<AvatarDialogModel> avatarDialogModelProvider;

  public Provider<AvatarsDialogPresenter> avatarsDialogPresenterProvider;

  /**
   * Navigation Router from vendor.navigation.
   */
  public Provider<Router> routerProvider;

  /**
   * Community mappers start here; most turn a Retrofit response type into its domain model.
   */
  public Provider<RemoteMapper<HomeTabsResponseRetrofit, HomeTabsResponse>> homeTabsResponseMapperProvider;

  public Provider<RemoteMapper<CommunitiesSectionRetrofit, CommunitySection>> communitySectionMapperProvider;

  public Provider<RemoteMapper<CommunityResponseRetrofit, CommunitySearchResponse>> communitySearchResponseMapperProvider;

  public Provider<RemoteMapper<CommunityRetrofit, Community>> communityMapperProvider;

  public Provider<RemoteMapper<CommunitySuggestionRetrofit, CommunitySuggestion>> communitySuggestionMapperProvider;

  /**
   * Two community mappers go the other way, AvatarSearchParams to AvatarSearchQueryRetrofit here
   * and FormField to FormFieldRetrofit below.
   */
  public Provider<RemoteMapper<AvatarSearchParams, AvatarSearchQueryRetrofit>> avatarSearchQueryMapperProvider;

  public Provider<RemoteMapper<CynoDexRetrofit, CynoDex>> cynoDexMapperProvider;

  public Provider<RemoteMapper<CommunityAvatarSearchResultRetrofit, CommunityAvatarSearchResult>> communityAvatarSearchResultMapperProvider;

  public Provider<RemoteMapper<CommunityPopupRetrofit, CommunityPopup>> communityPopupMapperProvider;

  public Provider<RemoteMapper<CommunityMembersRetrofit, CommunityMembers>> communityMembersMapperProvider;

  public Provider<RemoteMapper<FormField, FormFieldRetrofit>> formFieldToRetrofitMapperProvider;

  /**
   * FormField is the only community type mapped in both directions.
   */
  public Provider<RemoteMapper<FormFieldRetrofit, FormField>> formFieldRetrofitMapperProvider;

  public Provider<RemoteMapper<AdminActionResponseRetrofit, AdminActionResponse>> adminActionResponseMapperProvider;

  public Provider<RemoteMapper<AvatarsCheckRetrofit, AvatarsCheck>> avatarsCheckMapperProvider;

  /**
   * The CommunityRemoteSource is the last provider, declared after all the community mappers.
   */
  public Provider<CommunityRemoteSource> communityRemoteSourceProvider;
}
