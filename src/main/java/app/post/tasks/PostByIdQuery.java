package app.post.tasks;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Post;

import app.core.usecase.RxSingleUseCase;

public final class PostByIdQuery extends RxSingleUseCase<Post> {
    public final PostRepository postRepository;
    public String postId;
    public boolean forceRefresh;

    /**
     * Construct query.
     * @param postRepository [PostRepository] for querying posts.
     */
    public PostByIdQuery(ThreadPoolExecutor executor, PostRepository postRepository) {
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
    public Single<Post> buildUseCase() {
        String postId = this.postId;
        // This guard only trips when buildUseCase() runs before execute has stored a postId.
        if (postId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // forceRefresh selects refreshPost over getPost; the flag holds whatever the latest
        // execute stored.
        return this.forceRefresh ? this.postRepository.refreshPost(postId) : this.postRepository.getPost(postId);
    }

    /**
     * Execute query.
     * @param forceRefresh If true, the post is refreshed instead of simply read.
     */
    public final void execute(String postId, boolean forceRefresh, SingleSubscriber<Post> subscriber) {
        /**
         * The postId to retrieve.
         */
        if (postId == null) {
            Intrinsics.checkNotNullParameter(postId, "postId");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // buildUseCase() reads these fields, so both are stored before the subscriber goes to super.execute.
        this.postId = postId;
        this.forceRefresh = forceRefresh;
        super.execute(subscriber);
    }
}
