package app.sync.scheduler2;

import kotlin.jvm.internal.Intrinsics;

import app.mobile.core.main.util.prefs.PreferenceHelper;
import app.feed.callbacks.ListItemListener;
import app.jobs.sync.SyncEntityJob;
import app.log.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import t.l.a.a.JobManager;

/**
 * Schedules the entity sync, profile sync and logout jobs.
 */

public final class SyncSchedulerImpl implements ListItemListener {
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
        // A null list throws here and a null element throws at the switch. Kinds not listed below
        // schedule nothing, and a repeated kind schedules once per occurrence.
        if (entities == null) {
            Intrinsics.checkNotNullParameter(entities, "entities");
            throw null;
        }
        for (final ListItemKind listItemKind : entities) {
            switch (listItemKind) {
                case AVATAR:
                    // Each flag is set to false before its job is built, so it already reads false
                    // when the job is scheduled.
                    preferenceHelper.putBoolean("pref_11", false);
                    t.l.a.a.i.c job_1 =  new t.l.a.a.i.c("AVATAR_SYNC_JOB");
                    job_1.a(60000L, t.l.a.a.i.b.LINEAR);
                    job_1.r = true;
                    job_1.b();
                    job_1.a().e();
                    break;
                case EVENTFAVORITE:
                    preferenceHelper.putBoolean("pref_13", false);
                    t.l.a.a.i.c job_2 =  new t.l.a.a.i.c("EVENT_FAVORITE_SYNC_JOB");
                    job_2.a(60000L, t.l.a.a.i.b.LINEAR);
                    job_2.r = true;
                    job_2.b();
                    job_2.a().e();
                    break;
                case JOINED_EVENT:
                    // JOINED_EVENT and USER leave the preference flags alone and are scheduled
                    // through SyncEntityJob instead.
                    SyncEntityJob.start(ListItemListener.ListItemKind.JOINED_EVENT);
                    break;
                case FAVORITE:
                    preferenceHelper.putBoolean("pref_12", false);
                    t.l.a.a.i.c job_3 =  new t.l.a.a.i.c("FAVORITE_SYNC_JOB");
                    job_3.a(60000L, t.l.a.a.i.b.LINEAR);
                    job_3.r = true;
                    job_3.b();
                    job_3.a().e();
                    break;
                case USER:
                    SyncEntityJob.start(ListItemListener.ListItemKind.USER);
                    break;
            }
        }
    }

    @Override
    public boolean isEnabled() {
        // Only the first job in each tag's set is examined, and set order is unspecified, so with
        // several jobs under one tag the result can vary.
        Set<t.l.a.a.b> jobs = JobManager.instance().d.a("PROFILE_SYNC_JOB");
        Intrinsics.checkExpressionValueIsNotNull(jobs, "JobManager.instance().getAllJobsForTag(TAG)");
        final HashSet<t.l.a.a.b> profileJobs = (HashSet<t.l.a.a.b>)jobs;
        boolean profileJobActive = !profileJobs.isEmpty() && !((t.l.a.a.b)profileJobs.iterator().next()).d();
        // LOGOUT_JOB is consulted only when no PROFILE_SYNC_JOB qualifies, so either tag alone can
        // make this true.
        if (!profileJobActive) {
            jobs = JobManager.instance().d.a("LOGOUT_JOB");
            Intrinsics.checkExpressionValueIsNotNull(jobs, "JobManager.instance().getAllJobsForTag(TAG)");
            final HashSet<t.l.a.a.b> logoutJobs = (HashSet<t.l.a.a.b>)jobs;
            profileJobActive = !logoutJobs.isEmpty() && !((t.l.a.a.b)logoutJobs.iterator().next()).d();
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

        Logger.log("Scheduling LOGOUT_JOB", 6);
        t.l.a.a.o.f.b extras = new t.l.a.a.o.f.b();
        extras.a_5.put("reason", reason);
        extras.a_5.put("message", message);
        // Every call builds a new LOGOUT_JOB; reason and message travel with it under keys of the
        // same names.
        final t.l.a.a.i.c builder = new t.l.a.a.i.c("LOGOUT_JOB");
        // TimeUnit.DAYS.toMillis(3) is 259,200,000, passed beside 60000.
        builder.a(60000L, TimeUnit.DAYS.toMillis(3L));
        builder.a(extras);
        builder.o = t.l.a.a.i.d_2.CONNECTED;
        builder.k = !doNotRequeue;
        builder.i_2 = true;
        builder.r = true;
        builder.a().e();
    }

    @Override
    public void setLoading(boolean doNotRequeue) {
        Logger.log("Scheduling PROFILE_SYNC_JOB", 6);
        // Same settings as LOGOUT_JOB in onItemAction, but with no extras attached.
        final t.l.a.a.i.c builder = new t.l.a.a.i.c("PROFILE_SYNC_JOB");
        builder.a(60000L, TimeUnit.DAYS.toMillis(3L));
        builder.o = t.l.a.a.i.d_2.CONNECTED;
        builder.k = !doNotRequeue;
        builder.i_2 = true;
        builder.r = true;
        builder.a().e();
    }
}
