/*
 * Copies a domain Phone into an EventRetrofit.Phone field for field (type, number, number type,
 * country code), matching the Mapper<Phone, EventRetrofit.Phone> that EventToRetrofitMapper takes
 * for its phone list.
 */
package app.event.cloud.mapper;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventRetrofit;

public class PhoneMapper extends Mapper<Phone, EventRetrofit.Phone>{
    @Override
    public EventRetrofit.Phone map(Phone value) {
        EventRetrofit.Phone eventRetrofitPhone = new EventRetrofit.Phone();
        eventRetrofitPhone.setType(value.getType());
        eventRetrofitPhone.setNumber(value.getNumber());
        eventRetrofitPhone.setNumberType(value.getNumberType());
        eventRetrofitPhone.setCountryCode(value.getCountryCode());
        return eventRetrofitPhone;
    }
}
