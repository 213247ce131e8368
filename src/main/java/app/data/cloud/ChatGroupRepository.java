/*
 * Applies the CrudRepository contract to ChatGroup values and adds no methods.
 */
package app.data.cloud;

import mobi.dalmetix.app.domain.models.ChatGroup;

public abstract class ChatGroupRepository implements CrudRepository<ChatGroup> {
}
