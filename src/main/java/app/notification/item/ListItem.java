/*
 * Marker type letting text rows and notification rows share one list.
 */
package app.notification.item;

public interface ListItem {}
