/*
 * Turns the nested lookup response into domain contacts. It reads only the first entry of each
 * inner array and keeps only entries that are not null. Each kept contact gets the user id, avatar
 * id, id, name and status, plus the country code and number of the first phone in its contact
 * info.
 */
package app.contacts.cloud.mapper;

import android.util.Log;

import app.log.Logger;

import app.mapping.Mapper;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.domain.models.Contact;
import mobi.dalmetix.app.libraries.clouddao.retrofit.contacts.models.ContactRetrofitResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.contacts.models.PhoneRetrofit;

/**
 * Maps list of {@link ContactRetrofitResponse} to a list of {@link Contact}
 */
public class ContactResponseMapper extends Mapper<ContactRetrofitResponse[][],List<Contact>>  {

    @Override
    public List<Contact> map(ContactRetrofitResponse[][] contactResponses) {
        Logger.log("MAP", Log.ERROR);
        List<Contact> contacts = new ArrayList<>();
        // Any exception stops the loop and is printed, and the contacts gathered so far are
        // returned. A null outer array gives an empty list. An empty inner array, or a missing
        // contact info or phone, ends mapping at that row. For [[a], [null], [b]] the result is
        // the two contacts built from a and b.
        try {
            for (int i = 0; i < contactResponses.length; i++) {
                Contact contact = new Contact();
                Logger.log("contactResponses[i][0] " + contactResponses[i][0], Log.ERROR);
                if (contactResponses[i][0] != null) {
                    contact.userId = contactResponses[i][0].getUserId();
                    contact.avatarId = contactResponses[i][0].getAvatarId();
                    contact.id = contactResponses[i][0].getId();
                    contact.name = contactResponses[i][0].getName();
                    contact.status = contactResponses[i][0].getStatus();
                    PhoneRetrofit phone = contactResponses[i][0].getContactInfo().getPhone().get(0);
                    contact.countryCode = phone.getCountryCode();
                    contact.number = phone.getNumber();
                    contacts.add(contact);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return contacts;
    }

}
