/*
 * Dagger factory that opens the app's private data-sync SharedPreferences file through the
 * injected Context and returns it.
 */
package app.di.local;

import android.content.Context;
import android.content.SharedPreferences;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSyncPreferencesProvider implements Factory {
    public final ProviderHolder module;
    public final Provider<Context> contextProvider;

    public DataSyncPreferencesProvider(ProviderHolder module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        ProviderHolder module = this.module;
        // The Context is resolved before the module check; a null Context would throw at the
        // getSharedPreferences call.
        Context context = this.contextProvider.get();
        if (module == null) {
            throw null;
        }
        // MODE_PRIVATE limits the file to this app. The fixed name means every call opens the same
        // file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("mobi.dalmetix.app.datasync", Context.MODE_PRIVATE);
        Preconditions.checkNotNull((Object) sharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return sharedPreferences;
    }
}
