package app.otp.data;

import androidx.annotation.NonNull;

import app.otp.data.OtpRepository;

import g0.e0.n;
import g0.w_2;

import mobi.dalmetix.app.domain.models.Otp;
import mobi.dalmetix.app.libraries.clouddao.retrofit.otp.model.OtpResponseBody;

/**
 * fetchOtp bypasses the OtpRemoteRepository interface. apiClient must be the cloud OtpRepository (app.core.main.data.mapping.cloud.otp), or
 * the cast throws ClassCastException.
 */
public class OtpRepositoryImpl implements OtpRepository {
    public final app.data.repository3.OtpRepository apiClient;

    public OtpRepositoryImpl(@NonNull app.data.repository3.OtpRepository apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public w_2<Otp> fetchOtp(@NonNull String phone) {
        // Reaches into the cloud implementation to call the OTP service and map its response
        app.core.main.data.mapping.cloud.otp.OtpRepository cloudRepository = (app.core.main.data.mapping.cloud.otp.OtpRepository) this.apiClient;
        // The second getOtp argument is always null. responseMapper.map converts each
        // OtpResponseBody into an Otp.
        return cloudRepository.api.getOtp(phone, null).b((n<OtpResponseBody, Otp>) cloudRepository.responseMapper::map);
    }

    @Override
    public w_2<Otp> verifyOtp(@NonNull Otp otp) {
        // This goes through the interface, so it works with any OtpRemoteRepository
        // implementation.
        return this.apiClient.requestOtp(otp);
    }
}
