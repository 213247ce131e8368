/*
 * Builds a new Otp from a server response, copying code and ref (into otpId); the message and
 * status getters are called, but their values are not kept.
 */
package app.otp.mapper;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Otp;
import mobi.dalmetix.app.libraries.clouddao.retrofit.otp.model.OtpResponseBody;

public class OtpResponseMapper extends Mapper<OtpResponseBody, Otp> {

  public OtpResponseMapper() {
  }

  @Override
  public Otp map(OtpResponseBody otpResponseBody) {
    Otp otp = new Otp();
    otp.code = otpResponseBody.getCode();
    otpResponseBody.getMessage();
    otp.otpId = otpResponseBody.getRef();
    otpResponseBody.getStatus();
    return otp;
  }
}
