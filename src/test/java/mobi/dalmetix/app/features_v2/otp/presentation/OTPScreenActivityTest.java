package mobi.dalmetix.app.features_v2.otp.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;


import app.backend.BackendRule;
import mobi.dalmetix.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The full-screen OTP entry: the code the backend sent verifies the number and the screen returns OK. */
@RunWith(RobolectricTestRunner.class)
public class OTPScreenActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theSentCodeVerifiesAndReturnsOk() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OTPScreenActivity.class)
                .putExtra("phone_number", "2025550177").putExtra("number_type", "mobile");
        Activity screen = Robolectric.buildActivity(OTPScreenActivity.class, intent).setup().get();
        app.backend.Wait.until("the code sent", () -> backend.api().sentOtp.containsKey("2025550177"));
        // the field says what to enter; the timer reads on one line (minutes, then seconds)
        EditText code = screen.findViewById(R.id.pin_view_otp);
        assertEquals(screen.getString(R.string.otp_enterotp_body), code.getHint().toString());
        TextView minutes = screen.findViewById(R.id.text_view_time_holder_minutes), seconds = screen.findViewById(R.id.text_view_time_holder_seconds);
        assertEquals(minutes.getTop(), seconds.getTop());
        assertTrue(seconds.getLeft() >= minutes.getRight());
        typeTheSentCode(screen, backend.api().sentOtp.get("2025550177"));
        app.backend.Wait.until("the screen closes", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** A code typed before the screen has the answer to its request (an SMS filling it at once) is checked once the answer arrives. */
    @Test
    public void aCodeTypedBeforeTheAnswerVerifiesOnceItArrives() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OTPScreenActivity.class)
                .putExtra("phone_number", "2025550178").putExtra("number_type", "mobile");
        org.robolectric.android.controller.ActivityController<OTPScreenActivity> created = Robolectric.buildActivity(OTPScreenActivity.class, intent).create();
        Activity screen = created.get();
        // the backend has sent the code; its answer waits on the main looper, which does not run here
        for (int i = 0; i < 1000 && !backend.api().sentOtp.containsKey("2025550178"); i++) Thread.sleep(10);
        ((EditText) screen.findViewById(R.id.pin_view_otp)).setText(backend.api().sentOtp.get("2025550178"));
        created.start().resume().visible();
        app.backend.Wait.until("the screen closes", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** The OTP dialog's entry: the code the backend sent, typed and verified, shows the success view. */
    @Test
    public void theDialogsSentCodeVerifies() throws Exception {
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        mobi.dalmetix.app.features.otp.presentation.OtpDialogFragment dialog = mobi.dalmetix.app.features.otp.presentation.OtpDialogFragment.newInstance("2025550179");
        dialog.showNow(host.getSupportFragmentManager(), "otp_view");
        mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap(dialog.otpResendTextView);
        app.backend.Wait.untilSet("the dialog has the code's request answered", dialog.presenter, "otp");
        dialog.otpContainerTextView.getEditText().setText(backend.api().sentOtp.get("2025550179"));
        mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap(dialog.otpVerifyTextView);
        app.backend.Wait.until("the code is verified", () -> dialog.otpSuccessView.getVisibility() == android.view.View.VISIBLE);
    }

    /** Types the code the backend sent once the screen holds the answer to its request. */
    public static void typeTheSentCode(Activity screen, String code) throws Exception {
        app.backend.Wait.untilSet("the screen has the code's request answered", ((OTPScreenActivity) screen).presenter, "otp"); // OTPScreenPresenterImpl's
        ((EditText) screen.findViewById(R.id.pin_view_otp)).setText(code);
    }
}
