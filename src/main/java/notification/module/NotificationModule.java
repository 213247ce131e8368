/*
 * Empty module class. Every notification factory here holds a reference to one.
 */
package notification.module;

public class NotificationModule {}
