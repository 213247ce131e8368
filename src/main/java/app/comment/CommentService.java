/*
 * Contract for adding, listing and deleting a post's comments, each reporting its outcome to the
 * caller's RxJava subscriber rather than returning a value.
 */
package app.comment;

import rx.SingleSubscriber;
import rx.CompletableSubscriber;

import java.util.List;

import mobi.dalmetix.app.domain.models.Comment;

public interface CommentService {
  void addComment(String postId, String userId, String avatarId, String parentId, String commentText, SingleSubscriber<Comment> subscriber);

  void getComments(String postId, SingleSubscriber<List<Comment>> subscriber);

  void deleteComment(String postId, String commentId, CompletableSubscriber subscriber);
}
