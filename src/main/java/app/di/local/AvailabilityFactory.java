/*
 * Builds an AvailabilityRepositoryImpl from a mapping repository for Availability and
 * AvailabilityEntity plus an AvailabilityDao, each taken from its provider on every get call. The
 * static method does the construction, so it can be used without a factory instance.
 */
package app.di.local;

import app.availability.writer.AvailabilityRepositoryImpl;
import app.avatar.dao.AvailabilityDao;
import app.data.repository.MappingRepository;
import app.avatar.entity.AvailabilityEntity;
import mobi.dalmetix.app.domain.models.Availability;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvailabilityFactory implements Factory {
  public final AppModule module;

  public final Provider<MappingRepository<Availability, AvailabilityEntity>> repositoryProvider;

  public final Provider<AvailabilityDao> daoProvider;

  public AvailabilityFactory(AppModule module,
      Provider<MappingRepository<Availability, AvailabilityEntity>> repositoryProvider,
      Provider<AvailabilityDao> daoProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public Object get() {
    // Both providers are resolved as arguments before the module null check inside the static
    // method runs, so they are called even when that check then throws.
    return provideAvailabilityController(module, repositoryProvider.get(), daoProvider.get());
  }

  public static AvailabilityRepositoryImpl provideAvailabilityController(AppModule instance,
      MappingRepository<Availability, AvailabilityEntity> repository, AvailabilityDao dao) {
    if (instance == null) {
      throw null;
    }
    // This method builds a fresh instance on each call and keeps no reference to it.
    AvailabilityRepositoryImpl availabilityRepository = new AvailabilityRepositoryImpl(repository, dao);
    Preconditions.checkNotNull(availabilityRepository, "Cannot return null from a non-@Nullable @Provides method");
    return availabilityRepository;
  }
}
