/*
 * Declares the chat entry points: opening a two-person chat from domain models or raw values,
 * reading the unread count, and two sends that ChatManager implements by creating channels and
 * posting text into them.
 */
package app.chat;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.domain.models.CynoDex;

public interface ChatNotifier {


    void notifyCause(Cause cause);

    void notifyCynoDex(CynoDex cynoDex);

    void notifyUser(User iamHereUser);

    void notifyEvent(Event event);

    void notifyAvatar(Avatar avatar);

    void notifyPost(Post post);

    void launchChat(String userid, String avatarId, String name, String gender, String avatarType);

    int getUnreadCount();

    void sendLannoBex(String peerId, List<CynoDex> myVcardList, String groupId);

    /**
     * ChatManager's implementation reads these six values, in order, as the text to send, peer
     * user id, avatar id, avatar name, category and avatar type.
     */
    void sendGroupMessage(String groupId, String peerId, String peerName, String peerCategory,
                          String myName,
                          String myCategory);
}
