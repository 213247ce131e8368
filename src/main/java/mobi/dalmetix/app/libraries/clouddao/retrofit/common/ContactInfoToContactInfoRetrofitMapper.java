package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.ContactInfo;

/**
 * Copies email, address lines, locality, city, zip and url. A null source gives null. Phone stays null, so
 * no "phone" key is written.
 */
public class ContactInfoToContactInfoRetrofitMapper extends Mapper<ContactInfo, ContactInfoRetrofit> {


    @Override
    public ContactInfoRetrofit map(ContactInfo source) {
        if (source != null) {
            ContactInfoRetrofit target = new ContactInfoRetrofit();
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
