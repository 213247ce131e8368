/*
 * Loads the current user through UserRepository, builds a Claim from the user's default avatar id
 * and the caller's message, and sends it with EntityCloudDao.claimEntity. claimEntity must store
 * its arguments before execute runs, because buildUseCase reads them from fields.
 */
package app.entity.moderation.repo;

import java.util.concurrent.ThreadPoolExecutor;

import app.user.repository.UserRepository;
import rx.SingleSubscriber;
import rx.Single;
import mobi.dalmetix.app.domain.models.Claim;
import mobi.dalmetix.app.domain.models.Entity;
import app.core.usecase.RxSingleUseCase;

/**
 * Claims an entity for the signed-in user: the claim carries the user's profile avatar as claimer
 * (as ClaimAvatarUseCase sends it) and the user's message as its text.
 */
public class ClaimEntityUseCase extends RxSingleUseCase<Claim> {
    public final UserRepository userRepository;
    public final EntityCloudDao entityCloudDao;
    private Entity entity;
    private String entityId;
    private String message;

    public ClaimEntityUseCase(ThreadPoolExecutor executor, UserRepository userRepository, EntityCloudDao entityCloudDao) {
        super(executor);
        this.userRepository = userRepository;
        this.entityCloudDao = entityCloudDao;
    }

    /**
     * The fields hold only the latest call's arguments, so buildUseCase sees whatever the most
     * recent call stored.
     */
    public void claimEntity(Entity entity, String entityId, String message, SingleSubscriber<Claim> subscriber) {
        this.entity = entity;
        this.entityId = entityId;
        this.message = message;
        super.execute(subscriber);
    }

    @Override
    protected Single<Claim> buildUseCase() {
        // Nothing is sent until getUserSingle emits; if loading the user fails, the error passes
        // through and the DAO call is skipped.
        return userRepository.getUserSingle().flatMap(user -> {
            Claim claim = new Claim();
            claim.claimId = user.getDefaultAvatarId();
            claim.claimStatus = message;
            return entityCloudDao.claimEntity(entity, entityId, claim);
        });
    }
}
