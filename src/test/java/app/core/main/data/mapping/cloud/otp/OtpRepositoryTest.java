/*
 * Runs the OTP repository against the backend that BackendRule provides. The test asks the backend
 * API to send a code to one phone number. It then submits the returned reference twice: once with
 * a wrong code, and once with the code the backend recorded as sent. The wrong attempt must not
 * come back with code "001". The right attempt must come back with the sent reference as its
 * otpId.
 */
package app.core.main.data.mapping.cloud.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.backend.BackendClient;
import app.backend.BackendRule;
import app.otp.mapper.OtpRequestMapper;
import app.otp.mapper.OtpResponseMapper;
import mobi.dalmetix.app.domain.models.Otp;
import mobi.dalmetix.app.libraries.clouddao.retrofit.otp.model.OtpResponseBody;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An OTP sent to a phone is accepted by the OTP repository only with the code that was sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OtpRepositoryTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private OtpRepository repository;

    @Before
    public void setUp() throws Exception {
        // The repository gets an API client for the rule's backend plus the request and response
        // mappers.
        repository = new OtpRepository(BackendClient.apiClient(RuntimeEnvironment.getApplication()),
                new OtpRequestMapper(), new OtpResponseMapper());
    }

    /**
     * Builds the OTP a user would submit: the given reference and code, and the same phone number
     * the code was sent to.
     */
    private Otp typed(String ref, String code) {
        Otp otp = new Otp();
        otp.otpId = ref;
        otp.mobile = "+15550001";
        otp.code = code;
        return otp;
    }

    @Test
    public void sentCodeVerifiesAndAWrongOneIsRefused() {
        // Calls the API held by the repository directly to get the reference; toBlocking().value()
        // waits for the Single's result.
        OtpResponseBody sent = repository.api.getOtp("+15550001", null).toBlocking().value();
        Otp wrong = repository.requestOtp(typed(sent.getRef(), "0000-wrong")).toBlocking().value();
        assertNotEquals("a wrong code must be refused", "001", wrong.code);
        // The right code is read from the backend's record of sent codes, keyed by phone number,
        // so this key must match the number used in typed.
        Otp verified = repository.requestOtp(typed(sent.getRef(), backend.api().sentOtp.get("+15550001"))).toBlocking().value();
        assertEquals(sent.getRef(), verified.otpId);
    }
}
