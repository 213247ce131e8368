/*
 * Declares an empty final class with no fields or methods.
 */
package app.event.common;

public final class EventFlagsHolder {}
