/*
 * Supplies the application-level Context: it asks the Application provider for the Application and
 * returns that object's getApplicationContext result, not the Application itself.
 */
package app.di.subcomponents;

import android.app.Application;
import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Factory {
    public final AppModule module;
    public final Provider<Application> applicationProvider;

    public AppModule_ProvideContextFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        // The provider is called before the module check, so its work runs even when the module
        // turns out to be null.
        Application application = applicationProvider.get();
        if (module == null) {
            // Throwing null raises a NullPointerException, so a missing module fails at this
            // point.
            throw null;
        }
        Context applicationContext = application.getApplicationContext();
        Preconditions.checkNotNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
        return applicationContext;
    }
}
