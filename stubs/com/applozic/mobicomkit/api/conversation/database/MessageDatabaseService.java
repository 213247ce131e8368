package com.applozic.mobicomkit.api.conversation.database;

import android.content.Context;

import com.applozic.mobicomkit.api.account.user.MobiComUserPreference;
import com.applozic.mobicomkit.api.conversation.Message;
import com.applozic.mobicomkit.api.conversation.MobiComConversationService;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.api.conversation.database.MessageDatabaseService: message counts. */
public class MessageDatabaseService {
    private final Context context;

    public MessageDatabaseService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Group messages from others that are not read yet. */
    public int getUnreadMessagesCountInChannels() {
        String me = MobiComUserPreference.getInstance(context).getUserId();
        int count = 0;
        for (Message message : MobiComConversationService.all()) {
            if (message.getGroupId() != null && !message.isRead()
                    && (me == null || !me.equals(message.getSender()))) {
                count++;
            }
        }
        return count;
    }
}
