/*
 * Opens Green Park's page at a chosen tab, the way the home does, and checks each tab's content.
 * setUp signs in u1, looks up the park's _id, creates two cards for u1 with a type, category and
 * position, stores a membership in the park for each, and posts two text posts there. open(tab)
 * starts the page on that tab and returns only once the pager has its adapter, so fragmentAt can
 * then be used. Each test waits for its lists to be laid out before checking them.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.call;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.backend.BackendRule;
import app.map.FakeMap;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.features_v3.HomeScreens;
import mobi.dalmetix.app.features_v3.communitypage.presentation.about.AboutFragment;
import mobi.dalmetix.app.features_v3.communitypage.presentation.map.MapFragment;
import mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A community page opened the way the home tabs open it, on each of its tabs: the about tab (a community with members
 * opens on it) with its name, description and counts, the wall's posts and the map's cards, laid out in their lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommunityPageActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    String greenPark;

    @Before
    public void setUp() throws Exception {
        HomeScreens.signIn("u1", "Asha");
        greenPark = call(backend.api(), "u1", "GET", "/4.0/communities/greenpark", null).get("_id").asText();
        // Each row holds a name, avatar type, category and "longitude,latitude", written as is
        // into the GeoJSON coordinates array: Ada sits at [73.86,18.53], beside the page's place
        // (73.85, 18.52).
        for (String[] card : new String[][]{{"Ada", "people", "Baker", "73.86,18.53"}, {"Bo", "business", "Gardener", "73.80,18.60"}}) {
            String id = call(backend.api(), "u1", "POST", "/v1/users/u1/avatar", "{\"name\":\"" + card[0] + "\",\"avatar_type\":\"" + card[1]
                    + "\",\"category\":\"" + card[2] + "\",\"location\":{\"type\":\"Point\",\"coordinates\":[" + card[3] + "]}}").get("_id").asText();
            // The membership links the new card to the park by the park's _id.
            backend.api().store("memberships", "{\"avatar_id\":\"" + id + "\",\"community_id\":\"" + greenPark + "\",\"status\":\"member\"}");
        }
        for (String text : new String[]{"Yoga in the park", "Water cut on Monday"}) {
            call(backend.api(), "u1", "POST", "/4.0/posts", "{\"media_type\":\"text\",\"text\":\"" + text + "\",\"background\":\"#8BC34A\",\"community_id\":\""
                    + greenPark + "\",\"user_id\":\"u1\",\"location\":{\"type\":\"Point\",\"coordinates\":[73.85,18.52]}}");
        }
    }

    CommunityPageActivity open(int tab) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityPageActivity.Companion.startCommunity(caller, greenPark, new Location(73.85, 18.52), tab, null);
        CommunityPageActivity page = Robolectric.buildActivity(CommunityPageActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The pager gets its adapter once the page has built its tabs; fragmentAt depends on it.
        until("the page's tabs", () -> ((ViewPager) page.findViewById(R.id.view_pager)).getAdapter() != null);
        return page;
    }

    @Test
    public void theAboutTabShowsTheCommunityAndItsCounts() throws Exception {
        CommunityPageActivity page = open(0);
        View window = page.getWindow().getDecorView();
        until("the about tab", () -> shows(window, "Green Park Residents") && shows(window, "Residents of Green Park"));
        assertEquals(0, ((ViewPager) page.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(page.fragmentAt(0) instanceof AboutFragment);
        // The about tab also shows the counts line for the community.
        assertTrue(shows(window, "1 people of 0 avatars"));
    }

    @Test
    public void theWallListsThePostsAndTheMapTheCardsAround() throws Exception {
        // A page opened on tab 1 makes the wall the current fragment.
        WallFragment wall = (WallFragment) open(1).fragmentAt(1);
        RecyclerView posts = wall.requireView().findViewById(R.id.recycler_view_story_wall);
        until("the posts laid out on the wall", () -> shows(posts, "Yoga in the park") && shows(posts, "Water cut on Monday"));

        // The map is checked on a second page, opened on tab 2.
        CommunityPageActivity page = open(2);
        MapFragment map = (MapFragment) page.fragmentAt(2);
        // The map fragment gets FakeMap's map through a direct onMapReady call.
        map.onMapReady(new FakeMap().map);
        RecyclerView cards = map.requireView().findViewById(R.id.recycler_view_avatars_list);
        // Exactly two rows must be laid out: Ada found by name, Bo by the category Gardener.
        until("the cards around laid out below the map", () -> cards.getChildCount() == 2 && shows(cards, "Ada") && shows(cards, "Gardener"));
        // centred on the place, the map closes the page's search field: no field over the map, no keyboard forced up
        assertFalse(page.findViewById(R.id.auto_complete_search_view).isShown());
    }
}
