/*
 * Supplies a Mapper from AvatarSearchSuggestionRetrofit to AvatarSearchSuggestion. get() passes
 * the stored module to the static provide method, which can also be called directly without a
 * factory instance. Each call builds a fresh mapper, so callers share no state through this
 * factory.
 */
package app.di.cloud;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarSearchSuggestionRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarSearchSuggestionRetrofitToAvatarSearchSuggestionMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvatarSearchSuggestionMapperFactory implements Factory {
  public final AppModule module;

  public AvatarSearchSuggestionMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideAvatarSearchSuggestionMapper(module);
  }

  public static Mapper<AvatarSearchSuggestionRetrofit, AvatarSearchSuggestion> provideAvatarSearchSuggestionMapper(
      AppModule instance) {
    // The module adds nothing to the result, so this null check is its only effect on the call.
    if (instance == null) {
      throw new NullPointerException();
    }
    AvatarSearchSuggestionRetrofitToAvatarSearchSuggestionMapper mapper = new AvatarSearchSuggestionRetrofitToAvatarSearchSuggestionMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}
