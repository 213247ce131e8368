/*
 * Defines a search use case whose result is a PostSearchResult, built on RxSingleUseCase with a
 * thread pool executor. Construction hands the executor to the superclass and then requires both
 * the executor and the repository to be non-null before storing the repository.
 */
package app.post.tasks;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.PostSearchResult;

import app.core.usecase.RxSingleUseCase;

public final class CategoryPostSearchQuery extends RxSingleUseCase<PostSearchResult> {
    public final PostRepository postRepository;

    /**
     * Construct query.
     * @param postRepository [PostRepository] for querying posts.
     */
    public CategoryPostSearchQuery(ThreadPoolExecutor executor, PostRepository postRepository) {
        super(executor);
        if (executor == null) {
            // The named check throws at once for a null argument, so construction stops before the
            // repository field is assigned.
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
    public Single<PostSearchResult> buildUseCase() {
        // The categories are never set, so this always fails.
        Intrinsics.throwUninitializedPropertyAccessException("categories");
        throw null;
    }
}
