package mobi.dalmetix.app.features_v2.takemein.presentation;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.backend.BackendRule;
import app.lannobex.data.LannoBexState;
import app.map.FakeMap;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.CynoDex;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.features_v2.broadcast.presentation.BroadcastActivity;
import mobi.dalmetix.app.features_v2.home.presentation.HomeActivity;
import mobi.dalmetix.app.features_v3.HomeScreens;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * "Take me in": from a card of the home, the map of an event opens on the event the backend has, under its name, and
 * its first search (no category named) puts the stalls joined to it that have a place on the map and into the sheet,
 * whence they go to the broadcast screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MapLayoutActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theEventOfTheLaunchIsShownByItsNameWithItsJoinedStalls() throws Exception {
        Event event = new Event();
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(backend.api().url() + "v1/events")
                .post(RequestBody.create(MediaType.get("application/json"), "{\"name\":\"Food fair\",\"avatar_type\":\"event\",\"location_mode\":0,"
                        + "\"location\":{\"type\":\"Point\",\"coordinates\":[77.64,12.97]}}")).build()).execute()) {
            event.id = backend.api().json.readTree(response.body().string()).path("_id").asText();
        }
        // three stalls join the event: two at its place, one without a place
        String at = ",\"location\":{\"type\":\"Point\",\"coordinates\":[77.64,12.97]}";
        for (String[] stall : new String[][]{{"Tea Stall", at}, {"Book Stall", at}, {"Pop-up", ""}}) {
            String card = HomeScreens.call(backend.api(), "u2", "POST", "/v1/users/u2/avatar", "{\"name\":\"" + stall[0]
                    + "\",\"category\":\"Food\",\"avatar_type\":\"business\"" + stall[1] + "}").path("_id").asText();
            HomeScreens.call(backend.api(), "u2", "POST", "/v1/avatars/" + card + "/joinevent", "{\"event_id\":\"" + event.id + "\",\"type\":\"stall\"}");
        }
        HomeScreens.signIn("u1", "Asha");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CynoDex card = new CynoDex(event.id);
        card.extra = event;
        home.showCardDistance(card, new Location(77.64, 12.97), 5.0);
        MapLayoutActivity map = Robolectric.buildActivity(MapLayoutActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Toolbar toolbar = map.findViewById(R.id.toolbar);
        until("the event's name", () -> "Food fair".equals(String.valueOf(toolbar.getTitle())));

        // the map gets ready and settles on the event, as the SDK's map does
        FakeMap fake = new FakeMap();
        map.onMapReady(fake.map);
        map.onCameraIdle(new Location(77.64, 12.97), 5.0);
        RecyclerView cards = map.findViewById(R.id.recycler_view_avatars);
        until("the two stalls on the map and in the sheet", () -> fake.titles().containsAll(Arrays.asList("Tea Stall", "Book Stall"))
                && cards.getChildCount() == 2 && shows(cards, "Tea Stall") && shows(cards, "Book Stall"));
        assertFalse(fake.titles().contains("Pop-up"));

        // one category found: "Send to all shown" shows and hands the shown stalls to the broadcast screen
        assertTrue(shows(map.findViewById(R.id.home_root_layout), "Send to all shown"));
        butterknife.internal.Debounce.reset();
        map.findViewById(R.id.text_view_new_broadcast).performClick();
        assertEquals(BroadcastActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, EventBus.getDefault().getStickyEvent(LannoBexState.class).lannoBex.size());
    }

    /** The event of the launch is gone from the backend: the map says its load failed, and a tap on the search bar opens nothing. */
    @Test
    public void anEventThatCannotBeLoadedIsToldAndTheSearchBarWaitsForIt() throws Exception {
        HomeScreens.signIn("u1", "Asha");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Event event = new Event();
        event.id = "5f00000000"; // deleted meanwhile: the backend has no such event
        CynoDex card = new CynoDex(event.id);
        card.extra = event;
        home.showCardDistance(card, new Location(77.64, 12.97), 5.0);
        MapLayoutActivity map = Robolectric.buildActivity(MapLayoutActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        until("the failed load told", () -> shows(map.findViewById(R.id.home_root_layout), "Network error. Please check your connection."));

        butterknife.internal.Debounce.reset();
        map.findViewById(R.id.edit_text_search_bar).performClick();
        assertNull(shadowOf(map).getNextStartedActivity());
    }
}
