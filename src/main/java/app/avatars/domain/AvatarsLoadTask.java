package app.avatars.domain;

import androidx.annotation.NonNull;

import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Avatar;

import t.b.a.a.a.e;

/**
 * Task over the avatar list on the same executor-based parent as DeleteAvatarTask. Keeps only the
 * avatar source.
 */
public class AvatarsLoadTask extends e<List<Avatar>> {

    public final AvatarDataSource dataSource;

    public AvatarsLoadTask(
            @NonNull ThreadPoolExecutor executor,
            @NonNull UserDataSource userRepository,
            @NonNull AvatarDataSource dataSource) {
        super(executor);
        this.dataSource = dataSource;
    }

    @Override
    public Observable<List<Avatar>> a() {
        return null;
    }
}
