/*
 * Extends ChatGroupRepository with a ChatGroupsApi that Retrofit generates at construction and a
 * mapper from ChatGroupRetrofit to ChatGroup. Both overridden operations, getById and add, throw
 * UnsupportedOperationException for any argument, so neither the API nor the mapper is called from
 * them.
 */
package app.chatgroup.data;

import androidx.annotation.NonNull;

import app.data.cloud.ChatGroupRepository;

import app.mapping.Mapper;

import retrofit2.Retrofit;

import mobi.dalmetix.app.domain.models.ChatGroup;
import mobi.dalmetix.app.libraries.clouddao.retrofit.chatgroup.api.ChatGroupsApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.chatgroup.models.ChatGroupRetrofit;

public class ChatGroupDataSource extends ChatGroupRepository {

    public final ChatGroupsApi chatGroupsApi;
    public final Mapper<ChatGroupRetrofit, ChatGroup> chatGroupMapper;

    public ChatGroupDataSource(@NonNull final Retrofit retrofit,
                               @NonNull final Mapper<ChatGroupRetrofit, ChatGroup> chatGroupMapper) {

        // retrofit.create builds the API implementation once, from the Retrofit instance the
        // caller supplies.
        this.chatGroupsApi = retrofit.create(ChatGroupsApi.class);
        this.chatGroupMapper = chatGroupMapper;
    }

    @Override
    public rx.Observable getById(@NonNull final ChatGroup chatGroup) {

        throw new UnsupportedOperationException("Not implememted");
    }

    @Override
    public rx.Observable add(@NonNull final ChatGroup chatGroup) {

        throw new UnsupportedOperationException("Not implememted");
    }

}
