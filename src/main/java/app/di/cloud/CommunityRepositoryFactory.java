/*
 * Each get() asks every one of the seventeen providers for a value in declaration order, then
 * passes those values to the CommunityDataSource constructor in that same order. create() and the
 * constructor only store the AppModule and the providers. The AppModule is never handed on; it is
 * read once per get(), after all providers have been asked. Every field is final and nothing
 * changes after construction, so repeated get() calls on one factory all follow the same path.
 */
package app.di.cloud;

import app.mapping.Mapper;
import app.cloud.community.CommunityDataSource;
import mobi.dalmetix.app.domain.models.AdminActionResponse;
import mobi.dalmetix.app.domain.models.AvatarSearchParams;
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.domain.models.AvatarsCheck;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.CommunityAvatarSearchResult;
import mobi.dalmetix.app.domain.models.CommunityMembers;
import mobi.dalmetix.app.domain.models.CommunityPopup;
import mobi.dalmetix.app.domain.models.CommunitySearchResponse;
import mobi.dalmetix.app.domain.models.CommunitySection;
import mobi.dalmetix.app.domain.models.CommunitySuggestion;
import mobi.dalmetix.app.domain.models.FormField;
import mobi.dalmetix.app.domain.models.HomeTabsResponse;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.CynoDex;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarSearchQueryRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarSearchSuggestionRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarsCheckRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CommunityAvatarSearchResultRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.FormFieldRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CynoDexRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.AdminActionResponseRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunitiesSectionRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityMembersRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityPopupRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityResponseRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunitySuggestionRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.HomeTabsResponseRetrofit;
import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a CommunityDataSource from a scheduler and sixteen mappers. Nothing is cached: every
 * get() fetches all seventeen dependencies again and returns a new data source.
 */
public final class CommunityRepositoryFactory implements Factory {
  /**
   * Never passed to CommunityDataSource; get() reads it only to throw NullPointerException when it
   * is null.
   */
  public final AppModule module;

  /**
   * Fetched first in get() and passed as the first constructor argument, ahead of every mapper.
   */
  public final Provider<Retrofit> scheduler;

  /**
   * First mapper in every sequence: third constructor parameter, second get() call in get(), and
   * second argument to CommunityDataSource after the scheduler value.
   */
  public final Provider<Mapper<HomeTabsResponseRetrofit, HomeTabsResponse>> homeTabsMapperProvider;

  /**
   * Maps the plural CommunitiesSectionRetrofit to the singular CommunitySection, one of the few
   * pairs whose Retrofit and domain names do not simply differ by the Retrofit suffix.
   */
  public final Provider<Mapper<CommunitiesSectionRetrofit, CommunitySection>> communitySectionMapperProvider;

  /**
   * Another pair whose names do not line up: the Retrofit side is CommunityResponseRetrofit and
   * the domain side is CommunitySearchResponse, so a search for either name alone misses the
   * other.
   */
  public final Provider<Mapper<CommunityResponseRetrofit, CommunitySearchResponse>> communitySearchResponseMapperProvider;

  /**
   * A Provider is held instead of a mapper, so whether each get() of this factory receives the
   * same Community mapper or a new one is decided by the provider, not here.
   */
  public final Provider<Mapper<CommunityRetrofit, Community>> communityMapperProvider;

  /**
   * Fifth mapper in order, placed just before avatarSearchParamsMapperProvider, the first of the
   * domain-to-Retrofit mappers.
   */
  public final Provider<Mapper<CommunitySuggestionRetrofit, CommunitySuggestion>> communitySuggestionMapperProvider;

  /**
   * Maps a domain type to its Retrofit form. Only this field, locationMapperProvider and
   * formFieldToRetrofitMapperProvider go that way; the other thirteen mappers go from Retrofit to
   * domain.
   */
  public final Provider<Mapper<AvatarSearchParams, AvatarSearchQueryRetrofit>> avatarSearchParamsMapperProvider;

  /**
   * Sits directly after avatarSearchParamsMapperProvider in the field list, the constructor,
   * create() and get(), keeping the two avatar search mappers adjacent.
   */
  public final Provider<Mapper<CommunityAvatarSearchResultRetrofit, CommunityAvatarSearchResult>> communityAvatarSearchResultMapperProvider;

  /**
   * Maps Location to LocationRetrofit; CauseRepositoryFactory takes a mapper of the same type.
   */
  public final Provider<Mapper<Location, LocationRetrofit>> locationMapperProvider;

