package app.shared.core.screens.lists.di;

/**
 * Dagger module of the application components. Its providers were compiled into static factories,
 * so an instance only serves the components' non-null module checks.
 */
public final class ListProvidersModule {
}
