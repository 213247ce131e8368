package mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.idle;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import app.backend.BackendRule;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v3.HomeScreens;
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The circles around the user, opened from the home's Add menu: each circle's cell with its cards and those near the user, Join in the user's own circle. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NeighbourhoodActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        HomeScreens.signIn("u1", "Asha");
    }

    /** The circles screen as the home's Add menu opens it: the user's card in the Neighbourhood, Green Park's members around the user. */
    NeighbourhoodActivity open() throws Exception {
        String greenPark = backend.api().stored("communities").stream().filter(c -> "Green Park Residents".equals(c.path("name").asText()))
                .findFirst().get().path("_id").asText(); // beside the Neighbourhood, the two circles around the user
        HomeScreens.membersAround(backend.api(), greenPark, 73.85, 18.52);
        // the user's card, a member of the Neighbourhood, as the app's card form and join record them
        String card = HomeScreens.call(backend.api(), "u1", "POST", "/v1/users/u1/avatar", "{\"name\":\"Asha\",\"avatar_type\":\"people\","
                + "\"category\":\"Baker\",\"location\":{\"type\":\"Point\",\"coordinates\":[73.85,18.52]}}").get("_id").asText();
        HomeScreens.call(backend.api(), "u1", "POST", "/4.0/avatars/" + card + "/joincommunity", "{\"community\":\"neighbourhood\"}");
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        ((AppComponent) app.appComponent).preferenceHelperProvider.get().setCoordinates("pref_16", Arrays.asList(73.85, 18.52)); // the user's place
        // the v3 home, whose neighbourhood tab finds the user's circles, then Add -> Explore circles
        NewHomePageActivity home = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
        home.onRequestPermissionsResult(10, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        until("the home's tabs (the Add menu acts on the tab shown)", () -> home.getTabsAdapter().getCount() > 0);
        while (shadowOf(home).getNextStartedActivity() != null) ; // the location permission's request
        butterknife.internal.Debounce.reset(); // Add is a debounced click, whose one static flag a test before may have left off
        home.findViewById(R.id.add_button).performClick();
        idle();
        home.findViewById(R.id.fab_explore_circles).performClick();
        NeighbourhoodActivity circles = Robolectric.buildActivity(NeighbourhoodActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        until("the user's circle", () -> shows(circles.getWindow().getDecorView(), "Neighbourhood"));
        until("every section loaded: the spinner gone", () -> circles.findViewById(R.id.loading).getVisibility() == View.GONE);
        return circles;
    }

    @Test
    public void listsTheCirclesAround() throws Exception {
        NeighbourhoodActivity circles = open();
        RecyclerView sections = circles.findViewById(R.id.neighbourhood_recycler_view);
        until("the circle's row with its cards near the user", () -> {
            sections.scrollToPosition(2); // the circles' grid, below the spotlights and the user's circles
            return shows(sections, "3 members, 2 Nearby");
        });
        // the row's people label (two in all, one near the user) is laid out with room to read
        java.util.ArrayList<android.view.View> label = new java.util.ArrayList<>();
        sections.findViewsWithText(label, "2 in all, 1 nearby", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(!label.isEmpty() && label.get(0).isShown() && label.get(0).getWidth() > 0);
        // each circle's cell reads in its half of the grid: picture, name, counts, info and, in the user's circle alone,
        // Join, each within the cell, texts in whole words
        RecyclerView grid = sections.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getChildCount());
        View join = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            assertTrue(cell.getWidth() <= sections.getWidth() / 2);
            TextView name = cell.findViewById(R.id.text_view_name);
            assertTrue(name.getLineCount() <= 2);
            assertTrue(cell.findViewById(R.id.image_view_pic).isShown() && cell.findViewById(R.id.image_view_info).isShown());
            assertEquals("Neighbourhood".contentEquals(name.getText()), cell.findViewById(R.id.text_view_button).isShown());
            if (cell.findViewById(R.id.text_view_button).isShown()) join = cell.findViewById(R.id.text_view_button);
            for (int id : new int[]{R.id.image_view_pic, R.id.text_view_name, R.id.members_count, R.id.text_view_people_count,
                    R.id.text_view_business_count, R.id.events_count, R.id.image_view_info, R.id.text_view_button}) {
                View view = cell.findViewById(id);
                assertWithin(view, cell);
                if (view instanceof TextView && view.isShown()) assertWholeWords((TextView) view);
            }
        }
        // the user's circles row under its header: the joined circle's cell, its name shown just under its picture
        View myCircles = ((RecyclerView) sections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.horizontal_recycler_view)).getChildAt(0);
        assertTrue(shows(myCircles, circles.getString(R.string.neighbourhood_my_circles)));
        RecyclerView myCells = myCircles.findViewById(R.id.my_circles_recycler_view);
        View mine = myCells.findViewHolderForAdapterPosition(1).itemView; // after the row's leading space
        TextView myName = mine.findViewById(R.id.text_view_name);
        View myPicture = mine.findViewById(R.id.image_view_pic);
        assertTrue(shows(mine, "Neighbourhood") && myPicture.isShown() && mine.getWidth() < sections.getWidth() / 2);
        assertWithin(myPicture, mine);
        assertWithin(myName, mine);
        assertTrue(myName.getTop() - myPicture.getBottom() < myName.getHeight());
        // the bottom button names what it does
        TextView joinButton = circles.findViewById(R.id.material_button_join);
        assertTrue(joinButton.isShown());
        assertEquals(circles.getString(R.string.join), joinButton.getText().toString());
        // the spotlights row: each circle's name in whole words ('Neighbourhood' too)
        RecyclerView spotlights = sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view_child_communities);
        assertEquals(2, spotlights.getChildCount());
        for (int i = 0; i < spotlights.getChildCount(); i++) {
            assertWholeWords(spotlights.getChildAt(i).findViewById(R.id.text_view_name));
        }
        // a tap on Join in the user's circle opens the join dialog
        join.performClick();
        idle();
        DialogFragment info = (DialogFragment) circles.getSupportFragmentManager().findFragmentByTag("join_community_info_dialog_fragment");
        assertTrue(shows(info.requireView(), info.getString(R.string.join_info_message)));
    }

    /** The search icon's popup: the circles matching the typed text, under their headers, on the popup's own opaque background. */
    @Test
    public void theCircleSearchShowsItsSuggestionsOnABackground() throws Exception {
        NeighbourhoodActivity circles = open();
        until("the circles listed", () -> shows(circles.findViewById(R.id.neighbourhood_recycler_view), "Green Park Residents"));
        butterknife.internal.Debounce.reset();
        circles.findViewById(R.id.image_view_search_icon).performClick();
        circles.searchDialog.getFilterListSearchView().setQuery("e", false);
        View popup = circles.searchDialog.getContentView();
        until("a suggestion under each of its headers", () -> shows(popup, "My Circles") && shows(popup, "Circles") && shows(popup, "Neighbourhood"));
        View window = circles.searchDialog.dialog.getWindow().getDecorView();
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(drawn));
        int[] at = new int[2];
        popup.getLocationInWindow(at);
        assertEquals(255, android.graphics.Color.alpha(drawn.getPixel(at[0] + popup.getWidth() / 2, at[1] + 4))); // the title bar, between back and close
    }

    static void assertWithin(View view, View cell) {
        int[] at = new int[2], cellAt = new int[2];
        view.getLocationInWindow(at);
        cell.getLocationInWindow(cellAt);
        assertTrue(at[0] >= cellAt[0] && at[0] + view.getWidth() <= cellAt[0] + cell.getWidth());
        assertTrue(at[1] >= cellAt[1] && at[1] + view.getHeight() <= cellAt[1] + cell.getHeight());
    }

    static void assertWholeWords(TextView text) {
        for (int line = 0; line < text.getLineCount() - 1; line++) { // a line breaks only after a word
            assertEquals(' ', text.getText().charAt(text.getLayout().getLineEnd(line) - 1));
        }
    }
}
