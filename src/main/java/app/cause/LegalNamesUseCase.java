/*
 * Fetches the list of legal names as a Single use case; it takes no input, and buildUseCase hands
 * straight to the repository's getLegalNames, with execution left to the base class and its
 * executor.
 */
package app.cause;

import core.usecase.SingleUseCase;

import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public final class LegalNamesUseCase extends SingleUseCase<List<String>> {

    public final CauseRepository causeRepository;

    @Override
    public Single<List<String>> buildUseCase() {
        return causeRepository.getLegalNames();
    }

    public LegalNamesUseCase(final ThreadPoolExecutor executor, final CauseRepository causeRepository) {
        super(executor);
        this.causeRepository = causeRepository;
    }


}
