/*
 * Retrofit calls for a user's saved addresses: create, list, replace and delete, each keyed by
 * user id and the last two also by address id, all returning RxJava Observables.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.address.api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.libraries.clouddao.retrofit.address.model.AddressRetrofit;

public interface AddressApi {

	/**
	 * Unlike the other paths this one has no leading slash, so Retrofit resolves it under the base
	 * URL's path, while the others resolve from the host root.
	 */
	@POST("v1/users/{user_id}/address")
	Observable<AddressRetrofit> addAddress(@Path("user_id") String userId, @Body AddressRetrofit body);

	@GET("/v1/users/{user_id}/address")
	Observable<List<AddressRetrofit>> getAddresses(@Path("user_id") String userId);

	@PUT("/v1/users/{user_id}/address/{address_id}")
	Observable<AddressRetrofit> updateAddress(@Path("user_id") String userId, @Path("address_id") String addressId, @Body AddressRetrofit body);

	@DELETE("/v1/users/{user_id}/address/{address_id}")
	Observable<Void> deleteAddress(@Path("user_id") String userId, @Path("address_id") String addressId);
}
