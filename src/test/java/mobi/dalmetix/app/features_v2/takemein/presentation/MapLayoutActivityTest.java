package mobi.dalmetix.app.features_v2.takemein.presentation;

import static app.backend.Wait.until;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.widget.Toolbar;

import app.backend.BackendRule;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.CynoDex;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.features_v2.home.presentation.HomeActivity;
import mobi.dalmetix.app.features_v3.HomeScreens;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "Take me in": from a card of the home, the map of an event opens on the event the backend has, under its name. */
@RunWith(RobolectricTestRunner.class)
public class MapLayoutActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theEventOfTheLaunchIsShownByItsName() throws Exception {
        Event event = new Event();
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(backend.api().url() + "v1/events")
                .post(RequestBody.create(MediaType.get("application/json"), "{\"name\":\"Food fair\",\"avatar_type\":\"event\",\"location_mode\":0,"
                        + "\"location\":{\"type\":\"Point\",\"coordinates\":[77.64,12.97]}}")).build()).execute()) {
            event.id = backend.api().json.readTree(response.body().string()).path("_id").asText();
        }
        HomeScreens.signIn("u1", "Asha");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CynoDex card = new CynoDex(event.id);
        card.extra = event;
        home.showCardDistance(card, new Location(77.64, 12.97), 5.0);
        MapLayoutActivity map = Robolectric.buildActivity(MapLayoutActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Toolbar toolbar = map.findViewById(R.id.toolbar);
        until("the event's name", () -> "Food fair".equals(String.valueOf(toolbar.getTitle())));
    }
}
