package app.chat.data;

import g0.o;

import java.util.List;

import mobi.dalmetix.app.domain.models.ChatSnippet;

public interface ChatSnippetRepository {

    /**
     * Returns the chat snippets as a list inside o.
     */
    public o<List<ChatSnippet>> loadChatSnippets();

}
