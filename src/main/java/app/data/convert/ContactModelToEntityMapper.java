/*
 * Builds a new ContactInfoRoom entity from a domain ContactInfo. It reads the email, both address
 * lines, city, url and zip through getters and assigns them to the entity's public fields.
 */
package app.data.convert;

import androidx.annotation.Nullable;

import app.data.entity.common.ContactInfoRoom;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.ContactInfo;

public class ContactModelToEntityMapper extends ModelMapper
{
    @Override
    public Object map(@Nullable Object obj) {
        // The argument must be a non-null ContactInfo, because the getters are called on it with
        // no null check.
        ContactInfo contactInfo = (ContactInfo) obj;
        ContactInfoRoom contactInfoRoom = new ContactInfoRoom();
        contactInfoRoom.emailId = contactInfo.getEmailId();
        contactInfoRoom.address1 = contactInfo.getAddress1();
        contactInfoRoom.address2 = contactInfo.getAddress2();
        contactInfoRoom.city = contactInfo.getCity();
        contactInfoRoom.url = contactInfo.getUrl();
        contactInfoRoom.zip = contactInfo.getZip();
        return contactInfoRoom;
    }
}
