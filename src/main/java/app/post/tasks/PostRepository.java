/*
 * Declares the data operations that the query classes in this package call. The query classes pick
 * among these methods: PostByIdQuery chooses refreshPost or getPost, PostAvatarLookupQuery chooses
 * getPostAvatars or getAvatarLookup, and PostSearchQuery passes its thirteen stored fields to
 * searchPosts.
 */
package app.post.tasks;

import androidx.lifecycle.LiveData;

import rx.Single;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.PostSearchResult;

/**
 * Most calls return Single; getPosts returns LiveData, getCachedPosts a plain List directly, and
 * deletePost a Completable.
 */
public interface PostRepository {
    Single<Post> getPost(String postId);

    Single<List<Post>> getUserPosts(String userId);

    /**
     * Arguments are positional, so PostSearchQuery must supply them in exactly this order; several
     * are adjacent Strings or ints that would still compile if swapped.
     */
    Single<PostSearchResult> searchPosts(Location location, String query, int offset, int limit, int minRating, int maxRating, String sortBy, String category, boolean onlyOpen, String tag, String language, String filter, String region);

    Single<Map<String, String>> getAvatarLookup(String postId, String userId, String avatarId);

    Single<Post> refreshPost(String postId);

    Single<List<Avatar>> getPostLikes(String postId);

    Single<Post> savePost(Post post);

    rx.Completable deletePost(String postId);

    Single<Map<String, String>> getPostAvatars(String postId, String userId, String extraId, String avatarId);

    Single<List<Post>> getUserPostsFiltered(String userId, String extraFilter, String filter);

    LiveData<List<Post>> getPosts();

    List<Post> getCachedPosts();

    /**
     * EntityPostsQuery calls this with communityId first, matching the order of its own execute
     * parameters.
     */
    Single<List<Post>> getEntityPosts(String communityId, String entity, String entityId);
}
