/*
 * Streams the causes for one user as an Observable use case, logging each time the use case is
 * built and delegating to the repository's getCauses.
 */
package app.cause;

import android.util.Log;

import androidx.annotation.NonNull;

import app.log.Logger;
import core.usecase.UseCase;

import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Cause;

public class SyncCausesUseCase extends UseCase<List<Cause>> {
    public final CauseRepository causeRepository;
    /**
     * Set by the caller before execution and passed to getCauses as it is, null included, since
     * nothing here checks it.
     */
    public String userId;
    public SyncCausesUseCase(final @NonNull ThreadPoolExecutor executor, final @NonNull CauseRepository causeRepository) {
        super(executor);
        this.causeRepository=causeRepository;
    }

    public Observable<List<Cause>> buildUseCase() {
        Logger.log ("SyncCauses ", Log.ERROR);
        return this.causeRepository.getCauses(this.userId);
    }
}
