package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.backend.BackendRule;
import app.backend.SignedIn;
import app.injection.component.AppComponent;
import app.mobile.core.main.util.prefs.PreferenceHelper;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import java.lang.reflect.Method;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.domain.models.User;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each job the app's JobFactory creates, run as android-job runs it, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class JobFactoryTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    IamHereApplication app;
    User user;

    @Before
    public void signIn() throws Exception {
        app = (IamHereApplication) RuntimeEnvironment.getApplication();
        user = SignedIn.user(backend.api(), "Asha");
    }

    Job.Result run(String tag, PersistableBundleCompat extras) throws Exception {
        Job job = new JobFactory(app).create(tag);
        JobRequest request = new JobRequest.Builder(tag).setExtras(extras).startNow().build();
        call(job, "setRequest", new Class<?>[]{JobRequest.class, Bundle.class}, request, Bundle.EMPTY);
        call(job, "setContext", new Class<?>[]{Context.class}, app);
        return (Job.Result) call(job, "runJob", new Class<?>[0]);
    }

    static Object call(Job job, String name, Class<?>[] types, Object... args) throws Exception {
        Method method = Job.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(job, args);
    }

    PreferenceHelper prefs() {
        return ((AppComponent) app.appComponent).chatGroupListProvider.get();
    }

    @Test
    public void syncJobSendsTheUserProperties() throws Exception {
        ((AppComponent) app.appComponent).eventTrackerProvider.get().setUserProperty("app_version", "4.1.2");
        for (int i = 0; i < 50 && !app.getSharedPreferences("mobi.dalmetix.app.prefs", 0).getAll().containsValue("4.1.2"); i++) {
            Thread.sleep(20);
        }
        assertEquals(Job.Result.SUCCESS, run("JOB_SYNC_DATA_NOW", new PersistableBundleCompat()));
        assertEquals("4.1.2", SignedIn.get(backend.api(), "/v1/users/" + user.userId).path("app_version").asText());
    }

    @Test
    public void refreshFavoritesJobLoadsTheFavourites() throws Exception {
        assertEquals(Job.Result.SUCCESS, run("FAVORITE_SYNC_JOB", new PersistableBundleCompat()));
        assertTrue(prefs().getBoolean("pref_12", false));
    }

    @Test
    public void syncFavoritesJobLoadsTheEventFavourites() throws Exception {
        assertEquals(Job.Result.SUCCESS, run("EVENT_FAVORITE_SYNC_JOB", new PersistableBundleCompat()));
        assertTrue(prefs().getBoolean("pref_13", false));
    }

    @Test
    public void syncAvatarsJobLoadsTheUsersAvatars() throws Exception {
        assertEquals(Job.Result.SUCCESS, run("AVATAR_SYNC_JOB", new PersistableBundleCompat()));
        assertTrue(prefs().getBoolean("pref_11", false));
    }

    @Test
    public void syncEntityJobLoadsTheUser() throws Exception {
        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putInt("entity", 0);
        assertEquals(Job.Result.SUCCESS, run("DOWN_SYNC_JOB", extras));
        assertTrue(prefs().getBoolean("pref_14", false));
    }

    @Test
    public void syncProfileJobOpensTheSyncScreen() throws Exception {
        assertEquals(Job.Result.SUCCESS, run("PROFILE_SYNC_JOB", new PersistableBundleCompat()));
        assertEquals("mobi.dalmetix.app.features_v2.profile.presentation.syncinprogress.SyncInProgressActivity",
                shadowOf((Application) app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutJobSignsOutToTheLoginScreen() throws Exception {
        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putString("reason", "server_initiated");
        assertEquals(Job.Result.SUCCESS, run("LOGOUT_JOB", extras));
        assertEquals("mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity",
                shadowOf((Application) app).getNextStartedActivity().getComponent().getClassName());
    }
}
