/*
 * Dagger factory whose get() checks the module and then returns a new CategoryToEntityMapper on
 * every call.
 */
package app.di.local;

import app.avatar.category.mapper.CategoryToEntityMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterestSettingsProvider implements Factory {
    public final AppModule module;

    public InterestSettingsProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A null module ends the call with a NullPointerException from throw null.
        if (module == null) {
            throw null;
        }
        CategoryToEntityMapper mapper = new CategoryToEntityMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
