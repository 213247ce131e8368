/*
 * Supplies an address search adapter for the injection graph on request, and refuses with
 * NullPointerException when built without a module.
 */
package app.avatar.di;

import app.avatar.search.impl.AddressSearchAdapter;

import dagger.internal.Factory;

import app.geocoding.Geocoder;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Builds a new AddressSearchAdapter around the Geocoder from avatarCardProvider on every get.
 */
public final class ProvideAvatarCardFactory implements Factory {
    public final AppModule module;
    public final Provider<Geocoder> avatarCardProvider;

    public ProvideAvatarCardFactory(AppModule module, Provider<Geocoder> avatarCardProvider) {
        this.module = module;
        this.avatarCardProvider = avatarCardProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        // The Geocoder is fetched before the module check, so a null module still costs one
        // Geocoder lookup before the exception.
        Geocoder geocoder = this.avatarCardProvider.get();
        if (module == null) {
            throw null;
        }
        AddressSearchAdapter adapter = new AddressSearchAdapter(geocoder);
        // Guards the non-null contract of the provided value; a constructed adapter always
        // satisfies it.
        Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
        return adapter;
    }
}
