package app.otp.data;

import androidx.annotation.NonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Otp;

import t.b.a.a.a.d_2;

/**
 * Holds the phone number between requestOtp and a(). A second requestOtp before a() reads the
 * field replaces the number used.
 */
public class PhoneOtpTask extends d_2<Otp> {

    public final OtpRepository repository;
    public String phone;

    public PhoneOtpTask(@NonNull ThreadPoolExecutor executor, @NonNull OtpRepository repository) {
        super(executor);
        this.repository = repository;
    }

    /**
     * The number must be stored before the callback is passed on, because a() reads it from the
     * field.
     */
    public void requestOtp(@NonNull String phone, @NonNull SingleSubscriber<Otp> callback) {
        this.phone = phone;
        super.a(callback);
    }

    @Override
    public Single<Otp> a() {
        return repository.fetchOtp(this.phone);
    }
}
