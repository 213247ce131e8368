/*
 * Declares a class with no fields or methods beyond the default constructor.
 */
package mobi.dalmetix.app.features.avatars.di;

public class AddressModule {
}
