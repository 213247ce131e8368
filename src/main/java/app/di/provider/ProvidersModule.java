/*
 * Declares no members; every factory shown above keeps an instance in its module field.
 */
package app.di.provider;

public class ProvidersModule {
}
