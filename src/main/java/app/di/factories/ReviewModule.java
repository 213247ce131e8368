package app.di.factories;

/**
 * Review module; the factories in this package create their instances themselves.
 */
public class ReviewModule {
}
