package app.comment.usecase;

import rx.Completable;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.Comment;

/**
 * Интерфейс обозначает метод для получения коментариев и получения новых
 */
public interface CommentRepository {
  /**
   * parentId may be null; AddCommentTask passes it on without checking.
   */
  Single<Comment> addComment(String postId, String userId, String avatarId, String parentId, String comment);

  Single<List<Comment>> getComments(String postId);

  /**
   * Deletion yields only completion, with no value.
   */
  Completable deleteComment(String postId, String commentId);
}
