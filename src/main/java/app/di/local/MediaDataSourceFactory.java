/*
 * Creates a MediaRepository from the Media MappingRepository and the MediaDao, both pulled from
 * Providers on each get call, and returns it only when the AppModule is non-null.
 */
package app.di.local;

import app.data.repository.MappingRepository;
import app.media.cache.MediaRepository;
import app.media.dao.MediaDao;
import app.media.entity.MediaEntity;
import mobi.dalmetix.app.domain.models.Media;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaDataSourceFactory implements Factory {
    public final AppModule module;
    public final Provider<MappingRepository<Media, MediaEntity>> mediaRepositoryProvider;
    public final Provider<MediaDao> mediaDaoProvider;

    public MediaDataSourceFactory(AppModule module, Provider<MappingRepository<Media, MediaEntity>> mediaRepositoryProvider, Provider<MediaDao> mediaDaoProvider) {
        this.module = module;
        this.mediaRepositoryProvider = mediaRepositoryProvider;
        this.mediaDaoProvider = mediaDaoProvider;
    }

    @Override
    public Object get() {
        // Both providers are resolved before the module check, so they run even when the module is
        // null.
        MappingRepository<Media, MediaEntity> mappingRepository = this.mediaRepositoryProvider.get();
        MediaDao mediaDao = this.mediaDaoProvider.get();
        AppModule appModule = this.module;
        if (appModule != null) {
            // The MediaRepository constructor takes the repository first and the DAO second.
            MediaRepository mediaRepository = new MediaRepository(mappingRepository, mediaDao);
            Preconditions.checkNotNull(mediaRepository, "Cannot return null from a non-@Nullable @Provides method");
            return mediaRepository;
        }
        // A null module becomes a NullPointerException.
        throw null;
    }
}
