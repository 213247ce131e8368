package app.metrics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.backend.ApiBackend;
import app.injection.component.AppComponent;
import app.metrics.MetricsRepository;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.domain.models.Entity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A call made from a card is counted on the server. */
@RunWith(RobolectricTestRunner.class)
public class MetricsTrackerTest {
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
    public void aCallMetricReachesTheServer() throws Exception {
        MetricsRepository metrics = ((AppComponent) ((IamHereApplication) RuntimeEnvironment.getApplication()).appComponent)
                .metricsRepositoryProvider.get();
        metrics.sendCallMetric(Entity.AVATAR, "avatar-1");
        for (int i = 0; i < 100 && backend.stored("metrics").isEmpty(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(1, backend.stored("metrics").size());
        String sent = backend.stored("metrics").toString();
        assertTrue(sent, sent.contains("avatar-1"));
    }
}
