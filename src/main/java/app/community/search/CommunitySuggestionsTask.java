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
     * This class extends e rather than d_2, so a() returns g0.o, not w_2.
     */
    public final CommunityRepository communityRepository;

    public CommunitySuggestionsTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public g0.o<List<CommunitySuggestion>> a() {
        throw new RuntimeException("Not implemented!");
    }

}
