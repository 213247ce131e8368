/*
 * Tests OTPFragmentPresenterImpl directly with a hand-written view that records calls, with no
 * screen involved. The presenter is built from two use cases on one shared single-thread executor,
 * plus the app's event bus, under a plain Application. One test feeds SMS messages and checks that
 * setOtp fires only for the app's sender. The other calls the verify observer's success callback
 * with different result codes and checks which view calls follow.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.event.bus.EventBus;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.domain.models.Otp;
import mobi.dalmetix.app.modules.account.ui.signup.otp.OTPView;
import mobi.dalmetix.app.modules.account.usecase.GetOtpUseCase;
import mobi.dalmetix.app.modules.account.usecase.VerifyOtpUseCase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The OTP step's rules: a code is taken from an SMS of the app's sender only; only result "001" verifies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OtpStepRulesTest {

    /**
     * Records only what the tests inspect, the error, success, verified, resend and stop calls, in
     * order; setOtp keeps the code, and the other callbacks do nothing.
     */
    static final class View implements OTPView {
        final List<String> calls = new ArrayList<>();
        String otp;
        ErrorCode error;

        @Override public String getPhoneNumber() { return "+15550005"; }
        @Override public String getNumberType() { return "mobile"; }
        @Override public void showError(ErrorCode error) { this.error = error; calls.add("error"); }
        @Override public void showSuccess(SuccessCode success) { calls.add("success"); }
        @Override public void notifyVerified() { calls.add("verified"); }
        @Override public void resetTimer() { }
        @Override public void clearOtpInput() { }
        @Override public void setOtp(String otp) { this.otp = otp; }
        @Override public void showResendOtp() { calls.add("resend"); }
        @Override public void hideResendOtp() { }
        @Override public void showResendMessage() { }
        @Override public void hideResendMessage() { }
        @Override public void hideErrorMessage() { }
        @Override public void stopCountdown() { calls.add("stop"); }
    }

    private OTPFragmentPresenterImpl presenter;
    private View view;

    @Before
    public void setUp() {
        // One core thread, one maximum, a one-second keep-alive and an unbounded queue; the same
        // executor is shared by both use cases.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        presenter = new OTPFragmentPresenterImpl(new GetOtpUseCase(executor, null), new VerifyOtpUseCase(executor, null),
                new EventBus(RuntimeEnvironment.getApplication()));
        view = new View();
        // The view is set on the field directly rather than through a screen.
        presenter.view = view;
    }

    @Test
    public void smsCodeIsFilledInOnlyFromTheAppSender() {
        // From the app's sender, the six-digit code is taken out of the surrounding sentence.
        presenter.onSmsReceived("VM-IMHERE", "Your IamHere code is 482913. It expires in 2 minutes.");
        assertEquals("482913", view.otp);

        view.otp = null;
        // otp is cleared first so a value left from the previous message cannot pass; a different
        // sender leaves it unset.
        presenter.onSmsReceived("+15550999", "Your code is 111222");
        assertNull(view.otp);
    }

    @Test
    public void onlyResultCode001Verifies() {
        Otp result = new Otp();
        result.code = "001";
        // The observer is an inner class, so it is created on this presenter and reports to its
        // view.
        presenter.new VerifyOtpObserver().onSuccess(result);
        assertTrue(view.calls.contains("verified"));

        view.calls.clear();
        // Any other code, even one shaped like an OTP, reports an incorrect OTP, stops the
        // countdown and offers a resend, without verifying.
        result.code = "482913";
        presenter.new VerifyOtpObserver().onSuccess(result);
        assertEquals(ErrorCode.OTP_VERIFICATION_INCORRECT_OTP, view.error);
        assertTrue(view.calls.contains("resend") && view.calls.contains("stop") && !view.calls.contains("verified"));
    }
}
