/*
 * Builds a new CommunityAvatarSearchResultRetrofitToCommunityAvatarSearchResultMapper on each
 * get() call and passes it the CynoDexRetrofit-to-CynoDex mapper taken from the injected provider.
 * The module is only checked for null and is not used to build the result.
 */
package app.di.cloud;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.CynoDex;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CommunityAvatarSearchResultRetrofitToCommunityAvatarSearchResultMapper;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CynoDexRetrofit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityAvatarSearchResultMapperFactory implements Factory {

    public final AppModule module;
    public final Provider<Mapper<CynoDexRetrofit, CynoDex>> cynoDexMapperProvider;

    public CommunityAvatarSearchResultMapperFactory(AppModule module, Provider<Mapper<CynoDexRetrofit, CynoDex>> cynoDexMapperProvider) {
        this.module = module;
        this.cynoDexMapperProvider = cynoDexMapperProvider;
    }

    @Override
    public Object get() {
        // The module and the provider's mapper are both fetched before the null check, so
        // cynoDexMapperProvider.get() runs, and can fail, even when the module is missing.
        AppModule module = this.module;
        Mapper<CynoDexRetrofit, CynoDex> cynoDexMapper = cynoDexMapperProvider.get();
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        CommunityAvatarSearchResultRetrofitToCommunityAvatarSearchResultMapper mapper = new CommunityAvatarSearchResultRetrofitToCommunityAvatarSearchResultMapper(cynoDexMapper);
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
