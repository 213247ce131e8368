/*
 * Checks when coming to the front opens the update screen. A stored AppUpdate is written to
 * preferences under "pref_20", the application's lifecycle observer is pointed at a plain
 * activity, and onAppForegrounded decides whether to start AppUpdateActivity from it. observer and
 * preferences both reach into the running application, so the test writes to the same preference
 * store the observer reads.
 */
package mobi.dalmetix.app.features_v2.applifecycle.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.injection.component.AppComponent;
import app.mobile.core.main.util.prefs.PreferenceHelper;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.domain.models.AppUpdate;
import mobi.dalmetix.app.features_v2.appupdate.presentation.AppUpdateActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    /**
     * The observer starts activities from the activity it is given, so a bare Activity is set to
     * read the started Intent from its shadow.
     */
    static AppLifecycleObserverImpl observer(Activity current) {
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        AppLifecycleObserverImpl observer = (AppLifecycleObserverImpl) app.startable;
        observer.setCurrentActivity(current);
        return observer;
    }

    static PreferenceHelper preferences() {
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        // Taken from the app's own component, so this is the preference store the observer
        // consults.
        return ((AppComponent) app.appComponent).preferenceHelperProvider.get();
    }

    /** A stored update newer than this build (144) opens the app update screen when the app comes to the front. */
    @Test
    public void newerVersionShowsAppUpdate() throws Exception {
        AppUpdate update = new AppUpdate(150);
        update.setVersionName("4.2.0");
        update.setExpiresAt(0);
        preferences().putObject("pref_20", update);
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        observer(current).onAppForegrounded();
        Intent started = shadowOf(current).getNextStartedActivity();
        assertEquals(AppUpdateActivity.class.getName(), started.getComponent().getClassName());
        // Starting the screen leaves the stored update in place, still with version code 150.
        AppUpdate stored = preferences().getObject("pref_20", AppUpdate.class);
        assertEquals(150, stored.getVersionCode());
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        AppUpdate update = new AppUpdate(144);
        update.setExpiresAt(0);
        preferences().putObject("pref_20", update);
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        observer(current).onAppForegrounded();
        // With version code 144 the observer starts no activity at all.
        assertNull(shadowOf(current).getNextStartedActivity());
    }
}
