/*
 * Passes entity-media binding to MediaRepository.bindMediaToEntity and lets callers log failures
 * through AnalyticsTracker; subscribing to the Single from bind is left to the caller.
 */
package app.media.detach;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsTracker;
import core.usecase.SingleUseCase;

import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Media;

public class EntityMediaBindTask extends SingleUseCase<Media> {

    public final MediaRepository repository;
    public final MediaLoader.Factory loaderFactory;
    public final AnalyticsTracker tracker;

    public EntityMediaBindTask(@NonNull ThreadPoolExecutor threadPoolExecutor,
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
    public Single bind(Entity entity, Media media) {
        return repository.bindMediaToEntity(entity, media);
    }

    /**
     * Records the throwable with the tracker and nothing more; the bind Single itself gets no
     * error handling here.
     */
    public void trackError(Throwable throwable) {
        tracker.recordException(throwable);
    }

    @Override
    public Single<Media> createObservable() {
        throw new RuntimeException("Not implemented!!");
    }
}
