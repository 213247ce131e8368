/*
 * Opens the registration screen with launch_home_on_success before each test and drives its pager,
 * where page 0 is sign-up and page 1 is log-in. verifyOnPage fills the shown page's phone and
 * terms, clicks its action, confirms the first channel in the OTP dialog and answers the OTP
 * screen with RESULT_OK. reachesHome then waits for the screen to finish and checks that Home was
 * started. Log-in checks the current profile's stored number; sign-up checks the backend's user
 * record over HTTP.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration;

import static app.backend.Wait.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.backend.BackendRule;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v2.home.presentation.HomeActivity;
import mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenActivity;
import net.rimoto.intlphoneinput.IntlPhoneInput;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The tabbed registration screen: sign up or log in with a phone number verified on the OTP screen. */
@RunWith(RobolectricTestRunner.class)
public class UserRegistrationActivityTest {
    /**
     * A plain rule, so each test gets its own backend.
     */
    @Rule
    public final BackendRule backend = new BackendRule();
    UserRegistrationActivity screen;

    @Before
    public void open() throws Exception {
        butterknife.internal.Debounce.reset();
        // The extra asks the screen to start Home on success, which reachesHome asserts.
        screen = Robolectric.buildActivity(UserRegistrationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserRegistrationActivity.class).putExtra("launch_home_on_success", true)).setup().get();
    }

    /** Shows a page, enters the number, agrees to the terms, picks "mobile" in the OTP dialog and passes the OTP screen. */
    Fragment verifyOnPage(int page, String number) throws Exception {
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(page);
        // Idling lets the page change finish so the new page is the only resumed fragment, which
        // is how the form is found.
        ShadowLooper.idleMainLooper();
        Fragment form = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isResumed()).findFirst().get();
        ((IntlPhoneInput) form.requireView().findViewById(R.id.phone_input)).setNumber(number);
        ((CheckBox) form.requireView().findViewById(R.id.check_box_terms_and_conditions)).setChecked(true);
        // Page 0 submits through sign-up, any other page through log-in.
        form.requireView().findViewById(page == 0 ? R.id.text_view_sign_up : R.id.text_view_log_in).performClick();
        ShadowLooper.idleMainLooper();
        // The channel dialog is the latest dialog shown after the click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup channels = dialog.findViewById(R.id.radio_group_otp);
        View otpForm = (View) dialog.findViewById(R.id.layout_otp_confirmation).getParent(); // its window is transparent
        // Without an opaque background the screen behind would show through the form.
        assertTrue(otpForm.getBackground() != null && otpForm.getBackground().getOpacity() == PixelFormat.OPAQUE);
        channels.check(channels.getChildAt(0).getId());
        dialog.findViewById(R.id.text_view_confirmation_ok).performClick();
        // Confirming starts the OTP screen for a result; answering it with RESULT_OK and no data
        // counts as a passed verification.
        Intent otp = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(OTPScreenActivity.class.getName(), otp.getComponent().getClassName());
        shadowOf(screen).receiveResult(otp, Activity.RESULT_OK, null);
        return form;
    }

    String user(String number) throws Exception {
        // Reads the backend's users endpoint filtered by number and returns the raw body;
        // try-with-resources closes the stream.
        try (InputStream in = new URL(backend.api().url() + "v1/users?number=" + number).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    void reachesHome() throws Exception {
        // The screen closes only after verification succeeds, so this polls for it.
        until("the screen closed", screen::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInWithAVerifiedPhoneReachesTheHome() throws Exception {
        // Page 1 yields the log-in fragment.
        assertTrue(verifyOnPage(1, "+12025550144") instanceof UserLogInFragment);
        reachesHome();
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        // The number entered with its +1 country code is stored as the national digits only, as a
        // long.
        assertEquals(2025550144L, ((AppComponent) app.appComponent).profileManagerProvider.get().getCurrentProfile().phone.number);
    }

    @Test
    public void signUpCreatesTheProfileAndReachesTheHome() throws Exception {
        ((EditText) screen.findViewById(R.id.text_input_user_name)).setText("Meera Iyer");
        assertTrue(verifyOnPage(0, "+12025550155") instanceof UserSignUpFragment);
        reachesHome();
        // The backend is queried by the national digits, without the country code.
        assertTrue(user("2025550155").contains("Meera Iyer"));
    }
}
