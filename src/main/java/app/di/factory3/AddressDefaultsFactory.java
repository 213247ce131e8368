package app.di.factory3;

import app.address.mapper.AddressEntityMapper;

/**
 * Supplies an AddressEntityMapper, built fresh on every get() call.
 */
public final class AddressDefaultsFactory implements u.b.b {
    public final AppModule module;

    public AddressDefaultsFactory(AppModule appModule) {
        this.module = appModule;  }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        if (appModule != null) {
            AddressEntityMapper mapper = new AddressEntityMapper();
            t.p.d.a.a.a(mapper, "Cannot return null from a non-@Nullable @Provides method");
            return mapper;
        }
        // Reached only with a null module; throwing null raises a NullPointerException.
        throw null;
    }
}
