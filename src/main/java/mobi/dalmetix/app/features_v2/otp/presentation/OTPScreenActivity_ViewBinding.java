/*
 * Looks up the countdown progress bar into OTPScreenActivity and makes the resend text ask the
 * presenter for a new code.
 */
package mobi.dalmetix.app.features_v2.otp.presentation;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** Binds OTPScreenActivity's timer and its resend button, which asks for a new code (ButterKnife's generated form). */
public final class OTPScreenActivity_ViewBinding implements Unbinder {

    @UiThread
    public OTPScreenActivity_ViewBinding(final OTPScreenActivity target, View source) {
        target.circularTimerProgressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar_timer, "field 'circularTimerProgressBar'", ProgressBar.class);
        // DebouncingOnClickListener drops a tap that follows too closely on another, so a quick
        // double tap sends one request. The cast needs the activity's presenter to be an
        // OTPScreenPresenterImpl.
        Utils.findRequiredView(source, R.id.text_view_resend_otp, "method 'onResendOtpClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ((OTPScreenPresenterImpl) target.getOtpPresenter()).requestOtp();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
