/*
 * Assembles an EventCategoryManager from four category use cases: trending categories, available
 * categories, category suggestions and search history. These are the types produced by
 * ClientFactory, StreamFactory, ConnectionFactory and ListenerFactory. The result is exposed as
 * app.event.CategoryRepository, a different type from the app.event.usecase CategoryRepository
 * that those factories take. get() resolves the four providers and delegates to the static
 * provideReporter.
 */
package app.di.factories;

import app.event.CategoryRepository;
import app.event.category.EventCategoryManager;
import app.event.usecase.GetAvailableEventCategoriesUseCase;
import app.event.usecase.GetEventCategorySuggestionsUseCase;
import app.event.usecase.GetEventSearchHistoryUseCase;
import app.event.usecase.GetTrendingCategories;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReporterFactory implements Factory {
    public final AppModule module;
    public final Provider<GetTrendingCategories> trendingProvider;
    public final Provider<GetAvailableEventCategoriesUseCase> availableProvider;
    public final Provider<GetEventCategorySuggestionsUseCase> suggestionsProvider;
    public final Provider<GetEventSearchHistoryUseCase> historyProvider;

    /**
     * provider through provider4 map in order to trending, available, suggestions and history.
     */
    public ReporterFactory(
            AppModule module,
            Provider<GetTrendingCategories> provider,
            Provider<GetAvailableEventCategoriesUseCase> provider2,
            Provider<GetEventCategorySuggestionsUseCase> provider3,
            Provider<GetEventSearchHistoryUseCase> provider4) {
        this.module = module;
        this.trendingProvider = provider;
        this.availableProvider = provider2;
        this.suggestionsProvider = provider3;
        this.historyProvider = provider4;
    }

    public static CategoryRepository provideReporter(
        AppModule appModule, GetTrendingCategories getTrendingCategories,
        GetAvailableEventCategoriesUseCase getAvailableEventCategoriesUseCase,
        GetEventCategorySuggestionsUseCase getEventCategorySuggestionsUseCase,
        GetEventSearchHistoryUseCase getEventSearchHistoryUseCase) {
        // throw null raises a NullPointerException for a null appModule; the four use cases go to
        // the EventCategoryManager constructor in parameter order without being checked.
        if (appModule == null) {
            throw null;
        }
        CategoryRepository reporter = new EventCategoryManager(getTrendingCategories,
            getAvailableEventCategoriesUseCase, getEventCategorySuggestionsUseCase,
            getEventSearchHistoryUseCase);
        Preconditions.checkNotNull(reporter, "Cannot return null from a non-@Nullable @Provides method");
        return reporter;
    }

    @Override
    public Object get() {
        // Each call builds a new manager around whatever the four providers return at that moment.
        return provideReporter(module, trendingProvider.get(), availableProvider.get(),
            suggestionsProvider.get(), historyProvider.get());
    }
}
