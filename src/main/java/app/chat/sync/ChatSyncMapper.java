/*
 * Passes the mapped snippet list to ChatSnippetSource.resolveChatSnippets and serves as the last
 * map step of loadChatSnippets.
 */
package app.chat.sync;

import rx.functions.Func1;

import java.util.List;

import mobi.dalmetix.app.domain.models.ChatSnippet;

public final class ChatSyncMapper implements Func1 {
    private final ChatSnippetSource repository;

    public ChatSyncMapper(ChatSnippetSource repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object obj) {
        // The unchecked cast relies on the previous step emitting a List of ChatSnippet.
        return this.repository.resolveChatSnippets((List<ChatSnippet>) obj);
    }
}
