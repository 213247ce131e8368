/*
 * Deletes one cause by id as a Completable use case. executeForCause validates its arguments,
 * stores the id and starts the base execution, and buildUseCase turns the stored id into the
 * repository's deleteCause call.
 */
package app.cause;

import core.usecase.CompletableUseCase;

import rx.Completable;
import rx.CompletableSubscriber;

import java.util.concurrent.ThreadPoolExecutor;

public final class DeleteCauseUseCase extends CompletableUseCase {

    public final CauseRepository causeRepository;

    @Override
    public Completable buildUseCase() {
        final String causeId=this.causeId;
        if (causeId==null)
            throw new NullPointerException();
        return causeRepository.deleteCause(causeId);

    }

    public DeleteCauseUseCase(final ThreadPoolExecutor executor, final CauseRepository causeRepository) {
        super(executor);
        this.causeRepository = causeRepository;
    }


    /**
     * Shared between executeForCause and buildUseCase; buildUseCase throws NullPointerException if
     * it runs while this is still null.
     */
    public String causeId;

    public final void executeForCause(final String causeId,
                                final CompletableSubscriber subscriber) {
        if (causeId == null) {
            throw new NullPointerException("causeId");
        }
        if (subscriber == null) {
            throw new NullPointerException("subscriber");
        }
        this.causeId = causeId;
        super.execute(subscriber);
    }
}
