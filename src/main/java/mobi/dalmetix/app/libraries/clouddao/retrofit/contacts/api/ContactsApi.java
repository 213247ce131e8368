/*
 * Declares one POST endpoint for contact lookup in two forms, an RxJava Observable and a Retrofit
 * Call, both sending a ContactRetrofitRequest as the body.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.contacts.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import mobi.dalmetix.app.libraries.clouddao.retrofit.contacts.models.ContactRetrofitRequest;
import mobi.dalmetix.app.libraries.clouddao.retrofit.contacts.models.ContactRetrofitResponse;

public interface ContactsApi {
    /**
     * The reply parses into a two-dimensional ContactRetrofitResponse array, and the Observable
     * form runs the request only when subscribed.
     */
    @POST("/v1/users/contacts")
    Observable<ContactRetrofitResponse[][]> findAppContacts(@Body ContactRetrofitRequest contacts);

    @POST("/v1/users/contacts")
    Call<ContactRetrofitResponse[][]> findAppContactsSync(@Body ContactRetrofitRequest contacts);
}
