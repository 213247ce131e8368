/*
 * Yields a new ToEntityConverter on each get(); the AppModule takes part only as a null guard, so
 * a null module makes get() throw NullPointerException instead of returning a converter.
 */
package app.di.local;

import app.location.convert.ToEntityConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaceDefaultsFactory implements Factory {
    public final AppModule module;

    public PlaceDefaultsFactory(AppModule appModule) {
        this.module = appModule;  }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        if (appModule != null) {
            ToEntityConverter converter = new ToEntityConverter();
            Preconditions.checkNotNull(converter, "Cannot return null from a non-@Nullable @Provides method");
            return converter;
        }
        throw null;
    }
}
