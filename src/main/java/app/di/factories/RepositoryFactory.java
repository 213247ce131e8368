/*
 * Builds an EventCategoryRepository from a CategoryIndexStore and a CategoryLookupRepository and
 * returns it typed as the app.event.usecase CategoryRepository, which is the type the category use
 * case factories take. get() resolves both providers and calls the static provideRepository, which
 * checks the module and constructs a new repository each time.
 */
package app.di.factories;

import app.data.dao.CategoryIndexStore;
import app.data.cloud.CategoryLookupRepository;
import app.event.repository.EventCategoryRepository;
import app.event.usecase.CategoryRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory {
  public final AppModule module;
  public final Provider<CategoryIndexStore> databaseProvider;
  public final Provider<CategoryLookupRepository> preferencesProvider;

  public RepositoryFactory(
      AppModule module,
      Provider<CategoryIndexStore> databaseProvider,
      Provider<CategoryLookupRepository> preferencesProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static CategoryRepository provideRepository(
      AppModule appModule,
      CategoryIndexStore categoryIndexStore,
      CategoryLookupRepository categoryLookupRepository) {
    // A null appModule makes throw null raise a NullPointerException before construction.
    if (appModule == null) {
      throw null;
    }
    CategoryRepository repository = new EventCategoryRepository(categoryIndexStore, categoryLookupRepository);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public Object get() {
    // The index store is passed first and the lookup repository second.
    return provideRepository(module, databaseProvider.get(), preferencesProvider.get());
  }
}
