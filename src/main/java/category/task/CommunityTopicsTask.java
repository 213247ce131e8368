/*
 * Loads the post topics of a community as plain strings, using the executor passed to
 * ThreadPoolUseCase. subscribeForCommunityTopics stores communityId and community in fields and
 * calls execute. buildUseCase reads those fields to call getPostTopicsByCommunityId. The fields
 * are shared per instance, so each subscribe call overwrites the previous request.
 */
package category.task;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import usecase.base.ThreadPoolUseCase;

public final class CommunityTopicsTask extends ThreadPoolUseCase<List<? extends String>> {

    public String communityId;

    /**
     * Optional. It is forwarded to the repository even when null.
     */
    public String community;

    public final CategoryRepository categoryRepository;

    public final void subscribeForCommunityTopics(String communityId,
                                                  SingleSubscriber<List<String>> subscriber,
                                                  String community) {
        if (communityId == null) {
            Intrinsics.checkNotNullParameter(communityId, "communityId");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // Both fields are set before execute so that buildUseCase uses this call's values.
        this.communityId = communityId;
        this.community = community;
        super.execute(subscriber);
    }

    @Override
    public Single<List<String>> buildUseCase() {
        CategoryRepository repository = this.categoryRepository;
        String currentCommunityId = this.communityId;
        if (currentCommunityId == null) {
            // throwNpe raises a plain NullPointerException if buildUseCase runs before any
            // subscribe call. The other tasks raise UninitializedPropertyAccessException in that
            // case.
            Intrinsics.throwNpe();
            throw null;
        }
        return repository.getPostTopicsByCommunityId(currentCommunityId, this.community);
    }

    public CommunityTopicsTask(ThreadPoolExecutor executor,
                               CategoryRepository categoryRepository) {
        super(executor);
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            throw null;
        }
        if (categoryRepository == null) {
            Intrinsics.checkNotNullParameter(categoryRepository, "categoryRepository");
            throw null;
        }
        this.categoryRepository = categoryRepository;
    }
}
