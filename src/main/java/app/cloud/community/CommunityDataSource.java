/*
 * Serves community data from the REST api through a Retrofit-generated CommunityApi proxy, which
 * the constructor builds once together with a fixed set of mappers, all of them final after
 * construction. Most methods issue one api call, convert the reply with a converter object that is
 * handed this repository, and return the result as an rx Observable that does no work until
 * subscribed. The two suggestion lookups instead block on the calling thread and map the body at
 * once. Join and leave calls share one request builder, membership, and return the server's string
 * map unconverted. getById and add accept an item but return null.
 */
package app.cloud.community;

import kotlin.jvm.internal.Intrinsics;
import app.mapping.Mapper;
import app.data.cloud.CommunityCloudDao;
import app.data.cloud.CommunityRepository;
import retrofit2.Retrofit;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.CommunityMember;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.JoinCommunityRequestRetrofit;

import rx.Observable;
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
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.api.CommunityApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.AdminActionResponseRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunitiesSectionRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityMembersRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityPopupRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityResponseRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunitySuggestionRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.HomeTabsResponseRetrofit;

/**
 * A community repository backed by the community rest api
 */
public final class CommunityDataSource extends CommunityRepository implements CommunityCloudDao {

    /**
     * Each mapper converts in the direction of its type parameters. Most turn wire (Retrofit)
     * models into domain models; searchQueryMapper, locationMapper and formFieldMapper go the
     * other way, from domain values to request bodies.
     */
    public final Mapper<HomeTabsResponseRetrofit, HomeTabsResponse> homeTabsMapper;
    /**
     * Used by the converter for the list of community sections that getCommunitySections fetches;
     * like every mapper field, it is never reassigned after the constructor.
     */
    public final Mapper<CommunitiesSectionRetrofit, CommunitySection> communitiesSectionMapper;
    public final Mapper<CommunityResponseRetrofit, CommunitySearchResponse> communitySearchResponseMapper;
    public final Mapper<CommunityRetrofit, Community> communityMapper;
    public final Mapper<CommunitySuggestionRetrofit, CommunitySuggestion> communitySuggestionMapper;
    /**
     * Maps a whole list of search parameters at once; searchAvatars turns its result into the
     * array that becomes the request body.
     */
    public final Mapper<AvatarSearchParams, AvatarSearchQueryRetrofit> searchQueryMapper;
    public final Mapper<CommunityAvatarSearchResultRetrofit, CommunityAvatarSearchResult> searchResultMapper;
    /**
     * Applied only when a location is present; getAvatarMapForLocation leaves the request location
     * null otherwise.
     */
    public final Mapper<Location, LocationRetrofit> locationMapper;
    public final Mapper<AvatarSearchSuggestionRetrofit, AvatarSearchSuggestion> avatarSearchSuggestionMapper;
    public final Mapper<CynoDexRetrofit, CynoDex> cynoDexMapper;
    public final Mapper<CommunityPopupRetrofit, CommunityPopup> communityPopupMapper;
    public final Mapper<CommunityMembersRetrofit, CommunityMembers> communityMembersMapper;
    /**
     * Converts a community's join form into wire fields before updateCommunity sends it.
     */
    public final Mapper<FormField, FormFieldRetrofit> formFieldMapper;
    public final Mapper<AdminActionResponseRetrofit, AdminActionResponse> adminActionResponseMapper;
    public final Mapper<AvatarsCheckRetrofit, AvatarsCheck> avatarsCheckMapper;

    /**
     * Created once in the constructor from the Retrofit instance it is given, so every call made
     * through this repository uses that instance's configuration.
     */
    public final CommunityApi communityApi;

