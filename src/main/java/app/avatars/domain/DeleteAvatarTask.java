package app.avatars.domain;

import androidx.annotation.NonNull;

import rx.Subscriber;
import rx.Observable;

import java.util.concurrent.ThreadPoolExecutor;

import t.b.a.a.a.e;

public class DeleteAvatarTask extends e<Integer> {

    public final AvatarDataSource dataSource;

    public String ownerId;
    public String avatarId;

    public DeleteAvatarTask(ThreadPoolExecutor executor, AvatarDataSource dataSource) {
        super(executor);
        this.dataSource = dataSource;
    }

    /**
     * a() reads ownerId and avatarId from the fields, so they are set before action is handed to
     * super.a. A second call replaces both ids.
     */
    public void execute(@NonNull String ownerId, @NonNull String avatarId, @NonNull Subscriber<Integer> action) {
        this.ownerId = ownerId;
        this.avatarId = avatarId;
        super.a(action);
    }

    @Override
    public Observable<Integer> a() {
        return dataSource.deleteAvatar(ownerId, avatarId);
    }
}
