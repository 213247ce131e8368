/*
 * Copies type, country code, number and number type from a domain Phone onto a new PhoneRoom
 * through its setters, ready for storage.
 */
package app.data.convert;

import androidx.annotation.Nullable;

import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.libraries.diskdao.room.common.PhoneRoom;

public class PhoneModelToRoomMapper extends ModelMapper
{
    @Override
    public Object map(@Nullable Object obj) {
        Phone phone=(Phone)obj;
        PhoneRoom phoneRoom = null;
        // A null phone maps to null instead of an empty PhoneRoom, so callers must handle a null
        // result.
        if (phone != null){
            phoneRoom = new PhoneRoom();
            phoneRoom.setType(phone.getType());
            phoneRoom.setCountryCode(phone.getCountryCode());
            phoneRoom.setNumber(phone.getNumber());
            phoneRoom.setNumberType(phone.getNumberType());
        }
        return phoneRoom;
    }
}
