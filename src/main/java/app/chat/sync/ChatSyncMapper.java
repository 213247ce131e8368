package app.chat.sync;

import g0.e0.n;

import java.util.List;

import mobi.dalmetix.app.domain.models.ChatSnippet;

public final class ChatSyncMapper implements n {
    private final ChatSnippetSource repository;

    public ChatSyncMapper(ChatSnippetSource repository) {
        this.repository = repository;
    }

    /**
     * Expects a List of ChatSnippet and passes it straight to resolveChatSnippets.
     */
    @Override
    public final Object a(Object obj) {
        return this.repository.resolveChatSnippets((List<ChatSnippet>) obj);
    }
}
