/*
 * Supplies a SuggestionSource: each get() call takes a TagSuggestionLoader from the stored
 * provider, builds a new source around it, null-checks it and returns it as a plain Object.
 */
package app.di.provider;

import app.search.api.TagSuggestionLoader;
import app.search.suggest.SuggestionSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCategoryStoreFactory implements Factory {
    public final ProvidersModule module;
    public final Provider<TagSuggestionLoader> providerProvider;

    public ProvideCategoryStoreFactory(ProvidersModule module, Provider<TagSuggestionLoader> provider) {
        this.module = module;
        this.providerProvider = provider;
    }

    @Override
    public Object get() {
        SuggestionSource source = new SuggestionSource(this.providerProvider.get());
        // Throws a NullPointerException with this message if handed null.
        Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
