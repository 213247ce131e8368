/*
 * Dagger factory that builds a new GetNotificationsUseCase on each get. It draws the executor and
 * then the notification data source from their providers.
 */
package notification.module;

import app.notification.usecase.GetNotificationsUseCase;
import app.notification.usecase.NotificationDataSource;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationServiceFactory implements Factory {
    public final NotificationModule module;

    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<NotificationDataSource> dataSourceProvider;

    public NotificationServiceFactory(NotificationModule module, Provider<ThreadPoolExecutor> executor, Provider<NotificationDataSource> dataSource) {
        this.module = module;
        this.executorProvider = executor;
        this.dataSourceProvider = dataSource;
    }

    /**
     * Raw Factory, so the caller casts the Object result to GetNotificationsUseCase.
     */
    @Override
    public Object get() {
        ThreadPoolExecutor executor = executorProvider.get();
        NotificationDataSource dataSource = dataSourceProvider.get();
        GetNotificationsUseCase useCase = new GetNotificationsUseCase(executor, dataSource);
        // Always passes, since the object comes straight from a constructor.
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
