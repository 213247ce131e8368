/*
 * Saves a notification through the data source as deferred work and sets a boolean preference as
 * part of the same work. execute stores the notification in a field before it starts the base
 * execution. buildUseCase captures that value into a callable. The callable writes the preference,
 * saves through the data source and emits the saved notification.
 */
package app.notification.usecase;

import androidx.annotation.NonNull;

import app.mobile.core.main.util.prefs.PreferenceHelper;

import reactive.ActionObserver;
import rx.Observable;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Notification;
import core.usecase.UseCase;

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
        // buildUseCase copies this field when the use case is built, so each call saves its own
        // notification.
        this.notification = notification;
        super.execute(subscriber);
    }

    @Override
    public Observable<Notification> buildUseCase() {
        final Notification toSave = notification;
        return Observable.fromCallable(new Callable<Notification>() {
            @Override
            public Notification call() throws Exception {
                // Written before the save, so the preference is already set if saveNotification
                // throws.
                preferences.putBoolean("pref_8", true);
                repository.saveNotification(toSave);
                // fromCallable emits this value to the subscriber's onNext and then completes.
                return toSave;
            }
        });
    }
}
