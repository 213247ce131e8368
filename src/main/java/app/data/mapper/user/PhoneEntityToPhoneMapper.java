/*
 * Converts a stored PhoneEntity into the domain Phone, copying all five fields unchanged.
 */
package app.data.mapper.user;

import app.log.AppLog;

import android.util.Log;

import androidx.annotation.Nullable;

import app.data.entity.user.PhoneEntity;
import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.Phone;

public class PhoneEntityToPhoneMapper extends Mapper<PhoneEntity, Phone> {


    @Override
    public Phone map(@Nullable PhoneEntity phoneEntity) {
        // Room leaves an embedded object null when all its columns are null, so a user row without
        // phone data maps to a null Phone here.
        if (phoneEntity != null) {
            Phone phone = new Phone();
            phone.setType(phoneEntity.type);
            phone.setCountryCode(phoneEntity.countryCode);
            phone.setNumber(phoneEntity.number);
            phone.setNumberType(phoneEntity.numberType);
            phone.setVerified(phoneEntity.verified);
            // Diagnostic only, at error level on every mapping; the returned Phone does not depend
            // on it.
            AppLog.log("phone Type " + phoneEntity.type, Log.ERROR);
            return phone;
        }
        return null;
    }

}
