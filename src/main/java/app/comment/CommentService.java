package app.comment;

import g0.a0_2;
import g0.m;

import java.util.List;

import mobi.dalmetix.app.domain.models.Comment;

public interface CommentService {
  /**
   * The implementation lets parentId be null; every other argument is required.
   */
  void addComment(String postId, String userId, String avatarId, String parentId, String commentText, a0_2<Comment> subscriber);

  void getComments(String postId, a0_2<List<Comment>> subscriber);

  void deleteComment(String postId, String commentId, m subscriber);
}
