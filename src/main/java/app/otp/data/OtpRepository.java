package app.otp.data;

import androidx.annotation.NonNull;

import g0.w_2;

import mobi.dalmetix.app.domain.models.Otp;

/**
 * Supplies the code request and the code check used by PhoneOtpTask and OtpSubmitTask.
 */
public interface OtpRepository {

    w_2<Otp> fetchOtp(@NonNull String mobileNumber);

    w_2<Otp> verifyOtp(@NonNull final Otp otp);
}
