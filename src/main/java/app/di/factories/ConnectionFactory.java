/*
 * Builds a GetEventCategorySuggestionsUseCase from a thread pool executor, an app.user.repository
 * UserRepository and a CategoryRepository, with one new instance per get(). get() only resolves
 * the three providers and hands them, with the stored module, to the static provideConnection,
 * where the check and the construction happen.
 */
package app.di.factories;

import app.event.usecase.CategoryRepository;
import app.event.usecase.GetEventCategorySuggestionsUseCase;
import app.user.repository.UserRepository;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectionFactory implements Factory {
  public final AppModule module;
  public final Provider<ThreadPoolExecutor> executorProvider;
  public final Provider<UserRepository> networkClientProvider;
  public final Provider<CategoryRepository> repositoryProvider;

  public ConnectionFactory(
      AppModule module,
      Provider<ThreadPoolExecutor> executorProvider,
      Provider<UserRepository> networkClientProvider,
      Provider<CategoryRepository> repositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.networkClientProvider = networkClientProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetEventCategorySuggestionsUseCase provideConnection(
      AppModule appModule,
      ThreadPoolExecutor threadPoolExecutor,
      UserRepository userRepository, CategoryRepository categoryRepository) {
    // throw null raises a NullPointerException, so a missing module fails here before any use case
    // is built.
    if (appModule == null) {
      throw null;
    }
    GetEventCategorySuggestionsUseCase connection = new GetEventCategorySuggestionsUseCase(threadPoolExecutor, userRepository, categoryRepository);
    Preconditions.checkNotNull(connection, "Cannot return null from a non-@Nullable @Provides method");
    return connection;
  }

  @Override
  public Object get() {
    // Arguments are evaluated left to right, so all three providers are invoked even when the
    // module check is about to fail.
    return provideConnection(module, executorProvider.get(), networkClientProvider.get(), repositoryProvider.get());
  }
}
