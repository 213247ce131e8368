/*
 * Returns a freshly built EntityToContactMapper from each get() call; the AppModule is read solely
 * for its null check, and a null module makes the call throw NullPointerException instead.
 */
package app.di.local;

import app.contacts.mapper.EntityToContactMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsDefaultsFactory implements Factory {
    public final AppModule module;

    public SettingsDefaultsFactory(AppModule appModule) {
        this.module = appModule;  }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        if (appModule != null) {
            EntityToContactMapper mapper = new EntityToContactMapper();
            Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
            return mapper;
        }
        throw null;
    }
}
