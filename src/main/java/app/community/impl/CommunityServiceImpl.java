/*
 * Routes each CommunityService call to one injected task after checking its arguments, and adds no
 * logic beyond those checks and the order of arguments. The constructor receives every task,
 * rejects nulls and keeps the tasks in public final fields. All calls share those fields, so
 * repeated or overlapping calls reuse the same task objects. Asynchronous calls hand the caller's
 * subscriber to a task's execute method, or to setParams for avatar search. The two suggestion
 * methods instead call a repository held by a task and return its list at once, and cancelRequests
 * disposes a fixed set of the tasks.
 */
package app.community.impl;

import app.community.CommunityService;
import app.community.search.AdminActionTask;
import app.community.search.AvatarTask;
import app.community.search.AvatarSearchSuggestionsTask;
import app.community.search.AvatarLannoBexTask;
import app.community.search.AvatarsCheckTask;
import app.community.search.CommunityAvatarMapTask;
import app.community.search.CommunityAvatarSearchTask;
import app.community.search.CommunityByIdTask;
import app.community.search.CommunityMembersTask;
import app.community.search.CommunityPopupsTask;
import app.community.search.CommunitySearchTask;
import app.community.search.CommunitySectionsTask;
import app.community.search.CommunitySuggestionsTask;
import app.community.search.HomeTabsTask;
import app.community.search.RemoveCommunityMemberByIdUseCase;
import app.community.search.RequestToJoinCommunityUseCase;
import app.community.search.SearchForCommunityUseCase;
import app.community.search.UnsupportedCommunitySearchTask;
import app.community.search.LannoBexTask;

import rx.SingleSubscriber;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.AdminActionResponse;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarSearchParams;
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.AvatarsCheck;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.CommunityAvatarSearchResult;
import mobi.dalmetix.app.domain.models.CommunityMember;
import mobi.dalmetix.app.domain.models.CommunityMembers;
import mobi.dalmetix.app.domain.models.CommunityPopup;
import mobi.dalmetix.app.domain.models.CommunitySearchResponse;
import mobi.dalmetix.app.domain.models.CommunitySection;
import mobi.dalmetix.app.domain.models.CommunitySuggestion;
import mobi.dalmetix.app.domain.models.HomeTabsResponse;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.CynoDex;

/**
 * Every method checks its required arguments for null and then hands off to exactly one task or
 * repository. A missing argument therefore fails with NullPointerException before any work starts.
 * Exception messages are fixed labels and do not always match the parameter name, so search for
 * the label when tracing a failure. Subscribers are taken raw, so a caller may pass one of a supertype
 * (the interface takes {@code SingleSubscriber<? super T>}).
 */
public final class CommunityServiceImpl implements CommunityService {

    /**
     * These fields are set once in the constructor and are never null afterwards, and being public
     * they can also be reached from outside the service.
     */
    public final HomeTabsTask homeTabs;
    public final CommunitySectionsTask communitySections;
    public final CommunitySearchTask communitiesByType;
    public final CommunityByIdTask community;
    /**
     * Apart from being disposed in cancelRequests, this task is used only through its
     * communityRepository, which getCommunitySuggestions calls directly.
     */
    public final CommunitySuggestionsTask communitySuggestion;
    public final CommunityAvatarSearchTask communityAvatars;
    public final CommunityAvatarMapTask joinCommunity;
    /**
     * Apart from being disposed in cancelRequests, this task is used only through its
     * communityRepository, which searchAvatarSuggestions calls directly.
     */
    public final AvatarSearchSuggestionsTask communityAvatarSuggestion;
    /**
     * Serves getMembersByAvatarType.
     */
    public final AvatarLannoBexTask communityMembersByAvatarType;
    /**
     * Serves getUserLannoBex and is not disposed by cancelRequests.
     */
    public final LannoBexTask avatarsByCommunityId;
    /**
     * Serves getAvatar.
     */
    public final AvatarTask avatarForChat;
    /**
     * Serves getAvatarChatData.
     */
    public final RemoveCommunityMemberByIdUseCase removeMember;
    public final CommunityPopupsTask communityPopup;
    public final CommunityMembersTask communityMembers;
    public final AdminActionTask changeMemberStatus;
    public final SearchForCommunityUseCase searchForCommunity;
    public final RequestToJoinCommunityUseCase requestToJoin;
    /**
     * Serves checkCommunityHasAvatars and is not disposed by cancelRequests.
     */
    public final AvatarsCheckTask checkAvatars;

