package app.post.tasks;

import androidx.lifecycle.LiveData;

import g0.w_2;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.PostSearchResult;

/**
 * Most calls return w_2; getPosts returns LiveData, getCachedPosts a plain List directly, and
 * deletePost a g0.c.
 */
public interface PostRepository {
    w_2<Post> getPost(String postId);

    w_2<List<Post>> getUserPosts(String userId);

    /**
     * PostSearchQuery passes all thirteen arguments positionally in this exact order, so
     * reordering them here means reordering the caller too.
     */
    w_2<PostSearchResult> searchPosts(Location location, String query, int offset, int limit, int minRating, int maxRating, String sortBy, String category, boolean onlyOpen, String tag, String language, String filter, String region);

    w_2<Map<String, String>> getAvatarLookup(String postId, String userId, String avatarId);

    w_2<Post> refreshPost(String postId);

    w_2<List<Avatar>> getPostLikes(String postId);

    w_2<Post> savePost(Post post);

    g0.c deletePost(String postId);

    w_2<Map<String, String>> getPostAvatars(String postId, String userId, String extraId, String avatarId);

    w_2<List<Post>> getUserPostsFiltered(String userId, String extraFilter, String filter);

    LiveData<List<Post>> getPosts();

    List<Post> getCachedPosts();

    w_2<List<Post>> getEntityPosts(String communityId, String entity, String entityId);
}
