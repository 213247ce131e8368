package app.avatar.usecase;

import g0.w_2;

import mobi.dalmetix.app.domain.models.Otp;

/**
 * Requests a one-time password for a phone number and fetches the one sent.
 */
public interface OtpGateway {
    w_2<Otp> createOtp(Otp otp);

    w_2<Otp> getOtp(String phoneNumber, String code);
}
