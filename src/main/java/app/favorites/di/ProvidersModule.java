/*
 * Empty class that every factory shown here receives and stores as its module field.
 */
package app.favorites.di;

public class ProvidersModule {
}
