/*
 * Finds which phone contacts belong to app users by sending all their numbers in one synchronous
 * Retrofit call and mapping the nested response array back to contacts. The request and response
 * mappers are injected. The single-item operations inherited from ContactRepository are not
 * supported and throw.
 */
package app.contacts.cloud;

import androidx.annotation.NonNull;

import app.data.cloud.ContactRepository;

import app.mapping.Mapper;

import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.Contact;
import mobi.dalmetix.app.libraries.clouddao.retrofit.contacts.api.ContactsApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.contacts.models.ContactRetrofitRequest;
import mobi.dalmetix.app.libraries.clouddao.retrofit.contacts.models.ContactRetrofitResponse;

import retrofit2.Retrofit;

public class ContactCloudRepository extends ContactRepository{

    public final ContactsApi contactsApi;
    public final Mapper<Contact, ContactRetrofitRequest> contactRequestMapper;
    public final Mapper<ContactRetrofitResponse[][], List<Contact>> contactResponseMapper;
    /**
     * The ContactsApi proxy is created once from the given Retrofit instance and is reused for
     * every lookup.
     */
    public ContactCloudRepository(@NonNull Retrofit retrofit,
                                  @NonNull Mapper<Contact, ContactRetrofitRequest> contactRequestMapper,
                                  @NonNull Mapper<ContactRetrofitResponse[][], List<Contact>> contactResponseMapper) {

        contactsApi = retrofit.create(ContactsApi.class);
        this.contactRequestMapper = contactRequestMapper;
        this.contactResponseMapper = contactResponseMapper;
    }

    /**
     * This method and add below both throw UnsupportedOperationException instead of returning an
     * Observable.
     */
    @Override
    public Observable getById(@NonNull Contact item) {
        throw new UnsupportedOperationException("Not implememted");
    }

    @Override
    public Observable add(@NonNull Contact item) {
        throw new UnsupportedOperationException("Not implememted");
    }

    /**
     * Sends the numbers in one request and returns those that belong to users of the app, with
     * the user's id, name and status.
     */
    public List<Contact> findAppContacts(@NonNull List<Contact> contacts) throws java.io.IOException {
        // execute() blocks the calling thread and throws IOException on a network failure. The
        // contact list is turned into requests and only the first request is sent. With
        // ContactRequestMapper that first request already carries every phone, so three contacts
        // become one request holding three numbers.
        ContactRetrofitResponse[][] found =
                contactsApi.findAppContactsSync(contactRequestMapper.map(contacts).get(0)).execute().body();
        return contactResponseMapper.map(found);
    }

}
