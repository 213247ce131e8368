/*
 * Wires a MappingRepository for avatars from the avatar DAO and two mappers, one from domain
 * Avatar to AvatarEntity and one back. get() resolves all three providers and passes them to
 * provideAvatarRepository, which checks the module and constructs a new repository for each call.
 */
package app.di.local;

import app.mapping.ModelMapper;
import app.data.repository.MappingRepository;
import app.avatar.dao.AvatarDao;
import app.avatar.entity.AvatarEntity;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.Avatar;
import dagger.internal.Preconditions;

public final class AvatarRepositoryFactory implements Factory<MappingRepository<Avatar, AvatarEntity>> {
    public final AppModule module;
    public final Provider<AvatarDao> avatarDaoProvider;
    public final Provider<ModelMapper<Avatar, AvatarEntity>> avatarConverterProvider;
    public final Provider<ModelMapper<AvatarEntity, Avatar>> entityConverterProvider;

    public AvatarRepositoryFactory(final AppModule module, final Provider<AvatarDao> avatarDaoProvider, final Provider<ModelMapper<Avatar, AvatarEntity>> avatarConverterProvider, final Provider<ModelMapper<AvatarEntity, Avatar>> entityConverterProvider) {
        this.module = module;
        this.avatarDaoProvider = avatarDaoProvider;
        this.avatarConverterProvider = avatarConverterProvider;
        this.entityConverterProvider = entityConverterProvider;
    }

    /**
     * The parameters list the domain-to-entity mapper before the entity-to-domain one, the reverse
     * of the constructor order used below.
     */
    public static MappingRepository<Avatar, AvatarEntity> provideAvatarRepository(final AppModule module, final AvatarDao avatarDao, final ModelMapper<Avatar, AvatarEntity> avatarConverter, final ModelMapper<AvatarEntity, Avatar> entityConverter) {
        if (module == null) {
            throw new NullPointerException();
        }
        // Entity-to-domain mapper goes second and domain-to-entity third; their generic types
        // differ, so the compiler rejects a swapped pair.
        MappingRepository<Avatar, AvatarEntity> repository = new MappingRepository<>(avatarDao, entityConverter, avatarConverter);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public MappingRepository<Avatar, AvatarEntity> get() {
        return provideAvatarRepository(module, avatarDaoProvider.get(), avatarConverterProvider.get(), entityConverterProvider.get());
    }
}
