package mobi.dalmetix.app.features.addresspicker.di;

/**
 * Empty class; both factories store a reference to it but call nothing on it.
 */
public class ProvidersModule {
}
