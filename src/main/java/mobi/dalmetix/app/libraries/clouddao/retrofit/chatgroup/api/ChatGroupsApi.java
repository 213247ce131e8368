/*
 * Retrofit calls to list chat groups and delete one by client group id; the leading slash resolves
 * both paths from the host root, not beneath the base URL path.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.chatgroup.api;

import androidx.annotation.NonNull;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.Single;

import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.chatgroup.models.ChatGroupResponseRetrofit;

public interface ChatGroupsApi {

    @GET("/rest/ws/tab_home_icon/v2/list")
    Observable<ChatGroupResponseRetrofit> getChatGroups();

    @DELETE("/rest/ws/tab_home_icon/delete")
    Single<Map<String, String>> deleteGroup(@Query("clientGroupId") @NonNull String clientGroupId);

}