  /**
   * Has the same Mapper type that
   * AvatarSearchSuggestionMapperFactory.provideAvatarSearchSuggestionMapper returns and that
   * CategoryUseCaseFactory also requires, so one binding can feed both factories.
   */
  public final Provider<Mapper<AvatarSearchSuggestionRetrofit, AvatarSearchSuggestion>> avatarSearchSuggestionMapperProvider;

  /**
   * Because every provider here has a distinct generic type, putting one in the wrong position in
   * the create() call to the constructor fails to compile rather than wiring the wrong mapper
   * silently.
   */
  public final Provider<Mapper<CynoDexRetrofit, CynoDex>> cynoDexMapperProvider;

  /**
   * This provider is called once per get() of the factory; a provider that builds new objects
   * therefore yields a new popup mapper for each data source.
   */
  public final Provider<Mapper<CommunityPopupRetrofit, CommunityPopup>> communityPopupMapperProvider;

  /**
   * The last of the Retrofit-to-domain mappers before the FormField pair; it is the twelfth mapper
   * and the thirteenth value fetched in get().
   */
  public final Provider<Mapper<CommunityMembersRetrofit, CommunityMembers>> communityMembersMapperProvider;

  /**
   * Paired with formFieldFromRetrofitMapperProvider. This one maps FormField to FormFieldRetrofit
   * and the other does the reverse, so their generic types differ only in direction.
   */
  public final Provider<Mapper<FormField, FormFieldRetrofit>> formFieldToRetrofitMapperProvider;

  /**
   * Declared, assigned, fetched and passed immediately after formFieldToRetrofitMapperProvider
   * everywhere it appears.
   */
  public final Provider<Mapper<FormFieldRetrofit, FormField>> formFieldFromRetrofitMapperProvider;

  /**
   * Fifteenth of the sixteen mappers; after the FormField pair, both remaining mappers go from
   * Retrofit types back to domain types.
   */
  public final Provider<Mapper<AdminActionResponseRetrofit, AdminActionResponse>> adminActionResponseMapperProvider;

  /**
   * Last field and last constructor argument; a new dependency means extending the field list, the
   * constructor, create(), the fetches in get() and the CommunityDataSource call together.
   */
  public final Provider<Mapper<AvatarsCheckRetrofit, AvatarsCheck>> avatarsCheckMapperProvider;

  /**
   * Parameters are stored in the order they arrive: the scheduler first, then the mappers.
   * create() passes them in this exact sequence.
   */
  public CommunityRepositoryFactory(
      AppModule module,
      Provider<Retrofit> scheduler,
      Provider<Mapper<HomeTabsResponseRetrofit, HomeTabsResponse>> homeTabsMapperProvider,
      Provider<Mapper<CommunitiesSectionRetrofit, CommunitySection>> communitySectionMapperProvider,
      Provider<Mapper<CommunityResponseRetrofit, CommunitySearchResponse>> communitySearchResponseMapperProvider,
      Provider<Mapper<CommunityRetrofit, Community>> communityMapperProvider,
      Provider<Mapper<CommunitySuggestionRetrofit, CommunitySuggestion>> communitySuggestionMapperProvider,
      Provider<Mapper<AvatarSearchParams, AvatarSearchQueryRetrofit>> avatarSearchParamsMapperProvider,
      Provider<Mapper<CommunityAvatarSearchResultRetrofit, CommunityAvatarSearchResult>> communityAvatarSearchResultMapperProvider,
      Provider<Mapper<Location, LocationRetrofit>> locationMapperProvider,
      Provider<Mapper<AvatarSearchSuggestionRetrofit, AvatarSearchSuggestion>> avatarSearchSuggestionMapperProvider,
      Provider<Mapper<CynoDexRetrofit, CynoDex>> cynoDexMapperProvider,
      Provider<Mapper<CommunityPopupRetrofit, CommunityPopup>> communityPopupMapperProvider,
      Provider<Mapper<CommunityMembersRetrofit, CommunityMembers>> communityMembersMapperProvider,
      Provider<Mapper<FormField, FormFieldRetrofit>> formFieldToRetrofitMapperProvider,
      Provider<Mapper<FormFieldRetrofit, FormField>> formFieldFromRetrofitMapperProvider,
      Provider<Mapper<AdminActionResponseRetrofit, AdminActionResponse>> adminActionResponseMapperProvider,
      Provider<Mapper<AvatarsCheckRetrofit, AvatarsCheck>> avatarsCheckMapperProvider) {
    // Plain assignments with no checks; a null Provider surfaces as a NullPointerException at its
    // own get() call inside get(), after every provider listed before it has already been asked.
    this.module = module;
    this.scheduler = scheduler;
    this.homeTabsMapperProvider = homeTabsMapperProvider;
    this.communitySectionMapperProvider = communitySectionMapperProvider;
    this.communitySearchResponseMapperProvider = communitySearchResponseMapperProvider;
    this.communityMapperProvider = communityMapperProvider;
    this.communitySuggestionMapperProvider = communitySuggestionMapperProvider;
    this.avatarSearchParamsMapperProvider = avatarSearchParamsMapperProvider;
    this.communityAvatarSearchResultMapperProvider = communityAvatarSearchResultMapperProvider;
    this.locationMapperProvider = locationMapperProvider;
    this.avatarSearchSuggestionMapperProvider = avatarSearchSuggestionMapperProvider;
    this.cynoDexMapperProvider = cynoDexMapperProvider;
    this.communityPopupMapperProvider = communityPopupMapperProvider;
    this.communityMembersMapperProvider = communityMembersMapperProvider;
    // Swapping these two assignments would not compile, because the Mapper type arguments of the
    // two fields are reversed.
    this.formFieldToRetrofitMapperProvider = formFieldToRetrofitMapperProvider;
    this.formFieldFromRetrofitMapperProvider = formFieldFromRetrofitMapperProvider;
    this.adminActionResponseMapperProvider = adminActionResponseMapperProvider;
    this.avatarsCheckMapperProvider = avatarsCheckMapperProvider;
  }

