package app.locationsync.jobs;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.Set;

import mobi.dalmetix.app.features.locationsync.job.eventlocation.AvatarLocationInEventSyncService;

import app.log.Logger;
import t.l.a.a.g;
import t.l.a.a.i;

public class StopEventLocationSyncJob extends t.l.a.a.b {

    // Builds and schedules the JOB
    public static void schedule(long startDelay, long endDelay) {
        Logger.log("Scheduling StopEventLocationSyncJob after " + startDelay, 6);
        Set<i> jobs = g.a()
                .a("JOB_STOP_SYNC_EVENT_LOCATION_NOW", false, true);

        // Uses the same tag check as the start job, so a later end time cannot replace a stop that
        // is already scheduled.
        if (jobs.isEmpty()) {
            i.c builder = new i.c("JOB_STOP_SYNC_EVENT_LOCATION_NOW");
            // The window opens at startDelay and closes endDelay after that.
            builder.a(startDelay, startDelay + endDelay);
            builder.r = true;
            builder.a().e();
        } else {
            Logger.log(new StringBuilder("JOB_STOP_SYNC_EVENT_LOCATION_NOW")
                    .append(" is already scheduled, Size ").append(jobs.size()).toString(),
                    6);
        }

    }

    // Cancels the job (not named cancel(): Job.cancel() is an instance method of the same signature)
    public static void cancelScheduled() {
        g.a().a("JOB_STOP_SYNC_EVENT_LOCATION_NOW");
    }

    @NonNull
    @Override
    public synchronized c a(b_2 params) {
        Logger.log("Stopping AvatarLocationInEventSyncService as time elapsed", 6);
        Context context = a();
        // Stopping the service is harmless even if it was never started.
        context.stopService(new Intent(context, AvatarLocationInEventSyncService.class));
        return c.SUCCESS;
    }

}