    /**
     * Every argument is required. A null one throws at once, naming the string in its check, which
     * is not always the Java parameter name (for example, homeTabsMapper is reported as
     * "toCommunityHomeTabsResponse").
     */
    public CommunityDataSource(
            Retrofit retrofit,
            Mapper<HomeTabsResponseRetrofit, HomeTabsResponse> homeTabsMapper,
            Mapper<CommunitiesSectionRetrofit, CommunitySection> communitiesSectionMapper,
            Mapper<CommunityResponseRetrofit, CommunitySearchResponse> communityResponseMapper,
            Mapper<CommunityRetrofit, Community> communityMapper,
            Mapper<CommunitySuggestionRetrofit, CommunitySuggestion> communitySuggestionMapper,
            Mapper<AvatarSearchParams, AvatarSearchQueryRetrofit> searchQueryMapper,
            Mapper<CommunityAvatarSearchResultRetrofit, CommunityAvatarSearchResult> searchResultMapper,
            Mapper<Location, LocationRetrofit> locationMapper,
            Mapper<AvatarSearchSuggestionRetrofit, AvatarSearchSuggestion> avatarSearchSuggestionMapper,
            Mapper<CynoDexRetrofit, CynoDex> cynoDexMapper,
            Mapper<CommunityPopupRetrofit, CommunityPopup> communityPopupMapper,
            Mapper<CommunityMembersRetrofit, CommunityMembers> communityMembersMapper,
            Mapper<FormField, FormFieldRetrofit> formFieldMapper,
            Mapper<FormFieldRetrofit, FormField> formFieldMapper1,
            Mapper<AdminActionResponseRetrofit, AdminActionResponse> adminActionResponseMapper,
            Mapper<AvatarsCheckRetrofit, AvatarsCheck> avatarsCheckMapper) {

        // Retrofit is checked first, so when several arguments are null the error names retrofit.
        if (retrofit == null) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            // The helper always throws; the throw null only tells the compiler that this branch
            // ends here.
            throw null;
        }

        // The checks run in parameter order and each throws, so with several null mappers the
        // message names only the first one reached.
        if (homeTabsMapper == null) {
            Intrinsics.checkNotNullParameter(homeTabsMapper, "toCommunityHomeTabsResponse");
            throw null;
        }
        if (communitiesSectionMapper == null) {
            Intrinsics.checkNotNullParameter(communitiesSectionMapper, "toCommunitiesSectionMapper");
            throw null;
        }
        // The reported string is the literal in this check, spelled as written, so searches for it
        // must match that spelling.
        if (communityResponseMapper == null) {
            Intrinsics.checkNotNullParameter(communityResponseMapper, "toCommunityReponseMapper");
            throw null;
        }
        if (communityMapper == null) {
            Intrinsics.checkNotNullParameter(communityMapper, "toCommunityMapper");
            throw null;
        }
        if (communitySuggestionMapper == null) {
            Intrinsics.checkNotNullParameter(communitySuggestionMapper, "toCommunitySuggestionMapper");
            throw null;
        }
        if (searchQueryMapper == null) {
            Intrinsics.checkNotNullParameter(searchQueryMapper, "toSearchQueryRetrofitMapper");
            throw null;
        }
        if (searchResultMapper == null) {
            Intrinsics.checkNotNullParameter(searchResultMapper, "toSearchResultMapper");
            throw null;
        }
        if (locationMapper == null) {
            Intrinsics.checkNotNullParameter(locationMapper, "toLocationRetrofitMapper");
            throw null;
        }
        if (avatarSearchSuggestionMapper == null) {
            Intrinsics.checkNotNullParameter(avatarSearchSuggestionMapper, "toAvatarSearchSuggestionMapper");
            throw null;
        }
        if (cynoDexMapper == null) {
            Intrinsics.checkNotNullParameter(cynoDexMapper, "toCynoDexMapper");
            throw null;
        }
        if (communityPopupMapper == null) {
            Intrinsics.checkNotNullParameter(communityPopupMapper, "toCommunityPopupMapper");
            throw null;
        }
        if (communityMembersMapper == null) {
            Intrinsics.checkNotNullParameter(communityMembersMapper, "toCommunityMembersMapper");
            throw null;
        }
        if (formFieldMapper == null) {
            Intrinsics.checkNotNullParameter(formFieldMapper, "toFormFieldRetrofitMapper");
            throw null;
        }
         // Checked like the rest, so a null here fails construction even though no field receives
         // this argument.
         if (formFieldMapper1 == null) {
            Intrinsics.checkNotNullParameter(formFieldMapper1, "toFormFieldMapper");
            throw null;
        }
        if (adminActionResponseMapper == null) {
            Intrinsics.checkNotNullParameter(adminActionResponseMapper, "toAdminActionResponseMapper");
            throw null;
        }
        if (avatarsCheckMapper == null) {
            Intrinsics.checkNotNullParameter(avatarsCheckMapper, "toAvatarsCheckResponseMapper");
            throw null;
        }

