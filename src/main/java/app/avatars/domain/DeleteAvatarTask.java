package app.avatars.domain;

import androidx.annotation.NonNull;

import rx.Subscriber;
import rx.Observable;

import java.util.concurrent.ThreadPoolExecutor;

import app.core.usecase.RxObservableUseCase;

public class DeleteAvatarTask extends RxObservableUseCase<Integer> {

    public final AvatarDataSource dataSource;

    public String ownerId;
    public String avatarId;

    public DeleteAvatarTask(ThreadPoolExecutor executor, AvatarDataSource dataSource) {
        super(executor);
        this.dataSource = dataSource;
    }

    /**
     * buildUseCase() reads ownerId and avatarId from the fields, so they are set before action is handed to
     * super.execute. A second call replaces both ids.
     */
    public void execute(@NonNull String ownerId, @NonNull String avatarId, @NonNull Subscriber<Integer> action) {
        this.ownerId = ownerId;
        this.avatarId = avatarId;
        super.execute(action);
    }

    @Override
    public Observable<Integer> buildUseCase() {
        return dataSource.deleteAvatar(ownerId, avatarId);
    }
}
