package app.post.tasks;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Post;

import app.core.usecase.RxSingleUseCase;

public final class UserPostsQuery extends RxSingleUseCase<List<Post>> {
    public final PostRepository postRepository;
    /**
     * No method in this class assigns userId, so buildUseCase() sees whatever value the field holds when it
     * runs.
     */
    public String userId;

    public UserPostsQuery(ThreadPoolExecutor executor, PostRepository postRepository) {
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
            // A missing userId raises IllegalArgumentException with a message here, rather than
            // reaching the throwUninitializedPropertyAccessException path below.
            throw new IllegalArgumentException("userId Param cannot be null ");
        } else {
            PostRepository postRepository = this.postRepository;
            if (userId == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            return postRepository.getUserPosts(userId);
        }
    }
}
