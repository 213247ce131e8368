/*
 * Declares an empty class with no fields, constructors or methods.
 */
package app.di.factory;

public class ProvidersModule {
}
