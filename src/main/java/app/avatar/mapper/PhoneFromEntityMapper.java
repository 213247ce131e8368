/*
 * Copies a stored AvatarPhone's type, country code, number and verified flag into a new Phone
 * model; the owning avatar id is not copied.
 */
package app.avatar.mapper;

import app.avatar.entity.AvatarPhone;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.Phone;

public class PhoneFromEntityMapper extends ModelMapper<AvatarPhone, Phone> {

    @Override
    public Phone map(AvatarPhone entity) {
        Phone model = new Phone();
        model.setType(entity.getType());
        model.setCountryCode(entity.getCountryCode());
        model.setNumber(entity.getNumber());
        model.setVerified(entity.getVerified());
        return model;
    }
}
