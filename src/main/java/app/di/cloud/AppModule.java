/*
 * An empty module; every factory in this package requires a non-null instance of it.
 */
package app.di.cloud;

public class AppModule {
}
