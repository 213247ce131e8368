/*
 * Sets one notification's read status by id. The synchronized execute stores the id and status in
 * fields and starts the base execution. buildUseCase copies them into a callable that calls the
 * data source's updateReadStatus.
 */
package app.notification.usecase;

import androidx.annotation.NonNull;

import reactive.ActionObserver;
import rx.Observable;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import core.usecase.UseCase;

public class UpdateReadStatusUseCase extends UseCase<Void>{
    public final NotificationDataSource repository;
    /**
     * Input for the next build; only buildUseCase reads it.
     */
    public int read_status;
    public String id;

    public UpdateReadStatusUseCase(@NonNull ThreadPoolExecutor threadExecutor,
                                   @NonNull NotificationDataSource repository){
        super(threadExecutor);
        this.repository = repository;
    }

    public synchronized void execute(@NonNull String id, int read_status, ActionObserver<Void> subscriber){
        // Both fields are copied by buildUseCase while this call holds the lock, so each execute
        // keeps its own values.
        this.id = id;
        this.read_status = read_status;
        super.execute(subscriber);
    }

    @Override
    public Observable<Void> buildUseCase() {
        final String currentId = id;
        final int currentReadStatus = read_status;
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Runs when the Observable is subscribed, not when it is built.
                repository.updateReadStatus(currentId, currentReadStatus);
                // Void has no value, so the callable emits null and then completes.
                return null;
            }
        });
    }
}
