/*
 * Checks the path from a joined live event to event locations on the backend. It uses
 * EventDetailsActivityTest's backend as a class rule and reuses that class's helpers. It creates
 * an avatar and a live-mode event that starts in one hour, joins the avatar to the event and loads
 * the joined events into the app. It then starts JoinedEventScheduler and waits until both the
 * start job and the stop job are scheduled. The start job is run through reflection, as in
 * JobFactoryTest, and must start AvatarLocationInEventSyncService; CauseMonitorTest.deliverFix
 * feeds that service a fix, and the test polls until the backend holds the avatar's location for
 * the event.
 */
package app.locationsync.jobs;

import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.call;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.signIn;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.backend.BackendRule;
import app.injection.component.AppComponent;
import app.jobs.JobFactory;
import app.locationsync.causes.CauseMonitorTest;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.features.locationsync.job.eventlocation.AvatarLocationInEventSyncService;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A joined live event schedules the event-location job; the job starts the sync service, which
 * sends each location fix to the event.
 */
@RunWith(RobolectricTestRunner.class)
public class EventLocationSyncJobTest {

    /**
     * One backend serves the whole class; it is the same instance as EventDetailsActivityTest's,
     * so that class's call and signIn reach it.
     */
    @ClassRule
    public static final BackendRule backend = EventDetailsActivityTest.backend;

    /**
     * Formats a time as UTC with milliseconds and a literal Z, so 0 gives
     * "1970-01-01T00:00:00.000Z".
     */
    static String at(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    @Test
    public void joinedLiveEventStartsTheLocationSyncWhichReachesTheEvent() throws Exception {
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        signIn();
        // Creates the avatar for user u-1; its id is used when joining the event and in the final
        // lookup.
        String runner = call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Ada\",\"avatar_type\":\"people\"}").get("_id").asText();
        long now = System.currentTimeMillis();
        // location_mode is 1. The start is 3,600,000 ms after now and the end is 7,200,000 ms
        // after now, that is one hour and two hours ahead.
        String run = call("POST", "/v1/events", "{\"name\":\"Night Run\",\"location_mode\":1,\"joined_as\":\"participant\","
                + "\"joined_avatar_id\":\"" + runner + "\",\"start_date\":\"" + at(now + 3_600_000) + "\",\"end_date\":\"" + at(now + 7_200_000) + "\"}")
                .get("_id").asText();
        // The avatar joins as a participant, and the joined events are then loaded into the app
        // before the scheduler starts.
        call("POST", "/v1/avatars/" + runner + "/joinevent", "{\"event_id\":\"" + run + "\",\"type\":\"participant\"}");
        ((AppComponent) app.appComponent).eventRepositoryProvider.get().getJoinedEvents("u-1").toBlocking().value();

        JoinedEventScheduler.instance = null; // an earlier test's home screen may have started it with that test's application
        JoinedEventScheduler.start(app);
        // Waits until android-job holds at least one request for the start tag; the stop tag must
        // already have one as well.
        waitFor(() -> !JobManager.instance().getAllJobRequestsForTag("JOB_SYNC_EVENT_LOCATION_NOW").isEmpty());
        assertFalse(JobManager.instance().getAllJobRequestsForTag("JOB_STOP_SYNC_EVENT_LOCATION_NOW").isEmpty());

        // Same steps as JobFactoryTest.run: the request and the context are set before runJob.
        Job job = new JobFactory(app).create("JOB_SYNC_EVENT_LOCATION_NOW");
        JobRequest request = new JobRequest.Builder("JOB_SYNC_EVENT_LOCATION_NOW").setExtras(new PersistableBundleCompat()).startNow().build();
        invoke(job, "setRequest", new Class<?>[]{JobRequest.class, Bundle.class}, request, Bundle.EMPTY);
        invoke(job, "setContext", new Class<?>[]{Context.class}, app);
        assertEquals(Job.Result.SUCCESS, invoke(job, "runJob", new Class<?>[0]));
        // A successful run must have started the event location sync service.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AvatarLocationInEventSyncService.class.getName(), start.getComponent().getClassName());

        // The service is built from the intent the job started, then created and started with
        // start id 1 before the fix arrives.
        AvatarLocationInEventSyncService service = Robolectric.buildService(AvatarLocationInEventSyncService.class, start).create().startCommand(0, 1).get();
        CauseMonitorTest.deliverFix(service);
        // Polls until the event location lookup for this avatar and event returns at least one
        // entry; an IOException from call is treated as not there yet.
        waitFor(() -> {
            try {
                return call("GET", "/v1/users/u-1/avatar/" + runner + "/eventlocation?event_id=" + run, null).size() > 0;
            } catch (IOException notYet) {
                return false;
            }
        });
    }

    /**
     * Calls a method declared on Job itself, found by exact name and parameter types, whatever its
     * visibility; the result is null for void methods.
     */
    static Object invoke(Job job, String name, Class<?>[] types, Object... args) throws Exception {
        Method method = Job.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(job, args);
    }
}
