/*
 * Builds phone-lookup request bodies from contacts. A single contact becomes one request holding
 * its one phone. A list of contacts becomes a list with exactly one request, whose phone list
 * carries every contact's country code and number in input order.
 */
package app.contacts.cloud.mapper;

import androidx.annotation.NonNull;

import app.mapping.Mapper;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.domain.models.Contact;
import mobi.dalmetix.app.libraries.clouddao.retrofit.contacts.models.ContactRetrofitRequest;
import mobi.dalmetix.app.libraries.clouddao.retrofit.contacts.models.PhoneRetrofit;

/**
 * Maps {@link Contact} to {@link ContactRetrofitRequest}
 */
public class ContactRequestMapper extends Mapper<Contact,ContactRetrofitRequest> {
    public ContactRequestMapper() {
        super();
    }

    /**
     * @param contact {@link Contact} contact to be converted
     * @return {@link ContactRetrofitRequest} converted output
     */
    @Override
    public ContactRetrofitRequest map(Contact contact) {
        // Each call creates a new request and a new phone list, so separate calls never share
        // objects.
        ContactRetrofitRequest contactRetrofitRequest =
                new ContactRetrofitRequest();
        List<PhoneRetrofit> phoneRetrofits = new ArrayList<>();
        PhoneRetrofit phoneRetrofit = new PhoneRetrofit();
        phoneRetrofit.setCountryCode(contact.countryCode);
        phoneRetrofit.setNumber(contact.number);
        phoneRetrofits.add(phoneRetrofit);
        contactRetrofitRequest.setPhone(phoneRetrofits);
        return contactRetrofitRequest;
    }

    /**
     * @param contacts {@link List<Contact>} contact to be converted
     * @return {@link List<ContactRetrofitRequest> } converted output
     */
    @Override
    public List<ContactRetrofitRequest> map(@NonNull List<Contact> contacts) {

        // This does not call map(Contact) once per entry; it collects all phones into a single
        // request. An empty input list yields a one-element list whose request has an empty phone
        // list. For two contacts the result is [request{phones: [p1, p2]}].
        ContactRetrofitRequest contactRetrofitRequest =
                new ContactRetrofitRequest();
        List<ContactRetrofitRequest> contactRetrofitRequests = new ArrayList<>();
        // The request is added to the result before its phones are set. This works because the
        // list holds the same object that setPhone fills at the end.
        contactRetrofitRequests.add(contactRetrofitRequest);

        List<PhoneRetrofit> phoneRetrofits = new ArrayList<>();

        for (Contact contact : contacts) {
            PhoneRetrofit phoneRetrofit = new PhoneRetrofit();
            phoneRetrofit.setCountryCode(contact.countryCode);
            phoneRetrofit.setNumber(contact.number);
            phoneRetrofits.add(phoneRetrofit);
        }
        contactRetrofitRequest.setPhone(phoneRetrofits);

        return contactRetrofitRequests;
    }
}
