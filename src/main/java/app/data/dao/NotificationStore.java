package app.data.dao;

import mobi.dalmetix.app.domain.models.Notification;

/**
 * Notification store
 */
public abstract class NotificationStore implements EntityDao<Notification> {

}
