/*
 * Copies a domain Otp into a fresh request body: otpId goes to ref, mobile to phone and code to
 * otp, with no checks or defaults.
 */
package app.otp.mapper;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Otp;
import mobi.dalmetix.app.libraries.clouddao.retrofit.otp.model.OtpRequestBody;

public class OtpRequestMapper extends Mapper<Otp, OtpRequestBody> {

  public OtpRequestMapper() {
  }

  @Override
  public OtpRequestBody map(Otp otp) {
    OtpRequestBody requestBody = new OtpRequestBody();
    requestBody.setRef(otp.otpId);
    requestBody.setPhone(otp.mobile);
    requestBody.setOtp(otp.code);
    return requestBody;
  }
}
