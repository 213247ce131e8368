/*
 * Builds a domain ChatGroup from a ChatGroupRetrofit, filling only groupName from the name and
 * groupId from the id; String.valueOf turns an id of 42 into "42".
 */
package app.cloud.chatgroup;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.ChatGroup;
import mobi.dalmetix.app.libraries.clouddao.retrofit.chatgroup.models.ChatGroupRetrofit;

public class ChatGroupMapper extends Mapper {
    @Override
    public Object map(Object f) {
        // The cast accepts only a ChatGroupRetrofit; any other input fails with a
        // ClassCastException before a ChatGroup is built.
        ChatGroupRetrofit o = (ChatGroupRetrofit) f;

        ChatGroup result = new ChatGroup();

        result.groupName = o.getName();
        o.getAdminId();
        o.getClientGroupId();
        result.groupId = String.valueOf(o.getId());
        o.getMembersId();
        o.getRemovedMembersId();
        o.getType(); // TODO: Not stored.
        o.getUnreadCount(); // TODO: Not stored.

        return result;
    }
}
