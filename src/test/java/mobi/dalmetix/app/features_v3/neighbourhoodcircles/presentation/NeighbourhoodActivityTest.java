package mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.idle;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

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
        String walkers = backend.api().store("communities", "{\"name\":\"Park Walkers\",\"type\":2}").path("_id").asText();
        HomeScreens.membersAround(backend.api(), walkers, 73.85, 18.52);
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
    }
}
