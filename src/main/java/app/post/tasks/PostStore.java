/*
 * Serves posts from the posts API and mirrors them into the Room post table. Single-post and list
 * calls go through one or all, which map the API models with the cloud repository's mappers and
 * write the result to the table once the call succeeds. getPost reads the table first and falls
 * back to the network. Search, like, unlike and likes-list calls map the answer but store nothing,
 * and deletePost removes the stored copy only after the server confirms.
 */
package app.post.tasks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.mapping.ModelMapper;
import app.post.dao.PostDao;
import post.entity.PostEntity;

import rx.functions.Func1;
import rx.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.PostSearchResult;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvatarRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRecommendationResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostUserRetrofit;

/**
 * The {@link PostRepository} the post tasks run on: the posts API (through the cloud repository's
 * PostApi and mappers) and the Room post table, which keeps every post read or written here.
 */
public class PostStore implements PostRepository {
    /**
     * Supplies the api and the retrofit, recommendation, avatar and post-to-retrofit mappers used
     * below.
     */
    public final app.post.cloud.PostRepository cloud;
    public final PostDao dao;
    public final ModelMapper<PostEntity, Post> toPost;
    public final ModelMapper<Post, PostEntity> toEntity;

    public PostStore(app.post.cloud.PostRepository cloud, PostDao dao, ModelMapper toPost, ModelMapper toEntity) {
        this.cloud = cloud;
        this.dao = dao;
        this.toPost = toPost;
        this.toEntity = toEntity;
    }

    private void keep(Post post) {
        dao.insert(toEntity.map(post));
    }

    private void keepAll(List<Post> posts) {
        dao.insertAll(toEntity.mapAll(posts));
    }

    /**
     * Maps one API post to the domain model and stores it only when the call succeeds. A failed
     * call writes nothing, and the stored row follows the server's answer rather than the post
     * that was sent.
     */
    private Single<Post> one(rx.Single<PostRetrofit> call) {
        return call.map((Func1<PostRetrofit, Post>) cloud.retrofitToPostMapper::map).doOnSuccess(this::keep);
    }

    private Single<List<Post>> all(rx.Single<List<PostRetrofit>> call) {
        return call.map((Func1<List<PostRetrofit>, List<Post>>) cloud.retrofitToPostMapper::map).doOnSuccess(this::keepAll);
    }

    @Override
    public Single<Post> getPost(String postId) {
        // Scans the whole table through getCachedPosts and returns the first post whose id
        // matches, with no network call. postId must not be null once any post is stored. A miss
        // goes to refreshPost, which fetches and stores the post.
        for (Post post : getCachedPosts()) {
            if (postId.equals(post.getId())) return Single.fromCallable(() -> post);
        }
        return refreshPost(postId);
    }

    @Override
    public Single<Post> refreshPost(String postId) {
        return one(cloud.api.getPost(postId));
    }

    @Override
    public Single<List<Post>> getUserPosts(String userId) {
        return all(cloud.api.getPostsByUserId(userId));
    }

    @Override
    public Single<PostSearchResult> searchPosts(Location location, String query, int offset, int limit, int minRating,
            int maxRating, String sortBy, String category, boolean onlyOpen, String tag, String language,
            String filter, String region) {
        Map<String, String> params = new HashMap<>();
        // Coordinates are sent only when a latitude is present, and then the longitude goes with
        // it whatever its value.
        if (location != null && location.getLatitude() != null) {
            params.put("latitude", String.valueOf(location.getLatitude()));
            params.put("longitude", String.valueOf(location.getLongitude()));
        }
        // Every caller (SearchFeedPresenter, NeighbourhoodPresenter, AggregatedCommunityDetailsPresenterImpl) passes the
        // community id, a radius range in metres (offset..limit, -1: none; the second pass of a feed asks beyond the
        // first's radius), the page (minRating, maxRating), the searched text (sortBy), the stories mode (filter) and the
        // wall's community by name (region).
        if (query != null) params.put("community_id", query);
        // Zero or negative radii are left out of the request; for example offset 0 and limit 5000
        // send only radius=5000.
        if (offset > 0) params.put("min_radius", String.valueOf(offset));
        if (limit > 0) params.put("radius", String.valueOf(limit));
        // The page values are sent every time: minRating 2 and maxRating 20 become offset=2 and
        // size=20.
        params.put("offset", String.valueOf(minRating));
        params.put("size", String.valueOf(maxRating));
        if (sortBy != null) params.put("q", sortBy);
        if (category != null) params.put("category", category);
        if (tag != null) params.put("tag", tag);
        if (filter != null) params.put("filter", filter);
        if (region != null) params.put("community", region);
        return cloud.api.recommendPosts(params).map((Func1<PostRecommendationResponse, PostSearchResult>) cloud.recommendationResponseMapper::map);
    }

