package app.community.search;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;

import t.b.a.a.a.e;

/**
 * Avatars search UseCase
 */

public final class AvatarSearchSuggestionsTask extends e<List<AvatarSearchSuggestion>> {

    /**
     * This class extends e rather than d_2, so a() returns an Observable, not a Single.
     */
    public final CommunityRepository communityRepository;

    public AvatarSearchSuggestionsTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public rx.Observable<List<AvatarSearchSuggestion>> a() {
        throw new RuntimeException("Not implemented!");
    }

}
