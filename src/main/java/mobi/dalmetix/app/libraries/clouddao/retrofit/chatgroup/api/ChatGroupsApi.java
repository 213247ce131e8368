package mobi.dalmetix.app.libraries.clouddao.retrofit.chatgroup.api;

import androidx.annotation.NonNull;

import f0.t.b;
import f0.t.f;
import f0.t.r;

import g0.o;
import g0.w_2;

import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.chatgroup.models.ChatGroupResponseRetrofit;

public interface ChatGroupsApi {

    @f("/rest/ws/tab_home_icon/v2/list")
    o<ChatGroupResponseRetrofit> getChatGroups();

    /**
     * The group is addressed by its string clientGroupId, not by the numeric id in
     * ChatGroupRetrofit.
     */
    @b("/rest/ws/tab_home_icon/delete")
    w_2<Map<String, String>> deleteGroup(@r("clientGroupId") @NonNull String clientGroupId);

}
