/*
 * Use case that keeps the DbStatsSource passed to its constructor in a public final field, after
 * it hands the executor to the UseCase base class.
 */
package app.avatar.query;

import androidx.annotation.NonNull;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import app.core.usecase.UseCase;

import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.DbStats;

public final class DbStatsFetcher extends UseCase<DbStats> {

    public final DbStatsSource dbStatsSource;

    public DbStatsFetcher(final @NonNull ThreadPoolExecutor executor,
                          final @NonNull DbStatsSource dbStatsSource) {
        super(executor);
        // A null source makes checkNotNullParameter throw NullPointerException before the field is
        // assigned.
        if (dbStatsSource == null) {
            Intrinsics.checkNotNullParameter(dbStatsSource, "dbStatsRepository");
            throw null;
        }
        this.dbStatsSource = dbStatsSource;
    }

    @Override
    public Single<DbStats> buildSource() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }
}
