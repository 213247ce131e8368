/*
 * Dagger factory that wraps the injected SharedPreferences in a new SharedPrefsSyncStore on every
 * get() call. It first resolves the preferences and checks that the module is present.
 */
package app.di.local;

import android.content.SharedPreferences;

import app.prefs.SharedPrefsSyncStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceStoreProvider implements Factory {
    public final ProviderHolder module;
    public final Provider<SharedPreferences> preferencesProvider;

    public PreferenceStoreProvider(ProviderHolder module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        ProviderHolder module = this.module;
        // The preferences are resolved before the module check, so a failure in the preferences
        // provider surfaces first.
        SharedPreferences preferences = this.preferencesProvider.get();
        if (module == null) {
            throw null;
        }
        SharedPrefsSyncStore store = new SharedPrefsSyncStore(preferences);
        Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }
}
