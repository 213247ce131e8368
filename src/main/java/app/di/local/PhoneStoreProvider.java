/*
 * get() resolves the mapping repository and DAO providers and then calls the static
 * providePhoneStore. That method rejects a null module and constructs a new PhoneRepository on
 * each call. Callers that already hold both dependencies can use the static method directly.
 */
package app.di.local;

import app.avatar.dao.PhoneDao;
import app.avatar.entity.AvatarPhone;
import app.availability.writer.PhoneRepository;
import app.data.repository.MappingRepository;

import mobi.dalmetix.app.domain.models.Phone;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a PhoneRepository from the phone mapping repository and the PhoneDao held by
 * helperProvider.
 */
public final class PhoneStoreProvider implements Factory {
    public final AppModule module;
    public final Provider<MappingRepository<Phone, AvatarPhone>> repositoryProvider;
    public final Provider<PhoneDao> helperProvider;

    public PhoneStoreProvider(AppModule module, Provider<MappingRepository<Phone, AvatarPhone>> repositoryProvider, Provider<PhoneDao> helperProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
    }

    public static PhoneRepository providePhoneStore(AppModule module, MappingRepository<Phone, AvatarPhone> repository, PhoneDao dao) {
        // throw null raises a NullPointerException, and no repository is built when the module is
        // missing.
        if (module == null) {
            throw null;
        }
        PhoneRepository phoneRepository = new PhoneRepository(repository, dao);
        Preconditions.checkNotNull(phoneRepository, "Cannot return null from a non-@Nullable @Provides method");
        return phoneRepository;
    }

    @Override
    public Object get() {
        // Both providers are resolved before the module is checked.
        return providePhoneStore(this.module, this.repositoryProvider.get(), this.helperProvider.get());
    }
}
