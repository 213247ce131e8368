package mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.call;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.annotation.Config;

/**
 * The page a circle of the home opens: its about row (its cards, those near the place) and its posts laid out once the circle and its first posts arrive; the
 * stories filter pills show for a circle without a tag (key) only.
 */
@RunWith(RobolectricTestRunner.class)
public class AggregatedCommunityDetailsActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** Opens the circle's page, waits for its posts and checks what else its list shows (or does not). */
    void open(String circle, String notShown, String... shown) throws Exception {
        for (String text : new String[]{"Yoga in the park", "Water cut on Monday"}) {
            call(backend.api(), "u1", "POST", "/4.0/posts", "{\"media_type\":\"text\",\"text\":\"" + text + "\",\"background\":\"#FFFFFF\","
                    + "\"category\":\"Sports\",\"community_id\":\"" + circle + "\",\"entity\":\"avatar\",\"entity_id\":\"a1\",\"user_id\":\"u1\"}");
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AggregatedCommunityDetailsActivity.Companion.start(caller, circle, new Location(73.85, 18.52), 1);
        org.robolectric.android.controller.ActivityController<AggregatedCommunityDetailsActivity> controller =
                Robolectric.buildActivity(AggregatedCommunityDetailsActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view_story_wall);
        until("the circle's posts and about row are laid out", () -> shows(list, "Yoga in the park") && shows(list, "Water cut on Monday") && java.util.Arrays.stream(shown).allMatch(text -> shows(list, text)));
        assertFalse(shows(list, notShown));
        controller.destroy(); // its presenter observes the signed-in user
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aCircleOpensWithItsPostsAndItsPillsOnlyWithoutATag() throws Exception {
        HomeScreens.signIn("u1", "Asha");
        String walkers = backend.api().store("communities", "{\"name\":\"Park Walkers\",\"description\":\"Morning walks\",\"type\":2}").path("_id").asText();
        HomeScreens.membersAround(backend.api(), walkers, 73.85, 18.52); // two of its three cards where the page is opened
        open(walkers, "Residents of Green Park", "Sports", "3 Members, 2 Nearby"); // the stories filter pill, the about row's counts
        open(call(backend.api(), "u1", "GET", "/4.0/communities/greenpark", null).get("_id").asText(), "Sports", "Residents of Green Park");
    }
}
