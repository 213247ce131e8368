package mobi.dalmetix.app.features_v3.newhomepage.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.TimeUnit;

import app.backend.ApiBackend;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features.event.presentation.creation.CreateEventActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity;
import mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation.NeighbourhoodActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The v3 home: the tabs the backend's home sections give, and the add menu opening each creation screen. */
@RunWith(RobolectricTestRunner.class)
public class NewHomePageActivityTest {
    ApiBackend backend;
    NewHomePageActivity home;

    @Before
    public void setUp() throws Exception {
        backend = ApiBackend.start(0).useForApp();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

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
        home.findViewById(R.id.add_button).performClick();
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.post_types_popup_container).getVisibility());
        home.findViewById(fab).performClick();
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void tabsShowAndEachAddMenuItemOpensItsScreen() {
        home = Robolectric.buildActivity(NewHomePageActivity.class).setup().get();
        idle();
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Neighbourhood", tabs.getTabAt(0).getText().toString());
        assertEquals("Circles", tabs.getTabAt(1).getText().toString());

        home.preferenceHelper.putBoolean("pref_21", true); // the post policy was accepted
        assertEquals(CustomiseStoryActivity.class.getName(), opens(R.id.fab_story_post));
        assertEquals(TextPostActivity.class.getName(), opens(R.id.fab_text_post));
        assertEquals(CreateEventActivity.class.getName(), opens(R.id.fab_create_event));
        assertEquals(NeighbourhoodActivity.class.getName(), opens(R.id.fab_explore_circles));
    }
}
