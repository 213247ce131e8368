package app.locationsync.avatars;

import androidx.annotation.NonNull;

import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Avatar;

import t.b.a.a.a.d_2;

public class AvatarLoadTask extends d_2<List<Avatar>> {
    /**
     * The source argument is not kept; only the executor reaches the superclass.
     */
    public AvatarLoadTask(@NonNull ThreadPoolExecutor threadPoolExecutor, @NonNull AvatarSource source) {
        super(threadPoolExecutor);
    }

    /**
     * Always throws, so callers must go through executeForLiveData instead.
     */
    @Override
    public Single<List<Avatar>> a() {
        throw new RuntimeException("Not implemented, Use executeForLiveData() !!");
    }


}
