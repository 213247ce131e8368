/*
 * Module object that every provider factory holds and requires non-null.
 */
package app.di;

public class AppModule {
}