    @Override
    public Single<Map<String, String>> getPostAvatars(String postId, String userId, String communityId, String avatarId) {
        // The liker body pairs the user with the avatar, and the answer map goes through
        // unwrapMap; nothing is stored.
        return cloud.api.likePost(postId, communityId, liker(userId, avatarId)).map(response -> (Map<String, String>) app.post.cloud.PostRepository.unwrapMap(response));
    }

    @Override
    public Single<Map<String, String>> getAvatarLookup(String postId, String userId, String avatarId) {
        return cloud.api.unlikePost(postId, liker(userId, avatarId)).map(response -> (Map<String, String>) app.post.cloud.PostRepository.unwrapMap(response));
    }

    private static PostUserRetrofit liker(String userId, String avatarId) {
        PostUserRetrofit liker = new PostUserRetrofit();
        liker.userId = userId;
        liker.avatarId = avatarId;
        return liker;
    }

    @Override
    public Single<List<Avatar>> getPostLikes(String postId) {
        return cloud.api.getPostLikes(postId).map((Func1<List<AvatarRetrofit>, List<Avatar>>) cloud.avatarMapper::map);
    }

    @Override
    public Single<Post> savePost(Post post) {
        // The post is converted for the create call, and the server's created post, not the
        // argument, is what gets stored and emitted.
        return one(cloud.api.createPost(cloud.postToRetrofitMapper.map(post)));
    }

    @Override
    public rx.Completable deletePost(String postId) {
        // The table is cleaned only after the server call succeeds: every stored row with this
        // post id is deleted, and a failed call leaves it in place. toCompletable drops the
        // server's answer.
        return cloud.api.deletePost(postId).doOnSuccess(done -> {
            for (PostEntity entity : dao.getAll()) {
                if (postId.equals(entity.postId)) dao.delete(entity);
            }
        }).toCompletable();
    }

    @Override
    public Single<List<Post>> getUserPostsFiltered(String userId, String entity, String communityId) {
        Map<String, String> params = new HashMap<>();
        // user_id is put even when null; entity and community_id are added only when given.
        params.put("user_id", userId);
        if (entity != null) params.put("entity", entity);
        if (communityId != null) params.put("community_id", communityId);
        return all(cloud.api.getPostsByEntity(params));
    }

    @Override
    public Single<List<Post>> getEntityPosts(String communityId, String entity, String entityId) {
        Map<String, String> params = new HashMap<>();
        params.put("entity", entity);
        params.put("entity_id", entityId);
        if (communityId != null) params.put("community_id", communityId);
        return all(cloud.api.getPostsByEntity(params));
    }

    @Override
    public LiveData<List<Post>> getPosts() {
        // Re-maps the whole table to domain posts each time the observed table changes.
        return Transformations.map(dao.observeAll(), toPost::mapAll);
    }

    @Override
    public List<Post> getCachedPosts() {
        // Reads the table at once on the calling thread and returns a new list, so callers may
        // change it without touching the mapper's result.
        return new ArrayList<>(toPost.mapAll(dao.getAll()));
    }
}
