/*
 * Copies type, number and country code from a response phone into a new domain Phone, one field
 * each; a null input throws NullPointerException.
 */
package app.event.cloud.mapper;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventRetrofit;

public class EventPhoneMapper extends Mapper<EventRetrofit.Phone, Phone>{

    @Override
    public Phone map(EventRetrofit.Phone phoneRetrofit) {
        Phone phone = new Phone();
        phone.setType(phoneRetrofit.getType());
        phone.setNumber(phoneRetrofit.getNumber());
        phone.setCountryCode(phoneRetrofit.getCountryCode());
        return phone;
    }
}
