/*
 * A one-time code record: id, code, expiry text and mobile number.
 */
package mobi.dalmetix.app.domain.models;

public class Otp {
    public String otpId;
    public String code;
    public String expiresAt;
    public String mobile;
}
