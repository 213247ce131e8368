/*
 * A notification for an event: who it goes to, who is left out, and the message itself.
 */
package mobi.dalmetix.app.domain.models;

import java.util.List;

public class EventNotification {
    public String eventId;
    public String title;

    public List<String> recipientIds = null;
    public List<String> excludedIds = null;

    public Message message;

    /**
     * An inner class, so a Message is created through an EventNotification instance.
     */
    public class Message{
        public String sentAt;
        public String text;
        public String messageId;
    }
}
