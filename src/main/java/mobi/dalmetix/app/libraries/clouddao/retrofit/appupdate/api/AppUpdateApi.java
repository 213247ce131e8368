package mobi.dalmetix.app.libraries.clouddao.retrofit.appupdate.api;

import retrofit2.http.GET;

import g0.w_2;

import mobi.dalmetix.app.libraries.clouddao.retrofit.appupdate.model.VersionRetrofit;

public interface AppUpdateApi {

	/**
	 * The query string is fixed in the relative path and appended to the base URL's path.
	 */
	@GET("v1/version?latest=true")
	w_2<VersionRetrofit> getLatestAppVersion();
}
