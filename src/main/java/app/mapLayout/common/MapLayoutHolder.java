/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package app.mapLayout.common;

public final class MapLayoutHolder {
}
