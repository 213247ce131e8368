/*
 * Declares one source of chat snippets, which delivers the whole list through a single RxJava
 * Observable.
 */
package app.chat.data;

import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.ChatSnippet;

public interface ChatSnippetRepository {

    public Observable<List<ChatSnippet>> loadChatSnippets();

}
