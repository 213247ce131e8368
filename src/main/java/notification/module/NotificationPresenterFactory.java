/*
 * Dagger factory that assembles a NotificationManagerImpl from three use cases: fetching
 * notifications, saving them and updating their read status. Each get asks all three providers
 * again and constructs a new manager.
 */
package notification.module;

import app.notification.manager.NotificationManagerImpl;
import app.notification.usecase.GetNotificationsUseCase;
import app.notification.usecase.SaveNotificationUseCase;
import app.notification.usecase.UpdateReadStatusUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationPresenterFactory implements Factory {
    public final NotificationModule module;

    public final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;
    public final Provider<SaveNotificationUseCase> saveNotificationUseCaseProvider;
    public final Provider<UpdateReadStatusUseCase> updateReadStatusUseCaseProvider;

    public NotificationPresenterFactory(NotificationModule module, Provider<GetNotificationsUseCase> get, Provider<SaveNotificationUseCase> save, Provider<UpdateReadStatusUseCase> update) {
        this.module = module;
        this.getNotificationsUseCaseProvider = get;
        this.saveNotificationUseCaseProvider = save;
        this.updateReadStatusUseCaseProvider = update;
    }

    /**
     * Returns Object because Factory is raw, so the caller casts the result to
     * NotificationManagerImpl.
     */
    @Override
    public Object get() {
        GetNotificationsUseCase getNotificationsUseCase = getNotificationsUseCaseProvider.get();
        SaveNotificationUseCase saveNotificationUseCase = saveNotificationUseCaseProvider.get();
        UpdateReadStatusUseCase updateStatusUseCase = updateReadStatusUseCaseProvider.get();
        // The constructor takes the use cases in the order get, save, update. Each has a distinct
        // type, so passing them in the wrong order would fail to compile.
        NotificationManagerImpl manager = new NotificationManagerImpl(getNotificationsUseCase, saveNotificationUseCase, updateStatusUseCase);
        // A new expression never yields null, so this check always passes.
        Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }
}
