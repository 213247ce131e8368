package app.notification.usecase;

import androidx.annotation.NonNull;

import reactive.ActionObserver;
import rx.Observable;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import core.usecase.UseCase;

/**
 * A use case with no result value. It only signals that the update finished or failed.
 */
public class UpdateReadStatusUseCase extends UseCase<Void>{
    public final NotificationDataSource repository;
    public int read_status;
    public String id;

    public UpdateReadStatusUseCase(@NonNull ThreadPoolExecutor threadExecutor,
                                   @NonNull NotificationDataSource repository){
        super(threadExecutor);
        this.repository = repository;
    }

    public void execute(@NonNull String id, int read_status, ActionObserver<Void> subscriber){
        // Both fields are read later by the callable. Overlapping executes share them, so the last
        // values set win.
        this.id = id;
        this.read_status = read_status;
        super.execute(subscriber);
    }

    @Override
    public Observable<Void> buildUseCase() {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                repository.updateReadStatus(id, read_status);
                // Void has no instances, so null is the only value to return.
                return null;
            }
        });
    }
}
