/*
 * Wraps avatar loading as a single-result use case run on the given thread pool; building its
 * Single directly always throws, so results come only through executeForLiveData.
 */
package app.locationsync.avatars;

import androidx.annotation.NonNull;

import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Avatar;

import app.core.usecase.RxSingleUseCase;

public class AvatarLoadTask extends RxSingleUseCase<List<Avatar>> {
    public AvatarLoadTask(@NonNull ThreadPoolExecutor threadPoolExecutor, @NonNull AvatarSource source) {
        super(threadPoolExecutor);
    }

    @Override
    public Single<List<Avatar>> buildUseCase() {
        throw new RuntimeException("Not implemented, Use executeForLiveData() !!");
    }


}
