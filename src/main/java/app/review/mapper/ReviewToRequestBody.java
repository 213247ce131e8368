/*
 * Builds the create-review request from a Review, sending the rating, the comment, and userName as
 * the reviewer avatar id. The id, userId, placeId and timestamps are not sent.
 */
package app.review.mapper;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Review;
import mobi.dalmetix.app.libraries.clouddao.retrofit.review.model.ReviewRequestBody;

public class ReviewToRequestBody extends Mapper<Review, ReviewRequestBody> {
    @Override
    public ReviewRequestBody map(Review source) {
        ReviewRequestBody entity = new ReviewRequestBody();
        entity.setRating(source.rating);
        entity.setReviewerAvatarId(source.userName);
        entity.setReviewText(source.comment);
        return entity;
    }
}
