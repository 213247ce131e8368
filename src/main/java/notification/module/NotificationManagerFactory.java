/*
 * Dagger factory whose get builds a new SaveNotificationUseCase on every call. It pulls the
 * executor, the notification data source and the preference helper from their providers, in that
 * order, and passes them to the constructor in the same order.
 */
package notification.module;

import app.mobile.core.main.util.prefs.PreferenceHelper;
import app.notification.usecase.NotificationDataSource;
import app.notification.usecase.SaveNotificationUseCase;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationManagerFactory implements Factory {
    public final NotificationModule module;

    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<NotificationDataSource> dataSourceProvider;
    public final Provider<PreferenceHelper> preferenceHelperProvider;

    public NotificationManagerFactory(NotificationModule module, Provider<ThreadPoolExecutor> executor, Provider<NotificationDataSource> dataSource, Provider<PreferenceHelper> preferenceHelper) {
        this.module = module;
        this.executorProvider = executor;
        this.dataSourceProvider = dataSource;
        this.preferenceHelperProvider = preferenceHelper;
    }

    /**
     * Returns Object because Factory is implemented raw, so callers must cast the result to
     * SaveNotificationUseCase.
     */
    @Override
    public Object get() {
        // The providers are asked on each get, so whether their values are shared or fresh is up
        // to them, not this factory.
        ThreadPoolExecutor executor = executorProvider.get();
        NotificationDataSource notificationDataSource = dataSourceProvider.get();
        PreferenceHelper preferenceHelper = preferenceHelperProvider.get();
        SaveNotificationUseCase useCase = new SaveNotificationUseCase(executor, notificationDataSource, preferenceHelper);
        // This can never fail, because a Java new expression never yields null. It keeps the
        // non-nullable provides contract explicit.
        Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
        return useCase;
    }
}
