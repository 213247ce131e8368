/*
 * Produces a CauseMediaMapper from a Room-to-domain Cause mapper and an entity-to-domain Media
 * mapper, both taken from Providers on each get call. The AppModule only has to be non-null, and a
 * new mapper is built per call.
 */
package app.di.local;

import app.data.cause.room.CauseRoom;
import app.data.mapper.cause.CauseMediaMapper;
import app.media.entity.MediaEntity;
import app.mapping.ModelMapper;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.Media;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CauseMediaDataSourceFactory implements Factory {
    public final AppModule module;
    public final Provider<ModelMapper<CauseRoom, Cause>> causeMapperProvider;
    public final Provider<ModelMapper<MediaEntity, Media>> mediaMapperProvider;

    public CauseMediaDataSourceFactory(AppModule module, Provider<ModelMapper<CauseRoom, Cause>> causeMapperProvider, Provider<ModelMapper<MediaEntity, Media>> mediaMapperProvider) {
        this.module = module;
        this.causeMapperProvider = causeMapperProvider;
        this.mediaMapperProvider = mediaMapperProvider;
    }

    @Override
    public Object get() {
        // The Cause mapper is fetched and passed first and the Media mapper second, matching the
        // constructor's parameter order.
        ModelMapper<CauseRoom, Cause> modelMapper = this.causeMapperProvider.get();
        ModelMapper<MediaEntity, Media> modelMapper2 = this.mediaMapperProvider.get();
        AppModule appModule = this.module;
        if (appModule != null) {
            CauseMediaMapper causeMediaMapper = new CauseMediaMapper(modelMapper, modelMapper2);
            Preconditions.checkNotNull(causeMediaMapper, "Cannot return null from a non-@Nullable @Provides method");
            return causeMediaMapper;
        }
        // A null module raises a NullPointerException.
        throw null;
    }
}
