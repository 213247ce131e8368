/*
 * Builds a MappingRepository for phones from the phone DAO and two mappers, Phone to AvatarPhone
 * and AvatarPhone back to Phone. get() resolves each provider in turn and delegates to
 * providePhoneRepository, which checks the module and returns a new repository on each call.
 */
package app.di.local;

import app.mapping.ModelMapper;
import app.data.repository.MappingRepository;
import app.avatar.dao.PhoneDao;
import app.avatar.entity.AvatarPhone;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.Phone;
import dagger.internal.Preconditions;

public final class PhoneRepositoryFactory implements Factory<MappingRepository<Phone, AvatarPhone>> {
    public final AppModule module;
    public final Provider<PhoneDao> phoneDaoProvider;
    public final Provider<ModelMapper<Phone, AvatarPhone>> phoneConverterProvider;
    public final Provider<ModelMapper<AvatarPhone, Phone>> entityConverterProvider;

    public PhoneRepositoryFactory(final AppModule module, final Provider<PhoneDao> phoneDaoProvider, final Provider<ModelMapper<Phone, AvatarPhone>> phoneConverterProvider, final Provider<ModelMapper<AvatarPhone, Phone>> entityConverterProvider) {
        this.module = module;
        this.phoneDaoProvider = phoneDaoProvider;
        this.phoneConverterProvider = phoneConverterProvider;
        this.entityConverterProvider = entityConverterProvider;
    }

    public static MappingRepository<Phone, AvatarPhone> providePhoneRepository(final AppModule module, final PhoneDao phoneDao, final ModelMapper<Phone, AvatarPhone> phoneConverter, final ModelMapper<AvatarPhone, Phone> entityConverter) {
        if (module == null) {
            throw new NullPointerException();
        }
        // The static method takes the domain-to-entity mapper first, but the constructor wants the
        // entity-to-domain mapper first, so the two are passed in swapped order.
        MappingRepository<Phone, AvatarPhone> repository = new MappingRepository<>(phoneDao, entityConverter, phoneConverter);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public MappingRepository<Phone, AvatarPhone> get() {
        // Provider order follows the parameter list: DAO, then the Phone-to-AvatarPhone mapper,
        // then the AvatarPhone-to-Phone mapper.
        return providePhoneRepository(module, phoneDaoProvider.get(), phoneConverterProvider.get(), entityConverterProvider.get());
    }
}
