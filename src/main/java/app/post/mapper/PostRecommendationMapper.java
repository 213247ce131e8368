/*
 * Turns a recommendation response into a PostSearchResult. It copies radius, tag, time, total size
 * and the more-results flag, then wraps every post in a single PostGroup filled by the injected
 * post mapper.
 */
package app.post.mapper;

import app.mapping.Mapper;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.PostSearchResult;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRecommendationResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRetrofit;

public class PostRecommendationMapper extends Mapper<PostRecommendationResponse, PostSearchResult> {

  public final Mapper<PostRetrofit, Post> postMapper;

  public PostRecommendationMapper(Mapper<PostRetrofit, Post> postMapper) {
    this.postMapper = postMapper;
  }

  @Override public PostSearchResult map(PostRecommendationResponse result) {
    PostSearchResult postSearchResult =
        new PostSearchResult(result.getRadius(), result.getTag(), result.getTime(),
            result.getTotalSize(), result.isMoreResults());
    List<PostSearchResult.PostGroup> postGroups = new ArrayList<>();
    // The single group is built with two empty strings where search results pass a sub-type key
    // and category, so the result always holds exactly one group.
    PostSearchResult.PostGroup postGroup = new PostSearchResult.PostGroup("", "");
    postGroup.setPosts(postMapper.map(result.getPosts()));

    postGroups.add(postGroup);

    postSearchResult.postGroups = postGroups;

    return postSearchResult;
  }
}
