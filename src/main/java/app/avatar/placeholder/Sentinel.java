/*
 * Empty final class with no fields or methods.
 */
package app.avatar.placeholder;

public final class Sentinel {}
