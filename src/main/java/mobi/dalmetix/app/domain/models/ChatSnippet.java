/*
 * Preview of a chat: last message, time text, unread count and sender.
 */
package mobi.dalmetix.app.domain.models;

public class ChatSnippet {
    public String lastMessage;
    public String timestamp;
    public Integer unreadCount;
    public String senderName;
}
