package app.review.domain;

import g0.e0.n;

import java.util.List;

import mobi.dalmetix.app.domain.models.Review;
import mobi.dalmetix.app.domain.models.User;

/**
 * Mutates the incoming list through GetEventReviewsUseCase.excludeOwnReviews and returns that same
 * instance, not a copy.
 */
public final class ExcludeOwnReviewsMapper implements n<List<Review>, List<Review>> {
    private final List<User> users;

    public ExcludeOwnReviewsMapper(List<User> users) {
        this.users = users;
    }

    @Override
    public final List<Review> a(List<Review> it) {
        GetEventReviewsUseCase.excludeOwnReviews(this.users, it);
        return it;
    }
}
