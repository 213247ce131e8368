/*
 * Exercises two launch points of the map tab. setUp signs in, creates Ada the Baker, joins her to
 * neighbourhood and opens the community page on tab 2. One test waits for Ada on the map view,
 * taps View all, and builds MapAvatarsListActivity from the recorded intent to find her in the
 * grid. The other taps the category label and builds CategoryListActivity to find Baker. Neither
 * test calls onMapReady.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.map;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.call;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.backend.BackendRule;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.features_v3.HomeScreens;
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity;
import mobi.dalmetix.app.features_v3.communitypage.presentation.map.search.category.CategoryListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The map tab of a community page: its cards, the grid of all of them, and the category picker. */
@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * Built in setUp and shared by both tests.
     */
    CommunityPageActivity page;

    @Before
    public void setUp() throws Exception {
        HomeScreens.signIn("u1", "Asha");
        String card = call(backend.api(), "u1", "POST", "/v1/users/u1/avatar", "{\"name\":\"Ada\",\"avatar_type\":\"people\",\"category\":\"Baker\","
                + "\"location\":{\"type\":\"Point\",\"coordinates\":[0.0,0.0]}}").get("_id").asText();
        call(backend.api(), "u1", "POST", "/4.0/avatars/" + card + "/joincommunity", "{\"community\":\"neighbourhood\"}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Tab 2 matches the fragmentAt(2) casts in the tests.
        CommunityPageActivity.Companion.startCommunity(caller, "neighbourhood", new Location(0.0, 0.0), 2, null);
        page = HomeScreens.tabs(Robolectric.buildActivity(CommunityPageActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get());
    }

    @Test
    public void viewAllShowsTheCardsInTheGrid() throws Exception {
        MapFragment map = (MapFragment) page.fragmentAt(2);
        // Waiting for Ada before tapping View all makes the tap come after the cards have loaded.
        until("the card around", () -> shows(map.requireView(), "Ada"));
        map.requireView().findViewById(R.id.text_view_view_all).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MapAvatarsListActivity.class.getName(), next.getComponent().getClassName());
        MapAvatarsListActivity list = Robolectric.buildActivity(MapAvatarsListActivity.class, next).setup().get();
        // The grid loads its cards after setup, hence a second wait.
        until("the card in the grid", () -> shows(list.getWindow().getDecorView(), "Ada"));
    }

    @Test
    public void categoryPickerListsTheCommunitysCategories() throws Exception {
        MapFragment map = (MapFragment) page.fragmentAt(2);
        // Taps at once, without waiting for cards. The picker is then polled for Baker, the one
        // category setUp created.
        map.requireView().findViewById(R.id.text_view_category).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CategoryListActivity.class.getName(), next.getComponent().getClassName());
        CategoryListActivity picker = Robolectric.buildActivity(CategoryListActivity.class, next).setup().get();
        until("the community's category", () -> shows(picker.getWindow().getDecorView(), "Baker"));
    }
}
