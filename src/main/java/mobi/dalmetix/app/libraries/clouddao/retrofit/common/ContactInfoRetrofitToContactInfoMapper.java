/*
 * Converts the JSON contact holder into the domain ContactInfo by copying its seven text fields
 * one by one, and a null source gives null. The phone list and any extra keys are not carried
 * over.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.ContactInfo;

public class ContactInfoRetrofitToContactInfoMapper extends Mapper<ContactInfoRetrofit, ContactInfo> {
    @Override
    public ContactInfo map(ContactInfoRetrofit source) {
        if (source != null) {
            ContactInfo target = new ContactInfo();
            target.setEmailId(source.getEmailId());
            target.setAddress1(source.getAddress1());
            target.setAddress2(source.getAddress2());
            target.setLocality(source.getLocality());
            target.setCity(source.getCity());
            target.setZip(source.getZip());
            target.setUrl(source.getUrl());

            return target;
        }

        return null;
    }
}
