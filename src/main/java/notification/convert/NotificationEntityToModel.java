/*
 * Turns a stored notification row back into a Notification. The type code and JSON payload are
 * parsed first, then the row's own columns overwrite the id, time, type, image, action text and
 * read status on the result. A row whose payload fails to parse yields null rather than an
 * exception.
 */
package notification.convert;

import app.mapping.ModelMapper;
import notification.entity.NotificationEntity;
import app.notification.NotificationParser;

import mobi.dalmetix.app.domain.models.Notification;

public class NotificationEntityToModel extends ModelMapper {

    @Override
    public Object map(Object from)
    {
        NotificationEntity notificationEntity = (NotificationEntity)from;
        Notification notification;
        try {
            // The parser picks the concrete notification from the type code. The column copy below
            // runs only on a non-null result, so it must come after this call.
            notification = NotificationParser.parse(notificationEntity.type, notificationEntity.jsonData);
        } catch (java.io.IOException e) {
            // A stored row that no longer parses is left out as null.
            e.printStackTrace();
            notification = null;
        }
        if(notification != null) {
            notification.setNotificationId(notificationEntity.notificationId);
            notification.setTime(notificationEntity.time);
            notification.setType(notificationEntity.type);
            notification.setImageUrl(notificationEntity.imageUrl);
            notification.setActionText(notificationEntity.actionText);
            notification.setReadStatus(notificationEntity.readStatus);
        }
        return notification;
    }

}
