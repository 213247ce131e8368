package app.di.factories;

import app.event.CategoryRepository;
import app.event.category.EventCategoryManager;
import app.event.usecase.GetAvailableEventCategoriesUseCase;
import app.event.usecase.GetEventCategorySuggestionsUseCase;
import app.event.usecase.GetEventSearchHistoryUseCase;
import app.event.usecase.GetTrendingCategories;

/**
 * Supplies an EventCategoryManager as the CategoryRepository, composed from the four category use
 * cases.
 */
public final class ReporterFactory implements u.b.b {
    public final AppModule module;
    public final y.a.a<GetTrendingCategories> trendingProvider;
    public final y.a.a<GetAvailableEventCategoriesUseCase> availableProvider;
    public final y.a.a<GetEventCategorySuggestionsUseCase> suggestionsProvider;
    public final y.a.a<GetEventSearchHistoryUseCase> historyProvider;

    public ReporterFactory(
            AppModule module,
            y.a.a<GetTrendingCategories> provider,
            y.a.a<GetAvailableEventCategoriesUseCase> provider2,
            y.a.a<GetEventCategorySuggestionsUseCase> provider3,
            y.a.a<GetEventSearchHistoryUseCase> provider4) {
        this.module = module;
        this.trendingProvider = provider;
        this.availableProvider = provider2;
        this.suggestionsProvider = provider3;
        this.historyProvider = provider4;
    }

    /**
     * Static, so the wiring can be called without a factory instance; every call constructs a new
     * EventCategoryManager.
     */
    public static CategoryRepository provideReporter(
        AppModule appModule, GetTrendingCategories getTrendingCategories,
        GetAvailableEventCategoriesUseCase getAvailableEventCategoriesUseCase,
        GetEventCategorySuggestionsUseCase getEventCategorySuggestionsUseCase,
        GetEventSearchHistoryUseCase getEventSearchHistoryUseCase) {
        // The module carries no state, so this is its only use: throw null raises a
        // NullPointerException when it is missing.
        if (appModule == null) {
            throw null;
        }
        CategoryRepository reporter = new EventCategoryManager(getTrendingCategories,
            getAvailableEventCategoriesUseCase, getEventCategorySuggestionsUseCase,
            getEventSearchHistoryUseCase);
        t.p.d.a.a.a(reporter, "Cannot return null from a non-@Nullable @Provides method");
        return reporter;
    }

    @Override
    public Object get() {
        // Arguments are evaluated left to right, so the trending, available, suggestions and
        // history providers are queried in that order, all before the module check.
        return provideReporter(module, trendingProvider.get(), availableProvider.get(),
            suggestionsProvider.get(), historyProvider.get());
    }
}
