/*
 * Flattens a search response's two-level map, category to sub-type to posts, into a list of
 * PostGroups, one per sub-type entry. Each group is tagged with its sub-type key and category and
 * filled by the injected post mapper. Both levels are LinkedHashMaps, so the groups keep the maps'
 * insertion order.
 */
package app.post.mapper;

import app.mapping.Mapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.PostSearchResult;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostSearchResponse;

public class PostSearchResponseMapper extends Mapper<PostSearchResponse, PostSearchResult> {

  public final Mapper<PostRetrofit, Post> postMapper;

  public PostSearchResponseMapper(Mapper<PostRetrofit, Post> postMapper) {
    this.postMapper = postMapper;
  }

  @Override public PostSearchResult map(PostSearchResponse postSearchResponse) {
    PostSearchResult postSearchResult =
        new PostSearchResult(postSearchResponse.getRadius(), postSearchResponse.getTag(),
            postSearchResponse.getTime(), postSearchResponse.getTotalSize(),
            postSearchResponse.isMoreResults());
    LinkedHashMap<String, LinkedHashMap<String, List<PostRetrofit>>> categoryToMapSubTypeToPosts =
        postSearchResponse.getCategories();
    List<PostSearchResult.PostGroup> postGroups = new ArrayList<>();
    // Example: {food: {new: [p1], top: [p2, p3]}, sport: {new: []}} yields three groups, (new,
    // food), (top, food) and (new, sport). A category with no sub-types adds no group, and
    // getCategories must be non-null.
    for (Map.Entry<String, LinkedHashMap<String, List<PostRetrofit>>> subTypeToPosts : categoryToMapSubTypeToPosts
        .entrySet()) {
      String category = subTypeToPosts.getKey();
      for (Map.Entry<String, List<PostRetrofit>> posts : subTypeToPosts.getValue().entrySet()) {
        PostSearchResult.PostGroup postGroup =
            new PostSearchResult.PostGroup(posts.getKey(), category);
        postGroup.setPosts(postMapper.map(posts.getValue()));

        postGroups.add(postGroup);
      }
    }
    postSearchResult.postGroups = postGroups;
    return postSearchResult;
  }
}
