package mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.idle;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import app.backend.BackendRule;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v3.HomeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The circles around the user, opened the way the home's neighbourhood tab opens them: each row with its cards and those near the user. */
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

    @Test
    public void listsTheCirclesAround() throws Exception {
        String greenPark = backend.api().stored("communities").stream().filter(c -> "Green Park Residents".equals(c.path("name").asText()))
                .findFirst().get().path("_id").asText(); // beside the Neighbourhood, the two circles around the user
        HomeScreens.membersAround(backend.api(), greenPark, 73.85, 18.52);
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        ((AppComponent) app.appComponent).preferenceHelperProvider.get().setCoordinates("pref_16", Arrays.asList(73.85, 18.52)); // the user's place
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NeighbourhoodActivity.Launcher.launch(caller, null);
        NeighbourhoodActivity circles = Robolectric.buildActivity(NeighbourhoodActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        idle();
        assertTrue(shows(circles.getWindow().getDecorView(), "Neighbourhood"));
        RecyclerView sections = circles.findViewById(R.id.neighbourhood_recycler_view);
        until("the circle's row with its cards near the user", () -> {
            sections.scrollToPosition(2); // the circles' grid, below the spotlights and the user's circles
            return shows(sections, "3 members, 2 Nearby");
        });
        // the row's people label (two in all, one near the user) is laid out with room to read
        java.util.ArrayList<android.view.View> label = new java.util.ArrayList<>();
        sections.findViewsWithText(label, "2 in all, 1 nearby", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(!label.isEmpty() && label.get(0).isShown() && label.get(0).getWidth() > 0);
        // each circle's cell reads in its half of the grid: picture, name, counts, info, each within the cell, texts in whole words
        RecyclerView grid = sections.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            assertTrue(cell.getWidth() <= sections.getWidth() / 2);
            assertTrue(((TextView) cell.findViewById(R.id.text_view_name)).getLineCount() <= 2);
            assertTrue(cell.findViewById(R.id.image_view_pic).isShown() && cell.findViewById(R.id.image_view_info).isShown());
            for (int id : new int[]{R.id.image_view_pic, R.id.text_view_name, R.id.members_count, R.id.text_view_people_count,
                    R.id.text_view_business_count, R.id.events_count, R.id.image_view_info}) {
                View view = cell.findViewById(id);
                int[] at = new int[2], cellAt = new int[2];
                view.getLocationInWindow(at);
                cell.getLocationInWindow(cellAt);
                assertTrue(at[0] >= cellAt[0] && at[0] + view.getWidth() <= cellAt[0] + cell.getWidth());
                if (!(view instanceof TextView) || !view.isShown()) continue;
                TextView text = (TextView) view;
                for (int line = 0; line < text.getLineCount() - 1; line++) { // a line breaks only after a word
                    assertEquals(' ', text.getText().charAt(text.getLayout().getLineEnd(line) - 1));
                }
            }
        }
    }
}
