package app.entity.moderation.repo;

import java.util.concurrent.ThreadPoolExecutor;

import app.user.repository.UserRepository;
import rx.SingleSubscriber;
import rx.Single;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Report;
import app.core.usecase.RxSingleUseCase;

/**
 * Reports an entity (community, post, ...) on behalf of the signed-in user: the report carries the
 * user's profile avatar as its reason (the reporter, as ReportAvatarUseCase sends it) and the
 * user's message as its description.
 */
public class ReportEntityUseCase extends RxSingleUseCase<Report> {
    public final UserRepository userRepository;
    public final EntityCloudDao entityCloudDao;
    private Entity entity;
    private String entityId;
    private String message;

    public ReportEntityUseCase(ThreadPoolExecutor executor, UserRepository userRepository, EntityCloudDao entityCloudDao) {
        super(executor);
        this.userRepository = userRepository;
        this.entityCloudDao = entityCloudDao;
    }

    public void reportEntity(Entity entity, String entityId, String message, SingleSubscriber<Report> subscriber) {
        this.entity = entity;
        this.entityId = entityId;
        this.message = message;
        super.execute(subscriber);
    }

    @Override
    protected Single<Report> buildUseCase() {
        return userRepository.getUserSingle().flatMap(user -> {
            Report report = new Report();
            report.reason = user.getDefaultAvatarId();
            report.description = message;
            return entityCloudDao.reportEntity(entity, entityId, report);
        });
    }
}
