/*
 * Declares an empty final class with no fields or methods.
 */
package app.favorites.data;

public final class FavoritesHelper {}
