/*
 * Drives the people tab's category search through real screens. HomeActivity is built, the people
 * tab is selected and the search bar is clicked. The started intent is then used to build
 * SearchActivity, whose avatar search fragment is returned. Tests either wait until the fragment's
 * adapter lists contain a named category, or reach the screen's category data source through the
 * presenter and call suggest, save and find on it directly. BackendRule supplies the server for
 * each test.
 */
package app.data.repository;

import static app.backend.Wait.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import app.backend.BackendRule;
import app.backend.SignedIn;
import app.ui.tags.item.CategoryItem;
import app.ui.tags.item.ListItem;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features.search.presentation.searchbar.SearchActivity;
import mobi.dalmetix.app.features.search.presentation.searchbar.avatar.AvatarSearchFragment;
import mobi.dalmetix.app.features_v2.home.presentation.HomeActivity;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tag search of the people tab: the categories the backend serves, and the ones chosen before, kept in avatar_category. */
@RunWith(RobolectricTestRunner.class)
public class CategoryRepositoryTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        AppDatabase.instance = null; // no category chosen in an earlier test
    }

    /**
     * Returns the category of the first CategoryItem whose name matches exactly and skips other
     * list item kinds; a null list, before the adapter has loaded, gives null, so until keeps
     * polling instead of throwing.
     */
    static Category listed(List<ListItem> items, String name) {
        if (items == null) return null;
        for (ListItem item : items) {
            if (item instanceof CategoryItem && name.equals(((CategoryItem) item).category.name)) return ((CategoryItem) item).category;
        }
        return null;
    }

    /** The search screen as the home's search bar opens it on the people tab. */
    static AvatarSearchFragment searchFromHome() {
        // setup() drives the activity through its lifecycle to resumed, so its views and tab
        // layout exist before use.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.customTabLayout.getTabAt(Tab.PEOPLE.position).select();
        home.findViewById(R.id.edit_text_search_bar).performClick();
        // Robolectric records the started intent instead of launching it, so SearchActivity is
        // built from that intent below.
        Intent search = shadowOf(home).getNextStartedActivity();
        // Fails here if the search bar did not pass the people tab in the "tab" extra.
        assertEquals(Tab.PEOPLE, search.getSerializableExtra("tab"));
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        return (AvatarSearchFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_avatar_search);
    }

    @Test
    public void theSearchBarOfThePeopleTabShowsTheServedCategories() throws Exception {
        AvatarSearchFragment search = searchFromHome();
        // Categories come from the backend asynchronously, so until polls the adapter list instead
        // of checking once.
        until("the categories of the people tab", () -> listed(search.searchAdapter.availableItems, "Health") != null);
    }

    @Test
    public void aChosenCategoryIsKeptAndShownFirstOnTheNextSearch() throws Exception {
        AvatarSearchFragment first = searchFromHome();
        until("the categories of the people tab", () -> listed(first.searchAdapter.availableItems, "Sports") != null);
        // Calling onSuggestionRemoved with Sports is what makes the next search list it among the
        // recent items.
        first.onSuggestionRemoved(listed(first.searchAdapter.availableItems, "Sports"));

        // A second home and search pair in the same test; nothing resets the database in between,
        // so the earlier choice is still stored.
        AvatarSearchFragment next = searchFromHome();
        until("the category chosen before", () -> listed(next.searchAdapter.recentItems, "Sports") != null);
    }

    /** Categories suggested around a place come from the backend; the one saved is found again by its name. */
    @Test
    public void aCategorySuggestedAroundAPlaceIsSavedAndFoundAgain() throws Exception {
        // This test signs a user in before the lookup; the two offline tests below do not.
        SignedIn.user(backend.api(), "Asha");
        // The data source is reached through the fragment's presenter cast to TagsPresenter and
        // its peopleInteractor, so it is the instance the screen uses.
        app.domain.tasks.CategoryDataSource categories = ((app.ui.tags.TagsPresenter) searchFromHome().presenter).peopleInteractor.dataSource;
        // listedCategory fails the test with the number of categories returned if Education is not
        // among them.
        Category suggested = listedCategory(categories.suggestCategoriesByType("", new Location(77.64, 12.97), "people"), "Education");
        categories.saveCategory(suggested);
        // A pattern ending in % is used here and a bare prefix "Spo" in the test below; both must
        // find the saved name.
        assertEquals("Education", categories.findCategories("Educ%").get(0).name);
    }

    /** With the backend out of reach a suggestion lookup gives no categories instead of failing the search. */
    @Test
    public void noSuggestionsWhenTheBackendIsOutOfReach() throws Exception {
        app.domain.tasks.CategoryDataSource categories = ((app.ui.tags.TagsPresenter) searchFromHome().presenter).peopleInteractor.dataSource;
        // The backend is stopped after the screen is up, so only the lookup meets the unreachable
        // server; it must give an empty list, not throw.
        backend.api().stop();
        assertTrue(categories.suggestCategoriesByType("", new Location(77.64, 12.97), "people").isEmpty());
    }

    /** The same without a place: the lookup still gives no categories. */
    @Test
    public void noSuggestionsWithoutAPlaceWhenTheBackendIsOutOfReach() throws Exception {
        app.domain.tasks.CategoryDataSource categories = ((app.ui.tags.TagsPresenter) searchFromHome().presenter).peopleInteractor.dataSource;
        backend.api().stop();
        assertTrue(categories.suggestCategoriesByType("", null, "people").isEmpty());
    }

    /** A category chosen before is found again by the first letters typed. */
    @Test
    public void aSavedCategoryIsFoundByItsFirstLetters() throws Exception {
        app.domain.tasks.CategoryDataSource categories = ((app.ui.tags.TagsPresenter) searchFromHome().presenter).peopleInteractor.dataSource;
        Category sports = new Category();
        sports.name = "Sports";
        categories.saveCategory(sports);
        assertEquals("Sports", categories.findCategories("Spo").get(0).name);
    }

    /**
     * Unlike listed, never returns null: a missing name fails at once with the count of categories
     * searched.
     */
    static Category listedCategory(List<Category> categories, String name) {
        for (Category category : categories) if (name.equals(category.name)) return category;
        throw new AssertionError(name + " not in " + categories.size() + " categories");
    }
}
