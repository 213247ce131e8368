/*
 * Implements CommentService by checking arguments for null and handing each call to the matching
 * task object: adding goes to AddCommentTask, listing to GetCommentsTask, deleting to
 * DeleteCommentTask. The tasks are injected once and kept in final fields, so every call on one
 * service instance goes through the same task instances. Every method returns void, so results and
 * errors reach the caller only through the subscriber passed in.
 */
package app.comment.impl;

import kotlin.jvm.internal.Intrinsics;

import app.comment.CommentService;
import app.comment.usecase.AddCommentTask;
import app.comment.usecase.DeleteCommentTask;
import app.comment.usecase.GetCommentsTask;

import rx.SingleSubscriber;
import rx.CompletableSubscriber;

import java.util.List;

import mobi.dalmetix.app.domain.models.Comment;

public final class CommentServiceImpl implements CommentService {
  public final AddCommentTask addCommentUseCase;
  public final GetCommentsTask getCommentsUseCase;
  public final DeleteCommentTask deleteCommentUseCase;

  /**
   * Each task must be non-null. The first null one makes Intrinsics.checkNotNullParameter throw
   * with that parameter's name, before any field is assigned.
   */
  public CommentServiceImpl(AddCommentTask addCommentUseCase, GetCommentsTask getCommentsUseCase, DeleteCommentTask deleteCommentUseCase) {
    if (addCommentUseCase == null) {
      Intrinsics.checkNotNullParameter(addCommentUseCase, "addCommentUseCase");
      throw null;
    } else if (getCommentsUseCase == null) {
      Intrinsics.checkNotNullParameter(getCommentsUseCase, "getCommentsUseCase");
      throw null;
    } else if (deleteCommentUseCase == null) {
      Intrinsics.checkNotNullParameter(deleteCommentUseCase, "deleteCommentUseCase");
      throw null;
    }
    this.addCommentUseCase = addCommentUseCase;
    this.getCommentsUseCase = getCommentsUseCase;
    this.deleteCommentUseCase = deleteCommentUseCase;
  }

  /**
   * parentId is the one argument left unchecked, so a null parentId is passed on to the task. Any
   * other null argument throws before the task is reached.
   */
  @Override
  public void addComment(String postId, String userId, String avatarId, String parentId, String comment, SingleSubscriber<Comment> subscriber) {
    if (postId == null) {
      Intrinsics.checkNotNullParameter(postId, "postId");
      throw null;
    } else if (userId == null) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      throw null;
    } else if (avatarId == null) {
      Intrinsics.checkNotNullParameter(avatarId, "avatarId");
      throw null;
    } else if (comment == null) {
      Intrinsics.checkNotNullParameter(comment, "comment");
      throw null;
    } else if (subscriber == null) {
      Intrinsics.checkNotNullParameter(subscriber, "subscriber");
      throw null;
    }
    this.addCommentUseCase.addComment(postId, userId, avatarId, parentId, comment, subscriber);
  }

  /**
   * Forwards to getCommentsUseCase once postId and subscriber are known to be non-null; the
   * comment list arrives through subscriber.
   */
  @Override
  public void getComments(String postId, SingleSubscriber<List<Comment>> subscriber) {
    if (postId == null) {
      Intrinsics.checkNotNullParameter(postId, "postId");
      throw null;
    } else if (subscriber == null) {
      Intrinsics.checkNotNullParameter(subscriber, "subscriber");
      throw null;
    }
    getCommentsUseCase.getComments(postId, subscriber);
  }

  @Override
  public void deleteComment(String postId, String commentId, CompletableSubscriber subscriber) {
    if (postId == null) {
      Intrinsics.checkNotNullParameter(postId, "postId");
      throw null;
    } else if (commentId == null) {
      Intrinsics.checkNotNullParameter(commentId, "commentId");
      throw null;
    } else if (subscriber == null) {
      Intrinsics.checkNotNullParameter(subscriber, "subscriber");
      throw null;
    }
    deleteCommentUseCase.deleteComment(postId, commentId, subscriber);
  }
}
