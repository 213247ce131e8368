/*
 * Uses the EventTracker calls to drive syncing. flush schedules the immediate sync job and makes
 * sure a periodic sync job exists. The property setters pass key/value pairs to DataSyncTask,
 * which stores them. The periodic request is created once and then kept, because flush returns
 * early while any request with the periodic tag is pending.
 */
package app.sync.scheduler;

import app.log.AppLog;
import android.util.Log;

import androidx.annotation.NonNull;

import app.sync.job.SyncJob;
import app.sync.task.DataSyncTask;
import app.tracking.EventTracker;

import rx.Subscriber;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobPreconditions;

public class SyncSchedulerImpl implements EventTracker {

    public final DataSyncTask syncTask;
    public SyncSchedulerImpl(@NonNull DataSyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override public void flush() {
        // The one-off job is requested on every flush, whatever the periodic check below finds.
        SyncJob.scheduleNow();
        Set<JobRequest> listSync = JobManager.instance().getAllJobRequestsForTag(SyncJob.TAG_SYNC_DATA_PERIODIC);
        //Keep the existing job if one with the same tag is already scheduled
        if (!listSync.isEmpty()) {
            AppLog.log("JOB_SYNC_DATA_PERIODIC is already scheduled, Size " + listSync.size(), Log.ERROR);
            return;
        }
        //Create new sync job
        JobRequest.Builder builder = new JobRequest.Builder(SyncJob.TAG_SYNC_DATA_PERIODIC);
        // Checks the 1,800,000 ms interval against the library minimum, and the 300,000 ms flex
        // against the minimum flex and the interval. An out-of-range value throws before anything
        // is scheduled.
        JobPreconditions.checkArgumentInRange(SyncJob.INTERVAL_MIN, JobRequest.MIN_INTERVAL, Long.MAX_VALUE, "intervalMs");
        JobConfig.isAllowSmallerIntervalsForMarshmallow();
        JobPreconditions.checkArgumentInRange(SyncJob.FLEX_INTERVAL_MIN, JobRequest.MIN_FLEX, SyncJob.INTERVAL_MIN, "flexMs");
        // 5 minutes, which is 300,000 ms.
        builder.setPeriodic(SyncJob.INTERVAL_MIN, SyncJob.FLEX_INTERVAL_MIN);
        builder.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED);
        builder.setRequirementsEnforced(true);
        builder.setUpdateCurrent(true);
        builder.build().schedule();
    }


    @Override public void setUserProperty(@NonNull String property, @NonNull String value) {
        // Copies the pair into a mutable HashMap, since singletonMap alone is immutable. Property
        // "a" with value "b" becomes {a=b}.
        Map<String, String> userExtras = new HashMap<>(Collections.singletonMap(property, value));
        syncTask.executeWith(userExtras, new SyncCallback());
    }

    @Override public void setUserProperties(@NonNull Map<String, String> userExtras) {
        // The caller's map goes to the task as it is, without a copy.
        syncTask.executeWith(userExtras, new SyncCallback());
    }

    /**
     * Every callback has an empty body, so completion and errors of a store write lead to no
     * further action here.
     */
    public class SyncCallback extends Subscriber<Void> {

        @Override public void onCompleted() { }

        @Override public void onNext(Void obj) { }

        @Override public void onError(Throwable e) { }
    }
}
