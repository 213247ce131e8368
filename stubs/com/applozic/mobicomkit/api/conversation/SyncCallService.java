package com.applozic.mobicomkit.api.conversation;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.api.conversation.SyncCallService: the latest message of each conversation. */
public class SyncCallService {
    private SyncCallService() {
    }

    public static SyncCallService getInstance(Context context) {
        return new SyncCallService();
    }

    /** The newest message of each conversation (group or user), newest conversation first. */
    public List<Message> getLatestMessagesGroupByPeople() {
        Map<String, Message> latest = new LinkedHashMap<>();
        for (Message message : MobiComConversationService.all()) {
            String key = message.getGroupId() != null ? "group-" + message.getGroupId() : "user-" + message.getTo();
            latest.remove(key);
            latest.put(key, message);
        }
        List<Message> result = new ArrayList<>(latest.values());
        java.util.Collections.reverse(result);
        return result;
    }
}
