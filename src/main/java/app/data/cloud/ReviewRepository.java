/*
 * Applies the CrudRepository contract to Review values and adds no methods.
 */
package app.data.cloud;

import mobi.dalmetix.app.domain.models.Review;

public abstract class ReviewRepository implements CrudRepository<Review> {

}
