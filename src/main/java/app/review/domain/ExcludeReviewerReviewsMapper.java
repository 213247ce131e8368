/*
 * Removes from a list of reviews, in place, the last review whose userName equals the first user's
 * language, and returns that same list. The raw Func1 signature takes Object, so the input is cast
 * to List<Review>.
 */
package app.review.domain;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func1;

import java.util.List;

import mobi.dalmetix.app.domain.models.Review;
import mobi.dalmetix.app.domain.models.User;

public final class ExcludeReviewerReviewsMapper<T, R> implements Func1<T, R> {
    public final List users;

    public ExcludeReviewerReviewsMapper(List users) {
        this.users = users;
    }

    @Override
    public Object call(Object o) {
        List<Review> it = (List<Review>) o;
        Review review = null;
        for (Review foundReview : it) {
            Intrinsics.checkExpressionValueIsNotNull(foundReview, "review");
            String userName = foundReview.userName;
            Object obj = this.users.get(0);
            Intrinsics.checkExpressionValueIsNotNull(obj, "users[0]");
            // Intrinsics.areEqual compares null-safely, so a null userName simply fails to match.
            // For userNames a, b, a against language a, the third review is the one removed.
            if (Intrinsics.areEqual(userName, ((User) obj).language)) {
                review = foundReview;
            }
        }
        if (review != null) {
            it.remove(review);
        }
        return it;
    }
}
