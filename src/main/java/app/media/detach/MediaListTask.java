package app.media.detach;

import androidx.annotation.NonNull;

import core.usecase.UseCase;

import rx.Subscriber;
import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Media;

/**
 * Lists media for an avatar, a cause or an entity, depending on which load set its fields.
 */
public class MediaListTask extends UseCase<List<Media>> {

    public String userId;
    public String avatarId;
    public String causeId;
    public String entityId;
    public int limit;
    public final MediaRepository repository;
    /**
     * refresh is passed to the repository as its loadCached argument.
     */
    public boolean refresh = false;
    public Entity entity;

    public MediaListTask(@NonNull ThreadPoolExecutor threadPoolExecutor,
                         MediaRepository mediaRepository) {
        super(threadPoolExecutor);
        this.repository = mediaRepository;
    }

    public void load(String userId, String avatarId, int limit,
                     boolean refresh, Subscriber<List<Media>> actionObserver) {
        clearInputs();
        this.userId = userId;
        this.avatarId = avatarId;
        this.limit = limit;
        this.refresh = refresh;
        super.execute(actionObserver);
    }

    public void load(String causeId, int limit,
                     boolean refresh, Subscriber<List<Media>> actionObserver) {
        clearInputs();
        this.causeId = causeId;
        this.limit = limit;
        this.refresh = refresh;
        super.execute(actionObserver);
    }

    public void load(Entity entity, String entityId, int limit,
                     boolean refresh, Subscriber<List<Media>> actionObserver) {
        clearInputs();
        this.entity = entity;
        this.entityId = entityId;
        this.limit = limit;
        this.refresh = refresh;
        super.execute(actionObserver);
    }

    /** The inputs of every branch are cleared, so that a load lists by its own inputs alone. */
    public void clearInputs() {
        userId = avatarId = causeId = entityId = null;
        entity = null;
    }

    @Override
    public Observable<List<Media>> createObservable() {

        // Branches are checked in order avatar, cause, entity. The media service's task is shared,
        // so each load (and MediaRepository.loadEntityMedia, which sets the fields) clears first.
        if (userId != null && avatarId != null) {
            return repository.getAvatarMedia(userId, avatarId, limit, refresh);
        }

        if (causeId != null) {
            return repository.getCauseMedia(causeId, limit, refresh);
        }

        if (entity != null && entityId != null) {
            // Entity media comes back as a Single and is converted with toObservable() to this method's return
            // type.
            return repository.getEntityMedia(entity, entityId, limit, refresh).toObservable();
        }

        throw new RuntimeException("UserId or AvatarId is empty");
    }
}
