/*
 * Dagger factory that assembles an AvatarStore from seven dependencies. Its get() resolves each
 * injected provider in field order and then passes the results, with the module, to the static
 * provideAvatarRepository. That method rejects a null module and builds a fresh AvatarStoreImpl on
 * every call. Callers that already hold the dependencies can call provideAvatarRepository directly
 * and skip the providers.
 */
package app.di.local;

import app.availability.writer.AvailabilityRepositoryImpl;
import app.avatar.store.AvatarStoreImpl;
import app.availability.writer.PhoneRepository;
import app.avatar.dao.AvailabilityDao;
import app.avatar.dao.AvatarDao;
import app.avatar.entity.AvatarEntity;
import app.avatar.entity.AvatarWithRelations;
import app.data.membership.dao.CommunityMembershipDao;
import app.data.repository.MappingRepository;
import app.data.dao.AvatarStore;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.Avatar;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvatarStoreProvider implements Factory {
    public final AppModule module;
    public final Provider<MappingRepository<Avatar, AvatarEntity>> repositoryProvider;
    public final Provider<AvatarDao> daoProvider;
    public final Provider<CommunityMembershipDao> mediaDaoProvider;
    /**
     * Supplies the PhoneRepository that is passed to AvatarStoreImpl as its second argument.
     */
    public final Provider<PhoneRepository> storeProvider;
    public final Provider<AvailabilityRepositoryImpl> contactStoreProvider;
    public final Provider<AvailabilityDao> sourceProvider;
    public final Provider<ModelMapper<AvatarWithRelations, Avatar>> mapperProvider;

    /**
     * Static entry point that does the same as calling the constructor, with the provider
     * arguments in the constructor's order.
     */
    public static AvatarStoreProvider create(AppModule module, Provider<MappingRepository<Avatar, AvatarEntity>> repositoryProvider, Provider<AvatarDao> daoProvider, Provider<CommunityMembershipDao> mediaDaoProvider, Provider<PhoneRepository> storeProvider, Provider<AvailabilityRepositoryImpl> contactStoreProvider, Provider<AvailabilityDao> sourceProvider, Provider<ModelMapper<AvatarWithRelations, Avatar>> mapperProvider) {
        return new AvatarStoreProvider(module, repositoryProvider, daoProvider, mediaDaoProvider, storeProvider, contactStoreProvider, sourceProvider, mapperProvider);
    }

    public AvatarStoreProvider(AppModule module, Provider<MappingRepository<Avatar, AvatarEntity>> repositoryProvider, Provider<AvatarDao> daoProvider, Provider<CommunityMembershipDao> mediaDaoProvider, Provider<PhoneRepository> storeProvider, Provider<AvailabilityRepositoryImpl> contactStoreProvider, Provider<AvailabilityDao> sourceProvider, Provider<ModelMapper<AvatarWithRelations, Avatar>> mapperProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.daoProvider = daoProvider;
        this.mediaDaoProvider = mediaDaoProvider;
        this.storeProvider = storeProvider;
        this.contactStoreProvider = contactStoreProvider;
        this.sourceProvider = sourceProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public Object get() {
        // All seven providers are resolved before provideAvatarRepository checks the module, so a
        // failing dependency surfaces first even when the module is null.
        return provideAvatarRepository(this.module, this.repositoryProvider.get(), this.daoProvider.get(), this.mediaDaoProvider.get(), this.storeProvider.get(), this.contactStoreProvider.get(), this.sourceProvider.get(), this.mapperProvider.get());
    }

    public static AvatarStore provideAvatarRepository(AppModule module, MappingRepository<Avatar, AvatarEntity> repository, AvatarDao avatarDao, CommunityMembershipDao membershipDao, PhoneRepository phoneRepository, AvailabilityRepositoryImpl availabilityRepository, AvailabilityDao availabilityDao, ModelMapper<AvatarWithRelations, Avatar> mapper) {
        // throw null raises a NullPointerException, so a missing module fails here before any
        // store is built.
        if (module == null) {
            throw null;
        }
        // The arguments are not in this method's parameter order: the phone and availability
        // repositories come before the three DAOs, and the mapper comes last, as AvatarStoreImpl's
        // constructor takes them.
        AvatarStoreImpl avatarRepository = new AvatarStoreImpl(repository, phoneRepository, availabilityRepository, avatarDao, membershipDao, availabilityDao, mapper);
        Preconditions.checkNotNull(avatarRepository, "Cannot return null from a non-@Nullable @Provides method");
        // The concrete store is handed back under the AvatarStore type that this factory exposes.
        return (AvatarStore) avatarRepository;
    }
}
