package mobi.dalmetix.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import app.injection.component.AppComponent;
import app.shared.core.application.injection.component.DaggerAppComponent2;
import dagger.android.AndroidInjection;
import java.util.ArrayList;
import java.util.List;
import mobi.dalmetix.app.core.base.DaggerBaseActivity;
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
        assertTrue(app.appComponent instanceof DaggerAppComponent2);
        assertNotNull(((AppComponent) app.appComponent).context());
        assertNotNull(app.androidInjector());
        assertNotNull(app.startable);
        assertNotNull(app.analyticsTracker);
    }

    /** Every injected activity of the manifest has an injector in the first component. */
    @Test
    public void everyActivityOfTheManifestIsInjected() throws Exception {
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> notInjected = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Class<?> type = Class.forName(info.name);
            if (!DaggerBaseActivity.class.isAssignableFrom(type)) continue;
            Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class)).get();
            try {
                AndroidInjection.inject(activity);
            } catch (RuntimeException e) {
                notInjected.add(info.name + ": " + e);
            }
        }
        assertTrue(notInjected.toString(), notInjected.isEmpty());
    }
}
