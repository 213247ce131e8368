/*
 * Maps one review response body to a domain Review. It uses the same field assignments as each row
 * in ReviewResponseArrayToList, so the two must change together.
 */
package app.review.mapper;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Review;
import mobi.dalmetix.app.libraries.clouddao.retrofit.review.model.ReviewResponseBody;

public class ReviewResponseToEntity extends Mapper<ReviewResponseBody, Review> {
    @Override
    public Review map(ReviewResponseBody source) {
        Review entity = new Review();
        entity.id = source.getId();
        entity.createdAt = source.getReviewerName();
        entity.userId = source.getReviewerUserId();
        entity.updatedAt = source.getReviewerCategory();
        entity.placeId = source.getReviewerDefaultPic();
        // A null rating throws NullPointerException here, and unlike the array mapper, nothing
        // catches it.
        entity.rating = source.getRating().intValue();
        entity.userName = source.getReviewerAvatarId();
        entity.comment = source.getReviewText();
        return entity;
    }
}
