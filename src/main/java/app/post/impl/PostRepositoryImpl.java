/*
 * Implements PostRepository as a thin layer over twelve injected task and query objects. Most
 * methods forward their arguments to one task's execute, and results come back through the
 * caller's callback. Cause, event and avatar posts share one entity query, told apart by entity
 * type; like and unlike share one task, told apart by a boolean. syncUserPosts wraps the sync task
 * in a lazily run Observable, getLocalPosts and getPosts read straight from repositories the tasks
 * hold, and clearAll disposes part of the tasks.
 */
package app.post.impl;

import androidx.lifecycle.LiveData;

import app.post.tasks.AddPostMediaTask;
import app.post.tasks.DeletePostTask;
import app.post.tasks.LocationPostSearchQuery;
import app.post.tasks.AllPostsQuery;
import app.post.tasks.PostByIdQuery;
import app.post.tasks.PostLikesQuery;
import app.post.tasks.UserPostsFilteredQuery;
import app.post.tasks.EntityPostsQuery;
import app.post.tasks.PostSearchQuery;
import app.post.tasks.CategoryPostSearchQuery;
import app.post.tasks.UserPostsQuery;
import app.post.tasks.PostAvatarLookupQuery;
import app.post.PostRepository;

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
 * Implementation of the {@link PostRepository} that delegates to the post use cases
 */
public final class PostRepositoryImpl implements PostRepository {

    public final AddPostMediaTask createPostUseCase;
    /**
     * Serves cause, event and avatar posts, and its postRepository also backs getPosts.
     */
    public final EntityPostsQuery getPostsUseCase;
    public final UserPostsFilteredQuery getPostsByCreatorUseCase;
    public final PostByIdQuery getPostByIdUseCase;
    public final PostSearchQuery recommendPostsUseCase;
    public final CategoryPostSearchQuery searchPostsUseCase;
    /**
     * Shared by likePost and unlikePost; the first argument to execute picks which.
     */
    public final PostAvatarLookupQuery changePostLikeUseCase;
    public final DeletePostTask deletePostUseCase;
    public final PostLikesQuery getPostLikesUseCase;
    /**
     * Its public userId field is the input that execute reads, set in syncUserPosts.
     */
    public final UserPostsQuery syncPostsUseCase;

    /**
     * Only its postRepository is used, for getLocalPosts.
     */
    public final AllPostsQuery getLocalPostsUseCase;
    public final LocationPostSearchQuery fetchCommunityPostsUseCase;

    /**
     * Stores each task as given with no null checks, so a missing one fails only when a method
     * that uses it is called.
     */
    public PostRepositoryImpl(AddPostMediaTask createPostUseCase,
                              EntityPostsQuery getPostsUseCase,
                              UserPostsFilteredQuery getPostsByCreatorUseCase,
                              PostByIdQuery getPostByIdUseCase,
                              PostSearchQuery recommendPostsUseCase,
                              CategoryPostSearchQuery searchPostsUseCase,
                              PostAvatarLookupQuery changePostLikeUseCase,
                              DeletePostTask deletePostUseCase,
                              PostLikesQuery getPostLikesUseCase,
                              UserPostsQuery syncPostsUseCase,
                              AllPostsQuery getLocalPostsUseCase,
                              LocationPostSearchQuery fetchCommunityPostsUseCase) {
        this.createPostUseCase = createPostUseCase;
        this.getPostsUseCase = getPostsUseCase;
        this.getPostsByCreatorUseCase = getPostsByCreatorUseCase;
        this.getPostByIdUseCase = getPostByIdUseCase;
        this.recommendPostsUseCase = recommendPostsUseCase;
        this.searchPostsUseCase = searchPostsUseCase;
        this.changePostLikeUseCase = changePostLikeUseCase;
        this.deletePostUseCase = deletePostUseCase;
        this.getPostLikesUseCase = getPostLikesUseCase;
        this.syncPostsUseCase = syncPostsUseCase;
        this.getLocalPostsUseCase = getLocalPostsUseCase;
        this.fetchCommunityPostsUseCase = fetchCommunityPostsUseCase;
    }

    @Override
    public void createPost(Post post, ResultCallback<Post> subscriber) {
        // The created post arrives through the callback, not as a return value.
        this.createPostUseCase.execute(post, subscriber);
    }

