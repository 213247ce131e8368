/*
 * Creates a new ContactToEntityMapper on every get(); the AppModule is stored only to be
 * null-checked, and when it is null get() throws NullPointerException without building the mapper.
 */
package app.di.local;

import app.contacts.mapper.ContactToEntityMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsDefaultsFactory implements Factory {
    public final AppModule module;

    public PrefsDefaultsFactory(AppModule appModule) {
        this.module = appModule;  }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        if (appModule != null) {
            ContactToEntityMapper mapper = new ContactToEntityMapper();
            Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
            return mapper;
        }
        throw null;
    }
}
