package app.di.factory3;

import android.content.Context;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;

/**
 * Provides the AppDatabase that AppDatabase.getInstance returns for the provided Context.
 */
public final class DatabaseFactory implements u.b.b {
    public final AppModule module;

    public final y.a.a<Context> contextProvider;

    public DatabaseFactory(AppModule module, y.a.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // Context is fetched before the module check; a null module still throws
        // NullPointerException afterward.
        Context context = contextProvider.get();
        if (module == null) {
            throw null;
        }
        AppDatabase database = AppDatabase.getInstance(context);
        t.p.d.a.a.a(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }
}
