/*
 * Drives the sign-in flow through real screens under Robolectric, against the fake backend held by
 * the `backend` rule. `otpStep` takes the login screen up to a waiting OTP step, `enterOtp` gets
 * past it, and `nameStepReachesHome` goes from the name step through profile set-up to the home
 * screen. Each helper returns or takes the parent activity the previous one reached, so they must
 * run in that order. `next` is how one screen is followed to the next: it reads the start that
 * Robolectric recorded. The tests then read the backend's stored records and the device-side user
 * to check what the flow left behind.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile;

import static app.backend.Wait.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.backend.BackendRule;
import app.injection.component.AppComponent;
import app.jobs.sync.SyncEntityJob;
import app.backend.SignedIn;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.services.media.job.MediaSyncService;
import mobi.dalmetix.app.features_v2.profile.presentation.reregistrationsync.ProfileSetupActivity;
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity;
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity;
import net.rimoto.intlphoneinput.IntlPhoneInput;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Phone login from the login screen: the OTP the backend sent, the name, the profile set-up, home. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    /**
     * Entered with its country code; the login screen shows it as "+1 2025550123", and the backend
     * is queried by the bare "2025550123".
     */
    public static final String PHONE = "+12025550123";
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // Clears ButterKnife's click debounce so that each test's first click counts.
        butterknife.internal.Debounce.reset();
    }

    /**
     * Waits until `from` has started a screen, then builds that screen from the very intent it was
     * given and runs it through create, start and resume.
     */
    static Activity next(Activity from) throws Exception {
        // A one-element array, because a lambda cannot assign a local variable; it carries the
        // intent that the poll finds out of the lambda.
        Intent[] started = new Intent[1];
        until("a screen after " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The class is loaded by the name in the intent's component, so a start that has no
        // explicit component would fail here.
        return Robolectric.buildActivity(Class.forName(started[0].getComponent().getClassName())
                .asSubclass(Activity.class), started[0]).setup().get();
    }

    /** The login screen with the number entered and "next" pressed: the OTP step, its code sent. */
    public static Activity otpStep(BackendRule backend) throws Exception {
        Activity login = Robolectric.buildActivity(SocialLoginActivity.class).setup().get();
        // Tapping the number text opens the phone input, which `setNumber` then fills.
        login.findViewById(R.id.text_view_mobile_number_login).performClick();
        ((IntlPhoneInput) login.findViewById(R.id.phone_input)).setNumber(PHONE);
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per main-loop turn
        // a tap beside the number field (the screen's middle) closes it: the number and "next" show
        View screen = login.getWindow().getDecorView();
        // A down and an up at the same point make one tap, which closes the phone input.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, screen.getWidth() / 2f, screen.getHeight() / 2f, 0));
        }
        ShadowLooper.idleMainLooper();
        // The input is gone, and the number reads back with the country code split off.
        assertEquals(View.GONE, login.findViewById(R.id.layout_phone_input).getVisibility());
        assertEquals("+1 2025550123", ((TextView) login.findViewById(R.id.text_view_mobile_number_login)).getText().toString());
        assertTrue(login.findViewById(R.id.text_view_next_button).isShown());
        login.findViewById(R.id.text_view_next_button).performClick();
        // The login screen starts the OTP step's parent activity, which is returned to the caller
        // and later holds the name step too.
        Activity parent = next(login);
        // The backend's `sentOtp` map is keyed by the full number and holds the last code sent to
        // it.
        until("an OTP sent to " + PHONE, () -> backend.api().sentOtp.containsKey(PHONE));
        // a code typed before the step holds the answer to its request is not verified (OTPFragmentPresenterImpl.otp is unset)
        app.backend.Wait.untilSet("the OTP step has the answer to its request",
                ((OTPFragment) ((FragmentActivity) parent).getSupportFragmentManager().findFragmentById(R.id.fragment_container)).presenter, "otp");
        return parent;
    }

    /**
     * No button is pressed: setting the text is enough to start verification, and the wait ends
     * once the name step's field exists.
     */
    public static void enterOtp(Activity parent, String code) throws InterruptedException {
        ((EditText) parent.findViewById(R.id.edit_text_otp)).setText(code);
        until("the name step", () -> parent.findViewById(R.id.text_view_user_name) != null);
    }

    /** The name step: a name (and a photo from the picker, when given), then continue to the set-up and the home. */
    public static void nameStepReachesHome(Activity parent, File photo) throws Exception {
        until("the name step", () -> parent.findViewById(R.id.text_view_user_name) != null);
        // With a photo, the image is delivered straight to the name step's fragment as a
        // successful result for request 203, just as the picker would return it.
        if (photo != null) { // the picker hands the chosen image back to the name step
            ((FragmentActivity) parent).getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                    .onActivityResult(203, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        ((EditText) parent.findViewById(R.id.text_view_user_name)).setText("Asha Rao");
        // Granted before "continue" is pressed, so the step runs with storage access allowed.
        shadowOf(parent.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        parent.findViewById(R.id.text_view_continue).performClick();

        // Continuing starts the profile set-up, and this asserts that it is that screen.
        Activity setup = next(parent);
        assertEquals(ProfileSetupActivity.class, setup.getClass());
        // The set-up starts `MediaSyncService` as a service and then waits for its completion
        // broadcast before it goes on.
        Intent[] sync = new Intent[1];
        until("the media sync started", () -> (sync[0] = shadowOf(setup).getNextStartedService()) != null);
        assertEquals(MediaSyncService.class.getName(), sync[0].getComponent().getClassName());
        // the media sync's answer, as MediaSyncService sends it when done
        LocalBroadcastManager.getInstance(setup).sendBroadcast(new Intent("mobi.dalmetix.app.broadcast_action.MEDIA_SYNC_COMPLETE")
                .putExtra("com.myapp.extra.PARAM_MEDIA_SYNC_STATUS", true));
        // Only after the sync's success broadcast does the set-up start the home screen.
        Intent[] home = new Intent[1];
        until("the home screen", () -> (home[0] = shadowOf(setup).getNextStartedActivity()) != null);
        assertEquals(NewHomePageActivity.class.getName(), home[0].getComponent().getClassName());
    }

    /** A photo of one colour, as the picker hands it over. */
    public static File photo(String name, int color) throws Exception {
        // Saved on the emulated external storage; `mkdirs` makes sure its folder exists before
        // writing.
        File photo = new File(Environment.getExternalStorageDirectory(), name);
        photo.getParentFile().mkdirs();
        // A 40x40 ARGB bitmap filled with one colour and written out as a PNG at quality 100.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    @Test
    public void phoneLoginWithOtpAndPhotoReachesProfileSetupThenHome() throws Exception {
        Activity parent = otpStep(backend);
        enterOtp(parent, backend.api().sentOtp.get(PHONE));
        nameStepReachesHome(parent, photo("me.png", android.graphics.Color.RED));
        // The user is found by the number without its "+1".
        JsonNode user = SignedIn.get(backend.api(), "/v1/users?number=2025550123");
        assertEquals("Asha Rao", user.path("name").asText());
        // the uploaded photo is the profile card's picture and the user's, by its media id
        String me = "/v1/users/" + user.path("_id").asText();
        until("the photo the user's picture", () -> backend.api().stored("users").stream().anyMatch(u -> u.path("profile_pic").hasNonNull("url")));
        // The first stored media record is the uploaded photo; its id must then appear as the
        // picture on the user, on the avatar and on the summary.
        String mediaId = backend.api().stored("media").get(0).path("_id").asText();
        assertEquals(mediaId, SignedIn.get(backend.api(), me).path("profile_pic").path("url").asText());
        assertEquals(mediaId, SignedIn.get(backend.api(), "/4.0/avatars/" + user.path("profile_avatar").asText()).path("default_pic").asText());
        assertEquals(mediaId, SignedIn.get(backend.api(), "/4.0/users/" + user.path("_id").asText() + "/summary").path("default_pic").asText());
        // the user sync that the profile set-up schedules brings it to the device: the profile's picture
        new SyncEntityJob(RuntimeEnvironment.getApplication()).syncUser();
        // The sync runs directly rather than through a scheduler, so the device-side current user
        // can be checked right after it.
        AppComponent app = (AppComponent) ((IamHereApplication) RuntimeEnvironment.getApplication()).appComponent;
        assertEquals(mediaId, app.getLocationServices().getCurrentUser().profilePicture.uploadedUrl);
    }

    @Test
    public void aWrongCodeShowsTheIncorrectCodeMessageAndResend() throws Exception {
        // Stops at the OTP step without entering the code.
        Activity parent = otpStep(backend);
        // the field says what to enter; the timer reads on one line (minutes, then seconds)
        assertEquals(parent.getString(R.string.otp_enterotp_body), ((EditText) parent.findViewById(R.id.edit_text_otp)).getHint().toString());
        View minutes = parent.findViewById(R.id.text_view_time_holder_minutes), seconds = parent.findViewById(R.id.text_view_time_holder_seconds);
        // The same top edge, and seconds starting at or after the right edge of the minutes, means
        // both sit on one line with minutes first.
        assertEquals(minutes.getTop(), seconds.getTop());
        assertTrue(seconds.getLeft() >= minutes.getRight());
        // The wrong code is whichever of "000000" and "111111" differs from the one sent: if
        // "000000" was sent, "111111" is typed.
        String right = backend.api().sentOtp.get(PHONE);
        ((EditText) parent.findViewById(R.id.edit_text_otp)).setText(right.equals("000000") ? "111111" : "000000");
        TextView error = parent.findViewById(R.id.text_view_error_message);
        // The wait needs the error to be shown and to carry the failure text, so neither one alone
        // ends it.
        until("the incorrect code message", () -> error.isShown()
                && parent.getString(R.string.otp_verification_failed_body).equals(error.getText().toString()));
        // A failed code also brings up the resend offer.
        assertEquals(View.VISIBLE, parent.findViewById(R.id.text_view_resend_otp).getVisibility());
    }

    /** Google or Facebook: the sign-in stand-in's account is signed in on the backend; the name step opens. */
    static Activity socialSignIn(int button) throws Exception {
        Activity login = Robolectric.buildActivity(SocialLoginActivity.class).setup().get();
        login.findViewById(button).performClick();
        // Returns the sign-in screen's start together with its request code, so its result can be
        // handed back.
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        // Draining this start here keeps `next(login)` from finding the sign-in screen instead of
        // the screen that comes after it.
        shadowOf(login).getNextStartedActivity(); // the same start, in the list of all starts
        // The sign-in screen is built and run, and the result it sets is then delivered to the
        // login screen's result handler.
        Activity screen = Robolectric.buildActivity(Class.forName(signIn.intent.getComponent().getClassName())
                .asSubclass(Activity.class), signIn.intent).setup().get();
        shadowOf(login).receiveResult(signIn.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // On a successful result, the login screen starts the name step's parent.
        return next(login);
    }

    /** Google or Facebook, then the name step and the home. */
    void socialSignInReachesHome(int button, String platform) throws Exception {
        // No photo is given, so the picker result is skipped.
        nameStepReachesHome(socialSignIn(button), null);
        // Only the first stored user is checked; it must carry the name, the sign-in platform and
        // an avatar.
        ObjectNode user = backend.api().stored("users").get(0);
        assertEquals("Asha Rao", user.path("name").asText());
        assertEquals(platform, user.path("social_media").path("platform").asText());
        assertTrue(user.hasNonNull("profile_avatar"));
    }

    @Test
    public void googleSignInReachesTheHome() throws Exception {
        socialSignInReachesHome(R.id.text_view_google_login, "google");
    }

    @Test
    public void facebookSignInReachesTheHome() throws Exception {
        socialSignInReachesHome(R.id.text_view_facebook_login, "facebook");
    }

    @Test
    public void afterTheTwoMinutesResendSendsANewCodeThatVerifies() throws Exception {
        Activity parent = otpStep(backend);
        String first = backend.api().sentOtp.get(PHONE);
        View resend = parent.findViewById(R.id.text_view_resend_otp);
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS); // the two minutes; the countdown may end a little later, the shared clock moving on outside this idle too
        // The resend offer must appear once the two-minute countdown has run out.
        until("the resend offer", () -> resend.getVisibility() == View.VISIBLE);
        resend.performClick();
        // Waits for the code stored for the number to change, which shows that a second OTP was
        // sent.
        until("a second code", () -> !first.equals(backend.api().sentOtp.get(PHONE)));
        enterOtp(parent, backend.api().sentOtp.get(PHONE));
    }

    @Test
    public void leavingAfterThePhoneLoginShowsPhoneAsLastLoginMethod() throws Exception {
        Activity parent = otpStep(backend);
        enterOtp(parent, backend.api().sentOtp.get(PHONE));
        // Back on the name step ends the session, as the wait for `isFinishing` shows.
        parent.onBackPressed();
        until("logged out", parent::isFinishing);

        Activity login = Robolectric.buildActivity(SocialLoginActivity.class).setup().get();
        // A fresh login screen reads the last login method and shows only the phone tooltip.
        assertEquals(View.VISIBLE, login.findViewById(R.id.text_view_mobile_login_tooltip).getVisibility());
        // Checked against anything other than VISIBLE, so both GONE and INVISIBLE pass.
        assertNotEquals(View.VISIBLE, login.findViewById(R.id.text_view_google_login_tooltip).getVisibility());
    }

    @Test
    public void leavingAfterTheGoogleSignInShowsGoogleAsLastLoginMethod() throws Exception {
        Activity parent = socialSignIn(R.id.text_view_google_login);
        until("the name step", () -> parent.findViewById(R.id.text_view_user_name) != null);
        parent.onBackPressed();
        until("logged out", parent::isFinishing);

        Activity login = Robolectric.buildActivity(SocialLoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.text_view_google_login_tooltip).getVisibility());
        assertNotEquals(View.VISIBLE, login.findViewById(R.id.text_view_mobile_login_tooltip).getVisibility());
    }

    /** A turned OTP step keeps its one OTP form, and the code still verifies. */
    @Test
    public void aTurnedOtpStepKeepsOneFormAndVerifies() throws Exception {
        Activity parent = otpStep(backend);
        // The saved state is filled by the real save path, which includes the fragment manager's
        // state.
        android.os.Bundle state = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(parent, state);
        // Rebuilt with the old intent and the saved bundle, as a rotated activity would be.
        Activity turned = Robolectric.buildActivity(UserProfileParentActivity.class, parent.getIntent()).setup(state).get();
        // Exactly one fragment means the restored form was not added a second time next to a new
        // one.
        assertEquals(1, ((FragmentActivity) turned).getSupportFragmentManager().getFragments().size());
        app.backend.Wait.untilSet("the OTP step has the answer to its request",
                ((OTPFragment) ((FragmentActivity) turned).getSupportFragmentManager().findFragmentById(R.id.fragment_container)).presenter, "otp");
        enterOtp(turned, backend.api().sentOtp.get(PHONE));
    }
}
