/*
 * Carries the server's reply to an admin action: a status string plus an error code and an error
 * message.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.community.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Result of an admin action on a community member.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdminActionResponseRetrofit {
    @JsonProperty("status")
    public String status;
    /**
     * errorCode is boxed, so a reply without it leaves null rather than 0. This class does not
     * link status to the error fields or check that they agree.
     */
    @JsonProperty("error_code")
    public Integer errorCode;
    @JsonProperty("error_message")
    public String errorMessage;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
