/*
 * Dagger factory whose get() checks the module and then returns a new CategoryToAvatarCategoryHelp
 * on every call.
 */
package app.di.local;

import app.avatar.help.converter.CategoryToAvatarCategoryHelp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionSettingsProvider implements Factory {
    public final AppModule module;

    public SessionSettingsProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A null module ends the call with a NullPointerException from throw null.
        if (module == null) {
            throw null;
        }
        CategoryToAvatarCategoryHelp helper = new CategoryToAvatarCategoryHelp();
        Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
        return helper;
    }
}
