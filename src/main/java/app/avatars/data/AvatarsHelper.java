/*
 * Declares an empty final class with no fields or methods.
 */
package app.avatars.data;

public final class AvatarsHelper {}
