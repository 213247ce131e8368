/*
 * Fetches one user's posts with two optional filters. execute requires a non-null userId and
 * subscriber, stores userId, extraFilter and filter in fields, and hands the subscriber to
 * RxSingleUseCase. buildUseCase reads the fields and passes them to
 * PostRepository.getUserPostsFiltered.
 */
package app.post.tasks;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Post;

import app.core.usecase.RxSingleUseCase;

public final class UserPostsFilteredQuery extends RxSingleUseCase<List<Post>> {
    public final PostRepository postRepository;
    public String userId;
    public String extraFilter;
    public String filter;

    public UserPostsFilteredQuery(ThreadPoolExecutor executor, PostRepository postRepository) {
        super(executor);
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            throw null;
        }
        if (postRepository == null) {
            Intrinsics.checkNotNullParameter(postRepository, "postRepository");
            throw null;
        }
        this.postRepository = postRepository;
    }

    @Override
    public Single<List<Post>> buildUseCase() {
        String userId = this.userId;
        if (userId == null) {
            // A null userId is reported with a message as IllegalArgumentException, unlike the
            // named-property exceptions used by the other queries.
            throw new IllegalArgumentException("userId Param cannot be null ");
        } else {
            PostRepository postRepository = this.postRepository;
            if (userId == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // extraFilter and filter are passed as stored, including null.
            return postRepository.getUserPostsFiltered(userId, this.extraFilter, this.filter);
        }
    }

    /**
     * Parameter order here is userId, subscriber, extraFilter, filter, while the repository call
     * takes userId, extraFilter, filter.
     */
    public final void execute(String userId, SingleSubscriber<List<Post>> subscriber, String extraFilter, String filter) {
        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // buildUseCase() reads these fields, so all three are stored before the subscriber is handed to
        // super.execute.
        this.userId = userId;
        this.extraFilter = extraFilter;
        this.filter = filter;
        super.execute(subscriber);
    }
}