    @Override
    public void recommendPosts(Location location,
                               String searchQuery,
                               int offset,
                               int pageSize,
                               int minRating,
                               int maxRating,
                               String sortBy, String tagString,
                               boolean searchByTag,
                               String startDate,
                               String endDate,
                               ResultCallback<PostSearchResult> subscriber,
                               String filter,
                               String postType) {
        // All fourteen parameters pass through in the same order, with subscriber between endDate
        // and filter. Several neighbouring parameters share a type, so a swap in either signature
        // would still compile.
        this.recommendPostsUseCase.execute(
                location,
                searchQuery,
                offset,
                pageSize,
                minRating,
                maxRating,
                sortBy,
                tagString,
                searchByTag,
                startDate,
                endDate,
                subscriber,
                filter,
                postType
        );
    }

    @Override
    public void getPostsByCreator(String creator, ResultCallback<List<Post>> subscriber, String entity, String entityKey) {
        // Note the order: creator, then subscriber, then entity and entityKey.
        this.getPostsByCreatorUseCase.execute(creator, subscriber, entity, entityKey);
    }

    @Override
    public void getCausePosts(String communityId, String causeId, ResultCallback<List<Post>> subscriber) {
        // For example, getCausePosts(c, x, cb) runs execute(c, Post.Entity.CAUSE.type, x, cb); the
        // event and avatar variants differ only in the entity type.
        this.getPostsUseCase.execute(communityId, Post.Entity.CAUSE.type, causeId, subscriber);
    }

    @Override
    public void getEventPosts(String communityId, String eventId, ResultCallback<List<Post>> subscriber) {
        this.getPostsUseCase.execute(communityId, Post.Entity.EVENT.type, eventId, subscriber);
    }

    @Override
    public void getAvatarPosts(String communityId, String avatarId, ResultCallback<List<Post>> subscriber) {
        this.getPostsUseCase.execute(communityId, Post.Entity.AVATAR.type, avatarId, subscriber);
    }

    @Override
    public void getPostById(String id, boolean reload, ResultCallback<Post> subscriber) {
        // reload is the interface's forceRefresh flag, passed on unchanged.
        this.getPostByIdUseCase.execute(id, reload, subscriber);
    }

    @Override
    public void likePost(String postId, String userId, String createdBy, String avatarId, ResultCallback<Map<String, String>> subscriber) {
        this.changePostLikeUseCase.execute(true, postId, userId, createdBy, avatarId, subscriber);
    }

    @Override
    public void unlikePost(String postId, String userId, String createdBy, String avatarId, ResultCallback<Map<String, String>> subscriber) {
        // The same call as likePost, except false in place of true.
        this.changePostLikeUseCase.execute(false, postId, userId, createdBy, avatarId, subscriber);
    }

    @Override
    public void getPostLikes(String postId, ResultCallback<List<Avatar>> subscriber) {
        getPostLikesUseCase.execute(postId, subscriber);
    }

    @Override
    public void deletePost(Post post, CompletableCallback subscriber) {
        this.deletePostUseCase.execute(post, subscriber);
    }

    @Override
    public void clearAll() {
        // Disposes six of the twelve tasks; the creator, by-id, like, delete, sync and local-posts
        // tasks are not disposed here.
        createPostUseCase.dispose();
        getPostsUseCase.dispose();
        recommendPostsUseCase.dispose();
        searchPostsUseCase.dispose();
        getPostLikesUseCase.dispose();
        fetchCommunityPostsUseCase.dispose();
    }

    @Override
    public Observable<List<Post>> syncUserPosts(String userId) {
        // execute reads userId from the shared task, so each subscription sets its own id right
        // before it.
        return Observable.unsafeCreate(subscriber -> {
            syncPostsUseCase.userId = userId;
            syncPostsUseCase.execute().toObservable().unsafeSubscribe(subscriber);
        });
    }

    @Override
    public List<Post> getLocalPosts() {
        // A direct, synchronous read of the cached posts on the caller's thread, not run through
        // the task's execution.
        return getLocalPostsUseCase.postRepository.getCachedPosts();
    }

    @Override
    public LiveData<List<Post>> getPosts() {
        // LiveData from the repository object held by the entity-posts task.
        return getPostsUseCase.postRepository.getPosts();
    }
}
