/*
 * Schedules a tagged job that stops AvatarLocationInEventSyncService when it runs, as the
 * counterpart of EventLocationSyncJob. Unlike that job, it has no network requirement and no
 * extras, and a pending request blocks further scheduling until it is gone.
 */
package app.locationsync.jobs;

import android.util.Log;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.Set;

import mobi.dalmetix.app.features.locationsync.job.eventlocation.AvatarLocationInEventSyncService;

import app.log.Logger;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

public class StopEventLocationSyncJob extends com.evernote.android.job.Job {

    // Builds and schedules the JOB
    public static void schedule(long startDelay, long endDelay) {
        Logger.log("Scheduling StopEventLocationSyncJob after " + startDelay, Log.ERROR);
        Set<JobRequest> jobs = JobManager.instance()
                .getAllJobRequestsForTag("JOB_STOP_SYNC_EVENT_LOCATION_NOW");

        if (jobs.isEmpty()) {
            JobRequest.Builder builder = new JobRequest.Builder("JOB_STOP_SYNC_EVENT_LOCATION_NOW");
            // The window opens after startDelay and stays open for endDelay more milliseconds,
            // e.g. 30,000 and 60,000 give 30 s to 90 s.
            builder.setExecutionWindow(startDelay, startDelay + endDelay);
            builder.setUpdateCurrent(true);
            builder.build().schedule();
        } else {
            Logger.log(new StringBuilder("JOB_STOP_SYNC_EVENT_LOCATION_NOW")
                    .append(" is already scheduled, Size ").append(jobs.size()).toString(),
                    Log.ERROR);
        }

    }

    // Cancels the job (not named cancel(): Job.cancel() is an instance method of the same signature)
    public static void cancelScheduled() {
        // Only pending requests are dropped; a service already started keeps running.
        JobManager.instance().cancelAllForTag("JOB_STOP_SYNC_EVENT_LOCATION_NOW");
    }

    @NonNull
    @Override
    public synchronized Result onRunJob(Params params) {
        Logger.log("Stopping AvatarLocationInEventSyncService as time elapsed", Log.ERROR);
        Context context = getContext();
        // Returns SUCCESS once the stop request is sent, whether or not the service was running.
        context.stopService(new Intent(context, AvatarLocationInEventSyncService.class));
        return Result.SUCCESS;
    }

}
