/*
 * Sends a one-time code to the server through a Retrofit-generated OtpApi. requestOtp turns the
 * domain Otp into a request body with the injected request mapper, calls verifyOtp, and maps the
 * response body back to an Otp with the response mapper. The generic getById and add entry points
 * both throw at once.
 */
package app.core.main.data.mapping.cloud.otp;

import androidx.annotation.NonNull;

import app.mapping.Mapper;

import retrofit2.Retrofit;

import rx.Single;

import mobi.dalmetix.app.domain.models.Otp;
import mobi.dalmetix.app.libraries.clouddao.retrofit.otp.api.OtpApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.otp.model.OtpRequestBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.otp.model.OtpResponseBody;

public class OtpRepository extends app.data.cloud.OtpRepository {

  public final OtpApi api;
  public final Mapper<Otp, OtpRequestBody> requestMapper;
  public final Mapper<OtpResponseBody, Otp> responseMapper;

  public OtpRepository(@NonNull Retrofit retrofit,
      @NonNull Mapper<Otp, OtpRequestBody> requestMapper,
      @NonNull Mapper<OtpResponseBody, Otp> responseMapper) {
    this.api = retrofit.create(OtpApi.class);
    this.requestMapper = requestMapper;
    this.responseMapper = responseMapper;
  }

  @Override
  public rx.Observable getById(@NonNull Otp item) {
    throw new RuntimeException("Not implemented!");
  }

  @Override
  public rx.Observable add(@NonNull Otp item) {
    throw new RuntimeException("Not implemented!");
  }

  @Override
  public Single<Otp> requestOtp(@NonNull Otp otp) {
    // The mapped request body goes to verifyOtp, and the resulting Single emits the server's
    // response body.
    Single<OtpResponseBody> result =
        api.verifyOtp(
            requestMapper.map(otp)
        );
    return result.map((rx.functions.Func1<OtpResponseBody, Otp>) t -> responseMapper.map(t));
  }
}
