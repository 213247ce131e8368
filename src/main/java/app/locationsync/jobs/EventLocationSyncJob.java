/*
 * Schedules, runs and cancels one tagged android-job request that starts
 * AvatarLocationInEventSyncService. schedule creates a request only when none with the tag exists,
 * and passes the notification text in its extras. onRunJob later reads that text and starts the
 * service with the start-location action. cancel drops pending requests and also stops the
 * service.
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

public class EventLocationSyncJob extends com.evernote.android.job.Job {

    // Builds and schedules the Job
    public static void schedule(long startDelay, long endDelay, String notificationMessage) {
        Logger.log("Scheduling StartEventLocationSyncJob after " + startDelay, Log.ERROR);
        Set<JobRequest> jobs = JobManager.instance()
                .getAllJobRequestsForTag("JOB_SYNC_EVENT_LOCATION_NOW");

        // While a request with the tag is pending, a new call keeps the old delays and message;
        // new values take effect only once no request with the tag remains.
        if (jobs.isEmpty()) {
            com.evernote.android.job.util.support.PersistableBundleCompat extras = new com.evernote.android.job.util.support.PersistableBundleCompat();
            extras.putString("notification_message", notificationMessage);
            JobRequest.Builder builder = new JobRequest.Builder("JOB_SYNC_EVENT_LOCATION_NOW");
            // endDelay is the window length, not an end time: schedule(30_000, 60_000, m) lets the
            // job run between 30 s and 90 s from now.
            builder.setExecutionWindow(startDelay, startDelay + endDelay);
            builder.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED);
            builder.setRequirementsEnforced(true);
            builder.setUpdateCurrent(true);
            builder.setExtras(extras);
            builder.build().schedule();
        } else {
            Logger.log(new StringBuilder("JOB_SYNC_EVENT_LOCATION_NOW").append(
                    " is already scheduled, Size ").append(jobs.size()).toString(), Log.ERROR);
        }
    }

    // Cancels the job
    public static void cancel(Context context) {
        JobManager.instance().cancelAllForTag("JOB_SYNC_EVENT_LOCATION_NOW");
        // Stopping the service as well covers the case where the job already ran and the service
        // is live.
        context.stopService(new Intent(context, AvatarLocationInEventSyncService.class));
    }

    @NonNull
    @Override
    public synchronized Result onRunJob(Params params) {
        String messageText = params.getExtras().getString("notification_message",
                "Your Avatar is Live");
        Context context = getContext();
        Intent intent = new Intent(context, AvatarLocationInEventSyncService.class);
        intent.setAction("mobi.dalmetix.app.ACTION_START_LOCATION_UPDATE");
        intent.putExtra("message", messageText);
        context.startService(intent);
        return Result.SUCCESS;
    }
}
