/*
 * Converts a network phone record into a domain Phone, returning null for null input and copying
 * country code, number, number type and verified flag unchanged.
 */
package app.phone.mapper;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.libraries.clouddao.retrofit.phone.models.PhoneRetrofit;

public class PhoneRetrofitMapper extends Mapper<PhoneRetrofit, Phone> {

  public PhoneRetrofitMapper() {
  }

  @Override public Phone map(PhoneRetrofit retrofit) {
    Phone phone = null;
    if (retrofit != null) {
      phone = new Phone();
      String type = retrofit.getType();
      // A null or empty type becomes "primary", so any phone this returns has a non-empty type.
      if (type == null || type.equals("")) {
        phone.setType("primary");
      } else {
        phone.setType(type);
      }
      phone.setCountryCode(retrofit.getCountryCode());
      phone.setNumber(retrofit.getNumber());
      phone.setNumberType(retrofit.getNumberType());
      phone.setVerified(retrofit.getVerified());
    }
    return phone;
  }
}
