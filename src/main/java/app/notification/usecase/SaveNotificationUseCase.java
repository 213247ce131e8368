package app.notification.usecase;

import androidx.annotation.NonNull;

import app.mobile.core.main.util.prefs.PreferenceHelper;

import reactive.ActionObserver;
import rx.Observable;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Notification;
import core.usecase.UseCase;

/**
 * Saves one notification and sets a preference flag as part of the same work.
 */
public class SaveNotificationUseCase extends UseCase<Notification> {
    public final NotificationDataSource repository;
    public PreferenceHelper preferences;
    public Notification notification;

    public SaveNotificationUseCase(@NonNull ThreadPoolExecutor threadExecutor,
                                   @NonNull NotificationDataSource repository,
                                   @NonNull PreferenceHelper preferenceHelper){
        super(threadExecutor);
        this.repository = repository;
        this.preferences = preferenceHelper;
    }

    public void execute(Notification notification, ActionObserver<Notification> subscriber){
        // The callable reads this field when it runs. A second execute before then replaces the
        // notification both calls save.
        this.notification = notification;
        super.execute(subscriber);
    }

    @Override
    public Observable<Notification> buildUseCase() {
        return Observable.fromCallable(new Callable<Notification>() {
            @Override
            public Notification call() throws Exception {
                // The flag is written before the save, so it stays true even when saveNotification
                // throws.
                preferences.putBoolean("pref_8", true);
                repository.saveNotification(notification);
                return notification;
            }
        });
    }
}
