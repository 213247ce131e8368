package mobi.dalmetix.app.modules.account.usecase;

import androidx.annotation.NonNull;

import app.otp.data.OtpRepository;
import app.otp.data.PhoneOtpTask;

import rx.SingleSubscriber;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Otp;

/**
 * Asks the backend to send an OTP to a phone number (the reply carries the ref of the code).
 * The number type ("mobile" or "landline") is kept for the caller; dispose() drops a pending request.
 */
public class GetOtpUseCase extends PhoneOtpTask {
    public String numberType;

    public GetOtpUseCase(@NonNull ThreadPoolExecutor executor, @NonNull OtpRepository repository) {
        super(executor, repository);
    }

    public void execute(@NonNull String phone, String numberType, @NonNull SingleSubscriber<Otp> callback) {
        this.numberType = numberType;
        requestOtp(phone, callback);
    }

    public void dispose() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
