/*
 * A final class that declares no fields, methods or constructors.
 */
package app.postfilter.util;

public final class PostFilterDefaults {
}
