/*
 * Empty module object; the factories only require it to be non-null.
 */
package app.chat.inject;

public class ChatModule {
}
