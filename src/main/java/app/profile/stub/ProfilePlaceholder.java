/*
 * Final class with no fields, constructors or methods beyond Java's defaults.
 */
package app.profile.stub;

public final class ProfilePlaceholder { }
