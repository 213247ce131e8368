/*
 * Builds a new TagsPresenter for each get() call from five providers: three category tasks (by id,
 * search and item) and the CategoryRepository types from the event and category packages. Values
 * are fetched in field order and passed to the constructor in that same order. The module is only
 * null-checked, and the raw Factory type means callers get Object and must cast it.
 */
package app.di.factory;

import app.domain.tasks.CategoryByIdTask;
import app.domain.tasks.CategoryItemTask;
import app.domain.tasks.CategorySearchTask;
import app.ui.tags.TagsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class ScreenPresenterFactory implements Factory {
  public final ProvidersModule module;

  public final Provider<CategoryByIdTask> taskProvider;

  public final Provider<CategorySearchTask> repositoryProvider;

  public final Provider<CategoryItemTask> cacheProvider;

  public final Provider<app.event.CategoryRepository> configProvider;

  public final Provider<app.category.CategoryRepository> executorProvider;

  public ScreenPresenterFactory(ProvidersModule module,
      Provider<CategoryByIdTask> taskProvider,
      Provider<CategorySearchTask> repositoryProvider,
      Provider<CategoryItemTask> cacheProvider,
      Provider<app.event.CategoryRepository> configProvider,
      Provider<app.category.CategoryRepository> executorProvider) {
    this.module = module;
    this.taskProvider = taskProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public Object get() {
    ProvidersModule module = this.module;
    // taskProvider supplies the by-id task, repositoryProvider the search task, cacheProvider the
    // item task, configProvider the event repository and executorProvider the category repository.
    CategoryByIdTask byIdTask = taskProvider.get();
    CategorySearchTask searchTask = repositoryProvider.get();
    CategoryItemTask itemTask = cacheProvider.get();
    app.event.CategoryRepository eventRepository = configProvider.get();
    app.category.CategoryRepository categoryRepository = executorProvider.get();
    if (module == null) {
      throw null;
    }
    TagsPresenter presenter = new TagsPresenter(byIdTask, searchTask, itemTask, eventRepository, categoryRepository);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
