/*
 * Marker type for OTP views; the presenter casts it to OtpDialogFragment.
 */
package app.otp.presenter;

public interface OtpViewBase {
}
