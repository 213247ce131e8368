package app.sync.job;

import app.log.AppLog;
import android.util.Log;

import android.app.Application;

import androidx.annotation.NonNull;

import app.injection.component.AppComponent;
import app.sync.task.UserSyncTask;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import mobi.dalmetix.app.IamHereApplication;

import t.l.a.a.b;
import t.l.a.a.g;
import t.l.a.a.i;

public class SyncJob extends b {

    public static final String TAG_SYNC_DATA_NOW = "JOB_SYNC_DATA_NOW";
    public static final String TAG_SYNC_DATA_PERIODIC = "JOB_SYNC_DATA_PERIODIC";
    /**
     * 30 * 60,000 = 1,800,000 ms.
     */
    public static final long INTERVAL_MIN = 30 * TimeUnit.MINUTES.toMillis(1);
    /**
     * 5 * 60,000 = 300,000 ms.
     */
    public static final long FLEX_INTERVAL_MIN = 5 * TimeUnit.MINUTES.toMillis(1);
    public UserSyncTask syncTask;

    public SyncJob(Application application) {
        syncTask = ((AppComponent) ((IamHereApplication) application).appComponent).settingsRepository.get();
    }

    public static void scheduleNow() {
        //Search for scheduled jobs
        Set<i> jobs = g.a().a(TAG_SYNC_DATA_NOW, false, true);
        // At most one pending one-off job is kept; while one exists, repeated calls only log.
        if (jobs.isEmpty()) {
            i.c builder = new i.c(TAG_SYNC_DATA_NOW);
            // The bounds are 60,000 and 70,000 ms, one minute and seventy seconds.
            builder.a(60000L, 70000L);
            builder.o = i.d_2.CONNECTED;
            builder.i_2 = true;
            builder.r = true;
            builder.a().e();
        } else {
            AppLog.log("JOB_SYNC_DATA_NOW is already scheduled, Size " + jobs.size(), Log.ERROR);
        }
    }

    /**
     * Synchronized on this instance, so its syncUsers calls never overlap.
     */
    @Override
    @NonNull
    public synchronized c a(b_2 params) {
        // An IOException gives FAILURE; any other exception propagates.
        c result = c.FAILURE;
        try {
            syncTask.syncUsers();
            result = c.SUCCESS;
        } catch (IOException exc) {
            exc.printStackTrace();
        }
        return result;
    }
}