  /**
   * Factory is used here without type arguments, so this override returns Object rather than
   * CommunityDataSource.
   */
  @Override
  public Object get() {
    // Dependencies are fetched in field order before the module check. All seventeen resolve even
    // when module is null, and if one get() throws, the ones after it are never fetched.
    Retrofit schedulerValue = scheduler.get();
    // Each local keeps the exact generic type of its field, since Provider.get returns its type
    // argument, so the constructor call below needs no casts.
    Mapper<HomeTabsResponseRetrofit, HomeTabsResponse> homeTabsMapper = homeTabsMapperProvider.get();
    Mapper<CommunitiesSectionRetrofit, CommunitySection> communitySectionMapper = communitySectionMapperProvider.get();
    Mapper<CommunityResponseRetrofit, CommunitySearchResponse> communitySearchResponseMapper = communitySearchResponseMapperProvider.get();
    Mapper<CommunityRetrofit, Community> communityMapper = communityMapperProvider.get();
    Mapper<CommunitySuggestionRetrofit, CommunitySuggestion> communitySuggestionMapper = communitySuggestionMapperProvider.get();
    // The sixth mapper and the first that maps a domain type to a Retrofit type; the other two
    // such mappers come eighth and thirteenth.
    Mapper<AvatarSearchParams, AvatarSearchQueryRetrofit> avatarSearchParamsMapper = avatarSearchParamsMapperProvider.get();
    Mapper<CommunityAvatarSearchResultRetrofit, CommunityAvatarSearchResult> communityAvatarSearchResultMapper = communityAvatarSearchResultMapperProvider.get();
    Mapper<Location, LocationRetrofit> locationMapper = locationMapperProvider.get();
    Mapper<AvatarSearchSuggestionRetrofit, AvatarSearchSuggestion> avatarSearchSuggestionMapper = avatarSearchSuggestionMapperProvider.get();
    Mapper<CynoDexRetrofit, CynoDex> cynoDexMapper = cynoDexMapperProvider.get();
    Mapper<CommunityPopupRetrofit, CommunityPopup> communityPopupMapper = communityPopupMapperProvider.get();
    Mapper<CommunityMembersRetrofit, CommunityMembers> communityMembersMapper = communityMembersMapperProvider.get();
    // The FormField pair is fetched back to back, the to-Retrofit direction first, matching the
    // field order.
    Mapper<FormField, FormFieldRetrofit> formFieldToRetrofitMapper = formFieldToRetrofitMapperProvider.get();
    Mapper<FormFieldRetrofit, FormField> formFieldFromRetrofitMapper = formFieldFromRetrofitMapperProvider.get();
    Mapper<AdminActionResponseRetrofit, AdminActionResponse> adminActionResponseMapper = adminActionResponseMapperProvider.get();
    // Last of the seventeen fetches; nothing in get() catches exceptions, so any exception from a
    // provider propagates unchanged to the caller.
    Mapper<AvatarsCheckRetrofit, AvatarsCheck> avatarsCheckMapper = avatarsCheckMapperProvider.get();
    // This check runs only after the dependencies are resolved; moving it earlier would make a
    // null module throw before any of the seventeen get() calls.
    if (module == null) {
      // Thrown with no message, so only the stack trace shows that the module check failed rather
      // than a provider call.
      throw new NullPointerException();
    }
    // The sixteen mappers follow the scheduler in the same order as the fields are declared.
    CommunityDataSource dataSource = new CommunityDataSource(schedulerValue, homeTabsMapper, communitySectionMapper, communitySearchResponseMapper, communityMapper, communitySuggestionMapper, avatarSearchParamsMapper, communityAvatarSearchResultMapper, locationMapper, avatarSearchSuggestionMapper, cynoDexMapper, communityPopupMapper, communityMembersMapper, formFieldToRetrofitMapper, formFieldFromRetrofitMapper, adminActionResponseMapper, avatarsCheckMapper);
    // checkNotNull returns its argument when it is non-null, which an object just made with new
    // always is, so the data source always reaches the return.
    Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    // Returned through the Object-typed get(), so a caller that needs a CommunityDataSource has to
    // cast.
    return dataSource;
  }

