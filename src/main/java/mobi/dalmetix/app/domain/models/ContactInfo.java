/*
 * Groups the email, postal address parts and web address of one owner into a serializable bean,
 * and keeps one more phone as a Phone object. Nothing here checks or formats a value: each setter
 * stores what it is given, and every field stays null until set.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;

/**
 * Postal and web contact of an avatar, cause, event, post or community.
 */
public class ContactInfo implements Serializable {

    public String emailId;
    public String address1;
    public String address2;
    public String locality;
    public String city;
    public String zip;
    public String url;
    /**
     * Java serialization of a ContactInfo with a non-null alternatePhone fails unless Phone is
     * itself Serializable.
     */
    public Phone alternatePhone;

    public String getEmailId() { return emailId; }
    public void setEmailId(String emailId) { this.emailId = emailId; }
    public String getAddress1() { return address1; }
    public void setAddress1(String address1) { this.address1 = address1; }
    public String getAddress2() { return address2; }
    public void setAddress2(String address2) { this.address2 = address2; }
    public String getLocality() { return locality; }
    public void setLocality(String locality) { this.locality = locality; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getZip() { return zip; }
    public void setZip(String zip) { this.zip = zip; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public Phone getAlternatePhone() { return alternatePhone; }
    public void setAlternatePhone(Phone alternatePhone) { this.alternatePhone = alternatePhone; }
}
