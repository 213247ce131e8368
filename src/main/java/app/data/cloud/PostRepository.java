/*
 * Extends the CrudRepository contract for Post with two queries that share the same four inputs:
 * category id, location id, search text and sort date. Both queries return RxJava Singles.
 */
package app.data.cloud;

import androidx.annotation.NonNull;

import rx.Single;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Post;

public abstract class PostRepository implements CrudRepository<Post> {

    public abstract Single<List<Post>> getPosts(@NonNull final String categoryId,
                                                          @NonNull final String locationId,
                                                          @NonNull final String search,
                                                          final String sortDate);

    /**
     * The result is a two-level map of strings, unlike the plain post list from getPosts. Here
     * search has no NonNull mark, and sortDate is unmarked in both methods.
     */
    public abstract Single<Map<String, Map<String, String>>> getPostCounts(@NonNull final String categoryId,
                                                                @NonNull final String locationId,
                                                                final String search,
                                                                final String sortDate);
}
