package mobi.dalmetix.app.libraries.clouddao.retrofit.otp.api;

import rx.Single;

import mobi.dalmetix.app.libraries.clouddao.retrofit.otp.model.OtpRequestBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.otp.model.OtpResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * One-time passwords for a phone number: getOtp asks the server to send a code to the phone (the reply
 * carries the ref of that code), verifyOtp checks the code the user typed against that ref.
 */
public interface OtpApi {
    @GET("/v1/otp")
    Single<OtpResponseBody> getOtp(@Query("phone") String phone, @Query("code") String code);

    @POST("/v1/otp/verify")
    Single<OtpResponseBody> verifyOtp(@Body OtpRequestBody otpRequestBody);
}
