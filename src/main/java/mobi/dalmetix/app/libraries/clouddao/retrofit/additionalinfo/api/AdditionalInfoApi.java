/*
 * Declares one Retrofit GET call that fetches the support record and delivers it as a single-value
 * RxJava Single.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.additionalinfo.api;

import retrofit2.http.GET;

import rx.Single;

import mobi.dalmetix.app.libraries.clouddao.retrofit.additionalinfo.model.AdditionalInfoRetrofit;

public interface AdditionalInfoApi {

	@GET("/v1/support")
	Single<AdditionalInfoRetrofit> getAdditionalInfo();

}
