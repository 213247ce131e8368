/*
 * Empty class; the factories in this package only check that an instance of it is non-null.
 */
package app.di.local;

public class AppModule {
}
