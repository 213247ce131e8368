/*
 * Stateless module object; the notification factories only require it non-null.
 */
package app.notifications.inject;

public class NotificationsModule {

}
