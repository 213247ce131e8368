/*
 * Builds a new domain ContactInfo from a ContactInfoRoom entity through the model's setters. It
 * copies the email, both address lines, city, url and zip.
 */
package app.data.convert;

import androidx.annotation.Nullable;

import app.data.entity.common.ContactInfoRoom;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.ContactInfo;

public class ContactEntityToModelMapper extends ModelMapper
{

    @Override
    public Object map(@Nullable  Object obj) {
        // The argument must be a non-null ContactInfoRoom: the cast rejects other types and the
        // field reads dereference it.
        ContactInfoRoom contactInfoRoom = (ContactInfoRoom) obj;
        ContactInfo contactInfo = new ContactInfo();
        contactInfo.setEmailId(contactInfoRoom.emailId);
        contactInfo.setAddress1(contactInfoRoom.address1);
        contactInfo.setAddress2(contactInfoRoom.address2);
        contactInfo.setCity(contactInfoRoom.city);
        contactInfo.setUrl(contactInfoRoom.url);
        contactInfo.setZip(contactInfoRoom.zip);
        return contactInfo;
    }
}
