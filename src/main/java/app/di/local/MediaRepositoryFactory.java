/*
 * On each get() this factory builds a new MappingRepository over Media and MediaEntity from a
 * MediaDao and the two mappers read from their providers. The module's null check comes after
 * those reads and throws NullPointerException. get() returns Object because the raw Factory type
 * is implemented.
 */
package app.di.local;

import app.data.repository.MappingRepository;
import app.media.dao.MediaDao;
import app.media.entity.MediaEntity;
import app.mapping.ModelMapper;
import mobi.dalmetix.app.domain.models.Media;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaRepositoryFactory implements Factory {
    public final AppModule module;

    public final Provider<MediaDao> mediaDaoProvider;

    public final Provider<ModelMapper<MediaEntity, Media>> toModelProvider;

    public final Provider<ModelMapper<Media, MediaEntity>> toEntityProvider;

    public MediaRepositoryFactory(AppModule module,
                                  Provider<MediaDao> mediaDaoProvider,
                                  Provider<ModelMapper<MediaEntity, Media>> toModelProvider,
                                  Provider<ModelMapper<Media, MediaEntity>> toEntityProvider) {
        this.module = module;
        this.mediaDaoProvider = mediaDaoProvider;
        this.toModelProvider = toModelProvider;
        this.toEntityProvider = toEntityProvider;
    }

    @Override
    public Object get() {
        MediaDao dao = mediaDaoProvider.get();
        ModelMapper<MediaEntity, Media> toModel = toModelProvider.get();
        ModelMapper<Media, MediaEntity> toEntity = toEntityProvider.get();
        if (module == null) {
            throw null;
        }
        // The order is DAO, entity-to-model, model-to-entity. Here that also matches the field
        // order, unlike in the availability and event factories.
        MappingRepository<Media, MediaEntity> repository
                = new MappingRepository<>(dao, toModel, toEntity);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
