package app.review.data;

import g0.e0.n;
import rx.Single;

import mobi.dalmetix.app.domain.models.Review;

/**
 * The Void input is ignored; the result always wraps the review given to the constructor.
 */
public final class DeleteResultMapper implements n<Void, Single<Review>> {
    private final Review review;

    public DeleteResultMapper(Review review) {
        this.review = review;
    }

    @Override
    public final Single<Review> a(Void it) {
        return Single.just(this.review);
    }
}
