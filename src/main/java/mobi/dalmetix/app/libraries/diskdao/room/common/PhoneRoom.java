package mobi.dalmetix.app.libraries.diskdao.room.common;

/**
 * A phone number as stored in the database: phone lists are kept as JSON in one column (see
 * app.data.converter.FragmentInjector).
 */
public class PhoneRoom {

    public String type;
    public String countryCode;
    public long number;
    public String numberType;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public long getNumber() { return number; }
    public void setNumber(long number) { this.number = number; }
    public String getNumberType() { return numberType; }
    public void setNumberType(String numberType) { this.numberType = numberType; }
}
