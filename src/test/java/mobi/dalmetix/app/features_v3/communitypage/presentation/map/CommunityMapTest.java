/*
 * Drives a community page's map tab by hand. setUp creates two people cards, Ada the Baker and Bo
 * the Gardener, at one point, joins both to neighbourhood and opens the page on tab 2. Each test
 * then hands the fragment a FakeMap's map through onMapReady and polls the fake's marker titles.
 * One test checks the markers and one the page title. The third checks that a Baker suggestion
 * leaves only Ada's marker, records one navigation step and turns search on.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.map;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.backend.BackendRule;
import app.map.FakeMap;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.features_v3.HomeScreens;
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The map of a community page (MapPresenter driving MapFragment): once the map is ready, the cards of the categories around the place show as markers. */
@RunWith(RobolectricTestRunner.class)
public class CommunityMapTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    MapFragment map;
    /**
     * Records the markers the fragment adds: titles() reads their titles, and markers can be
     * cleared between phases of a test.
     */
    FakeMap googleMap = new FakeMap();

    @Before
    public void setUp() throws Exception {
        HomeScreens.signIn("u1", "Asha");
        // Each row is a name, an avatar type and a category. The category is what the suggestion
        // test filters on.
        for (String[] card : new String[][]{{"Ada", "people", "Baker"}, {"Bo", "people", "Gardener"}}) {
            String id = call(backend.api(), "u1", "POST", "/v1/users/u1/avatar", "{\"name\":\"" + card[0] + "\",\"avatar_type\":\"" + card[1]
                    + "\",\"category\":\"" + card[2] + "\",\"location\":{\"type\":\"Point\",\"coordinates\":[77.64,12.97]}}").get("_id").asText();
            call(backend.api(), "u1", "POST", "/4.0/avatars/" + id + "/joincommunity", "{\"community\":\"neighbourhood\"}");
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Uses the same two numbers, in the same order, as the cards' point, so both cards lie at
        // the page's place. The 2 matches fragmentAt(2) below.
        CommunityPageActivity.Companion.startCommunity(caller, "neighbourhood", new Location(77.64, 12.97), 2, null);
        CommunityPageActivity page = HomeScreens.tabs(Robolectric.buildActivity(CommunityPageActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get());
        map = (MapFragment) page.fragmentAt(2);
    }

    @Test
    public void theCardsAroundThePlaceShowAsMarkersOnceTheMapIsReady() throws Exception {
        // The tests hand the fragment a map through onMapReady before polling for markers.
        map.onMapReady(googleMap.map);
        until("the cards on the map", () -> googleMap.titles().contains("Ada") && googleMap.titles().contains("Bo"));
    }

    @Test
    public void theMapNamesItsCommunityInThePagesTitle() throws Exception {
        map.onMapReady(googleMap.map);
        // The title view belongs to the activity, hence requireActivity(). The id neighbourhood is
        // expected to show as Neighbourhood.
        until("the community's name in the title", () -> HomeScreens.shows(map.requireActivity().findViewById(R.id.text_view_title), "Neighbourhood"));
    }

    @Test
    public void aSuggestionNarrowsTheMapAndBackReturnsToAllCards() throws Exception {
        map.onMapReady(googleMap.map);
        // Waits for the full set first, then clears the recorded markers so any title seen
        // afterwards comes from the narrowed search.
        until("the cards on the map", () -> googleMap.titles().contains("Bo"));
        googleMap.markers.clear();
        // A category suggestion for Baker of type people, with null for its last field and for the
        // second argument.
        map.showSuggestion(new AvatarSearchSuggestion("Baker", "category", "people", null), null);
        until("the bakers only", () -> googleMap.titles().contains("Ada"));
        // Bo is a Gardener, so his title must not appear in the cleared marker list once Ada's has
        // come back.
        assertFalse(googleMap.titles().contains("Bo"));
        // The search is expected to count as one navigation step and to leave search marked
        // active.
        assertEquals(1, map.getNavigationCount());
        assertTrue(map.isSearchActive());
        // The last wait expects Bo's marker to show again with no further call from the test.
        until("all cards again", () -> googleMap.titles().contains("Bo"));
    }
}
