/*
 * Turns ListItemListener callbacks into android-job scheduling. setItems handles each entity kind
 * in one of two ways: it clears a boolean preference and schedules an immediate sync job, or it
 * calls SyncEntityJob.start. onItemAction schedules the logout job and setLoading schedules the
 * profile sync job, both under network and idle rules. isEnabled reports whether either of those
 * two jobs is still unfinished. Every request sets update-current, so a new request replaces a
 * pending one with the same tag instead of adding a copy.
 */
package app.sync.scheduler2;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import app.mobile.core.main.util.prefs.PreferenceHelper;
import app.feed.callbacks.ListItemListener;
import app.jobs.sync.SyncEntityJob;
import app.log.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

/**
 * Schedules the entity sync, profile sync and logout jobs.
 */

public final class SyncSchedulerImpl implements ListItemListener {
    /**
     * Only setItems uses it, to reset one flag for each of three entity kinds.
     */
    public final PreferenceHelper preferenceHelper;

    public SyncSchedulerImpl(final PreferenceHelper preferenceHelper) {
        if (preferenceHelper == null) {
            Intrinsics.checkNotNullParameter(preferenceHelper, "preferenceHelper");
            throw null;
        }
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    public void setItems(final List<? extends ListItemKind> entities) {
        if (entities == null) {
            Intrinsics.checkNotNullParameter(entities, "entities");
            throw null;
        }
        // Kinds with no case are skipped. Duplicate entries schedule again, but update-current
        // keeps one pending request per tag.
        for (final ListItemKind listItemKind : entities) {
            switch (listItemKind) {
                case AVATAR:
                    preferenceHelper.putBoolean("pref_11", false);
                    JobRequest.Builder job_1 =  new JobRequest.Builder("AVATAR_SYNC_JOB");
                    // Linear backoff adds 60000 ms per failure, so the first retry waits one
                    // minute and the third waits three minutes.
                    job_1.setBackoffCriteria(60000L, JobRequest.BackoffPolicy.LINEAR);
                    job_1.setUpdateCurrent(true);
                    // startNow asks for the job to run as soon as possible instead of inside an
                    // execution window.
                    job_1.startNow();
                    job_1.build().schedule();
                    break;
                case EVENTFAVORITE:
                    preferenceHelper.putBoolean("pref_13", false);
                    JobRequest.Builder job_2 =  new JobRequest.Builder("EVENT_FAVORITE_SYNC_JOB");
                    job_2.setBackoffCriteria(60000L, JobRequest.BackoffPolicy.LINEAR);
                    job_2.setUpdateCurrent(true);
                    job_2.startNow();
                    job_2.build().schedule();
                    break;
                case JOINED_EVENT:
                    // JOINED_EVENT and USER skip both the preference and the builder and go
                    // through SyncEntityJob instead.
                    SyncEntityJob.start(ListItemListener.ListItemKind.JOINED_EVENT);
                    break;
                case FAVORITE:
                    preferenceHelper.putBoolean("pref_12", false);
                    JobRequest.Builder job_3 =  new JobRequest.Builder("FAVORITE_SYNC_JOB");
                    job_3.setBackoffCriteria(60000L, JobRequest.BackoffPolicy.LINEAR);
                    job_3.setUpdateCurrent(true);
                    job_3.startNow();
                    job_3.build().schedule();
                    break;
                case USER:
                    SyncEntityJob.start(ListItemListener.ListItemKind.USER);
                    break;
            }
        }
    }

    @Override
    public boolean isEnabled() {
        // Only the job that the set's iterator yields first is checked, so with several jobs under
        // one tag the result depends on iteration order.
        Set<Job> jobs = JobManager.instance().getAllJobsForTag("PROFILE_SYNC_JOB");
        Intrinsics.checkExpressionValueIsNotNull(jobs, "JobManager.instance().getAllJobsForTag(TAG)");
        final HashSet<Job> profileJobs = (HashSet<Job>)jobs;
        boolean profileJobActive = !profileJobs.isEmpty() && !((Job)profileJobs.iterator().next()).isFinished();
        // The logout tag is queried only when no unfinished profile sync job was found; either job
        // being unfinished makes the result true.
        if (!profileJobActive) {
            jobs = JobManager.instance().getAllJobsForTag("LOGOUT_JOB");
            Intrinsics.checkExpressionValueIsNotNull(jobs, "JobManager.instance().getAllJobsForTag(TAG)");
            final HashSet<Job> logoutJobs = (HashSet<Job>)jobs;
            profileJobActive = !logoutJobs.isEmpty() && !((Job)logoutJobs.iterator().next()).isFinished();
        }
        return profileJobActive;
    }

    @Override
    public void onItemAction(final String reason, final String message, final boolean doNotRequeue) {
        if (reason == null) {
            Intrinsics.checkNotNullParameter(reason, "reason");
            throw null;
        }
        if (message == null) {
            Intrinsics.checkNotNullParameter(message, "message");
            throw null;
        }

        Logger.log("Scheduling LOGOUT_JOB", Log.ERROR);
        PersistableBundleCompat extras = new PersistableBundleCompat();
        // reason and message travel in the job extras; both were checked for null above.
        extras.putString("reason", reason);
        extras.putString("message", message);
        final JobRequest.Builder builder = new JobRequest.Builder("LOGOUT_JOB");
        // The job can start one minute after scheduling at the earliest and must run within 3
        // days, which toMillis gives as 259,200,000 ms.
        builder.setExecutionWindow(60000L, TimeUnit.DAYS.toMillis(3L));
        builder.setExtras(extras);
        builder.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED);
        // With doNotRequeue true the idle requirement is dropped; with false the job also waits
        // for an idle device.
        builder.setRequiresDeviceIdle(!doNotRequeue);
        // Enforcing requirements stops the job from running until both the network and idle
        // conditions hold.
        builder.setRequirementsEnforced(true);
        builder.setUpdateCurrent(true);
        builder.build().schedule();
    }

    @Override
    public void setLoading(boolean doNotRequeue) {
        // Uses the same window, network and idle rules as the logout job, but carries no extras.
        Logger.log("Scheduling PROFILE_SYNC_JOB", Log.ERROR);
        final JobRequest.Builder builder = new JobRequest.Builder("PROFILE_SYNC_JOB");
        builder.setExecutionWindow(60000L, TimeUnit.DAYS.toMillis(3L));
        builder.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED);
        builder.setRequiresDeviceIdle(!doNotRequeue);
        builder.setRequirementsEnforced(true);
        builder.setUpdateCurrent(true);
        builder.build().schedule();
    }
}
