/*
 * Lists an event's reviews minus the current user's own. execute stores eventId;
 * buildUseCaseObservable loads users and, only with at least one user, requests getEventReviews
 * and maps the result through ExcludeOwnReviewsMapper, which calls excludeOwnReviews.
 */
package app.review.domain;

import androidx.annotation.NonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import lib.core.domain.usecase.base.UseCase;
import mobi.dalmetix.app.domain.models.Review;
import mobi.dalmetix.app.domain.models.User;

public class GetEventReviewsUseCase extends UseCase<List<Review>> {
    public final UserRepository userRepository;
    public final ReviewService reviewRepository;
    public String eventId;

    public GetEventReviewsUseCase(@NonNull ThreadPoolExecutor executor, @NonNull UserRepository userRepository, @NonNull ReviewService reviewRepository) {
        super(executor);
        this.userRepository = userRepository;
        this.reviewRepository = reviewRepository;
    }

    public void execute(@NonNull String eventId, @NonNull SingleSubscriber<List<Review>> subscriber) {
        this.eventId = eventId;
        super.execute(subscriber);
    }

    @Override
    public Single<List<Review>> buildUseCaseObservable() {
        return userRepository.getUsers().flatMap(users -> {
            // Without users, no request is made and an IllegalStateException is handed to Single.error.
            if (users != null && users.size() > 0) {
                return reviewRepository
                        .getEventReviews(eventId)
                        .map(new ExcludeOwnReviewsMapper(users));
            } else return Single.error(new IllegalStateException("User is not created!"));
        });
    }

    // drops the last review written by the first (current) user
    public static List<Review> excludeOwnReviews(List<User> users, List<Review> it) {
        Review review = null;
        for (Review ownReview : it) {
            // equals is called on the review's userName, so a null userName throws
            // NullPointerException, and users.get(0) throws on an empty list. Only the last match
            // is kept: with userNames x, y, x and language x, the third review is remembered.
            if (ownReview.userName.equals(users.get(0).language)) {
                review = ownReview;
            }
        }
        if (review != null) {
            // This mutates the given list; remove(Object) drops the first element equal to the
            // match.
            it.remove(review);
        }
        return it;
    }
}
