/*
 * Dagger factory that wraps the SharedPreferences from its provider in a new PreferencesStore on
 * each get(); nothing is cached between calls.
 */
package app.client.core.platform.preferences.di;

import android.content.SharedPreferences;

import app.client.core.platform.preferences.PreferencesStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePreferencesStoreFactory implements Factory {
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public final PreferencesModule module;

    public ProvidePreferencesStoreFactory(PreferencesModule module, Provider<SharedPreferences> sharedPreferencesProvider) {

        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public Object get() {
        // The provider is asked before the module check, so it runs even when a null module then
        // makes throw null raise NullPointerException.
        SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
        if (module == null) {
            throw null;
        }
        PreferencesStore preferencesStore = new PreferencesStore(sharedPreferences);
        Preconditions.checkNotNull(preferencesStore, "Cannot return null from a non-@Nullable @Provides method");
        return preferencesStore;
    }

}
