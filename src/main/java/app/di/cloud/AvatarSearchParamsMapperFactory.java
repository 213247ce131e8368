/*
 * Dagger factory whose get() null-checks the stored module, builds the mapper with its no-argument
 * constructor and passes it through Dagger's non-null check before returning it.
 */
package app.di.cloud;

import dagger.internal.Factory;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarSearchParamsToAvatarSearchQueryRetrofitMapper;
import dagger.internal.Preconditions;

/**
 * Supplies a new AvatarSearchParamsToAvatarSearchQueryRetrofitMapper on each get(). It takes no
 * dependencies.
 */
public final class AvatarSearchParamsMapperFactory implements Factory<AvatarSearchParamsToAvatarSearchQueryRetrofitMapper> {
    /**
     * Kept only for the null check in get(); none of its members are called here.
     */
    public final AppModule module;

    public AvatarSearchParamsMapperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AvatarSearchParamsToAvatarSearchQueryRetrofitMapper get() {
        // A null module makes get() throw before construction.
        if (module == null) {
            throw new NullPointerException();
        }
        AvatarSearchParamsToAvatarSearchQueryRetrofitMapper mapper = new AvatarSearchParamsToAvatarSearchQueryRetrofitMapper();
        // A constructor call cannot yield null, so this check always passes here.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
