package app.di.factories2;

/**
 * Review module; the factories in this package create their instances themselves.
 */
public class ReviewModule {
}
