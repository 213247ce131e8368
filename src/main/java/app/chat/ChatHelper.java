package app.chat;

import app.lib.common.chat.feedback.ChatCategory;
import mobi.dalmetix.app.domain.models.Avatar;

/**
 * The avatar screens' chat launcher: opens the chat with an avatar's owner, or sends a message to a
 * support group.
 */
public class ChatHelper {
    public final ChatNotifier chatNotifier;

    public ChatHelper(ChatNotifier chatNotifier) {
        this.chatNotifier = chatNotifier;
    }

    /** Opens the chat with the avatar's owner, as the avatar. */
    public void launchChat(Avatar avatar) {
        chatNotifier.launchChat(avatar.userId, avatar.avatarId, avatar.nickname, avatar.gender,
                avatar.avatarType != null ? avatar.avatarType.getValue() : null);
    }

    /** Sends message to the group, from the given peer, in the chat of the given category. */
    public void sendGroupMessage(String message, String groupId, String peerId, String peerName, String peerCategory, ChatCategory category) {
        chatNotifier.sendGroupMessage(message, groupId, peerId, peerName, peerCategory, category.value);
    }
}
