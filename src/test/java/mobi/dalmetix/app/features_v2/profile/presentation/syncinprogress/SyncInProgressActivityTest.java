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
    public void ignoresBackAndClosesWhenNoProfileSyncRuns() throws InterruptedException {
        // a sync that an earlier test of this JVM started may still run (the shared job manager): the screen waits for it
        app.backend.Wait.until("no job runs", () -> com.evernote.android.job.JobManager.instance().getAllJobs().stream()
                .allMatch(com.evernote.android.job.Job::isFinished));
        org.robolectric.android.controller.ActivityController<SyncInProgressActivity> controller =
                Robolectric.buildActivity(SyncInProgressActivity.class).create();
        SyncInProgressActivity screen = controller.get();
        screen.onBackPressed(); // checked before the window shows: its first frames may move the shared clock on past the first check
        assertFalse(screen.isFinishing());
        controller.start().resume().visible();

        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());
    }
}
