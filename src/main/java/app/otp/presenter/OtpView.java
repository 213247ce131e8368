/*
 * Presenter operations for the OTP dialog, from attaching the view through entry, verification and
 * timeout.
 */
package app.otp.presenter;

public interface OtpView {
    void attachView(OtpViewBase fragment);
    void showError(String message);
    void showLoading();
    void showOtpEntry(String mobileNumber);
    void hideLoading();
    void hideLoadingAfterError();
    void verifyOtp(String otp, String mobileNumber);
    void showTimeout();
}