        // Fields are assigned only after every check has passed, so construction never continues
        // with a null mapper.
        this.homeTabsMapper = homeTabsMapper;
        // Each field takes the argument of the same position, with the one rename noted below.
        this.communitiesSectionMapper = communitiesSectionMapper;
        // The constructor argument communityResponseMapper is stored under the name
        // communitySearchResponseMapper.
        this.communitySearchResponseMapper = communityResponseMapper;
        this.communityMapper = communityMapper;
        this.communitySuggestionMapper = communitySuggestionMapper;
        this.searchQueryMapper = searchQueryMapper;
        this.searchResultMapper = searchResultMapper;
        this.locationMapper = locationMapper;
        this.avatarSearchSuggestionMapper = avatarSearchSuggestionMapper;
        this.cynoDexMapper = cynoDexMapper;
        this.communityPopupMapper = communityPopupMapper;
        this.communityMembersMapper = communityMembersMapper;
        this.formFieldMapper = formFieldMapper;
        this.adminActionResponseMapper = adminActionResponseMapper;
        this.avatarsCheckMapper = avatarsCheckMapper;

        // create returns a proxy for the CommunityApi interface. It is checked for null before the
        // cast, so a null result fails here with the expression in the message instead of later at
        // a call site.
        final Object service = retrofit.create(CommunityApi.class);
        // Second argument is the text shown in the exception if create ever gave null.
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(CommunityApi::class.java)");
        // communityApi is final and set last, so it is assigned exactly once, after all mapper
        // fields.
        communityApi = (CommunityApi) service;
    }

    // Not supported by this repository: always returns null
    @Override
    public rx.Observable getById(final Community item) {
        // Nothing is done with the item, but it must still be non-null: null throws instead of
        // returning null. A non-null item that is not a Community throws ClassCastException at
        // this cast.
        if ((Community) item == null) {
            // Called with a value already known to be null, so it always throws here; the throw
            // null below is never reached at run time.
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        return null;
    }

    // Not supported by this repository: always returns null
    @Override
    public rx.Observable add(final Community item) {
        // Same contract as getById: null throws, a non-Community throws
        // ClassCastException, and any other item gives null.
        if ((Community) item == null) {
            // As in getById, this always throws for a null item.
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        return null;
    }

    @Override
    public Observable<List<CommunitySection>> getCommunitySections() {
        // No arguments: every caller receives the same section list the server returns.
        return communityApi.getCommunitiesSections()
                .map(new CommunityIdListConverter<List<CommunitiesSectionRetrofit>, List<CommunitySection>>(this)).toObservable();
    }

    @Override
    public Observable<AvatarsCheck> getAvatarsCheck(String communityId) {
        // The community id goes straight into the api call; a null id is passed through unchanged.
        return communityApi.communityHasAvatar(communityId).map(new AvatarsCheckConverter<AvatarsCheckRetrofit, AvatarsCheck>(this)).toObservable();
    }

    @Override
    public Observable<List<CynoDex>> getAvatarByCommunityId(String communityId, String userId) {
        // Both ids are forwarded as given; the reply is a full retrofit Response, so its
        // converter, not this method, sees status code and body.
        return communityApi.getAvatarByCommunityId(communityId, userId)
                .map(new CommunityListConverter<retrofit2.Response<List<CynoDexRetrofit>>, List<CynoDex>>(this)).toObservable();
    }

    @Override
    public Observable<HomeTabsResponse> getHomeTabsResponse() {
        // A single home-tabs object; nothing from the caller shapes the request.
        return communityApi.getHomeTabsResponse().map(new HomeTabsResponseConverter<HomeTabsResponseRetrofit, HomeTabsResponse>(this)).toObservable();
    }

    @Override
    public Observable<CommunitySearchResponse> searchForCommunity(double latitude, double longitude, String communityType, String query) {
        // Coordinates are primitives here, so a position is always sent, unlike getCommunityById.
        return communityApi.searchForCommunity(latitude, longitude, communityType, query)
                .map(new CommunitySearchResponseConverter<CommunityResponseRetrofit, CommunitySearchResponse>(this)).toObservable();
    }

    @Override
    public Observable<CommunitySearchResponse> searchCommunities(String userId, double latitude, double longitude, int type,
                                                                 Integer size, Integer offset, String community) {
        // size and offset are boxed Integers, so callers may pass null for either to leave paging
        // to the server; type is a required int.
        return communityApi.getCommunitiesByType(userId, latitude, longitude, type, size, offset, community)
                .map(new CommunitySearchResponseConverterAlt<CommunityResponseRetrofit, CommunitySearchResponse>(this)).toObservable();
    }

    @Override
    public Observable<Community> getCommunityById(String communityId, Location location) {
        // With a null location both coordinates are sent as null; with a location, each coordinate
        // is boxed into a Double and passed on.
        return communityApi.getCommunityById(communityId, location == null ? null : location.latitude,
                location == null ? null : location.longitude).map(new CommunityConverter<CommunityRetrofit, Community>(this)).toObservable();
    }

    @Override
    public Observable<Community> getCommunityByShareId(String shareId, Location location) {
        // Same location handling as getCommunityById, but the community is found by its share id
        // and converted by a separate converter.
        return communityApi.getCommunityByShareId(shareId, location == null ? null : location.latitude,
                location == null ? null : location.longitude).map(new CommunityConverterAlt<CommunityRetrofit, Community>(this)).toObservable();
    }

    /** Runs on the calling thread; a transport failure is thrown as UncheckedIOException. */
    @Override
    public List<CommunitySuggestion> getCommunitySuggestions(double latitude, double longitude, String query) {
        try {
            // execute() sends the request synchronously; for an unsuccessful HTTP status
            // Retrofit's body() is null, and that null is what the mapper receives.
            return communitySuggestionMapper.map(communityApi.getCommunitySuggestions(latitude, longitude, query).execute().body());
        } catch (IOException e) {
            // Wrapping keeps the method signature free of checked exceptions while preserving the
            // original IOException as the cause.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Observable<CommunityAvatarSearchResult> searchAvatars(List<AvatarSearchParams> searchParams, String communityId, Location location,
                                                                 double radius, boolean exact, int size, String community) {
        // Query options are collected as strings; optional keys are added only when their value is
        // non-null.
        Map<String, String> options = new HashMap<>();
        if (communityId != null) options.put("community_id", communityId);
        if (community != null) options.put("community", community);
        if (location != null) {
            options.put("latitude", String.valueOf(location.latitude));
            // Both coordinates travel as decimal text, e.g. latitude 12.5 becomes "12.5".
            options.put("longitude", String.valueOf(location.longitude));
        }
        // radius, exact and size are always sent: radius 5.0, exact true and size 20 become "5.0",
        // "true" and "20".
        options.put("radius", String.valueOf(radius));
        options.put("exact", String.valueOf(exact));
        options.put("size", String.valueOf(size));
        // Passing a zero-length array lets toArray allocate one of the right size, e.g. two search
        // parameters give an array of two queries.
        AvatarSearchQueryRetrofit[] queries = searchQueryMapper.map(searchParams).toArray(new AvatarSearchQueryRetrofit[0]);
        // The options become the query, the mapped array the body; the converter then handles the
        // full retrofit Response.
        return communityApi.searchCommunityAvatars(options, queries)
                .map(new CommunityAvatarSearchConverter<retrofit2.Response<CommunityAvatarSearchResultRetrofit>, CommunityAvatarSearchResult>(this)).toObservable();
    }

    /** Puts the avatar into the community (join) from where it is; joinCommunityByAvatar reaches it. */
    @Override
    public Observable<Map<String, String>> getAvatarMapForLocation(String communityId, String avatarId, AvatarType avatarType,
                                                                   Location location, String community) {
        // membership fills community id and avatar type; community and location are set on the
        // same request afterwards.
        JoinCommunityRequestRetrofit request = membership(communityId, avatarType);
        request.community = community;
        // The mapper is not called for a null location, so the request then carries no location.
        request.location = location == null ? null : locationMapper.map(location);
        // The server's reply is returned as is, as a string map, with no converter.
        return communityApi.joinCommunityByAvatarId(avatarId, request).toObservable();
    }

    /** Runs on the calling thread; a transport failure is thrown as UncheckedIOException. */
    @Override
    public List<AvatarSearchSuggestion> getAvatarSearchSuggestions(String communityId, String query, AvatarSearchParams params,
                                                                   Location location, Integer radius) {
        Map<String, String> options = new HashMap<>();
        // avatar_type is sent only when both params and its avatar type are non-null; otherwise
        // the options map stays empty.
        if (params != null && params.getAvatarType() != null) options.put("avatar_type", params.getAvatarType().value);
        try {
            // A null query is sent as the empty string, while null location coordinates and a null
            // radius are passed through as null.
            return avatarSearchSuggestionMapper.map(communityApi.getCommunityAvatarSuggestions(communityId, query == null ? "" : query, options,
                    location == null ? null : location.latitude, location == null ? null : location.longitude, radius).execute().body());
        } catch (IOException e) {
            // Same failure handling as getCommunitySuggestions.
            throw new UncheckedIOException(e);
        }
    }

    /** Takes the avatar out of the community (leave); RemoveCommunityMemberByIdUseCase reaches it. */
    @Override
    public Observable<Map<String, String>> getAvatarMap(String communityId, String avatarId, AvatarType avatarType) {
        // The leave request is the same request object that a join builds, minus community and
        // location.
        return communityApi.leaveCommunityByAvatarId(avatarId, membership(communityId, avatarType)).toObservable();
    }

    /**
     * Shared by join and leave so that both send the community id and avatar type in the same
     * shape.
     */
    private static JoinCommunityRequestRetrofit membership(String communityId, AvatarType avatarType) {
        JoinCommunityRequestRetrofit request = new JoinCommunityRequestRetrofit();
        request.communityId = communityId;
        // A null avatar type leaves the field null instead of throwing.
        request.avatarType = avatarType == null ? null : avatarType.value;
        return request;
    }

    @Override
    public Observable<List<CynoDex>> getLannoBex(String communityId, AvatarType avatarType) {
        // The avatar type is sent as its value string, or null when absent, so one call covers
        // both filtered and unfiltered lists.
        return communityApi.getCommunitiesAvatarsByAvatarType(communityId, avatarType == null ? null : avatarType.value)
                .map(new CommunityListConverterAlt<retrofit2.Response<List<CynoDexRetrofit>>, List<CynoDex>>(this)).toObservable();
    }

    @Override
    public Observable<CommunityMembers> getCommunityMembers(String community) {
        // The second api argument is always null here, so only the community argument shapes this
        // request.
        return communityApi.getCommunityMembers(community, null)
                .map(new CommunityMembersConverter<retrofit2.Response<CommunityMembersRetrofit>, CommunityMembers>(this)).toObservable();
    }

    @Override
    public Observable<AdminActionResponse> performAdminAction(CommunityMember communityMember, String actionType, String community) {
        // The body pairs the member's id under avatar_id with the requested status;
        // communityMember must be non-null or this line throws NullPointerException.
        HashMap<String, Object> body = new HashMap<>();
        body.put("avatar_id", communityMember.memberId);
        body.put("status", actionType);
        // The community argument picks the community whose member status changes; the converter
        // receives the full retrofit Response.
        return communityApi.changeCommunityMemberStatus(community, body)
                .map(new AdminActionResponseConverter<retrofit2.Response<AdminActionResponseRetrofit>, AdminActionResponse>(this)).toObservable();
    }

    /**
     * The request to join a community (RequestToJoinCommunityUseCase): sent for the signed-in user,
     * whom the session headers name, with the community's join form and the answers in it.
     */
    @Override
    public Observable<Object> updateCommunity(Community community) {
        // The join_form key is always present in the body, with a null value when the community
        // has no join form.
        Map<String, Object> body = new HashMap<>();
        body.put("join_form", community.joinForm == null ? null : formFieldMapper.map(community.joinForm));
        // The community's tag is used when set; only when tag is null does the request fall back
        // to its id.
        return communityApi.joinCommunity(community.tag != null ? community.tag : community.id, body).toObservable();
    }

    @Override
    public Observable<List<CommunityPopup>> getCommunityPopups(Location location) {
        // location must be non-null: both coordinates are read directly, so a null location throws
        // NullPointerException before any request is made.
        return communityApi.getCommunityPopup(location.latitude, location.longitude)
                .map(new CommunityMemberListConverter<List<CommunityPopupRetrofit>, List<CommunityPopup>>(this)).toObservable();
    }
}
