package mobi.dalmetix.app.features_v3.communitypage.presentation;

import static mobi.dalmetix.app.features_v3.HomeScreens.idle;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.backend.BackendRule;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.features_v3.HomeScreens;
import mobi.dalmetix.app.features_v3.communitypage.presentation.about.AboutFragment;
import mobi.dalmetix.app.features_v3.communitypage.presentation.map.MapFragment;
import mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A community page opened the way the home tabs open it: its about, wall and map tabs. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPageActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        HomeScreens.signIn("u1", "Asha");
    }

    @Test
    public void communityOpensWithItsAboutWallAndMapTabs() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityPageActivity.Companion.startCommunity(caller, "neighbourhood", new Location(0.0, 0.0), 0, null);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        CommunityPageActivity page = Robolectric.buildActivity(CommunityPageActivity.class, intent).setup().get();
        idle();

        assertTrue(page.fragmentAt(0) instanceof AboutFragment);
        assertTrue(page.fragmentAt(1) instanceof WallFragment);
        assertTrue(page.fragmentAt(2) instanceof MapFragment);
        // the about tab shows the community's name and description
        assertTrue(shows(page.getWindow().getDecorView(), "Neighbourhood"));
        assertTrue(shows(page.getWindow().getDecorView(), "Everyone living nearby"));
    }
}
