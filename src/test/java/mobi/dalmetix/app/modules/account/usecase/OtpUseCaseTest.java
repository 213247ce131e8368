/*
 * Runs the OTP use cases against the backend that BackendRule provides. requestCode asks for a
 * code for a phone. The test then reads the code the backend kept for that phone and sets it, or a
 * different one, on the returned Otp, and VerifyOtpUseCase answers with a code that is either 001
 * or another value. Both use cases run on one single-thread executor and report to a Result, whose
 * await blocks the test thread until a callback arrives.
 */
package mobi.dalmetix.app.modules.account.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.backend.BackendClient;
import app.backend.BackendRule;
import app.core.main.data.mapping.cloud.otp.OtpRepository;
import app.otp.data.OtpRepositoryImpl;
import app.otp.mapper.OtpRequestMapper;
import app.otp.mapper.OtpResponseMapper;
import mobi.dalmetix.app.domain.models.Otp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import reactive.ResultCallback;

/** The sign-up OTP step: request a code for a phone, then verify what the user typed ("001" = verified). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OtpUseCaseTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private OtpRepositoryImpl repository;
    /**
     * One core and one maximum thread with an unbounded queue: the use cases run one after
     * another, off the test thread.
     */
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    static final class Result extends ResultCallback<Otp> {
        final CountDownLatch done = new CountDownLatch(1);
        Otp value;
        Throwable error;

        @Override public void onSuccess(Otp value) { this.value = value; done.countDown(); }

        @Override public void onError(Throwable error) { this.error = error; done.countDown(); }

        /** Answers may come through the main looper (Retrofit's callback executor), so it keeps running it. */
        Result await() throws InterruptedException {
            // The loop waits at most 200 times for 50 ms, about 10 seconds, and idles the main
            // looper between waits. It stops as soon as either callback counts the latch down;
            // otherwise the assertion below fails with "no answer".
            for (int i = 0; i < 200 && !done.await(50, TimeUnit.MILLISECONDS); i++) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("no answer", done.getCount() == 0);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        // The repository is rebuilt for every test, from the application context and new request
        // and response mappers.
        repository = new OtpRepositoryImpl(new OtpRepository(BackendClient.apiClient(RuntimeEnvironment.getApplication()),
                new OtpRequestMapper(), new OtpResponseMapper()));
    }

    private Otp requestCode(String phone) throws InterruptedException {
        Result sent = new Result();
        new GetOtpUseCase(executor, repository).execute(phone, "mobile", sent);
        assertNotNull(sent.await().value);
        return sent.value;
    }

    @Test
    public void typedCodeIsVerified() throws Exception {
        Otp otp = requestCode("+15550002");
        // Each test uses its own phone number, so the code read here is the one this request
        // produced.
        String code = backend.api().sentOtp.get("+15550002");
        assertEquals(6, code.length());

        otp.code = code;
        Result verified = new Result();
        new VerifyOtpUseCase(executor, repository).execute(otp, verified);

        assertEquals("001", verified.await().value.code);
    }

    @Test
    public void wrongCodeIsAnsweredAsIncorrect() throws Exception {
        Otp otp = requestCode("+15550003");
        // The wrong code is 999999 unless the backend happened to send exactly that, in which case
        // 111111 is used. That way the typed code can never match the sent one by chance.
        otp.code = "999999".equals(backend.api().sentOtp.get("+15550003")) ? "111111" : "999999";
        Result verified = new Result();
        new VerifyOtpUseCase(executor, repository).execute(otp, verified);

        assertNotEquals("001", verified.await().value.code);
    }
}
