package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile;

import a0.t.d.i;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import s.b.b;
import s.b.c;

@SuppressWarnings("ConstantConditions")
public final class OTPFragment_ViewBinding implements Unbinder {

    /**
     * Fields are bound first, then the two click handlers. Each handler reads the fragment's
     * fields at click time, not at bind time.
     */
    @UiThread
    public OTPFragment_ViewBinding(final OTPFragment fragment, View view) {
        fragment.circularTimerProgressBar = c.b(view, R.id.progress_bar_circle, "field 'circularTimerProgressBar'", ProgressBar.class);
        fragment.phoneNumberTextView = c.b(view, R.id.text_view_phone_number, "field 'phoneNumberTextView'", TextView.class);

        c.a(view, R.id.image_view_back_button, "method 'onBackArrowClick'").setOnClickListener(
                new b() {
                    @Override
                    public void a(View p0) {
                        // The timer is cancelled and unsubscribed before the listener is notified,
                        // on every back-arrow click.
                        fragment.cancelTimerAndUnsubscribe();
                        if (fragment.listener != null) {
                            fragment.listener.onResendRequested();
                        } else {
                            i.b("listener");
                            throw null;
                        }
                    }
                });
        c.a(view, R.id.text_view_resend_otp, "method 'onResendOTPClick'")
                .setOnClickListener(new b() {
                    @Override
                    public void a(View p0) {
                        OTPContract.Presenter presenter = fragment.presenter;
                        if (presenter != null) {
                            OTPFragmentPresenterImpl presenterImpl = (OTPFragmentPresenterImpl) presenter;
                            // The timer is reset before a new code is sent, so the countdown
                            // restarts with each resend.
                            presenterImpl.view.resetTimer();
                            presenterImpl.sendOtp();
                        } else {
                            i.b("presenter");
                            throw null;
                        }
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
