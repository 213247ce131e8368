package app.avatars.domain;

import androidx.annotation.NonNull;

import g0.b0_2;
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
    public void execute(@NonNull String ownerId, @NonNull String avatarId, @NonNull b0_2<Integer> action) {
        this.ownerId = ownerId;
        this.avatarId = avatarId;
        super.a(action);
    }

    /** Same as above for a plain rx subscriber. */
    public void execute(@NonNull String ownerId, @NonNull String avatarId, @NonNull rx.Subscriber<? super Integer> subscriber) {
        this.ownerId = ownerId;
        this.avatarId = avatarId;
        subscriptions.add(execute().observeOn(t.b.a.a.a.d_2.mainThread()).subscribe(subscriber));
    }

    @Override
    public Observable<Integer> a() {
        return dataSource.deleteAvatar(ownerId, avatarId);
    }
}
