/*
 * Builds a GetAvailableEventCategoriesUseCase from a thread pool executor and a
 * CategoryRepository. get() resolves both providers and passes them, with the stored module, to
 * the static provideStream, which can also be used directly when the dependencies are already at
 * hand. Each call gives a new instance.
 */
package app.di.factories;

import app.event.usecase.CategoryRepository;
import app.event.usecase.GetAvailableEventCategoriesUseCase;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamFactory implements Factory {
    public final AppModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<CategoryRepository> repositoryProvider;

    public StreamFactory(
            AppModule module,
            Provider<ThreadPoolExecutor> provider,
            Provider<CategoryRepository> provider2) {
        this.module = module;
        this.executorProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static GetAvailableEventCategoriesUseCase provideStream(
        AppModule appModule, ThreadPoolExecutor threadPoolExecutor, CategoryRepository categoryRepository) {
        // A null appModule is rejected with a NullPointerException from throw null; the executor
        // and repository are passed on unchecked.
        if (appModule == null) {
            throw null;
        }
        GetAvailableEventCategoriesUseCase stream = new GetAvailableEventCategoriesUseCase(threadPoolExecutor, categoryRepository);
        Preconditions.checkNotNull(stream, "Cannot return null from a non-@Nullable @Provides method");
        return stream;
    }

    @Override
    public Object get() {
        return provideStream(module, executorProvider.get(), repositoryProvider.get());
    }
}
