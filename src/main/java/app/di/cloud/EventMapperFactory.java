/*
 * Supplies a new EventMapper on each get(), built from a mapper of EventRetrofit.Phone to Phone
 * and a MediaUtil. Both providers are called before the module is checked, so a null module still
 * draws one value from each before the NullPointerException.
 */
package app.di.cloud;

import app.core.client.domain.contract.media.MediaUtil;
import app.mapping.Mapper;
import app.event.cloud.mapper.EventMapper;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventRetrofit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventMapperFactory implements Factory {

    public final AppModule module;
    public final Provider<Mapper<EventRetrofit.Phone, Phone>> phoneMapperProvider;
    /**
     * Yields the MediaUtil handed to EventMapper as its second argument.
     */
    public final Provider<MediaUtil> cacheProvider;

    public EventMapperFactory(AppModule module, Provider<Mapper<EventRetrofit.Phone, Phone>> phoneMapperProvider, Provider<MediaUtil> cacheProvider) {
        this.module = module;
        this.phoneMapperProvider = phoneMapperProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        Mapper<EventRetrofit.Phone, Phone> phoneMapper = phoneMapperProvider.get();
        MediaUtil cache = cacheProvider.get();
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        // The phone mapper goes first and the MediaUtil second, matching the order they were
        // fetched.
        EventMapper mapper = new EventMapper(phoneMapper, cache);
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
