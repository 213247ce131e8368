/*
 * Marker module object with no members; every factory here requires a non-null instance.
 */
package app.avatar.di;

public class AppModule {}
