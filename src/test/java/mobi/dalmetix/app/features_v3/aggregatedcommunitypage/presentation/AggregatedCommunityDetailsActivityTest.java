package mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.call;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.backend.BackendRule;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.features_v3.HomeScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The page a circle of the home opens: its rows laid out once the circle and its first posts arrive (the list had no layout manager). */
@RunWith(RobolectricTestRunner.class)
public class AggregatedCommunityDetailsActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void aCircleOpensWithItsRows() throws Exception {
        HomeScreens.signIn("u1", "Asha");
        String circle = call(backend.api(), "u1", "GET", "/4.0/communities/greenpark", null).get("_id").asText();
        for (String text : new String[]{"Yoga in the park", "Water cut on Monday"}) {
            call(backend.api(), "u1", "POST", "/4.0/posts", "{\"media_type\":\"text\",\"text\":\"" + text + "\",\"background\":\"#FFFFFF\","
                    + "\"start_date\":\"2026-12-01T10:00:00.000Z\",\"community_id\":\"" + circle + "\",\"entity\":\"avatar\",\"entity_id\":\"a1\",\"user_id\":\"u1\"}");
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AggregatedCommunityDetailsActivity.Companion.start(caller, circle, new Location(18.52, 73.85), 1);
        org.robolectric.android.controller.ActivityController<AggregatedCommunityDetailsActivity> controller =
                Robolectric.buildActivity(AggregatedCommunityDetailsActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view_story_wall);
        until("the circle's rows are laid out", () -> list.getChildCount() > 0 && shows(list, "Residents of Green Park"));
        controller.destroy(); // its presenter observes the signed-in user
    }
}
