package app.cause.di;

/**
 * Dependency module for cause related instances; the factories in this package build its provisions.
 */
public final class CauseModule {
}
