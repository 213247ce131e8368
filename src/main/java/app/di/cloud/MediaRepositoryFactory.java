/*
 * Supplies a new RemoteMediaSource on each get(), from a Retrofit value, a mapper turning Media
 * into a MediaRequestBody for outgoing data, and one turning a MediaResponseBody back into Media.
 * The module is not passed on. It is read once into a local and only checked for null, after each
 * of the three providers has been called.
 */
package app.di.cloud;

import app.mapping.Mapper;
import app.mapping.cloud.media.RemoteMediaSource;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.libraries.clouddao.retrofit.media.model.MediaRequestBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.media.model.MediaResponseBody;
import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaRepositoryFactory implements Factory {

    public final AppModule module;
    /**
     * Yields the Retrofit value that is passed first to RemoteMediaSource.
     */
    public final Provider<Retrofit> serviceProvider;
    public final Provider<Mapper<Media, MediaRequestBody>> mediaRequestMapperProvider;
    public final Provider<Mapper<MediaResponseBody, Media>> mediaResponseMapperProvider;

    public MediaRepositoryFactory(AppModule module, Provider<Retrofit> serviceProvider, Provider<Mapper<Media, MediaRequestBody>> mediaRequestMapperProvider, Provider<Mapper<MediaResponseBody, Media>> mediaResponseMapperProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.mediaRequestMapperProvider = mediaRequestMapperProvider;
        this.mediaResponseMapperProvider = mediaResponseMapperProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        // All three providers are asked before the module check, so a null module still draws one
        // value from each.
        Retrofit service = serviceProvider.get();
        Mapper<Media, MediaRequestBody> mediaRequestMapper = mediaRequestMapperProvider.get();
        Mapper<MediaResponseBody, Media> mediaResponseMapper = mediaResponseMapperProvider.get();
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        // Positional order is the Retrofit value, then the request mapper, then the response
        // mapper.
        RemoteMediaSource source = new RemoteMediaSource(service, mediaRequestMapper, mediaResponseMapper);
        Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
