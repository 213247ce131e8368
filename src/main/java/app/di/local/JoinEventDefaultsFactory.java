/*
 * Provides a new JoinedEventModelMapper each time get() runs; the AppModule is only null-checked,
 * and a null module makes get() throw NullPointerException rather than return a mapper.
 */
package app.di.local;

import app.joinedevent.mapper.JoinedEventModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JoinEventDefaultsFactory implements Factory {
    public final AppModule module;

    public JoinEventDefaultsFactory(AppModule appModule) {
        this.module = appModule;  }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        if (appModule != null) {
            JoinedEventModelMapper mapper = new JoinedEventModelMapper();
            Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
            return mapper;
        }
        throw null;
    }
}
