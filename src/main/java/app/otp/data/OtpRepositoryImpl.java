package app.otp.data;

import androidx.annotation.NonNull;

import app.otp.data.OtpRepository;

import rx.functions.Func1;
import rx.Single;

import mobi.dalmetix.app.domain.models.Otp;
import mobi.dalmetix.app.libraries.clouddao.retrofit.otp.model.OtpResponseBody;

/**
 * fetchOtp bypasses the OtpRemoteRepository interface. apiClient must be the cloud OtpRepository (app.core.main.data.mapping.cloud.otp), or
 * the cast throws ClassCastException.
 */
public class OtpRepositoryImpl implements OtpRepository {
    public final app.data.cloud.OtpRepository apiClient;

    public OtpRepositoryImpl(@NonNull app.data.cloud.OtpRepository apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public Single<Otp> fetchOtp(@NonNull String phone) {
        // Reaches into the cloud implementation to call the OTP service and map its response
        app.core.main.data.mapping.cloud.otp.OtpRepository cloudRepository = (app.core.main.data.mapping.cloud.otp.OtpRepository) this.apiClient;
        // The second getOtp argument is always null. responseMapper.map converts each
        // OtpResponseBody into an Otp.
        return cloudRepository.api.getOtp(phone, null).map((Func1<OtpResponseBody, Otp>) cloudRepository.responseMapper::map);
    }

    @Override
    public Single<Otp> verifyOtp(@NonNull Otp otp) {
        // This goes through the interface, so it works with any OtpRemoteRepository
        // implementation.
        return this.apiClient.requestOtp(otp);
    }
}
