/*
 * A SingleUseCase holding a MediaRepository; its createObservable builds no stream and throws a
 * RuntimeException whenever it is called.
 */
package app.media.detach;

import androidx.annotation.NonNull;

import core.usecase.SingleUseCase;

import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Media;

public class MediaStubTask extends SingleUseCase<Media> {

    public final MediaRepository repository;

    public MediaStubTask(@NonNull ThreadPoolExecutor threadPoolExecutor,
                         @NonNull MediaRepository repository) {
        super(threadPoolExecutor);
        this.repository = repository;
    }

    @Override
    public Single<Media> createObservable() {
        throw new RuntimeException("Not implemented!!");
    }
}
