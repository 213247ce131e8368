package app.otp.data;

import androidx.annotation.NonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Otp;

import app.core.usecase.RxSingleUseCase;

public class OtpSubmitTask extends RxSingleUseCase<Otp> {

    public final OtpRepository repository;
    public Otp otp;

    public OtpSubmitTask(@NonNull ThreadPoolExecutor executor, @NonNull OtpRepository repository) {
        super(executor);
        this.repository = repository;
    }

    /**
     * The otp must be stored before the callback is passed on, because buildUseCase() reads this field. A
     * later call overwrites it.
     */
    public void submitOtp(@NonNull Otp otp, @NonNull SingleSubscriber<Otp> callback) {
        this.otp = otp;
        super.execute(callback);
    }

    @Override
    public Single<Otp> buildUseCase() {
        return this.repository.verifyOtp(this.otp);
    }
}
