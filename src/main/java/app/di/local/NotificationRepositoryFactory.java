/*
 * Builds the MappingRepository for notifications from a NotificationDao and the two mappers
 * between Notification and NotificationEntity, resolved from Providers on each get call. A fresh
 * repository comes back per call once the AppModule is confirmed non-null.
 */
package app.di.local;

import app.data.repository.MappingRepository;
import app.mapping.ModelMapper;
import app.notification.dao.NotificationDao;
import notification.entity.NotificationEntity;
import mobi.dalmetix.app.domain.models.Notification;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationRepositoryFactory implements Factory {
    public final AppModule module;
    public final Provider<NotificationDao> notificationDaoProvider;
    public final Provider<ModelMapper<Notification, NotificationEntity>> notificationToEntityMapperProvider;
    public final Provider<ModelMapper<NotificationEntity, Notification>> entityToNotificationMapperProvider;

    public NotificationRepositoryFactory(AppModule module, Provider<NotificationDao> notificationDaoProvider, Provider<ModelMapper<Notification, NotificationEntity>> notificationToEntityMapperProvider, Provider<ModelMapper<NotificationEntity, Notification>> entityToNotificationMapperProvider) {
        this.module = module;
        this.notificationDaoProvider = notificationDaoProvider;
        this.notificationToEntityMapperProvider = notificationToEntityMapperProvider;
        this.entityToNotificationMapperProvider = entityToNotificationMapperProvider;
    }

    @Override
    public Object get() {
        NotificationDao notificationDao = this.notificationDaoProvider.get();
        // The mappers are kept as raw ModelMapper, so swapping them would compile; only the
        // provider field types record which direction each one maps.
        ModelMapper modelMapper = this.notificationToEntityMapperProvider.get();
        ModelMapper modelMapper2 = this.entityToNotificationMapperProvider.get();
        AppModule appModule = this.module;
        if (appModule != null) {
            // The order is DAO, entity-to-domain, domain-to-entity, which is why modelMapper2 is
            // passed before modelMapper even though it was fetched second.
            MappingRepository mappingRepository = new MappingRepository(notificationDao, modelMapper2, modelMapper);
            Preconditions.checkNotNull(mappingRepository, "Cannot return null from a non-@Nullable @Provides method");
            return mappingRepository;
        }
        // A null module ends in a NullPointerException.
        throw null;
    }
}
