/*
 * Holds no members; the location factories only check that it is non-null.
 */
package app.di.location;

public class LocationModule {
}
