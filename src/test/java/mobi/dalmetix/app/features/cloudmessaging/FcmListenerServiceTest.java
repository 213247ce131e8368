/*
 * Tests FcmListenerService by calling its callbacks directly and checking their side effects
 * through Robolectric shadows, Applozic and the android-job JobManager. A type "1" data push
 * should post one notification titled with its header, and a new token should reach Applozic. Type
 * "8" and "9" pushes should each leave a pending job under their tag and post nothing.
 */
package mobi.dalmetix.app.features.cloudmessaging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.applozic.mobicomkit.Applozic;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push data message becomes a local notification; a new push token is handed to the chat service. */
@RunWith(RobolectricTestRunner.class)
public class FcmListenerServiceTest {

    @Test
    public void dataMessageIsNotifiedAndNewTokenRegistered() {
        Context app = RuntimeEnvironment.getApplication();
        // Building the service through Robolectric runs onCreate before the callbacks are invoked
        // by hand.
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();
        Map<String, String> push = new HashMap<>();
        push.put("type", "1");
        push.put("notificationHeader", "Market day");
        push.put("notificationBody", "Stalls open at nine");
        // The data map is wrapped in a RemoteMessage and handed straight to onMessageReceived,
        // with no push delivery involved.
        service.onMessageReceived(new RemoteMessage(push));

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Market day", shadowOf(shown.get(0)).getContentTitle().toString());

        // The assertion reads Applozic's stored registration id right away, so onNewToken must
        // have passed the token on before it returns.
        service.onNewToken("token-7");
        assertEquals("token-7", Applozic.getInstance(app).getDeviceRegistrationId());
    }

    /** A DB_SYNC push schedules the profile sync, a LOGOUT push the logout with its reason; neither is posted. */
    @Test
    public void syncAndLogoutPushesScheduleTheirJobs() {
        Context app = RuntimeEnvironment.getApplication();
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();
        Map<String, String> push = new HashMap<>();
        push.put("type", "8");
        push.put("force", "true");
        service.onMessageReceived(new RemoteMessage(push));
        // The same map is reused, so the type "9" message also still carries force=true.
        push.put("type", "9");
        push.put("logout_reason", "blocked");
        push.put("logout_message", "Your account was blocked");
        service.onMessageReceived(new RemoteMessage(push));

        JobManager jobs = JobManager.instance();
        assertEquals(1, jobs.getAllJobRequestsForTag("PROFILE_SYNC_JOB").size());
        // If no LOGOUT_JOB request exists, next() throws and the test fails there.
        JobRequest logout = jobs.getAllJobRequestsForTag("LOGOUT_JOB").iterator().next();
        assertEquals("blocked", logout.getExtras().getString("reason", null));
        // No notification after both pushes shows that neither the sync nor the logout push is
        // posted.
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }
}
