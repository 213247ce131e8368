/*
 * Holds no members; the store factory only requires a non-null instance of it.
 */
package app.client.core.platform.preferences.di;

public class PreferencesModule {
}
