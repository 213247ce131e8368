package mobi.dalmetix.app.features_v2.home.presentation;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.call;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.iah.model.Filter;
import com.applozic.mobicomkit.channel.service.ChannelService;
import com.google.android.material.navigation.NavigationView;

import java.util.Arrays;

import app.backend.BackendRule;
import app.chat.ChatManager;
import app.map.FakeMap;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features.about.presentation.AboutActivity;
import mobi.dalmetix.app.features.onboarding.presentation.NewOnBoardingActivity;
import mobi.dalmetix.app.features.search.presentation.filter.presentation.FilterActivity;
import mobi.dalmetix.app.features_v2.bookmark.presentation.BookmarkActivity;
import mobi.dalmetix.app.features_v2.profile.presentation.usercreation.UserProfileEditActivityTest;
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity;
import mobi.dalmetix.app.features_v3.HomeScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The v2 home: back from a map tab, the drawer, "write to us", the wall, and the filters applied to the shown cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Back from a map tab, whose found cards stay on the map, to the wall and its story row: first with no post around, then with two. */
    @Test
    public void backFromAMapTabReturnsToTheWall() throws Exception {
        HomeMarkersTest.seed(backend.api()); // eight cards around, no post yet
        HomeActivity home = HomeMarkersTest.open(new FakeMap());
        RecyclerView stories = home.findViewById(R.id.recyclerView_story);
        for (int time = 0; time < 2; time++) {
            home.customTabLayout.getTabAt(Tab.BUSINESS.position).select();
            until("the business cards on the map", () -> home.getLannoBex().size() == 2);
            assertEquals(View.GONE, home.findViewById(R.id.view_my_wall).getVisibility());
            home.onBackPressed();
            HomeScreens.idle();
            assertEquals(Tab.WALL, home.getActiveTab());
            assertEquals(View.VISIBLE, home.findViewById(R.id.view_my_wall).getVisibility());
            if (time == 0) {
                until("the story row: the user's own item, then no posts around", () -> stories.getChildCount() == 2
                        && shows(stories, "My Posts") && shows(stories, "No posts around you yet"));
                postTwoStories();
            } else {
                until("the story row: the user's own item, then the stories' group",
                        () -> stories.getChildCount() == 2 && stories.getChildAt(1).findViewById(R.id.image_story) != null);
            }
        }
    }

    /** A text post on its colour, then a picture post. */
    void postTwoStories() throws Exception {
        for (String kind : new String[]{"\"media_type\":\"text\",\"text\":\"Fresh bread at the corner\",\"background\":\"#3366CC\"",
                "\"media_type\":\"image\",\"media_id\":\"m1\",\"text\":\"Street party tonight\""}) {
            call(backend.api(), "u1", "POST", "/4.0/posts", "{" + kind + ",\"start_date\":\"2026-12-01T10:00:00.000Z\",\"entity\":\"avatar\","
                    + "\"entity_id\":\"a1\",\"user_id\":\"u1\",\"location\":{\"type\":\"Point\",\"coordinates\":[77.64,12.97]}}");
        }
    }

    @Test
    public void theDrawerEntriesOpenTheirScreens() throws Exception {
        HomeScreens.signIn("u1", "Asha");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the wall's navigation icon shows from the start, and a tap on it opens the drawer
        View icon = home.findViewById(R.id.image_view_navigation);
        assertTrue(icon.isShown() && icon.getWidth() > 0);
        butterknife.internal.Debounce.reset();
        icon.performClick();
        DrawerLayout layout = home.findViewById(R.id.drawer_layout);
        until("the drawer", () -> {
            layout.computeScroll(); // the drawer slides in as frames are drawn
            return layout.isDrawerVisible(GravityCompat.START);
        });
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        Object[][] entries = {{R.id.bookmarks, BookmarkActivity.class.getName()}, {R.id.view_onboarding, NewOnBoardingActivity.class.getName()},
                {R.id.about, AboutActivity.class.getName()}, {R.id.invite_friends, Intent.ACTION_CHOOSER}, {R.id.update_app, Intent.ACTION_VIEW},
                {R.id.logout, SocialLoginActivity.class.getName()}};
        for (Object[] entry : entries) {
            drawer.performIdentifierAction((Integer) entry[0], 0);
            until("the screen of " + entry[1], () -> shadowOf(home).peekNextStartedActivity() != null);
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(entry[1], started.getComponent() != null ? started.getComponent().getClassName() : started.getAction());
        }
    }

    /** "Write to us" opens a chat with the query user of the support record (GET /v1/support). */
    @Test
    public void sendQueryOpensAChatWithTheSupportRecordsQueryUser() throws Exception {
        ChatManager.instance = null; // a process singleton: it must start this test's chat
        HomeMarkersTest.seed(backend.api());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the support record arrives after the home opens; until then the button does nothing
        for (int tries = 0; tries < 60 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; tries++) {
            butterknife.internal.Debounce.reset();
            home.findViewById(R.id.fab_send_query).performClick();
            HomeScreens.idle();
        }
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the chat", chat);
        assertEquals("query", ChannelService.findByClientGroupId(chat.getStringExtra("clientGroupId")).metadata.get("receiver"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWallListsThePostsAroundTheUser() throws Exception {
        HomeScreens.signIn("u1", "Asha");
        postTwoStories();
        HomeActivity home = HomeMarkersTest.open(new FakeMap());
        home.presenter.refreshContent();
        RecyclerView wall = home.findViewById(R.id.recycler_view_story_wall);
        // the first page, from offset 0 (the post rows are drawn taller than the screen: only the first is laid out)
        until("the posts on the wall", () -> wall.getChildCount() >= 1 && shows(wall, "Fresh bread at the corner"));
        RecyclerView stories = home.findViewById(R.id.recyclerView_story);
        until("the story row: the user's own item, then the stories' group", () -> stories.getChildCount() == 2 && stories.getChildAt(1).findViewById(R.id.image_story) != null);
        // the group's circle shows its first post, the text post, on that post's colour; the group's title is its category (none)
        View circle = stories.getChildAt(1).findViewById(R.id.image_story);
        assertEquals(Color.parseColor("#3366CC"), UserProfileEditActivityTest.pixel(circle));
        assertEquals("", ((TextView) stories.getChildAt(1).findViewById(R.id.text_view_story_title)).getText().toString());
        // over the wall only the create-post menu shows; the map's two menus come with its sheet
        assertEquals(View.GONE, home.findViewById(R.id.floating_menu).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.floating_menu_actions).getVisibility());
    }

    /** The filters screen opens from the home; the keywords it returns leave only the matching cards in the sheet, also in later results. */
    @Test
    public void aChangedFilterNarrowsTheShownCards() throws Exception {
        HomeMarkersTest.seed(backend.api());
        FakeMap map = new FakeMap();
        HomeActivity home = HomeMarkersTest.open(map);
        RecyclerView cards = HomeMarkersTest.showCards(home, map, Tab.BUSINESS, "Bakery", "Crumbs", "Loaf");
        butterknife.internal.Debounce.reset();
        home.findViewById(R.id.text_view_filters).performClick();
        Intent filters = shadowOf(home).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filters.getComponent().getClassName());

        Filter chosen = new Filter();
        chosen.setKeywords(Arrays.asList("crumbs"));
        shadowOf(home).receiveResult(filters, Activity.RESULT_OK, new Intent().putExtra("FILTER", chosen));
        until("only the matching card", () -> cards.getChildCount() == 1 && shows(cards, "Crumbs"));
        assertFalse(shows(cards, "Loaf"));

        // a result that arrives after the filter (a refresh, or a search still under way) is narrowed too
        ((HomePresenterImpl) home.presenter).showLannoBex(java.util.Collections.singletonMap("Bakery", home.getLannoBex()));
        until("still only the matching card", () -> cards.getChildCount() == 1 && shows(cards, "Crumbs"));
        assertFalse(shows(cards, "Loaf"));
    }
}
