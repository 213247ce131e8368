/*
 * Defines a location-based search use case that yields a PostSearchResult through RxSingleUseCase.
 * The constructor passes the thread pool executor to the superclass and then requires a non-null
 * executor and repository, storing only the repository as a field.
 */
package app.post.tasks;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.PostSearchResult;

import app.core.usecase.RxSingleUseCase;

public final class LocationPostSearchQuery extends RxSingleUseCase<PostSearchResult> {
    public final PostRepository postRepository;

    public LocationPostSearchQuery(ThreadPoolExecutor executor, PostRepository postRepository) {
        super(executor);
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            // checkNotNullParameter throws for the null executor, so this throw null only closes
            // the branch for the compiler.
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
        // The location is never set, so this always fails.
        Intrinsics.throwUninitializedPropertyAccessException("location");
        throw null;
    }
}
