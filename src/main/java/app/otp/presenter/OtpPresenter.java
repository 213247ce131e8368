/*
 * Drives the OTP dialog through its states: confirmation after attachView, code entry with a
 * 30-second countdown, timeout, and then success or failure. showOtpEntry registers for SMS events
 * and asks PhoneOtpTask for a code. FetchCallback stores the returned Otp, and verifyOtp later
 * sends its otpId together with the entered code through OtpSubmitTask. An SMS from the expected
 * sender fills in the code and presses the verify button after a short delay.
 */
package app.otp.presenter;

import app.log.AppLog;
import android.util.Log;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import app.event.bus.EventBus;
import app.otp.data.OtpSubmitTask;
import app.otp.data.PhoneOtpTask;

import rx.SingleSubscriber;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Otp;
import mobi.dalmetix.app.features.otp.presentation.OtpDialogFragment;

public class OtpPresenter implements OtpView, EventBus.EventListener {

    public final PhoneOtpTask phoneOtpTask;
    public final OtpSubmitTask otpSubmitTask;
    public final EventBus eventBus;
    /**
     * Only attachView sets this field, and every view method casts it to OtpDialogFragment. A call
     * made before attachView therefore fails with NullPointerException, and any other OtpViewBase
     * implementation fails with ClassCastException.
     */
    public OtpViewBase view;
    /**
     * Holds the result of the last successful fetch. It stays null until FetchCallback.onSuccess
     * runs, and until then verifyOtp sends an empty otpId.
     */
    public Otp otp;

    public OtpPresenter(@NonNull PhoneOtpTask phoneOtpTask,
                        @NonNull OtpSubmitTask otpSubmitTask,
                        @NonNull EventBus eventBus) {
        this.phoneOtpTask = phoneOtpTask;
        this.otpSubmitTask = otpSubmitTask;
        this.eventBus = eventBus;
    }

    @Override
    public void attachView(OtpViewBase fragment) {
        this.view = fragment;

        final OtpDialogFragment f = (OtpDialogFragment) fragment;

        f.otpConfirmationView.setVisibility(View.VISIBLE);
        f.otpEnterView.setVisibility(View.GONE);
        f.otpSuccessView.setVisibility(View.GONE);
        f.updateDialogWidth();

        // If the "phone" argument is absent, getString returns null and the replace call below
        // throws NullPointerException.
        String mobile = f.getArguments().getString("phone");

        final String body = f.getString(R.string.otp_confirmation_body);
        f.otpconfirmationBodyTextView.setText(body.replace("%s", mobile));
    }

    @Override
    public void hideLoading() {
        OtpDialogFragment f = (OtpDialogFragment) this.view;
        // showLoading passes true here instead.
        f.dismissDialog(false);
    }

    @Override
    public void showError(String message) {
        OtpDialogFragment f = (OtpDialogFragment) this.view;
        // The message is not used; only onChannelSelected is called on the fragment.
        f.onChannelSelected();
    }

    @Override
    public void showOtpEntry(String smsChannel) {

        OtpDialogFragment f = (OtpDialogFragment) this.view;

        // When the fragment is detached, the UI update is skipped and an OTPCrash event is logged
        // instead, but registration and the OTP request below still happen.
        if (!f.isAdded()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("Reason", "Not attached to Activity");
            f.tracker.logEvent("OTPCrash", map);
        } else {
            // Send to the GUI
            f.otpConfirmationView.setVisibility(View.GONE);
            f.otpSuccessView.setVisibility(View.GONE);
            f.otpEnterView.setVisibility(View.VISIBLE);
            f.updateDialogWidth();
            f.enterOtpTitleTextView.setVisibility(View.VISIBLE);
            f.circularTimerProgressBar.setVisibility(View.VISIBLE);
            f.timeHolderTextView.setVisibility(View.VISIBLE);
            f.otpInfoMessageTextView.setVisibility(View.VISIBLE);
            f.otpContainerTextView.setVisibility(View.VISIBLE);
            f.otpVerifyTextView.setVisibility(View.VISIBLE);
            f.otpResendTextView.setVisibility(View.GONE);
            f.failureOtpImageView.setVisibility(View.GONE);
            f.enterOtpTitleTextView.setText(R.string.otp_enterotp_title);
            // Progress 30, label 30 and remainingMillis 30000 all describe the same 30-second
            // countdown, and the countdown runnable is first posted 1000 ms later.
            f.circularTimerProgressBar.setProgress(30);
            f.timeHolderTextView.setText(String.valueOf(30));
            f.otpInfoMessageTextView.setText(R.string.otp_enterotp_body);
            f.otpInfoMessageTextView.setTextColor(f.resources.getColor(R.color.text_blue));
            f.otpContainerTextView.getEditText().setText("");
            f.remainingMillis = 30000;
            f.handler.postDelayed(f.countdown, 1000);
        }

        // Registration comes before the request so that SMS events that arrive during the fetch
        // reach onSmsReceived. The callbacks unregister when the fetch fails or when verification
        // ends.
        eventBus.register(this);

        // The argument, named smsChannel here, is passed to PhoneOtpTask as the phone number.
        this.phoneOtpTask.requestOtp(smsChannel, new FetchCallback());
    }

