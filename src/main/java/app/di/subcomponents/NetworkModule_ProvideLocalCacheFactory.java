/*
 * Each get call creates a new AuthInterceptor from the Context and SharedPreferences that its two
 * providers return.
 */
package app.di.subcomponents;

import android.content.Context;
import android.content.SharedPreferences;

import d.a.a.f.interceptor.AuthInterceptor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideLocalCacheFactory implements Factory {
    public final NetworkModule module;
    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public NetworkModule_ProvideLocalCacheFactory(NetworkModule module, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        NetworkModule module = this.module;
        // Both providers are queried before the module check, so their work happens even when that
        // check then fails.
        Context context = contextProvider.get();
        SharedPreferences preferences = preferencesProvider.get();
        if (module == null) {
            // Throwing null raises a NullPointerException, the failure for a missing module.
            throw null;
        }
        AuthInterceptor authInterceptor = new AuthInterceptor(context, preferences);
        Preconditions.checkNotNull(authInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        return authInterceptor;
    }
}
