/*
 * Applies the CrudRepository contract to Comment values and adds no methods.
 */
package app.data.cloud;

import mobi.dalmetix.app.domain.models.Comment;

public abstract class CommentRepository implements CrudRepository<Comment> {

}
