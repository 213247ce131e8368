/*
 * Carries the three values that verifyOtp posts as JSON. With NON_NULL, a field left null is left
 * out of the body instead of being sent as null, and unknown keys are skipped if an instance is
 * ever read back.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.otp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of OtpApi.verifyOtp: the ref of the code sent, the phone and the code typed.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class OtpRequestBody {
    @JsonProperty("ref")
    public String ref;
    @JsonProperty("phone")
    public String phone;
    /**
     * Written under the key otp, while the matching field of the reply in OtpResponseBody is named
     * code.
     */
    @JsonProperty("otp")
    public String otp;

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
