/*
 * Builds a CategoryRepository, returned as a CategoryListRepository, from a Retrofit instance,
 * three mappers and an AnalyticsTracker. get() resolves all five providers in argument order and
 * hands their values, with the module, to the static proxy method, which checks the module and
 * constructs the repository. Every get() yields a new repository and asks each provider again, so
 * whether those values are shared depends on the providers themselves.
 */
package app.di.cloud;

import app.analytics.AnalyticsTracker;
import app.mapping.Mapper;
import mobi.dalmetix.app.libraries.clouddao.retrofit.category.CategoryRepository;
import app.data.cloud.CategoryListRepository;
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarSearchSuggestionRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CategoryRetrofit;
import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryUseCaseFactory implements Factory {
  public final AppModule module;

  /**
   * This provider yields the Retrofit instance that becomes the repository's first constructor
   * argument.
   */
  public final Provider<Retrofit> scheduler;

  public final Provider<Mapper<CategoryRetrofit, Category>> categoryMapperProvider;

  public final Provider<Mapper<String, Category>> categoryStringMapperProvider;

  public final Provider<Mapper<AvatarSearchSuggestionRetrofit, AvatarSearchSuggestion>>
      avatarSearchSuggestionMapperProvider;

  /**
   * Yields the AnalyticsTracker passed last to the repository.
   */
  public final Provider<AnalyticsTracker> settingsProvider;

  public CategoryUseCaseFactory(
      AppModule module,
      Provider<Retrofit> scheduler,
      Provider<Mapper<CategoryRetrofit, Category>> categoryMapperProvider,
      Provider<Mapper<String, Category>> categoryStringMapperProvider,
      Provider<Mapper<AvatarSearchSuggestionRetrofit, AvatarSearchSuggestion>> avatarSearchSuggestionMapperProvider,
      Provider<AnalyticsTracker> settingsProvider) {
    this.module = module;
    this.scheduler = scheduler;
    this.categoryMapperProvider = categoryMapperProvider;
    this.categoryStringMapperProvider = categoryStringMapperProvider;
    this.avatarSearchSuggestionMapperProvider = avatarSearchSuggestionMapperProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    // All five providers are called before the module null check inside the proxy method, so their
    // get() calls run even when a null module then throws.
    return proxyProvideCategoryListRepository(
        module,
        scheduler.get(),
        categoryMapperProvider.get(),
        categoryStringMapperProvider.get(),
        avatarSearchSuggestionMapperProvider.get(),
        settingsProvider.get());
  }

  public static CategoryListRepository proxyProvideCategoryListRepository(AppModule instance, Retrofit scheduler, Mapper<CategoryRetrofit, Category> categoryMapper, Mapper<String, Category> categoryStringMapper, Mapper<AvatarSearchSuggestionRetrofit, AvatarSearchSuggestion> avatarSearchSuggestionMapper, AnalyticsTracker settings) {
    if (instance == null) {
      throw new NullPointerException();
    }
    // The two Category mappers differ only in source type, CategoryRetrofit versus String, so
    // their generic types keep them from being swapped in this call.
    CategoryRepository repository = new CategoryRepository(scheduler, categoryMapper, categoryStringMapper, avatarSearchSuggestionMapper, settings);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
