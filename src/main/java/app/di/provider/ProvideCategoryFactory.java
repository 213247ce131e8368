package app.di.provider;

import app.search.api.CategoryLoader;
import app.search.category.CategorySearchDelegate;

/**
 * get() builds a new CategorySearchDelegate on every call and returns it typed as Object, so
 * callers must cast.
 */
public final class ProvideCategoryFactory implements u.b.b {
    public final ProvidersModule module;
    public final y.a.a<CategoryLoader> providerProvider;

    public ProvideCategoryFactory(ProvidersModule module, y.a.a<CategoryLoader> provider) {
        this.module = module;
        this.providerProvider = provider;
    }

    @Override
    public Object get() {
        CategorySearchDelegate delegate = new CategorySearchDelegate(this.providerProvider.get());
        t.p.d.a.a.a(delegate, "Cannot return null from a non-@Nullable @Provides method");
        return delegate;
    }
}
