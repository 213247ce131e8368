/*
 * Declares an empty final class with no fields or methods.
 */
package app.categories.data;

public final class CategoryHelper {}
