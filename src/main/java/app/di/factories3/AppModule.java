package app.di.factories3;

/**
 * Holds no state. Factories only check that an instance was passed.
 */
public class AppModule {
}
