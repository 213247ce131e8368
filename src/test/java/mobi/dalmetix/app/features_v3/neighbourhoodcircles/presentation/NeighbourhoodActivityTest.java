package mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation;

import static mobi.dalmetix.app.features_v3.HomeScreens.idle;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.backend.BackendRule;
import mobi.dalmetix.app.features_v3.HomeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The circles around the user, opened the way the home's neighbourhood tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class NeighbourhoodActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        HomeScreens.signIn("u1", "Asha");
    }

    @Test
    public void listsTheCirclesAround() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NeighbourhoodActivity.Launcher.launch(caller, null);
        NeighbourhoodActivity circles = Robolectric.buildActivity(NeighbourhoodActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        idle();
        assertTrue(shows(circles.getWindow().getDecorView(), "Neighbourhood"));
    }
}
