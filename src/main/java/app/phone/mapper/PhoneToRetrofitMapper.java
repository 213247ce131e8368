/*
 * Turns a domain Phone into the network phone record field for field, returning null when given
 * null. Unlike the reverse mapper it applies no default, so a null type passes through as null.
 */
package app.phone.mapper;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.libraries.clouddao.retrofit.phone.models.PhoneRetrofit;

public class PhoneToRetrofitMapper extends Mapper<Phone, PhoneRetrofit> {

  public PhoneToRetrofitMapper() {
  }

  @Override public PhoneRetrofit map(Phone phone) {
    PhoneRetrofit retrofit = null;
    if (phone != null) {
      retrofit = new PhoneRetrofit();
      retrofit.setType(phone.getType());
      retrofit.setCountryCode(phone.getCountryCode());
      retrofit.setNumber(phone.getNumber());
      retrofit.setNumberType(phone.getNumberType());
      retrofit.setVerified(phone.getVerified());
    }
    return retrofit;
  }
}
