package mobi.dalmetix.app.features_v3.newhomepage.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.backend.BackendRule;
import app.backend.SignedIn;
import app.backend.Wait;
import app.community.tab.CommunityTabFragment;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features.event.presentation.creation.CreateEventActivity;
import mobi.dalmetix.app.features_v2.applifecycle.impl.AppLifecycleObserverImpl;
import mobi.dalmetix.app.domain.models.AppUpdate;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.features_v2.appupdate.presentation.AppUpdateActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity;
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity;
import mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallFragment;
import mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallFragmentTest;
import mobi.dalmetix.app.features_v2.stories.presentation.policy.PostPolicyDialogFragment;
import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsActivity;
import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity;
import mobi.dalmetix.app.features_v3.home.presentation.CommunityPopupDialogFragment;
import mobi.dalmetix.app.features_v3.newhomepage.presentation.search.SearchFragment;
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity;
import mobi.dalmetix.app.features_v3.HomeScreens;
import mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation.NeighbourhoodActivity;
import mobi.dalmetix.app.features_v3.newhomepage.adapter.CommunitiesParentAdapter;
import mobi.dalmetix.app.features_v3.newhomepage.presentation.communitytab.CommunityTabAdapter;
import neighbourhood.tab.NeighbourhoodFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The v3 home: the tabs the backend's home sections give, the add menu opening each creation screen after the
 * posting policy, the notification mark, the update prompt, a community's popup, the circles tab's search, the
 * neighbourhood tab's stories filtered by a tag's chip, a story tapped in the feed on its wall, and a joined circle's
 * tab.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHomePageActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    NewHomePageActivity home;

    static void idle() {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    String opens(int fab) {
        butterknife.internal.Debounce.reset();
        while (shadowOf(home).getNextStartedActivity() != null) ; // what opened before (the location permission's request)
        home.findViewById(R.id.add_button).performClick();
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.post_types_popup_container).getVisibility());
        home.findViewById(fab).performClick();
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The home as a user meets it: the place saved last, no location access. */
    NewHomePageActivity open() {
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        ((AppComponent) app.appComponent).preferenceHelperProvider.get().setCoordinates("pref_16", Arrays.asList(73.85, 18.52));
        home = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
        home.onRequestPermissionsResult(10, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        return home;
    }

    /** The home's neighbourhood tab, once the home has set up its tabs. */
    NeighbourhoodFragment neighbourhood() throws InterruptedException {
        Wait.until("the neighbourhood tab", () -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NeighbourhoodFragment));
        return (NeighbourhoodFragment) home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NeighbourhoodFragment).findFirst().get();
    }

    /** The user's card joins the circle Green Park Residents; its id. */
    String joinGreenPark(String user) throws Exception {
        String greenPark = HomeScreens.call(backend.api(), null, "GET", "/4.0/suggestions/communities?q=Green", null).get(0).path("_id").asText();
        String card = backend.api().store("avatars", "{\"name\":\"Asha\",\"user_id\":\"" + user + "\"}").path("_id").asText();
        backend.api().store("memberships", "{\"avatar_id\":\"" + card + "\",\"community_id\":\"" + greenPark + "\",\"status\":\"member\"}");
        return greenPark;
    }

    @Test
    public void tabsShowAndEachAddMenuItemOpensItsScreenOnceThePostingPolicyIsAccepted() throws Exception {
        home = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabs);
        Wait.until("the two tabs", () -> tabs.getTabCount() == 2);
        assertEquals("Neighbourhood", tabs.getTabAt(0).getText().toString());
        assertEquals("Circles", tabs.getTabAt(1).getText().toString());

        assertNull(opens(R.id.fab_text_post)); // the posting policy comes first
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PostPolicyDialogFragment));
        home.preferenceHelper.putBoolean("pref_21", true); // the post policy was accepted
        assertEquals(CreateAvatarActivity.class.getName(), opens(R.id.fab_create_avatar));
        assertEquals(CustomiseStoryActivity.class.getName(), opens(R.id.fab_story_post));
        assertEquals(TextPostActivity.class.getName(), opens(R.id.fab_text_post));
        assertEquals(CreateEventActivity.class.getName(), opens(R.id.fab_create_event));
        assertEquals(NeighbourhoodActivity.class.getName(), opens(R.id.fab_explore_circles));
    }

    @Test
    public void theLoadingEndsWhenTheHomeTabsCannotBeLoaded() throws Exception {
        backend.api().stop(); // no network
        home = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
        Wait.until("the loading to end", () -> home.findViewById(R.id.progress_bar_home).getVisibility() == View.GONE);
    }

    @Test
    public void theNotificationMarkFollowsUnreadNotifications() throws Exception {
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        ((AppComponent) app.appComponent).preferenceHelperProvider.get().putBoolean("pref_8", true);
        home = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
        Wait.until("the unread mark",
                () -> home.findViewById(R.id.image_view_notification_unread_dot).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aNewerVersionOnTheBackendLeadsToTheUpdatePrompt() throws Exception {
        backend.api().store("versions", "{\"version\":\"4.2.0\",\"version_code\":150,\"latest\":true}");
        home = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
        Wait.until("the backend's update stored", () -> home.preferenceHelper.getString("pref_20", null) != null);
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        AppUpdate stored = ((AppComponent) app.appComponent).preferenceHelperProvider.get().getObject("pref_20", AppUpdate.class);
        assertEquals(150, stored.getVersionCode()); // the backend's update, its code and name
        assertEquals("4.2.0", stored.getVersionName());
        AppLifecycleObserverImpl observer = (AppLifecycleObserverImpl) app.startable;
        observer.setCurrentActivity(home);
        observer.onAppForegrounded(); // the app comes to the front again
        assertEquals(AppUpdateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPopupStoredForACommunityShows() throws Exception {
        backend.api().store("popups", "{\"community_id\":\"5cd29ef3f625a6f3912158d3\",\"image_url\":\"https://example.org/fair.png\"}");
        open();
        Wait.until("the popup shows", () -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CommunityPopupDialogFragment));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the tab's list gets the room below its search bar
    public void theCirclesTabListsAndSearchesTheCommunities() throws Exception {
        open();
        ViewPager pager = home.findViewById(R.id.pager);
        Wait.until("the tabs arrived", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        pager.setCurrentItem(1);
        SearchFragment tab = (SearchFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchFragment).findFirst().get();
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view);
        ((EditText) tab.requireView().findViewById(R.id.community_search_bar)).setText("Park");
        Wait.until("the circle found is laid out", () -> list.getChildCount() == 1 && HomeScreens.shows(list, "Green Park Residents"));
        ((EditText) tab.requireView().findViewById(R.id.community_search_bar)).setText("Zoo");
        Wait.until("none matches", () -> list.getChildCount() == 0);
        butterknife.internal.Debounce.reset();
        tab.requireView().findViewById(R.id.create_new_category_button).performClick();
        idle();
        DialogFragment request = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("report_dialog");
        assertTrue(HomeScreens.shows(request.requireView(), "New Community Request"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the posts are in the feed's first screen
    public void theFeedShowsThePostsOfTheNeighbourhoodAndOfTheUsersCircles() throws Exception {
        String user = SignedIn.user(backend.api(), "Asha").userId;
        String greenPark = joinGreenPark(user);
        String[] texts = {"Fresh bread", "Lost cat", "Residents meeting", "Water cut"};
        for (int i = 0; i < 4; i++) {
            HomeScreens.call(backend.api(), user, "POST", "/4.0/posts", "{\"media_type\":\"text\",\"background\":\"#FFC107\",\"text\":\""
                    + texts[i] + "\",\"location\":{\"type\":\"Point\",\"coordinates\":[73.85,18.52]},\"community_id\":\"" + (i < 2 ? "5cd29ef3f625a6f3912158d3" : greenPark) + "\"}");
        }
        HomeScreens.call(backend.api(), user, "POST", "/4.0/posts", "{\"media_type\":\"text\",\"background\":\"#FFC107\",\"text\":\"Not a member here\",\"community_id\":\"elsewhere\"}");
        open();
        NeighbourhoodFragment tab = neighbourhood();
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view_parent_communities);
        Wait.until("the four posts are laid out in the feed's first screen",
                () -> Arrays.stream(texts).allMatch(text -> HomeScreens.shows(list, text)));
        idle(); // the second pass, beyond 5 km, finds none: the four stay
        assertTrue(Arrays.stream(texts).allMatch(text -> HomeScreens.shows(list, text)));
        assertFalse(HomeScreens.shows(list, "Not a member here"));
        assertTrue(list.getChildCount() >= 5); // the suggestion, banner and stories rows, two rows of posts
    }

    /** Two stories nearby and none beyond: below them the feed says the Nearby stories are all seen, and that no more posts come. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the feed's end is in its first screen
    public void theFeedsEndSaysAllNearbyStoriesWereSeen() throws Exception {
        String user = SignedIn.user(backend.api(), "Asha").userId;
        for (String text : new String[]{"Fresh bread", "Lost cat"}) {
            HomeScreens.call(backend.api(), user, "POST", "/4.0/posts", "{\"media_type\":\"text\",\"background\":\"#FFC107\",\"text\":\""
                    + text + "\",\"location\":{\"type\":\"Point\",\"coordinates\":[73.85,18.52]},\"community_id\":\"5cd29ef3f625a6f3912158d3\"}");
        }
        open();
        RecyclerView list = neighbourhood().requireView().findViewById(R.id.recycler_view_parent_communities);
        Wait.until("the two stories", () -> HomeScreens.shows(list, "Fresh bread") && HomeScreens.shows(list, "Lost cat"));
        idle(); // the second pass, beyond 5 km, finds none
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the feed's end
        idle();
        assertTrue(HomeScreens.shows(list, "You have seen all the Nearby stories"));
        assertTrue(HomeScreens.shows(list, "No more posts"));
    }

    /**
     * Three stories of the user's circle, two pictures and a text: a tile tapped in the feed opens the neighbourhood's
     * wall, named in its header, with that story laid out, and a tap on it opens the viewer on it (a text story on its
     * colour), with CHAT. The home's header names the place (the geocoding replacement answers its coordinates), and a
     * place picked through the location search is the search text.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the tiles are in the feed's first screen
    public void aStoryTappedInTheFeedShowsOnTheWall() throws Exception {
        String user = SignedIn.user(backend.api(), "Asha").userId;
        String greenPark = joinGreenPark(user);
        String card = backend.api().stored("avatars").stream().filter(a -> user.equals(a.path("user_id").asText())).findFirst().get().path("_id").asText();
        for (String story : new String[]{"\"media_type\":\"image\",\"media_id\":\"m-1\",\"text\":\"Sunset\"",
                "\"media_type\":\"image\",\"media_id\":\"m-2\",\"text\":\"Market day\"", "\"media_type\":\"text\",\"background\":\"#FFC107\",\"text\":\"Water cut\""}) {
            HomeScreens.call(backend.api(), user, "POST", "/4.0/posts", "{" + story + ",\"community_id\":\"" + greenPark + "\",\"user_id\":\"" + user
                    + "\",\"entity\":\"avatar\",\"entity_id\":\"" + card + "\"}"); // her card's post, as the app's own posts carry it
        }
        open();
        Wait.until("the header names the place", () -> HomeScreens.shows(home.findViewById(R.id.text_view_location_name), "18.52, 73.85"));
        NeighbourhoodFragment tab = neighbourhood();
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view_parent_communities);
        CommunitiesParentAdapter rows = (CommunitiesParentAdapter) list.getAdapter();
        Wait.until("the three tiles", () -> rows.getFeaturedPosts().size() == 3 && list.findViewWithTag(2) != null);
        for (int tile : new int[]{0, 2}) {
            Post post = rows.getFeaturedPosts().get(tile);
            int shown = "text".equals(post.getPostType()) ? R.id.text_view_story : R.id.image_view_story;
            butterknife.internal.Debounce.reset();
            while (shadowOf(home).getNextStartedActivity() != null) ; // what opened before (the location permission's request)
            list.findViewWithTag(tile).performClick();
            ActivityController<CommunityPageActivity> pageController = Robolectric.buildActivity(CommunityPageActivity.class, shadowOf(home).getNextStartedActivity()).setup();
            CommunityPageActivity page = pageController.get();
            Wait.until("the page's tabs", () -> ((ViewPager) page.findViewById(R.id.view_pager)).getAdapter() != null);
            RecyclerView wall = ((WallFragment) page.fragmentAt(1)).requireView().findViewById(R.id.recycler_view_story_wall);
            Wait.until("the tapped story on the wall", () -> WallFragmentTest.row(wall, shown, post.getMessage()) != null);
            Wait.until("the wall's header", () -> HomeScreens.shows(page.findViewById(R.id.text_view_title), "Neighbourhood"));
            idle(); // the place its page selects leaves the wall's stories mode as the feed handed it over: the story stays
            WallFragmentTest.row(wall, shown, post.getMessage()).findViewById(shown).performClick();
            StoriesViewActivity viewer = Robolectric.buildActivity(StoriesViewActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
            Wait.until("the viewer on the story", () -> HomeScreens.shows(viewer.findViewById(R.id.text_view_message), post.getMessage()));
            assertEquals("CHAT", ((TextView) viewer.findViewById(R.id.material_button_chat)).getText().toString());
            if (tile == 2) assertEquals(Color.parseColor("#FFC107"), ((ColorDrawable) viewer.findViewById(R.id.frame_container_overlay).getBackground()).getColor());
            pageController.pause().stop().destroy(); // the page's user observer goes with it, as when the user leaves it
        }
        butterknife.internal.Debounce.reset();
        home.findViewById(R.id.location_change_button_container).performClick();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("SearchText", "Kalyani Nagar").putExtra("SearchLatitude", 18.55).putExtra("SearchLongitude", 73.9));
        assertEquals("Kalyani Nagar", ((CommunitiesPresenterImpl) home.presenter).getLocationFacade().getSearchText().getValue());
    }

    /** A place searched south of the equator and west of Greenwich (both coordinates negative) becomes the home's place. */
    @Test
    public void aSearchedPlaceWithNegativeCoordinatesBecomesTheHomesPlace() throws Exception {
        open();
        CommunitiesPresenterImpl presenter = (CommunitiesPresenterImpl) home.presenter;
        Wait.until("the saved place", () -> presenter.getLocation() != null);
        butterknife.internal.Debounce.reset();
        while (shadowOf(home).getNextStartedActivity() != null) ; // what opened before (the location permission's request)
        home.findViewById(R.id.location_change_button_container).performClick();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("SearchText", "Lima").putExtra("SearchLatitude", -12.05).putExtra("SearchLongitude", -77.04));
        Wait.until("the header names the searched place", () -> HomeScreens.shows(home.findViewById(R.id.text_view_location_name), "-12.05, -77.04"));
        assertEquals(-12.05, presenter.getLocation().getLatitude(), 0.0);
        assertEquals(Arrays.asList(-77.04, -12.05), presenter.getPreferenceHelper().getDoubleList("pref_16"));
    }

    /** A circle the user joined gets a community tab: it shows the circle's posts, then asks the backend for nothing more while the home idles. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the posts are in the tab's first screen
    public void aJoinedCirclesTabShowsItsPostsThenStaysQuiet() throws Exception {
        String user = SignedIn.user(backend.api(), "Asha").userId;
        String greenPark = joinGreenPark(user);
        String[] texts = {"Residents meeting", "Water cut"};
        for (String text : texts) {
            HomeScreens.call(backend.api(), user, "POST", "/4.0/posts", "{\"media_type\":\"text\",\"background\":\"#FFC107\",\"text\":\""
                    + text + "\",\"location\":{\"type\":\"Point\",\"coordinates\":[73.85,18.52]},\"community_id\":\"" + greenPark + "\"}");
        }
        open();
        ViewPager pager = home.findViewById(R.id.pager);
        Wait.until("the circle's tab", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3
                && "Green Park Residents".contentEquals(pager.getAdapter().getPageTitle(2)));
        pager.setCurrentItem(2);
        CommunityTabFragment tab = (CommunityTabFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommunityTabFragment).findFirst().get();
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view_parent_communities);
        Wait.until("the circle's posts are laid out", () -> Arrays.stream(texts).allMatch(text -> HomeScreens.shows(list, text)));
        idle();
        int circleSearches = backend.api().requests.getOrDefault("GET /4.0/recommend/communities", 0);
        idle(); // three seconds of an idle home: the tab's circles are searched once (type 0, then type 2), not again and again
        assertEquals(circleSearches, (int) backend.api().requests.getOrDefault("GET /4.0/recommend/communities", 0));
        // both posts are within 5 km: the tab's second pass, beyond that radius, lists neither again
        CommunityTabAdapter rows = (CommunityTabAdapter) list.getAdapter();
        assertEquals(2, rows.getNearbyPosts().size());
        assertEquals(0, rows.getCityPosts().size());
    }

    /** A circle's tab with a story nearby and two beyond 5 km: the far ones follow their header, and the list ends with its end text. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aCirclesTabEndsWithTheEndTextOnceAllItsStoriesLoaded() throws Exception {
        String user = SignedIn.user(backend.api(), "Asha").userId;
        String greenPark = joinGreenPark(user);
        for (String[] story : new String[][]{{"Residents meeting", "73.85"}, {"Far market", "74.2"}, {"Far fair", "74.2"}}) {
            HomeScreens.call(backend.api(), user, "POST", "/4.0/posts", "{\"media_type\":\"text\",\"background\":\"#FFC107\",\"text\":\""
                    + story[0] + "\",\"location\":{\"type\":\"Point\",\"coordinates\":[" + story[1] + ",18.52]},\"community_id\":\"" + greenPark + "\"}");
        }
        open();
        ViewPager pager = home.findViewById(R.id.pager);
        Wait.until("the circle's tab", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        pager.setCurrentItem(2);
        CommunityTabFragment tab = (CommunityTabFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommunityTabFragment).findFirst().get();
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view_parent_communities);
        Wait.until("the far stories", () -> ((CommunityTabAdapter) list.getAdapter()).getCityPosts().size() == 2);
        idle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        assertTrue(HomeScreens.shows(list, home.getString(R.string.all_stories_done, "Nearby")) && HomeScreens.shows(list, "Far fair"));
        assertTrue(HomeScreens.shows(list, home.getString(R.string.posts_end)));
    }

    /** The search of a circle's tab: the circles whose name or categories hold the text, each with its matching categories once; a category opens its circle. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theSearchOfACirclesTabFindsTheCirclesAndTheirCategories() throws Exception {
        String user = SignedIn.user(backend.api(), "Asha").userId;
        String greenPark = joinGreenPark(user);
        open();
        ViewPager pager = home.findViewById(R.id.pager);
        Wait.until("the circle's tab", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        pager.setCurrentItem(2);
        CommunityTabFragment tab = (CommunityTabFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommunityTabFragment).findFirst().get();
        Wait.until("the circle's tab is ready", tab::isReady);
        butterknife.internal.Debounce.reset();
        home.findViewById(R.id.image_view_toolbar_menu_search_container).performClick();
        idle();
        View dialog = home.searchDialog.getContentView();
        RecyclerView suggestions = dialog.findViewById(R.id.search_suggestions_autocomplete_list);
        RecyclerView sections = dialog.findViewById(R.id.search_suggestion_list);
        home.searchDialog.getFilterListSearchView().setQuery("Green", false);
        Wait.until("the circle named so, suggested and listed", () -> HomeScreens.shows(suggestions, "Green Park Residents")
                && HomeScreens.shows(sections, "Green Park Residents  >"));
        home.searchDialog.getFilterListSearchView().setQuery("Food", false);
        Wait.until("the circle with its category Food, once", () -> HomeScreens.shows(sections, "Food")
                && ((RecyclerView) sections.findViewById(R.id.subsection_items_view)).getChildCount() == 1);
        while (shadowOf(home).getNextStartedActivity() != null) ; // what opened before (the location permission's request)
        ((RecyclerView) sections.findViewById(R.id.subsection_items_view)).getChildAt(0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AggregatedCommunityDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(greenPark, next.getStringExtra("community_id"));
    }

    @Test
    public void aStoriesFilterChipShowsOnlyTheStoriesOfItsTag() throws Exception {
        SignedIn.user(backend.api(), "Asha");
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        ((AppComponent) app.appComponent).preferenceHelperProvider.get().setCoordinates("pref_16", Arrays.asList(73.85, 18.52));
        for (String[] story : new String[][]{{"Fresh bread", "Food"}, {"Football at six", "Sports"}}) {
            HomeScreens.call(backend.api(), null, "POST", "/4.0/posts", "{\"media_type\":\"text\",\"background\":\"#FFFFFF\",\"text\":\""
                    + story[0] + "\",\"category\":\"" + story[1] + "\",\"community_id\":\"5cd29ef3f625a6f3912158d3\"}");
        }
        home = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
        // no location access: the neighbourhood tab loads at the place saved last
        home.onRequestPermissionsResult(10, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        NeighbourhoodFragment tab = neighbourhood();
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view_parent_communities);
        CommunitiesParentAdapter rows = (CommunitiesParentAdapter) list.getAdapter();
        Wait.until("both stories are loaded", () -> rows.getFeaturedPosts().size() == 2);
        list.scrollToPosition(2); // the stories filter row, a chip per tag of the backend's post filter
        Wait.until("the Food chip is built", () -> list.findViewWithTag("Food") instanceof Chip);
        ((Chip) list.findViewWithTag("Food")).performClick();
        Wait.until("the stories are loaded again", () -> rows.getFeaturedPosts().size() == 1);
        list.scrollToPosition(3); // the first row of stories
        idle();
        assertTrue(HomeScreens.shows(list, "Fresh bread"));
        assertFalse(HomeScreens.shows(list, "Football at six"));
    }
}
