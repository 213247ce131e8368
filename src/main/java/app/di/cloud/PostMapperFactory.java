/*
 * Builds a new PostRecommendationMapper around a PostRetrofit-to-Post mapper fetched from its
 * provider on each get(). The provider is read before the module null check. The inner mapper is
 * handed over without being inspected, so a null from the provider reaches the constructor as is.
 */
package app.di.cloud;

import app.mapping.Mapper;
import app.post.mapper.PostRecommendationMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRetrofit;
import dagger.internal.Preconditions;

public final class PostMapperFactory implements Factory<PostRecommendationMapper> {
  public final AppModule module;

  public final Provider<Mapper<PostRetrofit, Post>> postMapper;

  public PostMapperFactory(AppModule module, Provider<Mapper<PostRetrofit, Post>> postMapper) {
    this.module = module;
    this.postMapper = postMapper;
  }

  @Override public PostRecommendationMapper get() {
    Mapper<PostRetrofit, Post> mapper = postMapper.get();
    if (module == null) {
      throw new NullPointerException();
    }
    PostRecommendationMapper recommendationMapper = new PostRecommendationMapper(mapper);
    Preconditions.checkNotNull(recommendationMapper, "Cannot return null from a non-@Nullable @Provides method");
    return recommendationMapper;
  }
}
