/*
 * Checks where the splash screen sends the user. `setUp` takes the presenter from the app's
 * injector and swaps its view for one that appends a route name each time it is called. Each test
 * then feeds `SplashObserver` a user, or null, and compares the full ordered list of routes. The
 * last test instead runs a real splash screen and hands it an onboarding result.
 */
package mobi.dalmetix.app.features_v2.splashscreen.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.client.main.features.splash.presentation.SplashObserver;
import app.client.main.features.splash.presentation.SplashView;
import dagger.android.AndroidInjection;
import java.util.ArrayList;
import java.util.List;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity;
import mobi.dalmetix.app.features_v3.onboarding.presentation.OnBoardingActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    SplashPresenterImpl presenter;
    /**
     * Starts empty in each test, since JUnit makes a new test instance per method.
     */
    final List<String> routes = new ArrayList<>();

    /** A splash presenter from the app's injector, whose view records the route it is sent on. */
    @Before
    public void setUp() {
        // Only constructed, not set up, so the activity's lifecycle never runs and the recording
        // view is the only one that sees calls.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).get();
        AndroidInjection.inject(activity);
        presenter = (SplashPresenterImpl) activity.presenter;
        presenter.view = new SplashView() {
            public int getLayoutId() { return 0; }
            public void openSocialLogin() { routes.add("socialLogin"); }
            public boolean hasDeepLink() { return false; }
            public void openHome() { routes.add("home"); }
            public void openOnboarding(boolean showBack, boolean main) { routes.add("onboarding"); }
            public void openProfileSetup() { routes.add("profileSetup"); }
            public void close() { routes.add("close"); }
            public void logout() { routes.add("logout"); }
        };
    }

    static User user(String id) {
        User user = new User();
        user.userId = id;
        return user;
    }

    @Test
    public void newUserGoesToOnboarding() {
        // No user and no stored flags: only onboarding is opened, and the splash is not closed.
        new SplashObserver(presenter).onChanged(null);
        assertEquals(List.of("onboarding"), routes);
    }

    @Test
    public void onboardedUserWithoutAccountGoesToSocialLogin() {
        // With `pref_4` set, the same null user goes to social login instead, and the splash
        // closes.
        presenter.getPreferenceHelper().putBoolean("pref_4", true);
        new SplashObserver(presenter).onChanged(null);
        assertEquals(List.of("socialLogin", "close"), routes);
    }

    @Test
    public void signedInUserWithProfileGoesHome() {
        // `pref_11` makes the difference between a signed-in user going home and going to the
        // profile set-up, as the next test shows.
        presenter.getPreferenceHelper().putBoolean("pref_11", true);
        new SplashObserver(presenter).onChanged(user("5f01"));
        assertEquals(List.of("home", "close"), routes);
    }

    @Test
    public void signedInUserWhoseProfileNeedsSetupGoesToProfileSetup() {
        new SplashObserver(presenter).onChanged(user("5f01"));
        assertEquals(List.of("profileSetup", "close"), routes);
    }

    @Test
    public void userWithoutIdIsLoggedOutToSocialLogin() {
        // A user whose id is null is logged out first, then sent to social login.
        new SplashObserver(presenter).onChanged(user(null));
        assertEquals(List.of("logout", "socialLogin", "close"), routes);
    }

    /** Onboarding finished with RESULT_OK: the splash screen stores it and opens social login. */
    @Test
    public void onboardingResultReachesSocialLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent onboarding = new Intent(splash, OnBoardingActivity.class);
        // Request code 100 and RESULT_OK are what the splash screen reacts to here.
        splash.startActivityForResult(onboarding, 100);
        shadowOf(splash).receiveResult(onboarding, Activity.RESULT_OK, null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Skips every recorded start of onboarding, whether started by this test or by the splash
        // itself, to reach the start that follows them.
        while (next != null && next.getComponent().getClassName().equals(OnBoardingActivity.class.getName())) {
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(SocialLoginActivity.class.getName(), next.getComponent().getClassName());
        // The returned onboarding result is what stores `pref_4`, the flag that sends a later null
        // user to social login.
        assertTrue(((SplashPresenterImpl) splash.presenter).getPreferenceHelper().getBoolean("pref_4", false));
        assertTrue(splash.isFinishing());
    }
}
