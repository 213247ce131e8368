package app.lib.common.chat.feedback;

/**
 * The chats that feedback and reports go to; value is the avatar type sent with each message (the
 * support contact is a business avatar).
 */
public enum ChatCategory {
    SUPPORT("business");

    public final String value;

    ChatCategory(String value) {
        this.value = value;
    }
}
