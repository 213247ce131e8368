/*
 * Flattens a Notification into a NotificationEntity row. Scalar fields are copied into their own
 * columns, and the whole model is serialised as JSON into jsonData, which the reverse mapper
 * parses back.
 */
package notification.convert;

import app.mapping.ModelMapper;
import notification.entity.NotificationEntity;

import java.io.IOException;

import mobi.dalmetix.app.domain.models.Notification;

public class NotificationModelToEntity extends ModelMapper {

    @Override
    public Object map(Object from)
    {
        Notification n = (Notification)from;
        NotificationEntity notificationEntity = null;
        try {
            notificationEntity = new NotificationEntity();
            notificationEntity.notificationId = n.getNotificationId();
            notificationEntity.type = n.getType();
            notificationEntity.time = n.getTime();
            notificationEntity.readStatus = n.getReadStatus();
            notificationEntity.imageUrl = n.getImageUrl();
            notificationEntity.actionText = n.getActionText();
            // If createJson throws UncheckedIOException, the entity is still returned with the
            // fields set so far, and jsonData is left null.
            notificationEntity.jsonData = Notification.createJson(n );
        }
        catch (java.io.UncheckedIOException e)
        {
            e.printStackTrace();
        }
        return notificationEntity;
    }

}
