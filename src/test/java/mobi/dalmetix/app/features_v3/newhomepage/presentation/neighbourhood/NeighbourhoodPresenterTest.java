/*
 * Tests the circle search of NeighbourhoodPresenter with every collaborator but the location
 * classes replaced by a dynamic proxy. The proxy returns null from each call and records the
 * result callback of each searchCommunitiesByType call, so the test decides when each backend
 * search answers and with what. The first search sets off two backend searches, which the test
 * answers by hand. Later searches reuse those loaded circles. Each result maps a matching circle
 * to its matching keywords.
 */
package mobi.dalmetix.app.features_v3.newhomepage.presentation.neighbourhood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.banner.BannerSource;
import app.community.CommunityService;
import app.location.LocationManager;
import app.location.LocationSelector;
import app.media.service.MediaService;
import app.mobile.core.main.util.prefs.PreferenceHelper;
import app.post.PostRepository;
import app.postfilter.PostFilterSource;
import app.profile.ProfileManager;
import app.ui.home.presentation.CommunityTabListener;
import app.user.repository.UserRepository;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.CommunitySearchResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reactive.ResultCallback;

/**
 * The circle search of the home neighbourhood tab: the user's circles and the neighbourhood
 * circles are fetched once, then a search keeps the circles whose keywords or name contain it.
 */
@RunWith(RobolectricTestRunner.class)
public class NeighbourhoodPresenterTest {

    /**
     * Callbacks captured from searchCommunitiesByType in call order; the test answers entries 0
     * and 1.
     */
    final List<ResultCallback<CommunitySearchResponse>> searches = new ArrayList<>();
    /**
     * Last map handed to the search callback, replaced on each result.
     */
    Map<Community, List<String>> found;

    @SuppressWarnings("unchecked")
    <T> T fake(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("searchCommunitiesByType")) {
                // The seventh argument of searchCommunitiesByType is its result callback; the cast
                // is unchecked.
                searches.add((ResultCallback<CommunitySearchResponse>) args[6]);
            }
            return null;
        });
    }

    static Community circle(String name, String group, String... keywords) {
        Community community = new Community(name);
        community.name = name;
        // One keyword group mapped to its keywords; with no keywords given, the list is empty, as
        // for Blue Lake.
        community.keywords = new HashMap<>(Collections.singletonMap(group, Arrays.asList(keywords)));
        return community;
    }

    static CommunitySearchResponse response(Community community) {
        CommunitySearchResponse response = new CommunitySearchResponse(1);
        response.communities = new ArrayList<>(Collections.singletonList(community));
        return response;
    }

    @Test
    public void searchKeepsCirclesWhoseKeywordsOrNameMatch() {
        LocationManager locations = new LocationManager(RuntimeEnvironment.getApplication());
        NeighbourhoodPresenter presenter = new NeighbourhoodPresenter(new LocationSelector(locations),
                fake(CommunityService.class), fake(UserRepository.class), fake(MediaService.class),
                fake(PostRepository.class), fake(PreferenceHelper.class), fake(ProfileManager.class),
                fake(PostFilterSource.class), locations, fake(BannerSource.class));
        CommunityTabListener.SearchCallback callback = result -> found = result;
        Community park = circle("Green Park", "sports", "Football", "Tennis");
        Community lake = circle("Blue Lake", "nature"); // no keywords: loaded all the same, found by its name

        // "foot" finds Park through its keyword "Football" despite the case difference, so only
        // that keyword is listed. Lake is left out because neither its name nor any keyword holds
        // the text.
        presenter.fetchCommunityMap("foot", null, callback);
        searches.get(0).onSuccess(response(park));
        searches.get(1).onSuccess(response(lake));
        assertEquals(Collections.singletonMap(park, Collections.singletonList("Football")), found);

        // Spaces and capitals are ignored, so Lake matches by its name with an empty keyword list.
        // The count staying at 2 shows that no new backend search is made.
        presenter.fetchCommunityMap(" LAKE ", null, callback);
        assertEquals(2, searches.size());
        assertEquals(Collections.singletonMap(lake, Collections.<String>emptyList()), found);

        // With no match the callback still receives a map, and that map is empty.
        presenter.fetchCommunityMap("zoo", null, callback);
        assertTrue(found.isEmpty());
    }
}