  /**
   * A static shortcut for the constructor that does no checks. A null module is accepted here and
   * fails only on the first get(); a null dependency likewise fails only there.
   */
  public static CommunityRepositoryFactory create(AppModule module, Provider<Retrofit> scheduler,
      Provider<Mapper<HomeTabsResponseRetrofit, HomeTabsResponse>> homeTabsMapperProvider,
      Provider<Mapper<CommunitiesSectionRetrofit, CommunitySection>> communitySectionMapperProvider,
      Provider<Mapper<CommunityResponseRetrofit, CommunitySearchResponse>> communitySearchResponseMapperProvider,
      Provider<Mapper<CommunityRetrofit, Community>> communityMapperProvider,
      Provider<Mapper<CommunitySuggestionRetrofit, CommunitySuggestion>> communitySuggestionMapperProvider,
      Provider<Mapper<AvatarSearchParams, AvatarSearchQueryRetrofit>> avatarSearchParamsMapperProvider,
      Provider<Mapper<CommunityAvatarSearchResultRetrofit, CommunityAvatarSearchResult>> communityAvatarSearchResultMapperProvider,
      Provider<Mapper<Location, LocationRetrofit>> locationMapperProvider,
      Provider<Mapper<AvatarSearchSuggestionRetrofit, AvatarSearchSuggestion>> avatarSearchSuggestionMapperProvider,
      Provider<Mapper<CynoDexRetrofit, CynoDex>> cynoDexMapperProvider,
      Provider<Mapper<CommunityPopupRetrofit, CommunityPopup>> communityPopupMapperProvider,
      Provider<Mapper<CommunityMembersRetrofit, CommunityMembers>> communityMembersMapperProvider,
      Provider<Mapper<FormField, FormFieldRetrofit>> formFieldToRetrofitMapperProvider,
      Provider<Mapper<FormFieldRetrofit, FormField>> formFieldFromRetrofitMapperProvider,
      Provider<Mapper<AdminActionResponseRetrofit, AdminActionResponse>> adminActionResponseMapperProvider,
      Provider<Mapper<AvatarsCheckRetrofit, AvatarsCheck>> avatarsCheckMapperProvider) {
    // The argument order matches the constructor parameter for parameter.
    return new CommunityRepositoryFactory(module, scheduler, homeTabsMapperProvider, communitySectionMapperProvider, communitySearchResponseMapperProvider, communityMapperProvider, communitySuggestionMapperProvider, avatarSearchParamsMapperProvider, communityAvatarSearchResultMapperProvider, locationMapperProvider, avatarSearchSuggestionMapperProvider, cynoDexMapperProvider, communityPopupMapperProvider, communityMembersMapperProvider, formFieldToRetrofitMapperProvider, formFieldFromRetrofitMapperProvider, adminActionResponseMapperProvider, avatarsCheckMapperProvider);
  }
}
