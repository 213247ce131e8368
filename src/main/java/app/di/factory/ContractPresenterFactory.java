/*
 * Builds a new AutocompleteRepositoryImpl on each get() call from four providers: the by-id and
 * placeholder category tasks, plus the CategoryRepository types from the event and category
 * packages. The module is held only so that its presence can be checked, and it takes no part in
 * construction. The class implements the raw Factory type, so get() returns Object and callers
 * must cast the result.
 */
package app.di.factory;

import app.domain.tasks.CategoryByIdTask;
import app.domain.tasks.CategoryPlaceholderTask;
import app.location.search.AutocompleteRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class ContractPresenterFactory implements Factory {
  public final ProvidersModule module;

  public final Provider<CategoryByIdTask> contractProvider;

  public final Provider<CategoryPlaceholderTask> viewProvider;

  public final Provider<app.event.CategoryRepository> configProvider;

  public final Provider<app.category.CategoryRepository> eventBusProvider;

  public ContractPresenterFactory(ProvidersModule module,
      Provider<CategoryByIdTask> contractProvider,
      Provider<CategoryPlaceholderTask> viewProvider,
      Provider<app.event.CategoryRepository> configProvider,
      Provider<app.category.CategoryRepository> eventBusProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
    this.viewProvider = viewProvider;
    this.configProvider = configProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Object get() {
    ProvidersModule module = this.module;
    CategoryByIdTask byIdTask = contractProvider.get();
    CategoryPlaceholderTask placeholderTask = viewProvider.get();
    app.event.CategoryRepository eventRepository = configProvider.get();
    app.category.CategoryRepository categoryRepository = eventBusProvider.get();
    // This null check runs only after all four providers have been asked for their values, so a
    // null module still triggers those get() calls before throw null raises NullPointerException.
    if (module == null) {
      throw null;
    }
    AutocompleteRepositoryImpl repository = new AutocompleteRepositoryImpl(byIdTask, placeholderTask, eventRepository, categoryRepository);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
