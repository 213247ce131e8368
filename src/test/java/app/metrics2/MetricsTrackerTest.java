package app.metrics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.backend.BackendRule;
import app.injection.component.AppComponent;
import app.metrics.MetricsRepository;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.domain.models.Entity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A call made from a card is counted on the server. */
@RunWith(RobolectricTestRunner.class)
public class MetricsTrackerTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void aCallMetricReachesTheServer() throws Exception {
        MetricsRepository metrics = ((AppComponent) ((IamHereApplication) RuntimeEnvironment.getApplication()).appComponent)
                .metricsRepositoryProvider.get();
        metrics.sendCallMetric(Entity.AVATAR, "avatar-1");
        for (int i = 0; i < 100 && backend.api().stored("metrics").isEmpty(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(1, backend.api().stored("metrics").size());
        String sent = backend.api().stored("metrics").toString();
        assertTrue(sent, sent.contains("avatar-1"));
    }
}
