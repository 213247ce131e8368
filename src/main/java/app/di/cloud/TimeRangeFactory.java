/*
 * Each get() call builds a new ReportRetrofitToEntity with no arguments; the module is only
 * checked for null, and nothing is kept between calls.
 */
package app.di.cloud;

import app.report.mapper.ReportRetrofitToEntity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeRangeFactory implements Factory {
    public final AppModule module;

    public TimeRangeFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        ReportRetrofitToEntity mapper = new ReportRetrofitToEntity();
        // The reference passes through unchanged as get()'s Object result.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
