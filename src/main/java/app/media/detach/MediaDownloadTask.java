/*
 * Hands media downloads to MediaRepository.downloadMedia and lets callers record failures with
 * AnalyticsTracker; subscribing to the returned Single is left to the caller.
 */
package app.media.detach;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsTracker;
import core.usecase.SingleUseCase;

import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Media;

public class MediaDownloadTask extends SingleUseCase<Media> {

    public final MediaRepository repository;
    public final MediaLoader.Factory loaderFactory;
    public final AnalyticsTracker tracker;

    public MediaDownloadTask(@NonNull ThreadPoolExecutor threadPoolExecutor,
                             @NonNull MediaRepository repository,
                             @NonNull MediaLoader.Factory loaderFactory,
                             @NonNull AnalyticsTracker tracker) {
        super(threadPoolExecutor);
        this.repository = repository;
        this.loaderFactory = loaderFactory;
        this.tracker = tracker;
    }

    /**
     * Returns the repository's Single unchanged.
     */
    public Single download(Media media) {
        return repository
                .downloadMedia(media);
    }

    /**
     * Records the throwable with the tracker and nothing else; download itself attaches no error
     * handling.
     */
    public void trackError(Throwable throwable) {
        tracker.recordException(throwable);
    }

    @Override
    public Single<Media> createObservable() {
        throw new RuntimeException("Not implemented!!");
    }
}
