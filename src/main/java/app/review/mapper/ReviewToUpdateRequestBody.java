/*
 * Builds the update request from a Review using only rating and comment. Unlike
 * ReviewToRequestBody, the update body never carries userName.
 */
package app.review.mapper;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Review;
import mobi.dalmetix.app.libraries.clouddao.retrofit.review.model.ReviewUpdateRequestBody;

public class ReviewToUpdateRequestBody extends Mapper<Review, ReviewUpdateRequestBody> {
    @Override
    public ReviewUpdateRequestBody map(Review source) {
        ReviewUpdateRequestBody entity = new ReviewUpdateRequestBody();
        entity.setRating(source.rating);
        entity.setReviewText(source.comment);
        return entity;
    }
}
