package mobi.dalmetix.app.modules.account.usecase;

import androidx.annotation.NonNull;

import app.otp.data.OtpRepository;
import app.otp.data.OtpSubmitTask;

import rx.SingleSubscriber;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Otp;

/**
 * Checks the code the user typed (otp.code, with the ref of the sent code in otp.otpId); the
 * result's code is "001" when it is right. dispose() drops a pending check.
 */
public class VerifyOtpUseCase extends OtpSubmitTask {

    public VerifyOtpUseCase(@NonNull ThreadPoolExecutor executor, @NonNull OtpRepository repository) {
        super(executor, repository);
    }

    public void execute(@NonNull Otp otp, @NonNull SingleSubscriber<Otp> callback) {
        submitOtp(otp, callback);
    }

    public void dispose() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
