package app.di.subcomponents;

/**
 * Module instance handed to the network provider factories.
 */
public class NetworkModule {

}
