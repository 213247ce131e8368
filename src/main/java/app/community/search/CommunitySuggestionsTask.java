package app.community.search;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.CommunitySuggestion;

import app.core.usecase.RxObservableUseCase;

/**
 * Use case for community suggestions.
 */
public final class CommunitySuggestionsTask extends RxObservableUseCase<List<CommunitySuggestion>> {

    /**
     * This class extends RxObservableUseCase rather than RxSingleUseCase, so buildUseCase() returns an Observable, not a Single.
     */
    public final CommunityRepository communityRepository;

    public CommunitySuggestionsTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public rx.Observable<List<CommunitySuggestion>> buildUseCase() {
        throw new RuntimeException("Not implemented!");
    }

}
