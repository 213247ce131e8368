/*
 * Builds an AvatarPhone row from a Phone, copying type, country code, number and verified flag;
 * the avatar id is left unset for the caller to fill.
 */
package app.avatar.mapper;

import app.avatar.entity.AvatarPhone;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.Phone;

public class PhoneToEntityMapper extends ModelMapper<Phone, AvatarPhone> {


    @Override
    public AvatarPhone map(Phone model) {
        // A null phone maps to null rather than to an empty row.
        AvatarPhone entity = null;
        if (model != null) {
            entity = new AvatarPhone();
            entity.setType(model.getType());
            entity.setCountryCode(model.getCountryCode());
            entity.setNumber(model.getNumber());
            entity.setVerified(model.getVerified());
        }
        return entity;
    }
}
