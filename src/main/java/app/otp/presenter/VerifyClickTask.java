/*
 * Simulates a tap on the dialog's verify button, so that a delayed post can submit an auto-filled
 * code.
 */
package app.otp.presenter;

import mobi.dalmetix.app.features.otp.presentation.OtpDialogFragment;

public class VerifyClickTask implements Runnable {

    public final OtpDialogFragment fragment;

    public VerifyClickTask(OtpDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.otpVerifyTextView.performClick();
    }
}
