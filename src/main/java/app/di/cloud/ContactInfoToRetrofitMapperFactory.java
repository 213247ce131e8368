/*
 * Supplies a ContactInfoToContactInfoRetrofitMapper, created fresh with no arguments on each get()
 * once the module proves non-null.
 */
package app.di.cloud;

import dagger.internal.Factory;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoToContactInfoRetrofitMapper;
import dagger.internal.Preconditions;

public final class ContactInfoToRetrofitMapperFactory implements Factory<ContactInfoToContactInfoRetrofitMapper> {
    public final AppModule module;

    public ContactInfoToRetrofitMapperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ContactInfoToContactInfoRetrofitMapper get() {
        // The module's only role is this guard; with null, get() throws and builds nothing.
        if (module == null) {
            throw new NullPointerException();
        }
        ContactInfoToContactInfoRetrofitMapper mapper = new ContactInfoToContactInfoRetrofitMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
