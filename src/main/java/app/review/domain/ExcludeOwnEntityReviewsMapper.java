package app.review.domain;

import rx.functions.Func1;

import java.util.List;

import mobi.dalmetix.app.domain.models.Review;
import mobi.dalmetix.app.domain.models.User;

public final class ExcludeOwnEntityReviewsMapper implements Func1<List<Review>, List<Review>> {
    private final List<User> users;

    public ExcludeOwnEntityReviewsMapper(List<User> users) {
        this.users = users;
    }

    /**
     * The return value of GetEventReviewsUseCase.excludeOwnReviews is discarded; the list passed in is
     * returned, so only in-place changes take effect.
     */
    @Override
    public final List<Review> call(List<Review> it) {
        GetEventReviewsUseCase.excludeOwnReviews(this.users, it);
        return it;
    }
}
