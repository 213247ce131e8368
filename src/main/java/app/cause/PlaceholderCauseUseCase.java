/*
 * Declares a use case typed for a list of causes whose buildUseCase throws Kotlin's
 * NotImplementedError each time it is called, so it never yields a list.
 */
package app.cause;

import core.usecase.SingleUseCase;

import kotlin.NotImplementedError;

import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Cause;

public final class PlaceholderCauseUseCase extends SingleUseCase<List<Cause>> {

    public final CauseRepository causeRepository;

    @Override
    public Single<List<Cause>> buildUseCase() {
        throw new NotImplementedError("An operation is not implemented: " + ("not implemented"));
    }

    public PlaceholderCauseUseCase(final ThreadPoolExecutor executor, final CauseRepository causeRepository) {
        super(executor);
        this.causeRepository = causeRepository;
    }


}
