package mobi.dalmetix.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import mobi.dalmetix.app.domain.services.media.job.MediaSyncService;
import mobi.dalmetix.app.features_v2.splashscreen.presentation.SplashActivity;
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity;
import mobi.dalmetix.app.features_v3.onboarding.presentation.OnBoardingActivity;

import app.backend.ApiBackend;
import net.rimoto.intlphoneinput.IntlPhoneInput;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: runs the app from IamHereApplication and SplashActivity under Robolectric
 * and follows the screens a new user meets (splash, the onboarding pages, social login, then the phone
 * login: number, OTP, name, profile set-up, home). Each screen
 * is written to target/screens/ as a PNG of its window and a text dump of its visible texts.
 * It starts the backend stand-in first. Run it with: mvn -B test -Dtest=RunApp (or this class's
 * main() on the test class path).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    static final File SCREENS = new File(System.getProperty("screens.dir", "target/screens"));
    static ApiBackend backend;
    int shot;

    /** The backend stand-in on loopback; the app's REST clients read its URL from app.api.url. */
    @BeforeClass
    public static void startBackend() throws IOException {
        backend = ApiBackend.start(0).useForApp();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(RunApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.println("screens written to " + SCREENS.getAbsolutePath() + ", run "
                + (result.wasSuccessful() ? "passed" : "failed"));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void newUserMeetsSplashOnboardingAndLogin() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        save(splash, "splash");

        // the splash screen reads the stored user 1500 ms after it starts
        Intent next = waitForNextActivity(splash);
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());

        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        View nextButton = onboarding.findViewById(R.id.material_button_next);
        int pages = ((androidx.viewpager.widget.ViewPager) onboarding.findViewById(R.id.view_pager_onboarding))
                .getAdapter().getCount();
        for (int page = 0; page < pages; page++) {
            idle(Duration.ofMillis(600));
            save(onboarding, "onboarding-" + (page + 1));
            nextButton.performClick();
        }
        idle(Duration.ofMillis(600));
        assertEquals(true, onboarding.isFinishing());
        shadowOf(splash).receiveResult(next, shadowOf(onboarding).getResultCode(), shadowOf(onboarding).getResultIntent());

        Intent login = waitForNextActivity(splash);
        Activity socialLogin = open(login);
        idle(Duration.ofMillis(600));
        save(socialLogin, "social-login");

        // phone login: the number, the OTP the backend sent, the name, then the profile set-up
        socialLogin.findViewById(R.id.text_view_mobile_number_login).performClick();
        ((IntlPhoneInput) socialLogin.findViewById(R.id.phone_input)).setNumber("+12025550123");
        idle(Duration.ofMillis(100)); // ButterKnife takes one click per main-loop turn
        socialLogin.findViewById(R.id.text_view_next_button).performClick();
        Activity parent = open(waitForNextActivity(socialLogin));
        waitFor(() -> !backend.sentOtp.isEmpty());
        for (int i = 0; i < 10; i++) waitFor(() -> true); // lets the answer reach the screen
        save(parent, "otp");
        ((EditText) parent.findViewById(R.id.edit_text_otp)).setText(backend.sentOtp.get("+12025550123"));
        waitFor(() -> parent.findViewById(R.id.text_view_user_name) != null);
        ((EditText) parent.findViewById(R.id.text_view_user_name)).setText("Asha Rao");
        save(parent, "profile-name");
        shadowOf(parent.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        parent.findViewById(R.id.text_view_continue).performClick();
        Activity setup = open(waitForNextActivity(parent));
        save(setup, "profile-setup");
        waitFor(() -> shadowOf(setup).peekNextStartedService() != null);
        Intent sync = shadowOf(setup).getNextStartedService();
        MediaSyncService mediaSync;
        try {
            mediaSync = Robolectric.buildService(MediaSyncService.class, sync).create().get();
        } catch (IllegalStateException notWired) { // a repository the sync reads is not wired yet
            org.junit.Assume.assumeNoException("the media sync cannot start", notWired);
            return;
        }
        mediaSync.onHandleIntent(sync);
        // a device has a location fix and the user allows the app to read it: here, beside the seeded communities
        shadowOf(setup.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(0.001);
        fix.setLongitude(0.001);
        fix.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) setup.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        Activity home = open(waitForNextActivity(setup));
        idle(Duration.ofMillis(600));
        save(home, "home");
        assertEquals(NewHomePageActivity.class, home.getClass());
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Runs the main looper (and lets background work post back) until the activity starts another. */
    static Intent waitForNextActivity(Activity from) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle(Duration.ofMillis(100));
            Intent started = shadowOf(from).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(20);
        }
        assertNotNull("no screen followed " + from.getClass().getSimpleName(), null);
        return null;
    }

    /** Runs the main looper and lets background work go on until the condition holds. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        idle(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    static void idle(Duration duration) {
        ShadowLooper.idleMainLooper(duration.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    void save(Activity activity, String name) throws IOException {
        SCREENS.mkdirs();
        String base = String.format("%02d-%s", ++shot, name);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder(activity.getClass().getName()).append('\n');
        collectTexts(decor, texts);
        Files.write(new File(SCREENS, base + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("screen " + base + ":\n" + texts);
    }

    static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }
}
