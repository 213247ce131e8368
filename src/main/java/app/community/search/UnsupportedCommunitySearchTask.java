package app.community.search;

import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.CommunitySearchResponse;

import t.b.a.a.a.d_2;

/**
 * Community search use case whose stream is never available.
 */
public final class UnsupportedCommunitySearchTask extends d_2<CommunitySearchResponse> {

    public final CommunityRepository communityRepository;

    public UnsupportedCommunitySearchTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    /**
     * This a() always throws NullPointerException, so building this task's stream never reaches
     * the repository.
     */
    @Override
    public Single<CommunitySearchResponse> a() {
        throw new NullPointerException();
    }

}
