/*
 * Provides the CategoryRepository by building an AvatarCategoryRepository from the Retrofit
 * client, two category mappers and an AnalyticsTracker. get() resolves the four providers in order
 * and hands them to the static provideCategoryRepository. That method does the null check and the
 * construction, and it can also be called directly with ready values.
 */
package app.di.cloud;

import app.analytics.AnalyticsTracker;
import app.data.cloud.CategoryRepository;
import app.mapping.Mapper;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.AvatarCategoryRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.models.AvatarCategoryRetrofit;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class SearchFactory implements Factory<CategoryRepository> {
  public final AppModule module;

  public final Provider<Retrofit> context;

  /**
   * Maps cloud AvatarCategoryRetrofit objects to domain Category values.
   */
  public final Provider<Mapper<AvatarCategoryRetrofit, Category>> avatarCategoryMapper;

  /**
   * Maps plain strings to Category; StringCategoryMapperFactory produces a Mapper of this type.
   */
  public final Provider<Mapper<String, Category>> stringCategoryMapper;

  /**
   * Despite the name, this provides an AnalyticsTracker, which becomes the repository's fourth
   * constructor argument.
   */
  public final Provider<AnalyticsTracker> cacheProvider;

  public SearchFactory(AppModule module, Provider<Retrofit> context,
      Provider<Mapper<AvatarCategoryRetrofit, Category>> avatarCategoryMapper,
      Provider<Mapper<String, Category>> stringCategoryMapper,
      Provider<AnalyticsTracker> cacheProvider) {
    this.module = module;
    this.context = context;
    this.avatarCategoryMapper = avatarCategoryMapper;
    this.stringCategoryMapper = stringCategoryMapper;
    this.cacheProvider = cacheProvider;
  }

  @Override public CategoryRepository get() {
    return provideCategoryRepository(module, context.get(), avatarCategoryMapper.get(), stringCategoryMapper.get(), cacheProvider.get());
  }

  public static CategoryRepository provideCategoryRepository(AppModule module,
      Retrofit context, Mapper<AvatarCategoryRetrofit, Category> avatarCategoryMapper,
      Mapper<String, Category> stringCategoryMapper, AnalyticsTracker cacheProvider) {
    if (module == null) {
      throw new NullPointerException();
    }
    // Argument order follows the AvatarCategoryRepository constructor: client first, then the
    // object mapper, then the string mapper, then the tracker.
    AvatarCategoryRepository repository = new AvatarCategoryRepository(context, avatarCategoryMapper, stringCategoryMapper, cacheProvider);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
