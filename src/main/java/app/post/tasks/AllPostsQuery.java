/*
 * Defines a use case that yields a list of posts; the constructor passes the executor to
 * RxSingleUseCase, then rejects a null executor or repository before keeping the repository for
 * buildUseCase.
 */
package app.post.tasks;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Post;

import app.core.usecase.RxSingleUseCase;

public final class AllPostsQuery extends RxSingleUseCase<List<Post>> {
    public final PostRepository postRepository;

    /**
     * Construct query.
     */
    public AllPostsQuery(ThreadPoolExecutor executor, PostRepository postRepository) {
        super(executor);

        if (executor == null) {
            // checkNotNullParameter throws for the null argument, naming it, so the following
            // throw null is never reached and only ends the branch for the Java compiler.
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
       throw new kotlin.NotImplementedError("An operation is not implemented: not implemented");
    }
}