    @Override
    public void verifyOtp(String code, String otpId) {

        String mobileNumber = otp != null ? otp.otpId : "";

        // This local shadows the otp field, which is read only for its otpId above. The entered
        // code goes in code and the second argument, the phone, goes in mobile.
        Otp otp = new Otp();
        otp.code = code;
        otp.otpId = mobileNumber;
        otp.mobile = otpId;

        this.otpSubmitTask.submitOtp(otp, new VerifyCallback());

        OtpDialogFragment f = (OtpDialogFragment) this.view;
        // Cancels any pending countdown tick, so the timer stops once a code has been submitted.
        f.handler.removeCallbacks(f.countdown);
    }

    /**
     * Mirrors the entry layout, but shows the resend control, sets the timer to zero and colours
     * the message red. Unlike showOtpEntry, it does not check isAdded.
     */
    @Override
    public void showTimeout() {

        OtpDialogFragment f = (OtpDialogFragment) this.view;

        // Send to the GUI
        f.otpConfirmationView.setVisibility(View.GONE);
        f.otpSuccessView.setVisibility(View.GONE);
        f.otpEnterView.setVisibility(View.VISIBLE);
        f.updateDialogWidth();
        f.enterOtpTitleTextView.setVisibility(View.VISIBLE);
        f.circularTimerProgressBar.setVisibility(View.VISIBLE);
        f.timeHolderTextView.setVisibility(View.VISIBLE);
        f.otpInfoMessageTextView.setVisibility(View.VISIBLE);
        f.otpContainerTextView.setVisibility(View.VISIBLE);
        f.otpVerifyTextView.setVisibility(View.VISIBLE);
        f.otpResendTextView.setVisibility(View.VISIBLE);
        f.failureOtpImageView.setVisibility(View.GONE);
        f.circularTimerProgressBar.setProgress(0);
        f.timeHolderTextView.setText("0");
        f.otpInfoMessageTextView.setText(R.string.otp_timeout_body);
        f.otpInfoMessageTextView.setTextColor(f.resources.getColor(R.color.text_red));
    }

    @Override
    public void showLoading() {
        OtpDialogFragment f = (OtpDialogFragment) this.view;
        f.dismissDialog(true);
    }

    @Override
    public void hideLoadingAfterError() {
        OtpDialogFragment f = (OtpDialogFragment) this.view;
        f.dismissDialog(false);
    }

    /**
     * On success it stores the fetched Otp for verifyOtp. On error it logs and unregisters, so
     * later SMS messages are no longer auto-filled.
     */
    public class FetchCallback extends SingleSubscriber<Otp> {

        @Override
        public void onSuccess(Otp result) {
            OtpPresenter.this.otp = result;
        }

        @Override
        public void onError(Throwable e) {
            AppLog.log(e.getMessage(), Log.ERROR);
            eventBus.unregister(OtpPresenter.this);
        }
    }

    @Override
    public void onSmsReceived(String sender, String messageBody) {

        // The empty-or-start group lets a match begin anywhere, so find() takes the first run of
        // six digits; for "code 1234567", group(0) is "123456".
        Pattern pattern = Pattern.compile("(|^)\\d{6}");
        Matcher matcher = pattern.matcher(messageBody);
        String code;
        if (matcher.find())
            code = matcher.group(0);
        else {
            // With no match the code is empty, yet an SMS from the expected sender still fills the
            // field with it and triggers verification.
            code = "";
            AppLog.log("Unable to find otp, body is: " + messageBody, Log.ERROR);
        }

        // Fill in the code and submit it shortly after when the SMS comes from the app's sender
        if (sender.contains("IMHERE")) {
            OtpDialogFragment v = (OtpDialogFragment) this.view;
            v.otpContainerTextView.getEditText().setText(code);

            // new Handler() binds to the calling thread's Looper, so this method must run on a
            // thread that has one. The click runs 750 ms after the text is set.
            new Handler().postDelayed(new VerifyClickTask(v), 750);
        }
    }

    @Override
    public void onError(Exception e) {
        // Bus errors are only printed; they neither unregister nor change the dialog.
        e.printStackTrace();
    }

    public class VerifyCallback extends SingleSubscriber<Otp> {

        @Override
        public void onSuccess(Otp result) {

            // Only the exact code "001" counts as success, and a null code throws
            // NullPointerException before the unregister call.
            if (result.code.equals("001")) {
                OtpDialogFragment f = (OtpDialogFragment) OtpPresenter.this.view;

                // Send to the GUI
                f.otpConfirmationView.setVisibility(View.GONE);
                f.otpEnterView.setVisibility(View.GONE);
                f.otpSuccessView.setVisibility(View.VISIBLE);
                f.updateDialogWidth();
            } else {
                OtpDialogFragment f = (OtpDialogFragment) OtpPresenter.this.view;
                f.showVerificationFailed();
            }

            eventBus.unregister(OtpPresenter.this);
        }

        @Override
        public void onError(Throwable e) {
            OtpDialogFragment f = (OtpDialogFragment) OtpPresenter.this.view;
            // A failed request shows the same failure UI as a rejected code.
            f.showVerificationFailed();
            eventBus.unregister(OtpPresenter.this);
        }
    }
}
