package mobi.dalmetix.app.features_v2.takemein.presentation;

import static app.backend.Wait.until;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.backend.ApiBackend;
import app.mapLayout.presentation.LaunchMapLayoutEvent;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Location;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** "Take me in": the map of an event opens on the event the backend has, under its name. */
@RunWith(RobolectricTestRunner.class)
public class MapLayoutActivityTest {
    ApiBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = ApiBackend.start(0).useForApp();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theEventOfTheLaunchIsShownByItsName() throws Exception {
        Event event = new Event();
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "v1/events")
                .post(RequestBody.create(MediaType.get("application/json"), "{\"name\":\"Food fair\",\"avatar_type\":\"event\",\"location_mode\":0,"
                        + "\"location\":{\"type\":\"Point\",\"coordinates\":[77.64,12.97]}}")).build()).execute()) {
            event.id = backend.json.readTree(response.body().string()).path("_id").asText();
        }
        EventBus.getDefault().postSticky(new LaunchMapLayoutEvent(event, new Location(77.64, 12.97), 5.0));
        MapLayoutActivity map = Robolectric.buildActivity(MapLayoutActivity.class).setup().get();
        Toolbar toolbar = map.findViewById(R.id.toolbar);
        until("the event's name", () -> "Food fair".equals(String.valueOf(toolbar.getTitle())));
    }
}
