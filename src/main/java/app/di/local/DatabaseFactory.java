/*
 * Supplies the AppDatabase by passing the injected Android Context to AppDatabase.getInstance on
 * each get call.
 */
package app.di.local;

import android.content.Context;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseFactory implements Factory {
    public final AppModule module;

    public final Provider<Context> contextProvider;

    public DatabaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // The context is fetched before the module check, so its provider runs even when the
        // module is null.
        Context context = contextProvider.get();
        if (module == null) {
            throw null;
        }
        AppDatabase database = AppDatabase.getInstance(context);
        // If getInstance returns null, this throws NullPointerException with the given message
        // instead of returning it.
        Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }
}
