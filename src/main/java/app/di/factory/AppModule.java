/*
 * Empty class; every factory here refuses to build while its instance is null.
 */
package app.di.factory;

public class AppModule {

}