    /**
     * Checks each argument in parameter order before any field is assigned, so a null throws
     * before the object exists and the first null decides the message. For example, with
     * communitySections and joinCommunity both null, the exception carries
     * getCommunitySectionsUseCase, because that check comes first.
     */
    public CommunityServiceImpl(HomeTabsTask homeTabs, CommunitySectionsTask communitySections, CommunitySearchTask communitiesByType, CommunityByIdTask community, CommunitySuggestionsTask communitySuggestion, CommunityAvatarSearchTask communityAvatars, CommunityAvatarMapTask joinCommunity, AvatarSearchSuggestionsTask communityAvatarSuggestion, AvatarLannoBexTask communityMembersByAvatarType, LannoBexTask avatarsByCommunityId, AvatarTask avatarForChat, RemoveCommunityMemberByIdUseCase removeMember, CommunityPopupsTask communityPopup, UnsupportedCommunitySearchTask communityCircles, CommunityMembersTask communityMembers, AdminActionTask changeMemberStatus, SearchForCommunityUseCase searchForCommunity, RequestToJoinCommunityUseCase requestToJoin, AvatarsCheckTask checkAvatars) {
        if(homeTabs == null) {
            throw new NullPointerException("getHomeTabsUseCase");
        }

        if(communitySections == null) {
            throw new NullPointerException("getCommunitySectionsUseCase");
        }

        if(communitiesByType == null) {
            throw new NullPointerException("getCommunitiesByTypeUseCase");
        }

        if(community == null) {
            throw new NullPointerException("getCommunityUseCase");
        }

        if(communitySuggestion == null) {
            throw new NullPointerException("getCommunitySuggestionUseCase");
        }

        if(communityAvatars == null) {
            throw new NullPointerException("searchCommunityAvatarsUseCase");
        }

        if(joinCommunity == null) {
            throw new NullPointerException("joinCommunityByAvatarIdUseCase");
        }

        if(communityAvatarSuggestion == null) {
            throw new NullPointerException("getCommunityAvatarSuggestionUseCase");
        }

        if(communityMembersByAvatarType == null) {
            throw new NullPointerException("getCommunityMembersByAvatarTypeUseCase");
        }

        if(avatarsByCommunityId == null) {
            throw new NullPointerException("getAvatarsByCommunityIdUseCase");
        }

        if(avatarForChat == null) {
            throw new NullPointerException("getAvatarForChatByAvatarIdUseCase");
        }

        if(removeMember == null) {
            throw new NullPointerException("removeCommunityMemberByIdUseCase");
        }

        if(communityPopup == null) {
            throw new NullPointerException("getCommunityPopupUseCase");
        }

        if(communityCircles == null) {
            throw new NullPointerException("getCommunityCirclesUseCase");
        }

        if(communityMembers == null) {
            throw new NullPointerException("getCommunityMembersUseCase");
        }

        if(changeMemberStatus == null) {
            throw new NullPointerException("changeCommunityMemberStatusUseCase");
        }

        if(searchForCommunity == null) {
            throw new NullPointerException("searchForCommunityUseCase");
        }

        if(requestToJoin == null) {
            throw new NullPointerException("requestToJoinCommunityUseCase");
        }

        if(checkAvatars == null) {
            throw new NullPointerException("checkCommunityHasAvatarsUseCase");
        }

        // Assignment happens only after every check has passed, so no field is ever left null.
        this.homeTabs = homeTabs;
        this.communitySections = communitySections;
        this.communitiesByType = communitiesByType;
        this.community = community;
        this.communitySuggestion = communitySuggestion;
        this.communityAvatars = communityAvatars;
        this.joinCommunity = joinCommunity;
        this.communityAvatarSuggestion = communityAvatarSuggestion;
        this.communityMembersByAvatarType = communityMembersByAvatarType;
        this.avatarsByCommunityId = avatarsByCommunityId;
        this.avatarForChat = avatarForChat;
        this.removeMember = removeMember;
        this.communityPopup = communityPopup;
        this.communityMembers = communityMembers;
        this.changeMemberStatus = changeMemberStatus;
        this.searchForCommunity = searchForCommunity;
        this.requestToJoin = requestToJoin;
        this.checkAvatars = checkAvatars;
    }

