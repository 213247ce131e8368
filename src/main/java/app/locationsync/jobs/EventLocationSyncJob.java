package app.locationsync.jobs;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.Set;

import mobi.dalmetix.app.features.locationsync.job.eventlocation.AvatarLocationInEventSyncService;

import app.log.Logger;
import t.l.a.a.g;
import t.l.a.a.i;

public class EventLocationSyncJob extends t.l.a.a.b {

    // Builds and schedules the Job
    public static void schedule(long startDelay, long endDelay, String notificationMessage) {
        Logger.log("Scheduling StartEventLocationSyncJob after " + startDelay, 6);
        Set<i> jobs = g.a()
                .a("JOB_SYNC_EVENT_LOCATION_NOW", false, true);

        // An existing job with this tag is left as it is, so a newer message or delay is dropped
        // until cancel runs.
        if (jobs.isEmpty()) {
            t.l.a.a.o.f.b extras = new t.l.a.a.o.f.b();
            extras.a_5.put("notification_message", notificationMessage);
            i.c builder = new i.c("JOB_SYNC_EVENT_LOCATION_NOW");
            // endDelay is the width of the window: startDelay 30000 with endDelay 60000 gives a
            // window from 30000 to 90000 ms.
            builder.a(startDelay, startDelay + endDelay);
            builder.o = i.d_2.CONNECTED;
            builder.i_2 = true;
            builder.r = true;
            builder.a(extras);
            builder.a().e();
        } else {
            Logger.log(new StringBuilder("JOB_SYNC_EVENT_LOCATION_NOW").append(
                    " is already scheduled, Size ").append(jobs.size()).toString(), 6);
        }
    }

    // Cancels the job
    public static void cancel(Context context) {
        // Besides removing the pending job, this stops the service that an earlier run may have
        // started.
        g.a().a("JOB_SYNC_EVENT_LOCATION_NOW");
        context.stopService(new Intent(context, AvatarLocationInEventSyncService.class));
    }

    @NonNull
    @Override
    public synchronized c a(b_2 params) {
        // A fixed text is used when the extra is missing.
        String messageText = params.a().a("notification_message",
                "Your Avatar is Live");
        Context context = a();
        Intent intent = new Intent(context, AvatarLocationInEventSyncService.class);
        intent.setAction("mobi.dalmetix.app.ACTION_START_LOCATION_UPDATE");
        intent.putExtra("message", messageText);
        context.startService(intent);
        return c.SUCCESS;
    }
}
