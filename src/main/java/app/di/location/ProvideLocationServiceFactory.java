/*
 * Dagger factory that assembles a LocationProvider from a Context, an AddressListRepository and
 * three mappers, and hands it out as a Geocoder. get() pulls one value from every provider, then
 * delegates to the static provideLocationService, which can also be called directly with ready
 * values. The module instance carries no data and is checked only for null.
 */
package app.di.location;

import android.content.Context;
import android.location.Address;
import android.location.Location;

import com.google.android.gms.common.api.Status;

import d.a.a.f.mapper.Mapper;
import app.geocoding.Geocoder;
import app.data.cloud.AddressListRepository;
import app.location.mapper.LocationProvider;
import mobi.dalmetix.app.domain.models.LocationSettingsStatus;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the Geocoder from five injected dependencies. Nothing is cached, so every get() yields a
 * new LocationProvider.
 */
public final class ProvideLocationServiceFactory implements Factory {
    public final Provider<Context> contextProvider;
    /**
     * Supplies the AddressListRepository passed to LocationProvider as its second constructor
     * argument.
     */
    public final Provider<AddressListRepository> settingsProvider;
    /**
     * Converts Android Location objects into the domain Location model; the two share a simple
     * name, so the domain type is written fully qualified.
     */
    public final Provider<Mapper<Location, mobi.dalmetix.app.domain.models.Location>> locationConverterProvider;
    public final Provider<Mapper<Address, mobi.dalmetix.app.domain.models.Address>> addressConverterProvider;
    /**
     * Converts a Play services Status into the domain LocationSettingsStatus.
     */
    public final Provider<Mapper<Status, LocationSettingsStatus>> settingsStatusConverterProvider;
    public final LocationModule module;

    public ProvideLocationServiceFactory(LocationModule module, Provider<Context> contextProvider, Provider<AddressListRepository> settingsProvider, Provider<Mapper<Location, mobi.dalmetix.app.domain.models.Location>> locationConverterProvider, Provider<Mapper<Address, mobi.dalmetix.app.domain.models.Address>> addressConverterProvider, Provider<Mapper<Status, LocationSettingsStatus>> settingsStatusConverterProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.locationConverterProvider = locationConverterProvider;
        this.addressConverterProvider = addressConverterProvider;
        this.settingsStatusConverterProvider = settingsStatusConverterProvider;
    }

    @Override
    public Object get() {
        // Each provider's get() runs once per call, in argument order, before the module null
        // check inside provideLocationService.
        return provideLocationService(module, contextProvider.get(), settingsProvider.get(), locationConverterProvider.get(), addressConverterProvider.get(), settingsStatusConverterProvider.get());
    }

    public static Geocoder provideLocationService(LocationModule instance, Context context, AddressListRepository settingsProvider, Mapper<Location, mobi.dalmetix.app.domain.models.Location> locationConverter, Mapper<Address, mobi.dalmetix.app.domain.models.Address> addressConverter, Mapper<Status, LocationSettingsStatus> settingsStatusConverter) {
        if (instance == null) {
            // throw null raises NullPointerException, so a null module fails before any
            // LocationProvider is built, though get() has already called every provider.
            throw null;
        }
        LocationProvider locationProvider = new LocationProvider(context, settingsProvider, locationConverter, addressConverter, settingsStatusConverter);
        Preconditions.checkNotNull(locationProvider, "Cannot return null from a non-@Nullable @Provides method");
        // The cast succeeds only if LocationProvider is a Geocoder; otherwise it throws
        // ClassCastException.
        return (Geocoder) locationProvider;
    }
}
