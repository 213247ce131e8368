/*
 * Declares an empty final class with no fields or methods.
 */
package app.ui.home.state;

public final class HomePlaceholder {
}