    /**
     * Only the subscriber is required, and the task receives it as it was given.
     */
    @Override
    public void getHomeTabs(SingleSubscriber subscriber) {
        if(subscriber == null) {
            throw new NullPointerException("subscriber");
        }
        homeTabs.execute(subscriber);
    }

    /**
     * Same shape as getHomeTabs: the subscriber is checked and then handed to the sections task.
     */
    @Override
    public void getCommunitySections(SingleSubscriber subscriber) {
        if(subscriber == null) {
            throw new NullPointerException("subscriber");
        }
        communitySections.execute(subscriber);
    }

    @Override
    public void getAvatar(String avatarId, SingleSubscriber subscriber) {
        // avatarId is checked before the subscriber, so with both null the message is avatarId.
        if(avatarId == null) {
            throw new NullPointerException("avatarId");
        }
        if(subscriber == null) {
            throw new NullPointerException("subscriber");
        }
        this.avatarForChat.execute(avatarId, subscriber);
    }

    /**
     * Only the subscriber is checked, under the label subscriber rather than its parameter name.
     * type and queryString reach the task even when null, and the three numeric values keep their
     * positions.
     */
    @Override
    public void searchCommunitiesByType(String type, double latitude, double longitude, int pageSize, Integer offset, Integer limit, SingleSubscriber communitySearchResponse, String queryString) {
        if(communitySearchResponse == null) {
            throw new NullPointerException("subscriber");
        }
        communitiesByType.execute(type, latitude, longitude, pageSize, offset, limit, communitySearchResponse, queryString);
    }

    @Override
    public void getCommunityMembers(String communityId, SingleSubscriber subscriber) {
        // communityId is checked first, so with both arguments null the message is communityId.
        if(communityId == null) {
            throw new NullPointerException("communityId");
        }
        if(subscriber == null) {
            throw new NullPointerException("subscriber");
        }
        this.communityMembers.execute(communityId, subscriber);
    }

    /**
     * query is checked under the label constraint before location is checked. The repository
     * receives the query last, so query "park" at latitude 40.0 and longitude -3.0 becomes
     * getCommunitySuggestions(40.0, -3.0, "park").
     */
    @Override
    public List<CommunitySuggestion> getCommunitySuggestions(String query, Location location) {
        if(query == null) {
            throw new NullPointerException("constraint");
        }

        // The location is needed because its latitude and longitude fields are read in the return
        // statement.
        if(location == null) {
            throw new NullPointerException("location");
        } else {
            // Suggestions are read synchronously from the use case's repository.
            return this.communitySuggestion.communityRepository.getCommunitySuggestions(location.latitude, location.longitude, query);
        }
    }

