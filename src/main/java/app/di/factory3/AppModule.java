package app.di.factory3;

/**
 * Holds no state. The factories here only check that an instance is non-null.
 */
public class AppModule {
}
