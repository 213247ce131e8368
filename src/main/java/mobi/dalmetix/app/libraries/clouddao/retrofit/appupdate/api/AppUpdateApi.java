/*
 * One Retrofit GET call asking for the latest app version, with latest=true fixed in the path.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.appupdate.api;

import retrofit2.http.GET;

import rx.Single;

import mobi.dalmetix.app.libraries.clouddao.retrofit.appupdate.model.VersionRetrofit;

public interface AppUpdateApi {

	@GET("v1/version?latest=true")
	Single<VersionRetrofit> getLatestAppVersion();
}
