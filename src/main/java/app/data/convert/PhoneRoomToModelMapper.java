/*
 * Rebuilds a domain Phone from a stored PhoneRoom. Type, country code and number are always
 * copied, while the number type is copied only when it is non-null and non-empty.
 */
package app.data.convert;

import androidx.annotation.Nullable;

import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.libraries.diskdao.room.common.PhoneRoom;

public class PhoneRoomToModelMapper extends ModelMapper
{
    @Override
    public Object map(@Nullable Object obj) {
        PhoneRoom room=(PhoneRoom)obj;
        Phone phone = null;
        // A null row maps to null rather than to a Phone with empty fields.
        if (room != null){
            phone = new Phone();
            phone.setType(room.getType());
            phone.setCountryCode(room.getCountryCode());
            phone.setNumber(room.getNumber());
            // An empty stored number type leaves the model's default in place
            if(room.getNumberType()!=null && !room.getNumberType().isEmpty()){
                phone.setNumberType(room.getNumberType());
            }
        }
        return phone;
    }
}
