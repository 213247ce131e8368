package app.sync.scheduler;

import app.log.AppLog;
import android.util.Log;

import androidx.annotation.NonNull;

import app.sync.job.SyncJob;
import app.sync.task.DataSyncTask;
import app.tracking.EventTracker;

import g0.b0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import t.l.a.a.d_2;
import t.l.a.a.g;
import t.l.a.a.i;

public class SyncSchedulerImpl implements EventTracker {

    public final DataSyncTask syncTask;
    public SyncSchedulerImpl(@NonNull DataSyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override public void flush() {
        // The one-off sync job is requested on every flush, before the periodic job is checked.
        SyncJob.scheduleNow();
        Set<i> listSync = g.a().a(SyncJob.TAG_SYNC_DATA_PERIODIC, false, true);
        //Keep the existing job if one with the same tag is already scheduled
        if (!listSync.isEmpty()) {
            AppLog.log("JOB_SYNC_DATA_PERIODIC is already scheduled, Size " + listSync.size(), Log.ERROR);
            return;
        }
        //Create new sync job
        i.c builder = new i.c(SyncJob.TAG_SYNC_DATA_PERIODIC);
        t.a.a.v.a.a(SyncJob.INTERVAL_MIN, i.f(), Long.MAX_VALUE, "intervalMs");
        // 30 minutes, which is 1,800,000 ms.
        builder.g_2 = SyncJob.INTERVAL_MIN;
        d_2.a();
        t.a.a.v.a.a(SyncJob.FLEX_INTERVAL_MIN, i.j, builder.g_2, "flexMs");
        // 5 minutes, which is 300,000 ms. builder.g_2 must be set first because the line above
        // passes it.
        builder.h = SyncJob.FLEX_INTERVAL_MIN;
        builder.o = i.d_2.CONNECTED;
        builder.i_2 = true;
        builder.r = true;
        builder.a().e();
    }


    @Override public void setUserProperty(@NonNull String property, @NonNull String value) {
        Map<String, String> userExtras = new HashMap<>(Collections.singletonMap(property, value));
        syncTask.executeWith(userExtras, new SyncCallback());
    }

    /**
     * The caller's map is passed on as is and is read later, when the task runs.
     */
    @Override public void setUserProperties(@NonNull Map<String, String> userExtras) {
        syncTask.executeWith(userExtras, new SyncCallback());
    }

    /**
     * All three callbacks are empty, so sync results and errors are not acted on here.
     */
    public class SyncCallback extends b0_2<Void> {

        @Override public void a() { }

        @Override public void a(Void obj) { }

        @Override public void a(Throwable e) { }
    }
}
