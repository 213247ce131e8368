/*
 * Holds the notification data source so callers can read its LiveData directly; running this use
 * case through its base execution is not supported.
 */
package app.notification.usecase;

import androidx.annotation.NonNull;

import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Notification;
import core.usecase.UseCase;

public class GetNotificationsUseCase extends UseCase<List<Notification>>{
    public final NotificationDataSource repository;

    public GetNotificationsUseCase(@NonNull ThreadPoolExecutor threadExecutor,
                                   @NonNull NotificationDataSource repository){
        super(threadExecutor);
        this.repository = repository;
    }

    @Override
    public Observable<List<Notification>> buildUseCase() {
        // Any build through UseCase ends in this exception.
        throw new RuntimeException("Use executeForLiveData");
    }
}
