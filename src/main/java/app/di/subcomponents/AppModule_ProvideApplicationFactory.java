/*
 * Supplies the Application held in an AppModule, reading the public field on each get call, so a
 * later reassignment of that field is what callers receive.
 */
package app.di.subcomponents;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory {
    public final AppModule module;

    public AppModule_ProvideApplicationFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Application application = module.application;
        // A null Application fails here, at provision time, as a NullPointerException with this
        // message, not when the AppModule is constructed.
        Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
