package com.applozic.mobicomkit.api.conversation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.applozic.mobicomkit.api.account.user.MobiComUserPreference;
import com.applozic.mobicomkit.broadcast.BroadcastService;
import com.applozic.mobicomkit.channel.service.ChannelService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.api.conversation.MobiComConversationService: sends messages, which are
 * stored here, and announces each with BroadcastService.ACTION_SYNC_MESSAGE.
 */
public class MobiComConversationService {
    /**
     * Every message sent or received lives only in this static list for the life of the process,
     * so nothing survives a restart; the real SDK keeps messages in an on-device database and
     * exchanges them with the chat server.
     */
    static final List<Message> MESSAGES = new ArrayList<>();

    private final Context context;

    public MobiComConversationService(Context context) {
        this.context = context.getApplicationContext();
    }

    public void sendMessage(Message message) {
        String me = MobiComUserPreference.getInstance(context).getUserId();
        if (message.getKeyString() == null) {
            message.setKeyString(UUID.randomUUID().toString());
        }
        if (message.getCreatedAtTime() == null) {
            message.setCreatedAtTime(System.currentTimeMillis());
        }
        message.setSender(me);
        if (message.getGroupId() != null) {
            List<String> others = ChannelService.getInstance(context).getMembersOtherThan(message.getGroupId(), me);
            if (message.getTo() == null && !others.isEmpty()) {
                message.setTo(others.get(0));
            }
            message.setContactIds(TextUtils.join(",", others));
        } else if (message.getContactIds() == null) {
            message.setContactIds(message.getTo());
        }
        // Marked as sent at once without any server call, and the sender's own message is marked
        // read, whereas the real service first hands the message to the chat server.
        message.setSentToServer(true);
        message.setRead(true);
        synchronized (MESSAGES) {
            MESSAGES.add(message);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(BroadcastService.ACTION_SYNC_MESSAGE)
                .putExtra(BroadcastService.EXTRA_MESSAGE_KEY, message.getKeyString()));
    }

    /** A message from another user as the chat server's live connection delivers it: stored unread and announced. */
    public void receiveMessage(Message message) {
        if (message.getKeyString() == null) {
            message.setKeyString(UUID.randomUUID().toString());
        }
        if (message.getCreatedAtTime() == null) {
            message.setCreatedAtTime(System.currentTimeMillis());
        }
        message.setRead(false);
        synchronized (MESSAGES) {
            MESSAGES.add(message);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(BroadcastService.ACTION_SYNC_MESSAGE)
                .putExtra(BroadcastService.EXTRA_MESSAGE_KEY, message.getKeyString()));
    }

    /** The messages of one conversation, oldest first: a group (groupId) or a user (userId). */
    public static List<Message> getConversation(Integer groupId, String userId) {
        List<Message> result = new ArrayList<>();
        synchronized (MESSAGES) {
            for (Message message : MESSAGES) {
                if (groupId != null ? groupId.equals(message.getGroupId())
                        : message.getGroupId() == null && userId != null
                        && (userId.equals(message.getTo()) || userId.equals(message.getSender()))) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    public static Message findByKey(String key) {
        synchronized (MESSAGES) {
            for (Message message : MESSAGES) {
                if (message.getKeyString().equals(key)) {
                    return message;
                }
            }
        }
        return null;
    }

    /** Removes the conversation the message belongs to. */
    public static void removeConversation(Message message) {
        synchronized (MESSAGES) {
            MESSAGES.removeAll(getConversation(message.getGroupId(), message.getTo()));
        }
    }

    public static List<Message> all() {
        synchronized (MESSAGES) {
            return new ArrayList<>(MESSAGES);
        }
    }
}
