/*
 * Builds the domain Community from a CommunityRetrofit in several ways: it copies scalar fields,
 * hands contact info, permissions and the join form to the helper mappers held in its fields, and
 * derives extra views of some values. The categories map is reused for several Community
 * properties and is also flattened into a name index, and the four per-kind counts are summed into
 * the member count. A null source or a null id stops the mapping with an exception before any
 * Community is returned. Null permissions, join form or categories leave those properties unset.
 */
package app.community.mapper.dto;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CommunityPermissionsRetrofitToCommunityPermissionsMapper;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoRetrofitToContactInfoMapper;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.FormFieldRetrofitToFormFieldMapper;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofitToLocationMapper;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityRetrofit;

public final class CommunityMapper extends Mapper {

    /**
     * Helper mappers are created once per CommunityMapper and reused for every map call on it.
     */
    public final ContactInfoRetrofitToContactInfoMapper contactInfoMapper
            = new ContactInfoRetrofitToContactInfoMapper();
    public final LocationRetrofitToLocationMapper locationMapper
            = new LocationRetrofitToLocationMapper();
    public final CommunityPermissionsRetrofitToCommunityPermissionsMapper
            communityPermissionsMapper = new CommunityPermissionsRetrofitToCommunityPermissionsMapper();

    public final FormFieldRetrofitToFormFieldMapper formFieldMapper
            = new FormFieldRetrofitToFormFieldMapper();

    @Override
    public Object map(final Object source) {
        // Anything other than a CommunityRetrofit or null fails here with a ClassCastException.
        final CommunityRetrofit communityRetrofit = (CommunityRetrofit) source;

        if (communityRetrofit == null) {
            Intrinsics.checkNotNullParameter(communityRetrofit, "communityRetrofit");
            throw null;
        }
        // The id is mandatory because Community is constructed with it, and a null id throws
        // before any other field is read.
        final String id = communityRetrofit.getId();
        Intrinsics.checkExpressionValueIsNotNull((Object) id, "communityRetrofit.id");
        final Community item = new Community(id);

        //noinspection ResultOfMethodCallIgnored
        communityRetrofit.getUserId();

        item.setName(communityRetrofit.getName());

        //noinspection ResultOfMethodCallIgnored
        communityRetrofit.getAvatarId();
        item.setDescription(communityRetrofit.getDescription());
        item.setContactInfo(contactInfoMapper.map(communityRetrofit.getContactInfo()));

        locationMapper.map(communityRetrofit.getLocation());

        item.setType(communityRetrofit.getType());

        if(communityRetrofit.getCategories() != null) {
            final HashMap<String, List<String>> categories
                    = communityRetrofit.getCategories();
            Intrinsics.checkExpressionValueIsNotNull(categories, "communityRetrofit.categories");
            item.setCategories(categories);
            // the server keys the categories by card type, as the card screens read membersByType;
            // the home tabs' search of circles reads each category once, as tagsByCategory and keywords
            item.setMembersByType(categories);
            // Flattens every name in every category list into a map from the name to a one-element
            // list of itself. For example, {"food": ["cafe", "bakery"], "arts": ["cafe"]} gives
            // {"cafe": ["cafe"], "bakery": ["bakery"]}. Repeats collapse to one key, and a null
            // list inside categories throws a NullPointerException here.
            final HashMap<String, List<String>> byName = new HashMap<>();
            for (List<String> names : categories.values()) for (String name : names) byName.put(name, Collections.singletonList(name));
            // The same byName map object is handed to both setters, just as the same categories
            // object went to setCategories and setMembersByType.
            item.setTagsByCategory(byName);
            item.setKeywords(byName);
        }

        item.setDefaultPic(communityRetrofit.getDefaultPic());

        // Permissions and the join form are mapped only when present; otherwise the Community
        // keeps whatever value it starts with.
        if(communityRetrofit.getPermissions() != null) {
            item.setPermissions(
                    communityPermissionsMapper.map(communityRetrofit.getPermissions()));
        }

        if(communityRetrofit.getJoinForm() != null) {
            item.setJoinForm(formFieldMapper.map(communityRetrofit.getJoinForm()));
        }

        item.setPeopleCount(communityRetrofit.getPeopleCount());

        //noinspection ResultOfMethodCallIgnored
        communityRetrofit.getNewPeopleCount();

        item.setBusinessCount(communityRetrofit.getBusinessCount());

        //noinspection ResultOfMethodCallIgnored
        communityRetrofit.getNewBusinessCount();

        item.setEventsCount(communityRetrofit.getEventsCount());

        //noinspection ResultOfMethodCallIgnored
        communityRetrofit.getNewEventsCount();

        item.setCauseCount(communityRetrofit.getCauseCount());
        // its members are the cards of every kind in it (the page opens on its map while it has none)
        for (Integer count : new Integer[]{item.getPeopleCount(), item.getBusinessCount(), item.getEventsCount(), item.getCauseCount()}) {
            if (count != null) item.setMemberCount(item.getMemberCount() + count);
        }

        //noinspection ResultOfMethodCallIgnored
        communityRetrofit.getNewPostsCount();

        //noinspection ResultOfMethodCallIgnored
        communityRetrofit.getUpcomingEvents();

        //noinspection ResultOfMethodCallIgnored
        communityRetrofit.getActivePosts();

        //noinspection ResultOfMethodCallIgnored
        communityRetrofit.getHidden();

        // isMember feeds both member and joined, so both flags take the same source value.
        item.setMember(communityRetrofit.isMember());
        // a member has joined: the circle pickers and the follow state read isJoined
        item.setJoined(communityRetrofit.isMember());

        item.setModerator(communityRetrofit.isModerator());

        item.setModerators(communityRetrofit.getModerators());

        item.setApplozicId(communityRetrofit.getApplozicId());

        item.setApplozicAvatarId(communityRetrofit.getApplozicAvatarId());

        item.setShareId(communityRetrofit.getShareId());

        //noinspection ResultOfMethodCallIgnored
        communityRetrofit.getFloors();

        // Distance and the local activity counts are copied unchanged, with no null handling.
        item.setDistance(communityRetrofit.getDistance());
        item.setLocalNewActivePosts(communityRetrofit.getLocalNewActivePosts());
        item.setLocalUpcomingEvents(communityRetrofit.getLocalUpcomingEvents());
        item.setLocalPeople(communityRetrofit.getLocalPeople());
        item.setLocalBusiness(communityRetrofit.getLocalBusiness());
        item.setLocalCause(communityRetrofit.getLocalCause());

        //noinspection ResultOfMethodCallIgnored
        communityRetrofit.getModeration();
        item.setMembers(communityRetrofit.getMembers());

        item.setPendingMembers(communityRetrofit.getPendingMembers());

        //noinspection ResultOfMethodCallIgnored
        communityRetrofit.getRejectedMembers();

        // One source value, getCommunity(), fills communityData, slug and tag.
        item.setCommunityData(communityRetrofit.getCommunity());
        // the community's key ("community") is its slug, which the wall heads its posts with
        item.setSlug(communityRetrofit.getCommunity());
        // ... and its tag, which the community routes (members, join, filters) are addressed by
        item.setTag(communityRetrofit.getCommunity());

        item.setCommunityType(communityRetrofit.getCommunityType());

        //noinspection ResultOfMethodCallIgnored
        communityRetrofit.getDisplayType();
        return item;
    }
}
