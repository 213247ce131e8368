/*
 * Drives the app's metrics repository against a stubbed backend and checks where each call is
 * recorded. The repository comes from the application's component. A post is created first so that
 * a view can be counted on it. Seven metric calls are then fired back to back. The test waits
 * until the backend holds six metric records and the post shows one view, then reduces each record
 * to a route name plus key, sorts the list and compares it.
 */
package app.metrics;

import static app.backend.Wait.until;
import static mobi.dalmetix.app.features_v3.HomeScreens.call;
import static org.junit.Assert.assertEquals;

import app.backend.BackendRule;
import app.injection.component.AppComponent;
import app.metrics.MetricsRepository;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.List;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.domain.models.Entity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each metric the app counts reaches its own route on the server, calls made in quick succession included. */
@RunWith(RobolectricTestRunner.class)
public class MetricsTrackerTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void eachMetricReachesItsOwnRoute() throws Exception {
        MetricsRepository metrics = ((AppComponent) ((IamHereApplication) RuntimeEnvironment.getApplication()).appComponent)
                .metricsRepositoryProvider.get();
        String post = call(backend.api(), "u1", "POST", "/4.0/posts", "{\"text\":\"Fresh bread\"}").get("_id").asText();
        metrics.sendCallMetric(Entity.AVATAR, "avatar-1");
        metrics.sendMessageMetric(Entity.AVATAR, "avatar-2");
        metrics.sendBannerClickMetric("banner-1", "community");
        metrics.sendDonationMetric("splash");
        metrics.sendDonationMetric("wall");
        metrics.sendFavoriteMetric("utm_source=friend");
        metrics.sendPostViewMetric(post);
        // Seven calls give six records because the post view is counted on the post itself, not
        // stored as a metric.
        until("six metrics and the post view", () -> backend.api().stored("metrics").size() == 6
                && backend.api().stored("posts").get(0).path("views").asInt() == 1);
        List<String> routes = new ArrayList<>();
        for (ObjectNode metric : backend.api().stored("metrics")) {
            // The key falls back from body entity_id to query banner_id to query referrer; the
            // donation records carry none of these, so they print with an empty key, as in "splash
            // ".
            routes.add(metric.path("name").asText() + " " + metric.path("body").path("entity_id").asText(
                    metric.path("query").path("banner_id").asText(metric.path("query").path("referrer").asText())));
        }
        // Sorting makes the check independent of the order in which the records reached the
        // backend.
        routes.sort(null);
        assertEquals("[banner_click banner-1, calls avatar-1, messages avatar-2, referrer utm_source=friend, splash , wall ]",
                routes.toString());
    }
}
