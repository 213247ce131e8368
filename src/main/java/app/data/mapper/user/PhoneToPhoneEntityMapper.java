/*
 * Reverse of PhoneEntityToPhoneMapper: copies a domain Phone's five fields into a PhoneEntity for
 * embedding in a user row.
 */
package app.data.mapper.user;

import androidx.annotation.Nullable;

import app.data.entity.user.PhoneEntity;
import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.Phone;

public class PhoneToPhoneEntityMapper extends Mapper<Phone, PhoneEntity> {


    @Override
    public PhoneEntity map(@Nullable Phone phone) {
        // Null in gives null out, which Room stores as null in all five phone columns.
        if (phone != null) {
            PhoneEntity phoneEntity = new PhoneEntity();
            phoneEntity.type = phone.getType();
            phoneEntity.countryCode = phone.getCountryCode();
            phoneEntity.number = phone.getNumber();
            phoneEntity.numberType = phone.getNumberType();
            phoneEntity.verified = phone.getVerified();
            return phoneEntity;
        }
        return null;
    }
}
