/*
 * Map step after getEventReviews: hands the list and the user list to
 * GetEventReviewsUseCase.excludeOwnReviews, which removes in place, and emits the same list
 * object.
 */
package app.review.domain;

import rx.functions.Func1;

import java.util.List;

import mobi.dalmetix.app.domain.models.Review;
import mobi.dalmetix.app.domain.models.User;

public final class ExcludeOwnReviewsMapper implements Func1<List<Review>, List<Review>> {
    private final List<User> users;

    public ExcludeOwnReviewsMapper(List<User> users) {
        this.users = users;
    }

    @Override
    public final List<Review> call(List<Review> it) {
        GetEventReviewsUseCase.excludeOwnReviews(this.users, it);
        return it;
    }
}
