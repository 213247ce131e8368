/*
 * Runs a post search with many filter values. execute checks the location, subscriber and filter
 * for null, stores all thirteen search values in fields, then hands the subscriber to
 * RxSingleUseCase. buildUseCase reads the fields back, requires location and filter again, and
 * passes everything in order to PostRepository.searchPosts. Because the values live in fields, a
 * second execute on the same instance replaces the first call's values.
 */
package app.post.tasks;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.PostSearchResult;

import app.core.usecase.RxSingleUseCase;

public final class PostSearchQuery extends RxSingleUseCase<PostSearchResult> {
    public final PostRepository postRepository;
    public Location location;
    public String query;
    /**
     * The int fields default to 0 until execute sets them, and no range check is applied to them
     * anywhere in this class.
     */
    public int offset;
    public int limit;
    public int minRating;
    public int maxRating;
    public String sortBy;
    public String category;
    public boolean onlyOpen;
    public String tag;
    public String language;
    public String filter;
    public String region;

    public PostSearchQuery(ThreadPoolExecutor executor, PostRepository postRepository) {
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
    public Single<PostSearchResult> buildUseCase() {
        PostRepository postRepository = this.postRepository;
        Location location = this.location;
        // Of all the search values, only location and filter are required here; query, sortBy,
        // category, tag, language and region may be null and pass through unchanged.
        if (location == null) {
            Intrinsics.throwUninitializedPropertyAccessException("location");
            throw null;
        }

        String query = this.query;
        int offset = this.offset;
        int limit = this.limit;
        int minRating = this.minRating;
        int maxRating = this.maxRating;
        String sortBy = this.sortBy;
        String category = this.category;
        boolean onlyOpen = this.onlyOpen;
        String tag = this.tag;
        String language = this.language;
        String filter = this.filter;
        if (filter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
            throw null;
        }

        // region is read straight from the field, and the argument order must match searchPosts
        // exactly, for example offset 20 and limit 10 go as the third and fourth arguments.
        return postRepository.searchPosts(location, query, offset, limit, minRating, maxRating, sortBy, category, onlyOpen, tag, language, filter, this.region);
    }

    /**
     * The subscriber sits between language and filter in this parameter list, so callers must not
     * assume it comes last.
     */
    public final void execute(Location location, String query, int offset, int limit, int minRating, int maxRating, String sortBy, String category, boolean onlyOpen, String tag, String language, SingleSubscriber<PostSearchResult> subscriber, String filter, String region) {
        if (location == null) {
            Intrinsics.checkNotNullParameter(location, "location");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        if (filter == null) {
            Intrinsics.checkNotNullParameter(filter, "filter");
            throw null;
        }
        // buildUseCase() reads every value from fields, so all are stored before super.execute(subscriber).
        this.location = location;
        this.query = query;
        this.offset = offset;
        this.limit = limit;
        this.minRating = minRating;
        this.maxRating = maxRating;
        this.sortBy = sortBy;
        this.category = category;
        this.onlyOpen = onlyOpen;
        this.tag = tag;
        this.language = language;
        this.filter = filter;
        this.region = region;
        super.execute(subscriber);
    }
}
