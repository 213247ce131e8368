package app.di.factories;

/**
 * Module instance handed to the event category factories.
 */
public class AppModule {
}
