package mobi.dalmetix.app.features_v2.profile.presentation.syncinprogress;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The blocking "sync in progress" screen ignores back and closes at its next check once no profile sync runs. */
@RunWith(RobolectricTestRunner.class)
public class SyncInProgressActivityTest {

    @Test
    public void ignoresBackAndClosesWhenNoProfileSyncRuns() {
        SyncInProgressActivity screen = Robolectric.buildActivity(SyncInProgressActivity.class).setup().get();
        screen.onBackPressed();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(screen.isFinishing());

        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());
    }
}