    @Override
    public void cancelRequests() {
        // Disposes the tasks that can have work in flight. homeTabs, communityMembers, avatarsByCommunityId,
        // searchForCommunity and checkAvatars are not touched, so their requests keep running.
        this.community.dispose();
        this.communitySections.dispose();
        this.communitiesByType.dispose();
        this.communitySuggestion.dispose();
        this.communityAvatars.dispose();
        this.joinCommunity.dispose();
        this.communityAvatarSuggestion.dispose();
        // Covers work started by getMembersByAvatarType.
        this.communityMembersByAvatarType.dispose();
        this.removeMember.dispose();
        // Disposing avatarForChat affects getAvatar, its only caller in this class.
        this.avatarForChat.dispose();
        this.removeMember.dispose();
        this.communityPopup.dispose();
        this.changeMemberStatus.dispose();
        this.requestToJoin.dispose();
    }

    /**
     * location and onlyFreePlan are passed on unchecked, and only the id and the subscriber are
     * required.
     */
    @Override
    public void getCommunity(String communityId, Location location,
                             boolean onlyFreePlan, SingleSubscriber communitySubscriber) {
        if(communityId == null) {
            throw new NullPointerException("communityId");
        }
        if(communitySubscriber == null) {
            throw new NullPointerException("subscriber");
        }
        this.community.execute(communityId, location, onlyFreePlan, communitySubscriber);
    }

    /**
     * All three arguments are checked in order, so a null communityId is reported before a null
     * userId.
     */
    @Override
    public void getUserLannoBex(String communityId, String userId,
                                     SingleSubscriber onAvatarsLoadedSubscriber) {
        if(communityId == null) {
            throw new NullPointerException("communityId");
        }
        if(userId == null) {
            throw new NullPointerException("userId");
        }
        if(onAvatarsLoadedSubscriber == null) {
            throw new NullPointerException("subscriber");
        }
        this.avatarsByCommunityId.execute(communityId, userId, onAvatarsLoadedSubscriber);
    }

    @Override
    public void joinCommunityByAvatar(String communityId, String avatarId, Location userLocation,
                                      AvatarType avatarType, SingleSubscriber
                                              connectProfileSubscriber, String role) {
        // A null userLocation is reported under the label location.
        if(communityId == null) {
            throw new NullPointerException("communityId");
        }
        if(avatarId == null) {
            throw new NullPointerException("avatarId");
        }
        if(userLocation == null) {
            throw new NullPointerException("location");
        }
        if(avatarType == null) {
            throw new NullPointerException("avatarType");
        }
        if(connectProfileSubscriber == null) {
            throw new NullPointerException("subscriber");
        }
        // The task takes avatarType before userLocation, the reverse of this method's order, and
        // role is passed on even when null.
        this.joinCommunity.execute(communityId, avatarId, avatarType, userLocation,
                connectProfileSubscriber, role);
    }

    /**
     * communityId, nextPageToken and the numeric values are not checked, and the search goes
     * through setParams rather than execute.
     */
    @Override
    public void searchCommunityAvatars(List<AvatarSearchParams> params, String communityId, Location communityLocation,
                                       double communityRadius, boolean onlyOnline, int pageSize,
                                       SingleSubscriber<? super mobi.dalmetix.app.domain.models.CommunityAvatarSearchResult> searchSubscriber, String nextPageToken) {
        if(params == null) {
            throw new NullPointerException("searchParams");
        }
        if(communityLocation == null) {
            throw new NullPointerException("location");
        }
        if(searchSubscriber == null) {
            throw new NullPointerException("subscriber");
        }
        // The raw cast drops the wildcard on the subscriber so it can be passed on as a plain
        // SingleSubscriber.
        this.communityAvatars.setParams(params, communityId, communityLocation, communityRadius,
                onlyOnline, pageSize, (SingleSubscriber) searchSubscriber, nextPageToken);
    }

    /**
     * Only communityId is required. query, the search params, the location and distance reach the
     * repository as given, and its list is returned directly.
     */
    @Override
    public List<AvatarSearchSuggestion> searchAvatarSuggestions(String communityId,
                                                                String query, AvatarSearchParams avatarSearchParams, Location communityLocation,
                                                                Integer distance) {
        if(communityId == null) {
            throw new NullPointerException("communityId");
        }
        return this.communityAvatarSuggestion.communityRepository.getAvatarSearchSuggestions(communityId, query,
                avatarSearchParams,
                communityLocation,
                distance);
    }

