/*
 * Flattens a two-dimensional review response into a list of domain Reviews, taking only element
 * [i][0] of each row. A row that fails to map is logged and dropped, so the result can be shorter
 * than source, and it is empty for an empty array.
 */
package app.review.mapper;

import app.log.AppLog;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Review;
import mobi.dalmetix.app.libraries.clouddao.retrofit.review.model.ReviewResponseBody;

public class ReviewResponseArrayToList extends Mapper<ReviewResponseBody[][], List<Review>> {
    @Override
    public List<Review> map(ReviewResponseBody[][] source) {
        List<Review> entities = new ArrayList<>();
        // A null source array throws before any try block runs, so that exception is not caught
        // here.
        for (int i = 0; i < source.length; i++) {
            // Any exception in one row is caught so later rows still map, for example an empty
            // inner array, a null element or a null rating.
            try {
                Review review = new Review();
                review.id = source[i][0].getId();
                review.createdAt = source[i][0].getReviewerName();
                review.userId = source[i][0].getReviewerUserId();
                review.updatedAt = source[i][0].getReviewerCategory();
                review.placeId = source[i][0].getReviewerDefaultPic();
                review.rating = source[i][0].getRating().intValue();
                review.userName = source[i][0].getReviewerAvatarId();
                review.comment = source[i][0].getReviewText();
                // The review is added only after every field is set, so a failing row leaves no
                // partial Review in the list.
                entities.add(review);
            } catch (Exception e) {
                // Malformed entries are skipped and logged
                AppLog.log("Invalid review " + e.getMessage(), Log.ERROR);
            }
        }
        return entities;
    }
}
