package app.di.factory3;

import app.address.mapper.AddressModelMapper;

/**
 * Supplies an AddressModelMapper, built fresh on every get() call.
 */
public final class AddressCacheFactory implements u.b.b {
    public final AppModule module;

    public AddressCacheFactory(AppModule appModule) {
        this.module = appModule;  }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        if (appModule != null) {
            AddressModelMapper mapper = new AddressModelMapper();
            t.p.d.a.a.a(mapper, "Cannot return null from a non-@Nullable @Provides method");
            return mapper;
        }
        // Reached only with a null module; throwing null raises a NullPointerException.
        throw null;
    }
}
