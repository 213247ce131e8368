/*
 * Declares an empty final class that holds no state and has no behaviour.
 */
package app.ui.search.state;

public final class SearchPlaceholder {
}
