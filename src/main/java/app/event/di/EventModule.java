/*
 * An empty module object that every event factory requires to be non-null.
 */
package app.event.di;

public class EventModule {
}
