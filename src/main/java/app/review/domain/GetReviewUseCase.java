package app.review.domain;

import androidx.annotation.NonNull;

import g0.a0_2;
import g0.w_2;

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

    public void execute(@NonNull String entity, @NonNull String entityId, @NonNull a0_2<Review> subscriber) {
        this.entity = entity;
        // buildUseCaseObservable reads these fields, so they are stored before super.execute.
        this.entityId = entityId;
        super.execute(subscriber);
    }

    @Override
    public w_2<Review> buildUseCaseObservable() {
        return userRepository.getUsers().a(users -> {
            // A null entity or entityId takes the same IllegalStateException path as an empty user
            // list.
            if (users != null && users.size() > 0 && entity != null && entityId != null) {
                // The first user's language is passed as the reviewer id.
                return reviewRepository.getReviewByReviewerAvatarId(entity, entityId, users.get(0).language);
            } else return w_2.a(new IllegalStateException("User is not created!"));
        });
    }
}
