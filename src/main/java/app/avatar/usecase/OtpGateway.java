package app.avatar.usecase;

import rx.Single;

import mobi.dalmetix.app.domain.models.Otp;

/**
 * Requests a one-time password for a phone number and fetches the one sent.
 */
public interface OtpGateway {
    Single<Otp> createOtp(Otp otp);

    Single<Otp> getOtp(String phoneNumber, String code);
}
