package app.placeholder2;

/**
 * Declares no members and is final, so it cannot be subclassed.
 */
public final class PlaceholderHolder {
}
