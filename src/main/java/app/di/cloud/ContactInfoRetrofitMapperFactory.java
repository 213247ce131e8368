/*
 * Supplies a ContactInfoRetrofitToContactInfoMapper, built with no arguments, on every get() after
 * a null check on the module.
 */
package app.di.cloud;

import dagger.internal.Factory;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoRetrofitToContactInfoMapper;
import dagger.internal.Preconditions;

public final class ContactInfoRetrofitMapperFactory implements Factory<ContactInfoRetrofitToContactInfoMapper> {
    public final AppModule module;

    public ContactInfoRetrofitMapperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ContactInfoRetrofitToContactInfoMapper get() {
        // Nothing is read from the module; this check alone decides whether get() throws before
        // constructing the mapper.
        if (module == null) {
            throw new NullPointerException();
        }
        ContactInfoRetrofitToContactInfoMapper mapper = new ContactInfoRetrofitToContactInfoMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
