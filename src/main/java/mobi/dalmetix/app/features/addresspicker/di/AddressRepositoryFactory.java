/*
 * Dagger-style factory whose providers are stored once by the constructor and read only in get().
 * Each get() call asks all three providers again and passes their results, in a fixed order, to a
 * new ReverseGeocodeTask, which it returns as Object. The module field is stored but get() never
 * reads it.
 */
package mobi.dalmetix.app.features.addresspicker.di;

import app.location.LocationManager;
import app.geocoding.Geocoder;
import mobi.dalmetix.app.features.addresspicker.domain.ReverseGeocodeTask;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * get() builds a ReverseGeocodeTask, not a repository, and makes a new one per call from the
 * thread pool, location manager and geocoder.
 */
public final class AddressRepositoryFactory implements Factory {
    public final ProvidersModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<LocationManager> gatewayProvider;
    public final Provider<Geocoder> mapperProvider;

    /**
     * Stores the providers without resolving them, so nothing is created until get() runs; a null
     * provider fails only then, with a NullPointerException.
     */
    public AddressRepositoryFactory(ProvidersModule module,
                                                             Provider<ThreadPoolExecutor> executorProvider,
                                                             Provider<LocationManager> gatewayProvider,
                                                             Provider<Geocoder> mapperProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.gatewayProvider = gatewayProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public Object get() {
        // Every call asks the provider again, so whether two tasks share one executor depends on
        // how that provider is scoped.
        ThreadPoolExecutor executor = executorProvider.get();
        LocationManager gateway = gatewayProvider.get();
        Geocoder mapper = mapperProvider.get();
        // Arguments go in the order executor, location manager, geocoder.
        ReverseGeocodeTask task = new ReverseGeocodeTask(executor, gateway, mapper);
        // checkNotNull throws with this message on null, but the result of a constructor is never
        // null, so this check cannot fail here.
        Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
        return task;
    }
}
