/*
 * Data contract for OTPs: request one for a mobile number, then verify a filled Otp.
 */
package app.otp.data;

import androidx.annotation.NonNull;

import rx.Single;

import mobi.dalmetix.app.domain.models.Otp;

public interface OtpRepository {

    Single<Otp> fetchOtp(@NonNull String mobileNumber);

    Single<Otp> verifyOtp(@NonNull final Otp otp);
}
