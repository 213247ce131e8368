/*
 * Creates and fetches one-time codes through the cloud DAO. createOtp forwards the Otp to request
 * and returns its result, while getOtp calls the api directly and maps the response body to an
 * Otp.
 */
package app.avatar.repository;

import a0.t.d.i;

import app.data.repository3.OtpRepository;
import app.avatar.usecase.OtpGateway;
import app.otp.OtpCloudRepository;

import g0.e0.n;
import g0.w_2;

import mobi.dalmetix.app.domain.models.Otp;
import mobi.dalmetix.app.libraries.clouddao.retrofit.otp.model.OtpResponseBody;

public final class OtpRepositoryImpl implements OtpGateway {

    public final OtpRepository otpCloudDao;

    public OtpRepositoryImpl(OtpRepository otpCloudDao) {
        if (otpCloudDao == null) {
            i.a("otpCloudDao");
            throw null;
        }
        this.otpCloudDao = otpCloudDao;
    }

    @Override
    public w_2<Otp> createOtp(Otp otp) {
        if (otp == null) {
            i.a("otp");
            throw null;
        }
        w_2<Otp> result = otpCloudDao.request(otp);
        // A null result from request is not returned to the caller; this branch ends in throw
        // null.
        if (result == null) {
            i.b();
            throw null;
        }
        return result;
    }

    @Override
    public w_2<Otp> getOtp(String phoneNumber, String code) {
        if (phoneNumber == null) {
            i.a("phoneNumber");
            throw null;
        }
        // getOtp needs the DAO to be an OtpCloudRepository for its api and mapper fields; code is
        // not null-checked, unlike phoneNumber.
        OtpCloudRepository cloudRepository = (OtpCloudRepository) otpCloudDao;
        return cloudRepository.api.getOtp(phoneNumber, code)
                .b((n<OtpResponseBody, Otp>) cloudRepository.otpResponseBodyToOtpMapper::map);
    }
}
