package app.otp.data;

import androidx.annotation.NonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Otp;

import t.b.a.a.a.d_2;

public class OtpSubmitTask extends d_2<Otp> {

    public final OtpRepository repository;
    public Otp otp;

    public OtpSubmitTask(@NonNull ThreadPoolExecutor executor, @NonNull OtpRepository repository) {
        super(executor);
        this.repository = repository;
    }

    /**
     * The otp must be stored before the callback is passed on, because a() reads this field. A
     * later call overwrites it.
     */
    public void submitOtp(@NonNull Otp otp, @NonNull SingleSubscriber<Otp> callback) {
        this.otp = otp;
        super.a(callback);
    }

    @Override
    public Single<Otp> a() {
        return this.repository.verifyOtp(this.otp);
    }
}
