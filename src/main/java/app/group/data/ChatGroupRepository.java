/*
 * Implements ChatGroupSource on top of the cloud chat group repository. fetchChatGroups casts that
 * service to ChatGroupDataSource to reach its retrofit API and mapper. Any other implementation
 * passed in compiles, but the call then throws ClassCastException.
 */
package app.group.data;

import androidx.annotation.NonNull;

import app.chatgroup.data.ChatGroupDataSource;
import app.group.source.ChatGroupSource;

import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.ChatGroup;
import mobi.dalmetix.app.libraries.clouddao.retrofit.chatgroup.models.ChatGroupResponseRetrofit;

public class ChatGroupRepository implements ChatGroupSource {

    /**
     * Must be a ChatGroupDataSource at runtime for fetchChatGroups to work.
     */
    public final app.data.cloud.ChatGroupRepository service;

    public ChatGroupRepository(
            @NonNull app.data.cloud.ChatGroupRepository service
    ) {
        this.service = service;
    }

    @Override public Observable<List<ChatGroup>> fetchChatGroups() {
        // Unwraps the response and maps the retrofit models to domain chat groups.
        ChatGroupDataSource dataSource = (ChatGroupDataSource) service;
        return dataSource.chatGroupsApi.getChatGroups()
                .map(ChatGroupResponseRetrofit::getChatGroupRetrofits)
                .map(dataSource.chatGroupMapper::map);
    }
}
