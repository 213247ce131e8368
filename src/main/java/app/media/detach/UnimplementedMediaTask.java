/*
 * Single-value media task that stores an executor and a repository but builds no result. The
 * exception below comes straight out of createObservable.
 */
package app.media.detach;

import androidx.annotation.NonNull;

import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import core.usecase.SingleUseCase;

import mobi.dalmetix.app.domain.models.Media;

/**
 * Placeholder task: building its result always throws.
 */
public class UnimplementedMediaTask extends SingleUseCase<Media> {

    public final MediaRepository mediaCloudDao;

    public UnimplementedMediaTask(@NonNull ThreadPoolExecutor executor, @NonNull MediaRepository getCloudDao) {
        super(executor);
        this.mediaCloudDao = getCloudDao;
    }

    @Override
    public Single<Media> createObservable() {
        // Callers see this throw when they call the method, before any Single exists, so it never
        // reaches a subscriber's error path.
        throw new RuntimeException("Not implemented!!");
    }
}
