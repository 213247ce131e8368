/*
 * Each get() call builds a new ReportEntityToRetrofit with no arguments after the module null
 * check, so every call yields a distinct instance.
 */
package app.di.cloud;

import app.report.mapper.ReportEntityToRetrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeSlotFactory implements Factory {
    public final AppModule module;

    public TimeSlotFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        ReportEntityToRetrofit mapper = new ReportEntityToRetrofit();
        // checkNotNull returns this reference, which get() hands back as Object.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
