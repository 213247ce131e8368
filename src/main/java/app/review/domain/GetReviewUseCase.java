/*
 * Fetches the current user's review of an entity. execute stores entity and entityId, and
 * buildUseCaseObservable loads users and queries getReviewByReviewerAvatarId with the first user's
 * language as reviewerId.
 */
package app.review.domain;

import androidx.annotation.NonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import lib.core.domain.usecase.base.UseCase;
import mobi.dalmetix.app.domain.models.Review;

public class GetReviewUseCase extends UseCase<Review> {
    public final UserRepository userRepository;
    public final ReviewService reviewRepository;
    public String entity;
    public String entityId;

    public GetReviewUseCase(@NonNull ThreadPoolExecutor executor, @NonNull UserRepository userRepository, @NonNull ReviewService reviewRepository) {
        super(executor);
        this.userRepository = userRepository;
        this.reviewRepository = reviewRepository;
    }

    public void execute(@NonNull String entity, @NonNull String entityId, @NonNull SingleSubscriber<Review> subscriber) {
        this.entity = entity;
        this.entityId = entityId;
        super.execute(subscriber);
    }

    @Override
    public Single<Review> buildUseCaseObservable() {
        return userRepository.getUsers().flatMap(users -> {
            // A null entity or entityId ends in the same IllegalStateException as a missing user,
            // so the message alone does not tell which check failed.
            if (users != null && users.size() > 0 && entity != null && entityId != null) {
                return reviewRepository.getReviewByReviewerAvatarId(entity, entityId, users.get(0).language);
            } else return Single.error(new IllegalStateException("User is not created!"));
        });
    }
}