    /**
     * All four arguments are required and are passed in the same order to the task held in
     * removeMember.
     */
    @Override
    public void getAvatarChatData(String communityId, String avatarId, AvatarType avatarType,
                                  SingleSubscriber profileSubscriber) {
        if(communityId == null) {
            throw new NullPointerException("communityId");
        }
        if(avatarId == null) {
            throw new NullPointerException("avatarId");
        }
        if(avatarType == null) {
            throw new NullPointerException("avatarType");
        }
        if(profileSubscriber == null) {
            throw new NullPointerException("subscriber");
        }
        this.removeMember.execute(communityId, avatarId, avatarType, profileSubscriber);
    }

    /**
     * All three arguments are required, and the task receives them in the same order.
     */
    @Override
    public void getMembersByAvatarType(String communityId, AvatarType avatarType,
                                       SingleSubscriber membersSubscriber) {
        if(communityId == null) {
            throw new NullPointerException("communityId");
        }
        if(avatarType == null) {
            throw new NullPointerException("avatarType");
        }
        if(membersSubscriber == null) {
            throw new NullPointerException("subscriber");
        }
        this.communityMembersByAvatarType.execute(communityId, avatarType,
                membersSubscriber);
    }

    /**
     * location is checked before the subscriber and is also passed first to the task.
     */
    @Override
    public void getCommunityPopups(Location location, SingleSubscriber
            popupSubscriber) {
        if(location == null) {
            throw new NullPointerException("location");
        }
        if(popupSubscriber == null) {
            throw new NullPointerException("subscriber");
        }
        this.communityPopup.execute(location, popupSubscriber);
    }

    /**
     * A null communityId is reported under the label community, and all four values are passed on
     * in order.
     */
    @Override
    public void changeMemberStatus(CommunityMember profileAvatar, String actionType,
                                   String communityId, SingleSubscriber subscriber) {
        if(profileAvatar == null) {
            throw new NullPointerException("profileAvatar");
        }
        if(actionType == null) {
            throw new NullPointerException("actionType");
        }
        if(communityId == null) {
            throw new NullPointerException("community");
        }
        if(subscriber == null) {
            throw new NullPointerException("subscriber");
        }
        this.changeMemberStatus.execute(profileAvatar, actionType, communityId, subscriber);
    }

    /**
     * radius and lat are primitives and so cannot be null. category is checked under the label
     * communityType and query under queryText, both before the subscriber.
     */
    @Override
    public void searchCommunities(double radius, double lat, String category, String query,
                                  SingleSubscriber searchSubscriber) {
        if(category == null) {
            throw new NullPointerException("communityType");
        }
        if(query == null) {
            throw new NullPointerException("queryText");
        }
        if(searchSubscriber == null) {
            throw new NullPointerException("subscriber");
        }
        searchForCommunity.execute(radius, lat, category, query, searchSubscriber);
    }

    /**
     * Both the community object and the subscriber are required, and the whole Community object is
     * passed to the task.
     */
    @Override
    public void requestToJoinCommunity(Community community, SingleSubscriber resultCallback) {
        if(community == null) {
            throw new NullPointerException("community");
        }
        if(resultCallback == null) {
            throw new NullPointerException("subscriber");
        }
        requestToJoin.execute(community, resultCallback);
    }

    /**
     * id is passed on even when null, and a missing subscriber is reported as singleSubscriber.
     */
    @Override
    public void checkCommunityHasAvatars(String id, SingleSubscriber subscriber) {
        if(subscriber == null) {
            throw new NullPointerException("singleSubscriber");
        }
        checkAvatars.execute(id, subscriber);
    }
}
