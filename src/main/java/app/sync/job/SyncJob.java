/*
 * Runs user sync as a background job through the Evernote android-job library. scheduleNow queues
 * one immediate request tagged TAG_SYNC_DATA_NOW unless a request with that tag is already
 * pending. onRunJob passes the work to UserSyncTask.syncUsers and turns an IOException into a
 * failed result. The task comes from the application's component when the job object is built, so
 * that component must already exist.
 */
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

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

public class SyncJob extends Job {

    public static final String TAG_SYNC_DATA_NOW = "JOB_SYNC_DATA_NOW";
    public static final String TAG_SYNC_DATA_PERIODIC = "JOB_SYNC_DATA_PERIODIC";
    /**
     * Periodic interval in milliseconds: 30 × 60,000 = 1,800,000 ms.
     */
    public static final long INTERVAL_MIN = 30 * TimeUnit.MINUTES.toMillis(1);
    /**
     * Flex length in milliseconds for the periodic request: 5 × 60,000 = 300,000 ms.
     */
    public static final long FLEX_INTERVAL_MIN = 5 * TimeUnit.MINUTES.toMillis(1);
    public UserSyncTask syncTask;

    public SyncJob(Application application) {
        // Casts the Application to IamHereApplication and its component to AppComponent. Any other
        // Application type throws ClassCastException here.
        syncTask = ((AppComponent) ((IamHereApplication) application).appComponent).settingsRepository.get();
    }

    public static void scheduleNow() {
        //Search for scheduled jobs
        Set<JobRequest> jobs = JobManager.instance().getAllJobRequestsForTag(TAG_SYNC_DATA_NOW);
        // While any request for this tag is pending, the call schedules nothing and only logs how
        // many requests exist.
        if (jobs.isEmpty()) {
            JobRequest.Builder builder = new JobRequest.Builder(TAG_SYNC_DATA_NOW);
            // The job may start between 60,000 and 70,000 ms after scheduling, that is one minute
            // to seventy seconds later.
            builder.setExecutionWindow(60000L, 70000L);
            builder.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED);
            builder.setRequirementsEnforced(true);
            builder.setUpdateCurrent(true);
            builder.build().schedule();
        } else {
            AppLog.log("JOB_SYNC_DATA_NOW is already scheduled, Size " + jobs.size(), Log.ERROR);
        }
    }

    @Override
    @NonNull
    public synchronized Result onRunJob(Params params) {
        Result result = Result.FAILURE;
        try {
            syncTask.syncUsers();
            result = Result.SUCCESS;
        } catch (IOException exc) {
            exc.printStackTrace();
        }
        return result;
    }
}
