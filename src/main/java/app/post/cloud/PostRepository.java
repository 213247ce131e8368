/*
 * Calls the post endpoints through a Retrofit-generated PostApi, building query maps from the
 * caller's entity, entity id and optional community filters. getPostCounts reshapes a list of stat
 * maps into a map of maps, and getPosts hands the returned list to the injected post mapper. Two
 * static helpers turn a Retrofit Response into its body map, or throw with a message built from
 * the response. The generic getById and add both throw.
 */
package app.post.cloud;

import androidx.annotation.NonNull;

import app.mapping.Mapper;
import app.cloud.error.ErrorMessages;

import retrofit2.Retrofit;

import rx.Single;

import rx.functions.Func1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.PostSearchResult;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvatarRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CategoryRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.api.PostApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRecommendationResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostSearchResponse;
import retrofit2.Response;

public class PostRepository extends app.data.cloud.PostRepository {
  public final PostApi api;
  public final Mapper<Post, PostRetrofit> postToRetrofitMapper;
  public final Mapper<PostRetrofit, Post> retrofitToPostMapper;
  public final Mapper<Category, CategoryRetrofit> categoryMapper;
  public final Mapper<PostSearchResponse, PostSearchResult> searchResponseMapper;
  public final Mapper<PostRecommendationResponse, PostSearchResult> recommendationResponseMapper;
  public final Mapper<AvatarRetrofit, Avatar> avatarMapper;

  public PostRepository(
      @NonNull Retrofit retrofit,
      @NonNull Mapper<Post, PostRetrofit> postToRetrofitMapper,
      @NonNull Mapper<PostRetrofit, Post> retrofitToPostMapper,
      @NonNull Mapper<Category, CategoryRetrofit> categoryMapper,
      @NonNull Mapper<PostSearchResponse, PostSearchResult> searchResponseMapper,
      @NonNull Mapper<PostRecommendationResponse, PostSearchResult> recommendationResponseMapper,
      @NonNull Mapper<AvatarRetrofit, Avatar> avatarMapper) {
    this.api = retrofit.create(PostApi.class);
    this.postToRetrofitMapper = postToRetrofitMapper;
    this.retrofitToPostMapper = retrofitToPostMapper;
    this.categoryMapper = categoryMapper;
    this.searchResponseMapper = searchResponseMapper;
    this.recommendationResponseMapper = recommendationResponseMapper;
    this.avatarMapper = avatarMapper;
  }

  @Override
  public Single<Map<String, Map<String, String>>> getPostCounts(@NonNull String entity,
      @NonNull String entityId, String communityId, String community) {
    // The optional community filters are put only when non-null, so a null argument never becomes
    // a map value.
    HashMap map = new HashMap();
    if (communityId != null) {
      map.put("community_id", communityId);
    }

    if (community != null) {
      map.put("community", community);
    }

    map.put("entity", entity);
    map.put("entity_id", entityId);
    // stats keyed by their "_id"
    return api.getPostStatsByEntity(map).map(list -> {
      HashMap postCounts = new HashMap();
      for (Map stats : (List<Map>) list) {
        // Each stat map is copied entry by entry into a new HashMap, so "_id" also stays inside
        // the inner map.
        HashMap counts = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) stats.entrySet()) {
          counts.put(entry.getKey(), entry.getValue());
        }
        // For example [{_id: a, count: 3}] becomes {a: {_id: a, count: 3}}; if two stats share an
        // _id, only the later one remains.
        postCounts.put(stats.get("_id"), counts);
      }
      return postCounts;
    });
  }

  @Override
  public Single<List<Post>> getPosts(@NonNull String userId, @NonNull String entity,
      @NonNull String entityId, String community) {
    HashMap map = new HashMap();
    map.put("entity", entity);
    map.put("entity_id", entityId);
    if (community != null) {
      map.put("community", community);
    }

    // The whole list is passed to retrofitToPostMapper.map, so the Mapper must offer a list
    // overload; the mapping runs on each emitted list.
    return api.getPostsByEntity(map).map(
        (Func1<List<PostRetrofit>, List<Post>>) retrofitToPostMapper::map);
  }

  /**
   * A successful HTTP status returns the body cast to Map; otherwise a RuntimeException is thrown
   * with the text from ErrorMessages.fromResponse. A body that is not a Map fails the cast.
   */
  public static Map unwrapMap(Response response) {
    if (!response.isSuccessful()) {
      throw new RuntimeException(ErrorMessages.fromResponse(response));
    } else {
      return (Map) response.body();
    }
  }

  /**
   * Same success check, error message and cast as unwrapMap.
   */
  public static Map unwrapMapStrict(Response response) {
    if (!response.isSuccessful()) {
      throw new RuntimeException(ErrorMessages.fromResponse(response));
    } else {
      return (Map) response.body();
    }
  }

  /**
   * Both generic entry points throw unconditionally, with a message naming createPost.
   */
  @Override
  public rx.Observable getById(@NonNull Post item) {
    throw new RuntimeException("Use createPost API");
  }

  @Override
  public rx.Observable add(@NonNull Post item) {
    throw new RuntimeException("Use createPost API");
  }
}
