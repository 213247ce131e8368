/*
 * Builds a NotificationRepository from a notification MappingRepository and a NotificationDao,
 * fetching each from its own provider on every get() call and failing when the module is null.
 */
package app.di.local;

import app.data.repository.MappingRepository;
import app.notification.dao.NotificationDao;

import mobi.dalmetix.app.domain.models.Notification;

import notification.entity.NotificationEntity;
import notification.store.NotificationRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationRepositoryProvider implements Factory {
  /**
   * Only read for the null check in get(); no method is called on it.
   */
  public final AppModule module;

  public final Provider<MappingRepository<Notification, NotificationEntity>> repositoryProvider;

  /**
   * Despite its name, this provider supplies the NotificationDao, not a mapper.
   */
  public final Provider<NotificationDao> mapperProvider;

  public NotificationRepositoryProvider(
      AppModule module,
      Provider<MappingRepository<Notification, NotificationEntity>> repositoryProvider,
      Provider<NotificationDao> mapperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Object get() {
    AppModule module = this.module;
    // Both providers are queried before the module null check, so their get() calls run even when
    // module is null.
    MappingRepository<Notification, NotificationEntity> repository = repositoryProvider.get();
    NotificationDao dao = mapperProvider.get();
    // Throw null raises NullPointerException, so a null module fails only after both dependencies
    // have already been fetched.
    if (module == null) {
      throw null;
    }
    // This factory caches nothing, so each get() call constructs a new repository around whatever
    // instances the two providers return.
    NotificationRepository notificationRepository = new NotificationRepository(repository, dao);
    Preconditions.checkNotNull(notificationRepository, "Cannot return null from a non-@Nullable @Provides method");
    return notificationRepository;
  }
}
