/*
 * Returns a new ToAddressConverter on each get call, needing only a non-null module.
 */
package app.di.local;

import app.location.convert.ToAddressConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToAddressConverterFactory implements Factory {
    public final AppModule module;

    public ToAddressConverterFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // With module null, throw null raises NullPointerException before the converter is built.
        if (module == null) {
            throw null;
        }
        ToAddressConverter toAddressConverter = new ToAddressConverter();
        Preconditions.checkNotNull(toAddressConverter, "Cannot return null from a non-@Nullable @Provides method");
        return toAddressConverter;
    }
}
