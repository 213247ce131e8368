/*
 * Builds a GetTrendingCategories from a thread pool executor, an app.user.repository
 * UserRepository and a CategoryRepository. The instance get() delegates to the static
 * provideClient, which does the module check and the construction and can also be called directly
 * with ready values. Nothing is cached, so each get() yields a new object.
 */
package app.di.factories;

import app.event.usecase.CategoryRepository;
import app.event.usecase.GetTrendingCategories;
import app.user.repository.UserRepository;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientFactory implements Factory {
    public final AppModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<UserRepository> networkClientProvider;
    public final Provider<CategoryRepository> repositoryProvider;

    public ClientFactory(
            AppModule module,
            Provider<ThreadPoolExecutor> executorProvider,
            Provider<UserRepository> networkClientProvider,
            Provider<CategoryRepository> repositoryProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.networkClientProvider = networkClientProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static GetTrendingCategories provideClient(AppModule appModule, ThreadPoolExecutor threadPoolExecutor,
                                                      UserRepository userRepository,
                                                      CategoryRepository categoryRepository) {
        // A null appModule makes throw null raise a NullPointerException; the other arguments pass
        // to the constructor unchecked.
        if (appModule == null) {
            throw null;
        }
        GetTrendingCategories client = new GetTrendingCategories(threadPoolExecutor, userRepository, categoryRepository);
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

    @Override
    public Object get() {
        // Java evaluates the three provider calls left to right before provideClient runs, so they
        // happen even when module is null.
        return provideClient(module, executorProvider.get(), networkClientProvider.get(), repositoryProvider.get());
    }
}
