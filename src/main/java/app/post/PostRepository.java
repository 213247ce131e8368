package app.post;

import androidx.lifecycle.LiveData;

import reactive.CompletableCallback;
import rx.Observable;
import reactive.ResultCallback;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.PostSearchResult;

/**
 * Interface for the Posts repository
 */
public interface PostRepository {

    /**
     * Synchronizes the posts of a user
     * @param userId - user id
     * @return Observable with posts
     */
    Observable<List<Post>> syncUserPosts(String userId);

    /**
     * Creates a post
     */
    void createPost(Post post, ResultCallback<Post> subscriber);

    /**
     * Gets local posts
     * @return List of posts
     */
    List<Post> getLocalPosts();

    /**
     * Recommends posts matching the given criteria
     */
    void recommendPosts(Location location, String searchQuery, int offset, int pageSize,
                        int minRating, int maxRating, String sortBy, String tagString,
                        boolean searchByTag, String startDate, String endDate,
                        ResultCallback<PostSearchResult> subscriber, String filter, String postType);

    /**
     * Gets Posts of a creator for the entity and entity key
     *
     * @param entity entity
     * @param entityKey entity key
     * @param subscriber callback
     */
    void getPostsByCreator(String creator, ResultCallback<List<Post>> subscriber, String entity, String entityKey);

    /**
     * Gets Cause posts in the Community
     *
     * @param causeId causeId
     * @param subscriber callback
     */
    void getCausePosts(String communityId, String causeId, ResultCallback<List<Post>> subscriber);

    /**
     * Gets Event posts in the Community
     *
     * @param eventId eventId
     * @param subscriber callback
     */
    void getEventPosts(String communityId, String eventId, ResultCallback<List<Post>> subscriber);

    /**
     * Gets Avatar posts in the Community
     *
     * @param avatarId avatarId
     * @param subscriber callback
     */
    void getAvatarPosts(String communityId, String avatarId, ResultCallback<List<Post>> subscriber);

    /**
     * Gets a Post by id
     * @param id - id
     * @param forceRefresh - whether to refresh the post
     * @param callback - resultcallback
     */
    void getPostById(String id, boolean forceRefresh, ResultCallback<Post> callback);

    /**
     * Likes or unlikes a post
     * @param postId - post id
     */
    void likePost(String postId, String userId, String createdBy, String avatarId, ResultCallback<Map<String, String>> subscriber);
    /**
     * Reverses likePost. It takes the same arguments and reports through the same callback type.
     */
    void unlikePost(String postId, String userId, String createdBy, String avatarId, ResultCallback<Map<String, String>> subscriber);

    /**
     * Lists avatars who liked the post
     * @param postId - post id
     * @param feedResultCallback - results callback
     */
    void getPostLikes(String postId, ResultCallback<List<Avatar>> feedResultCallback);

    /**
     * Deletes a post
     * @param post - post
     *  @param subscriber - delete post subscriber
     */
    void deletePost(Post post, CompletableCallback subscriber);

    /**
     * Resets the repository's use cases
     */
    void clearAll();

    /**
     * Posts as LiveData for observing. getLocalPosts returns a one-off List instead.
     */
    LiveData<List<Post>> getPosts();
}
