/*
 * Exercises the category search screen launched in two ways. In one, the v2 home's search bar
 * starts it and the test reuses that Intent; in the other, the test builds the Intent itself with
 * a tab, a query and a hint. Categories come from the fake backend, seeded by HomeMarkersTest.seed
 * or by a POST to v1/causes. The tests read them out of the AvatarSearchFragment's adapter through
 * listed and letters. Loading is asynchronous, so each check that depends on it polls with until.
 * A pick finishes the screen, and its result Intent is either read directly or delivered back to
 * the home through receiveResult.
 */
package mobi.dalmetix.app.features.search.presentation.searchbar;

import static app.backend.Wait.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.backend.BackendRule;
import app.map.FakeMap;
import app.ui.tags.item.CategoryItem;
import app.ui.tags.item.ListItem;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features.search.presentation.searchbar.avatar.AvatarSearchFragment;
import mobi.dalmetix.app.features_v2.home.presentation.HomeActivity;
import mobi.dalmetix.app.features_v2.home.presentation.HomeMarkersTest;
import mobi.dalmetix.app.features_v3.HomeScreens;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The search screen of the cause tab lists the cause categories the backend has; the one tapped goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Gives null both while availableItems is still unset and when no category has that name, so
     * an until poll keeps waiting in either case; items that are not CategoryItem are skipped.
     */
    static Category listed(AvatarSearchFragment search, String name) {
        if (search.searchAdapter.availableItems == null) return null;
        for (ListItem item : search.searchAdapter.availableItems) {
            if (item instanceof CategoryItem && name.equals(((CategoryItem) item).category.name)) return ((CategoryItem) item).category;
        }
        return null;
    }

    /** The letters heading the listed categories, in order. */
    static java.util.List<String> letters(AvatarSearchFragment search) {
        // Only HeaderItem entries are collected, in list order, so a letter that headed two groups
        // would appear twice and fail the comparison.
        java.util.List<String> letters = new java.util.ArrayList<>();
        for (ListItem item : search.searchAdapter.availableItems) {
            if (item instanceof app.ui.tags.item.HeaderItem) letters.add(((app.ui.tags.item.HeaderItem) item).letter);
        }
        return letters;
    }

    /**
     * On the home's business tab the categories around are listed under their first letters, each letter once; "Bak"
     * suggests only Bakery; the picked suggestion goes back to the home, which shows its cards.
     */
    @Test
    public void aTypedPrefixSuggestsOnlyMatchingCategoriesAndThePickedOneShowsItsCards() throws Exception {
        // Seeds the backend with the home's marker data and opens the home on a fake map.
        HomeMarkersTest.seed(backend.api());
        HomeActivity home = HomeMarkersTest.open(new FakeMap());
        // HomeScreens.idle lets the tab switch settle, so the search bar is tapped on the business
        // tab.
        home.customTabLayout.getTabAt(Tab.BUSINESS.position).select();
        HomeScreens.idle();
        home.findViewById(R.id.edit_text_search_bar).performClick();
        // Tapping the bar starts SearchActivity; building the screen from that exact Intent gives
        // it the extras the home sends.
        Intent intent = shadowOf(home).getNextStartedActivity();
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        AvatarSearchFragment search = (AvatarSearchFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_avatar_search);
        // The seeded categories fall under five first letters, each expected once and in
        // alphabetical order.
        until("the categories under their letters", () -> letters(search).equals(java.util.Arrays.asList("B", "E", "F", "H", "S")));
        search.avatarAutoComplete.setText("Bak");
        // The prefix "Bak" must narrow the suggestions to exactly one, Bakery.
        until("the suggestions for Bak", () -> search.autoCompleteAdapter.getCount() == 1 && "Bakery".equals(search.autoCompleteAdapter.getItem(0)));
        // No dropdown is actually shown, so the row is made by the adapter into a throwaway parent
        // and clicked directly.
        View row = search.autoCompleteAdapter.getView(0, null, new FrameLayout(screen));
        assertEquals("Bakery", ((TextView) row.findViewById(R.id.text1)).getText().toString());
        row.performClick();
        assertTrue(screen.isFinishing());

        // Delivers the screen's result to the home as an answer to the same Intent, as if the
        // search had returned with OK.
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        RecyclerView cards = home.findViewById(R.id.recycler_view_avatars);
        // The home then lists exactly two cards, both of the picked category.
        until("the picked category's cards", () -> cards.getChildCount() == 2 && shows(cards, "Crumbs") && shows(cards, "Loaf"));
    }

    @Test
    public void aCauseCategoryOfTheBackendIsListedAndReturned() throws Exception {
        // Only the response is closed, by try-with-resources; what matters is that the backend now
        // holds a cause filed under "Environment".
        try (okhttp3.Response ignored = new OkHttpClient().newCall(new Request.Builder().url(backend.api().url() + "v1/causes")
                .post(RequestBody.create(MediaType.get("application/json"), "{\"name\":\"Clean the lake\",\"category\":\"Environment\"}")).build()).execute()) {
        }
        // An empty query on the CAUSE tab leaves every cause category listed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("search_query", "").putExtra("search_hint", "Search causes").putExtra("tab", Tab.CAUSE);
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        AvatarSearchFragment search = (AvatarSearchFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_avatar_search);
        until("the cause categories", () -> listed(search, "Environment") != null);

        // Calls the fragment's category handler directly with the listed category instead of
        // clicking its row.
        search.onCategoryClick(1, listed(search, "Environment"));
        assertTrue(screen.isFinishing());
        // The chosen category's name goes back to the caller under "SearchText".
        assertEquals("Environment", shadowOf(screen).getResultIntent().getStringExtra("SearchText"));
    }

    /** A tag searched on the cause tab ("#Health") leaves only the category it names. */
    @Test
    public void theCauseTabListsOnlyTheCategoriesItsTagsName() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("search_query", "#Health").putExtra("search_hint", "Search causes").putExtra("tab", Tab.CAUSE);
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        AvatarSearchFragment search = (AvatarSearchFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_avatar_search);
        // Besides Health, the list holds one more item and no other category.
        until("Health alone", () -> listed(search, "Health") != null && search.searchAdapter.availableItems.size() == 2);
    }
}
