package app.community.search;

import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.CommunitySearchResponse;

import app.core.usecase.RxSingleUseCase;

/**
 * Community search use case whose stream is never available.
 */
public final class UnsupportedCommunitySearchTask extends RxSingleUseCase<CommunitySearchResponse> {

    public final CommunityRepository communityRepository;

    public UnsupportedCommunitySearchTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    /**
     * This buildUseCase() always throws NullPointerException, so building this task's stream never reaches
     * the repository.
     */
    @Override
    public Single<CommunitySearchResponse> buildUseCase() {
        throw new NullPointerException();
    }

}
