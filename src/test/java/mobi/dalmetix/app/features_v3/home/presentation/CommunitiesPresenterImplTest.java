/*
 * Drives the presenter without its network or storage: every collaborator except the two location
 * classes is a proxy, and search results are handed to its inner CommunitySearchCallback as if
 * each request had answered. setUp fills the user's circles section with three circles and the
 * nearby section with one. Each test then queries the dialog search or the keyword search and
 * checks which sections and circles remain, and in what order. JUnit builds a fresh test instance,
 * and so fresh fixtures and a fresh presenter, for each test.
 */
package mobi.dalmetix.app.features_v3.home.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.modules.ui.update.usecase.AppUpdateUseCase;
import app.community.CommunityService;
import app.location.LocationManager;
import app.location.LocationSelector;
import app.media.service.MediaService;
import app.mobile.core.main.util.prefs.PreferenceHelper;
import app.post.PostRepository;
import app.postfilter.PostFilterSource;
import app.profile.ProfileManager;
import app.user.repository.UserRepository;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.CommunitySearchResponse;
import mobi.dalmetix.app.domain.models.CommunitySection;
import notification.repository.NotificationRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The v3 home's searches over the loaded circles: the search dialog keeps the circle sections whose
 * communities or title match, and the keyword search keeps the circles whose keywords or name match.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunitiesPresenterImplTest {
    CommunitiesPresenterImpl presenter;
    /**
     * Only bakers has a lowercase name, which tells a case-insensitive order (Arts, bakers, Cafe
     * Club) from a case-sensitive one (Cafe Club before bakers). Cafe's keywords are given out of
     * order, so any sorting shows in the results.
     */
    Community cafe = circle("Cafe Club", "food", "Green tea", "Coffee");
    Community bakers = circle("bakers", "food", "Bread");
    Community arts = circle("Arts", "hobby", "Painting");
    Community zoo = circle("Zoo", "nature", "Lions");

    /**
     * Proxy for any interface whose handler answers null to each call, equals, hashCode and
     * toString included; a method returning a primitive would throw NullPointerException when that
     * null is unboxed, so only calls returning objects or void are harmless.
     */
    @SuppressWarnings("unchecked")
    static <T> T fake(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
    }

    /**
     * One circle with a single keyword group; the one-entry map is copied into a HashMap so it can
     * be changed, while the keyword list keeps the given order but has a fixed size.
     */
    static Community circle(String name, String group, String... keywords) {
        Community community = new Community(name);
        community.name = name;
        community.keywords = new HashMap<>(Collections.singletonMap(group, Arrays.asList(keywords)));
        return community;
    }

    static CommunitySection section(int type, String title) {
        CommunitySection section = new CommunitySection(type);
        section.title = title;
        return section;
    }

    /**
     * The circles are copied into a resizable ArrayList; the count is passed as given, and setUp
     * passes one equal to the number of circles.
     */
    static CommunitySearchResponse response(int count, Community... communities) {
        CommunitySearchResponse response = new CommunitySearchResponse(count);
        response.communities = new ArrayList<>(Arrays.asList(communities));
        return response;
    }

    /**
     * Names in the response's list order, so assertions check ordering as well as membership.
     */
    static List<String> names(CommunitySearchResponse response) {
        List<String> names = new ArrayList<>();
        for (Community community : response.communities) names.add(community.name);
        return names;
    }

    @Before
    public void setUp() {
        // One LocationManager on the Robolectric application backs both the LocationSelector and
        // the presenter's last argument.
        LocationManager locations = new LocationManager(RuntimeEnvironment.getApplication());
        presenter = new CommunitiesPresenterImpl(new LocationSelector(locations), fake(CommunityService.class),
                fake(UserRepository.class), fake(MediaService.class), fake(PostRepository.class),
                fake(NotificationRepository.class), fake(PreferenceHelper.class), fake(ProfileManager.class),
                fake(PostFilterSource.class), new AppUpdateUseCase(null, null), locations);
        // the user's circles (type 0) and the circles nearby (type 2) arrive one request after the other
        List<CommunitySection> sections = Arrays.asList(section(0, "My Circles"), section(2, "Nearby"));
        // The first argument is the position of the answered section in the list: 0 fills My
        // Circles with three circles, and 1 fills Nearby with Zoo.
        presenter.new CommunitySearchCallback(0, sections).onSuccess(response(3, cafe, bakers, arts));
        presenter.new CommunitySearchCallback(1, sections).onSuccess(response(1, zoo));
    }

    @Test
    public void dialogKeepsSectionsWithAMatchingCommunityOrTitle() {
        // An empty query keeps both sections, My Circles first, with its circles sorted ignoring
        // case: "Arts" < "bakers" < "Cafe Club".
        Map<CommunitySection, CommunitySearchResponse> all = presenter.getCommunityMapToShowInDialog("");
        assertEquals(2, all.size());
        CommunitySection first = all.keySet().iterator().next();
        assertEquals("My Circles", first.title);
        assertEquals(Arrays.asList("Arts", "bakers", "Cafe Club"), names(all.get(first)));

        // "CA" is found, ignoring case, only in "Cafe Club"; Nearby's Zoo and both titles lack it,
        // so one section remains.
        Map<CommunitySection, CommunitySearchResponse> ca = presenter.getCommunityMapToShowInDialog("CA");
        assertEquals(1, ca.size());
        assertEquals(Collections.singletonList("Cafe Club"), names(ca.values().iterator().next()));

        // "near" names no community, but the title of the nearby section
        Map<CommunitySection, CommunitySearchResponse> near = presenter.getCommunityMapToShowInDialog("near");
        assertEquals("Nearby", near.keySet().iterator().next().title);
        // A section kept for its title alone carries an empty list, not its whole list.
        assertEquals(Collections.<String>emptyList(), names(near.values().iterator().next()));
    }

    @Test
    public void dialogKeepsEverySectionOfTheSameType() {
        // a second section of the circles nearby (type 2) follows the first
        List<CommunitySection> sections = Arrays.asList(section(0, "My Circles"), section(2, "Nearby"), section(2, "Popular"));
        // Index 2 answers the added Popular section with Chess Club.
        presenter.new CommunitySearchCallback(2, sections).onSuccess(response(1, circle("Chess Club", "hobby", "Chess")));
        List<String> titles = new ArrayList<>();
        for (CommunitySection section : presenter.getCommunityMapToShowInDialog("").keySet()) titles.add(section.title);
        // Three sections remain although Nearby and Popular share type 2, so sections are not told
        // apart by type alone.
        assertEquals(3, titles.size());
        assertEquals("My Circles", titles.get(0));
        // containsAll leaves the order of the two type-2 sections open.
        assertTrue(titles.containsAll(Arrays.asList("Nearby", "Popular")));
    }

    @Test
    public void eachSectionsChainCombinesItsOwnCircles() {
        // two type-7 sections search their circles side by side, the answers arriving in turn
        List<CommunitySection> first = Arrays.asList(section(0, "First mine"), section(2, "First near"));
        List<CommunitySection> second = Arrays.asList(section(0, "Second mine"), section(2, "Second near"));
        // The answers interleave: first[0] brings Arts, second[0] brings Cafe Club, second[1]
        // brings bakers, and first[1] completes the first chain last with Zoo.
        presenter.new CommunitySearchCallback(0, first).onSuccess(response(1, arts));
        presenter.new CommunitySearchCallback(0, second).onSuccess(response(1, cafe));
        presenter.new CommunitySearchCallback(1, second).onSuccess(response(1, bakers));
        presenter.new CommunitySearchCallback(1, first).onSuccess(response(1, zoo));
        // The keyword search then holds just Arts and Zoo, in that order. These are the first
        // chain's own circles; the second chain's circles and the setUp circles are gone.
        assertEquals(Arrays.asList(arts, zoo), new ArrayList<>(presenter.getCommunitiesByFilter("", null).keySet()));
    }

    @Test
    public void keywordSearchKeepsCirclesWhoseKeywordsOrNameMatch() {
        // The query is trimmed and matched ignoring case: " Tea " finds only "Green tea", and the
        // value lists only the matching keywords, not all of Cafe Club's.
        assertEquals(Collections.singletonMap(cafe, Collections.singletonList("Green tea")),
                presenter.getCommunitiesByFilter(" Tea ", null));

        // with a filter only the keywords under it count; names order case-sensitively
        Map<Community, List<String>> food = presenter.getCommunitiesByFilter("", Collections.singletonList("food"));
        // The food filter drops Arts (hobby) and Zoo (nature); Cafe Club comes before bakers
        // because 'C' sorts before 'b'.
        assertEquals(Arrays.asList(cafe, bakers), new ArrayList<>(food.keySet()));
        // With an empty query every keyword under the filter is kept, sorted: Coffee before Green
        // tea, the reverse of the order they were given in.
        assertEquals(Arrays.asList("Coffee", "Green tea"), food.get(cafe));

        // Zoo is kept for its name, matched ignoring case, although its keywords lie outside the
        // filter; its list is empty because no keyword under food matched.
        assertEquals(Collections.singletonMap(zoo, Collections.<String>emptyList()),
                presenter.getCommunitiesByFilter("zoo", Collections.singletonList("food")));
    }
}
