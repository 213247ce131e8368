/*
 * Wires the OTP fragment's layout into the fragment. The constructor looks up two required views
 * and assigns them to the fragment's fields, then attaches debounced click handlers to the back
 * arrow and the resend text. Both handlers read the fragment's listener or presenter when the
 * click happens, not when binding runs, so those may be assigned after construction as long as
 * that happens before the first tap. If either is unset when tapped, the click throws the Kotlin
 * uninitialized-property exception.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

@SuppressWarnings("ConstantConditions")
public final class OTPFragment_ViewBinding implements Unbinder {

    @UiThread
    public OTPFragment_ViewBinding(final OTPFragment fragment, View view) {
        // findRequiredViewAsType fails at bind time if the id is missing or the view is not a
        // ProgressBar; the description string names the field in that error.
        fragment.circularTimerProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar_circle, "field 'circularTimerProgressBar'", ProgressBar.class);
        fragment.phoneNumberTextView = Utils.findRequiredViewAsType(view, R.id.text_view_phone_number, "field 'phoneNumberTextView'", TextView.class);

        Utils.findRequiredView(view, R.id.image_view_back_button, "method 'onBackArrowClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // The timer and its subscription are stopped before the listener is
                        // called, so they are already stopped when the listener runs.
                        fragment.cancelTimerAndUnsubscribe();
                        if (fragment.listener != null) {
                            fragment.listener.onResendRequested();
                        } else {
                            // This call always throws; the throw null after it is never reached
                            // and only ends the branch for Java's flow rules.
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                    }
                });
        Utils.findRequiredView(view, R.id.text_view_resend_otp, "method 'onResendOTPClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        OTPContract.Presenter presenter = fragment.presenter;
                        if (presenter != null) {
                            OTPFragmentPresenterImpl presenterImpl = (OTPFragmentPresenterImpl) presenter;
                            // The countdown is reset on the view before sendOtp, so the timer
                            // starts again with each resend request.
                            presenterImpl.view.resetTimer();
                            presenterImpl.sendOtp();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
