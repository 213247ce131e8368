/*
 * Builds a GetEventSearchHistoryUseCase from a thread pool executor and a CategoryRepository.
 * get() resolves both providers and passes them, with the module, to the static provideListener,
 * which produces a new object on each call.
 */
package app.di.factories;

import app.event.usecase.CategoryRepository;
import app.event.usecase.GetEventSearchHistoryUseCase;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListenerFactory implements Factory {
    public final AppModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<CategoryRepository> repositoryProvider;

    public ListenerFactory(
            AppModule module,
            Provider<ThreadPoolExecutor> provider,
            Provider<CategoryRepository> provider2) {
        this.module = module;
        this.executorProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static GetEventSearchHistoryUseCase provideListener(
        AppModule appModule, ThreadPoolExecutor threadPoolExecutor, CategoryRepository categoryRepository) {
        // A null appModule ends the call with a NullPointerException from throw null; nothing else
        // is validated.
        if (appModule == null) {
            throw null;
        }
        GetEventSearchHistoryUseCase listener = new GetEventSearchHistoryUseCase(threadPoolExecutor, categoryRepository);
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
        return listener;
    }

    @Override
    public Object get() {
        // Both providers run before provideListener sees the module, so a null module still costs
        // two provider calls.
        return provideListener(module, executorProvider.get(), repositoryProvider.get());
    }
}
