/*
 * Checks under Robolectric that the application's start wires up dependency injection. The first
 * test expects the application's component to be the generated DaggerAppComponent2 type with a
 * context, and expects an Android injector plus the startable and analytics members to be set. The
 * other two tests build activities through Robolectric and inject them. Each failure is collected
 * as a message rather than stopping at the first, so one assertion reports every screen whose
 * injection breaks. One test walks a fixed list of screens on the way to the home page; the other
 * reads every activity the package manager reports.
 */
package mobi.dalmetix.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import app.injection.component.AppComponent;
import app.shared.core.application.injection.component.DaggerAppComponent2;
import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The start builds both components: the injector of the screens and the graph the app reads. */
    @Test
    public void startCreatesBothComponents() {
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        // Asserting the concrete generated class pins down which component the start built; the
        // next line then reads context() through AppComponent.
        assertTrue(app.appComponent instanceof DaggerAppComponent2);
        assertNotNull(((AppComponent) app.appComponent).context());
        assertNotNull(app.androidInjector());
        assertNotNull(app.startable);
        assertNotNull(app.analyticsTracker);
    }

    /** The screens a user passes from the start to the home screen get their injected members. */
    @Test
    public void screensOfTheStartPathAreInjected() throws Exception {
        String[] path = {
                "mobi.dalmetix.app.features_v2.splashscreen.presentation.SplashActivity",
                "mobi.dalmetix.app.features_v3.onboarding.presentation.OnBoardingActivity",
                "mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity",
                "mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.UserProfileParentActivity",
                "mobi.dalmetix.app.features_v2.profile.presentation.reregistrationsync.ProfileSetupActivity",
                "mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity"};
        List<String> notInjected = new ArrayList<>();
        for (String name : path) {
            // get() returns the constructed activity without running setup, so no onCreate, layout
            // or network work runs and only injection is under test.
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).get();
            try {
                // AndroidInjection.inject looks up the application's injector and throws when no
                // factory is bound for the activity's class; catching RuntimeException records
                // that screen and moves on to the next.
                AndroidInjection.inject(activity);
            } catch (RuntimeException e) {
                notInjected.add(name + ": " + e);
            }
        }
        // The list's text becomes the failure message, naming each screen with its exception.
        assertTrue(notInjected.toString(), notInjected.isEmpty());
    }

    /** Every activity the manifest declares is created, and injected when the component has its injector. */
    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityOfTheManifestIsInjected() throws Exception {
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        // maybeInject returns false and does nothing for an activity with no bound factory, so
        // only bound activities that fail to inject, or classes that fail to load or build, end up
        // in the list.
        DispatchingAndroidInjector<Object> injector = (DispatchingAndroidInjector<Object>) app.androidInjector();
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            try {
                injector.maybeInject(Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).get());
            } catch (Exception | LinkageError e) {
                failed.add(info.name + ": " + e);
            }
        }
        // Joined with newlines, each failing activity shows on its own line of the message.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
