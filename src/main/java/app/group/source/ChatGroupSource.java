/*
 * Abstraction over where chat groups come from, delivered as one Rx Observable of a list.
 */
package app.group.source;

import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.ChatGroup;

public interface ChatGroupSource {

    Observable<List<ChatGroup>> fetchChatGroups();
}
