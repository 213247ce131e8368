package app.community.search;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.CommunitySuggestion;

import t.b.a.a.a.e;

/**
 * Use case for community suggestions.
 */
public final class CommunitySuggestionsTask extends e<List<CommunitySuggestion>> {

    /**
     * This class extends e rather than d_2, so a() returns an Observable, not a Single.
     */
    public final CommunityRepository communityRepository;

    public CommunitySuggestionsTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public rx.Observable<List<CommunitySuggestion>> a() {
        throw new RuntimeException("Not implemented!");
    }

}
