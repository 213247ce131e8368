/*
 * Holds the JSON reply of both OtpApi calls: Jackson fills the four annotated fields, skips any
 * other key in the reply and drops null fields when one is written.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.otp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply of OtpApi: the ref of the code sent, the code once verified, a status and a message.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class OtpResponseBody {
    @JsonProperty("ref")
    public String ref;
    /**
     * Stays null when a reply carries no code key, since nothing here requires any of the four
     * keys to be present.
     */
    @JsonProperty("code")
    public String code;
    /**
     * Kept as the raw string the server sends; no value is checked or mapped to a constant here.
     */
    @JsonProperty("status")
    public String status;
    @JsonProperty("message")
    public String message;

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
