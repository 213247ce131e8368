/*
 * Follows deleteEntityReview via flatMap, discarding its Void result and emitting the Review held
 * since construction through Single.just.
 */
package app.review.data;

import rx.functions.Func1;
import rx.Single;

import mobi.dalmetix.app.domain.models.Review;

public final class EntityDeleteResultMapper implements Func1<Void, Single<Review>> {
    private final Review review;

    public EntityDeleteResultMapper(Review review) {
        this.review = review;
    }

    @Override
    public final Single<Review> call(Void it) {
        return Single.just(this.review);
    }
}
