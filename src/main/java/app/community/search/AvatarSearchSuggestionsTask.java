package app.community.search;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;

import app.core.usecase.RxObservableUseCase;

/**
 * Avatars search UseCase
 */

public final class AvatarSearchSuggestionsTask extends RxObservableUseCase<List<AvatarSearchSuggestion>> {

    /**
     * This class extends RxObservableUseCase rather than RxSingleUseCase, so buildUseCase() returns an Observable, not a Single.
     */
    public final CommunityRepository communityRepository;

    public AvatarSearchSuggestionsTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public rx.Observable<List<AvatarSearchSuggestion>> buildUseCase() {
        throw new RuntimeException("Not implemented!");
    }

}
