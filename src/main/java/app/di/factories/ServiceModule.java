package app.di.factories;

/**
 * Module instance handed to the event use case and user session factories.
 */
public class ServiceModule {
}
