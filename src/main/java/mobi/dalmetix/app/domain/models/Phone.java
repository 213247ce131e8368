/*
 * Plain phone record holding a number, country code, verification state and two string categories,
 * with constants for the known type and number-type values. It is Serializable and is also sent
 * through Phone$$Parcelable, which copies these same public fields.
 */
package mobi.dalmetix.app.domain.models;

public class Phone implements java.io.Serializable {

    public static final String TYPE_PRIMARY = "primary";
    public static final String TYPE_ALTERNATE = "alternate";
    public static final String NUMBER_TYPE_MOBILE = "mobile";
    public static final String NUMBER_TYPE_LAND_LINE = "landline";

    public String countryCode;

    /**
     * Held as a long, so leading zeros of a dialled number are not kept.
     */
    public long number;

    /**
     * Boxed so it can hold null as well as true or false; Phone$$Parcelable writes a flag to keep
     * the null.
     */
    public Boolean verified;

    public String type;

    public String numberType;

    public Phone() {
        // The literal equals TYPE_PRIMARY, and number type defaults to mobile.
        this.type = "primary";
        this.numberType = NUMBER_TYPE_MOBILE;
    }

    /**
     * This constructor always sets numberType to mobile; the four-argument one sets it explicitly.
     */
    public Phone(String type, String countryCode, long number) {
        this.type = type;
        this.countryCode = countryCode;
        this.number = number;
        this.numberType = NUMBER_TYPE_MOBILE;
    }

    public Phone(String type, String countryCode, long number, String numberType) {
        this.type = type;
        this.countryCode = countryCode;
        this.number = number;
        this.numberType = numberType;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public long getNumber() {
        return this.number;
    }

    public String getNumberType() {
        return this.numberType;
    }

    public String getType() {
        return this.type;
    }

    public Boolean getVerified() {
        return this.verified;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public void setNumberType(String numberType) {
        this.numberType = numberType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }
}
