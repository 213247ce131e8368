package app.otp.data;

import androidx.annotation.NonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Otp;

import app.core.usecase.RxSingleUseCase;

/**
 * Holds the phone number between requestOtp and buildUseCase(). A second requestOtp before buildUseCase() reads the
 * field replaces the number used.
 */
public class PhoneOtpTask extends RxSingleUseCase<Otp> {

    public final OtpRepository repository;
    public String phone;

    public PhoneOtpTask(@NonNull ThreadPoolExecutor executor, @NonNull OtpRepository repository) {
        super(executor);
        this.repository = repository;
    }

    /**
     * The number must be stored before the callback is passed on, because buildUseCase() reads it from the
     * field.
     */
    public void requestOtp(@NonNull String phone, @NonNull SingleSubscriber<Otp> callback) {
        this.phone = phone;
        super.execute(callback);
    }

    @Override
    public Single<Otp> buildUseCase() {
        return repository.fetchOtp(this.phone);
    }
}
