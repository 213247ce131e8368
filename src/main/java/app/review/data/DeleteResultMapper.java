package app.review.data;

import g0.e0.n;
import g0.f0.e.k;

import mobi.dalmetix.app.domain.models.Review;

/**
 * The Void input is ignored; the result always wraps the review given to the constructor.
 */
public final class DeleteResultMapper implements n<Void, k<Review>> {
    private final Review review;

    public DeleteResultMapper(Review review) {
        this.review = review;
    }

    @Override
    public final k<Review> a(Void it) {
        return new k<>(this.review);
    }
}
