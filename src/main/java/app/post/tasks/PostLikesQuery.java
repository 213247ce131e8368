package app.post.tasks;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Avatar;

import app.core.usecase.RxSingleUseCase;

/**
 * Retrieve the likes of a [Post] as [Avatar]s.
 * @property postRepository [PostRepository] for querying posts.
 */
public final class PostLikesQuery extends RxSingleUseCase<List<Avatar>> {
    public String postId;
    public final PostRepository postRepository;

    /**
     * Construct query.
     * @param postRepository [PostRepository] for querying posts.
     */
    public PostLikesQuery(ThreadPoolExecutor executor, PostRepository postRepository) {
        // super(...) must come first, so the executor is passed on before it is null-checked.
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
    public Single<List<Avatar>> buildUseCase() {
        PostRepository postRepository = this.postRepository;
        String postId = this.postId;
        // postId is only set by execute; calling buildUseCase() earlier reaches this guard.
        if (postId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("postId");
            throw null;
        }
        return postRepository.getPostLikes(postId);
    }

    /**
     * Execute query.
     * @param postId in order to retrieve avatars
     */
    public final void execute(String postId, SingleSubscriber<List<Avatar>> subscriber) {
        if (postId == null) {
            Intrinsics.checkNotNullParameter(postId, "postId");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // postId is stored first because buildUseCase() reads the field instead of taking an argument.
        this.postId = postId;
        super.execute(subscriber);
    }

}
