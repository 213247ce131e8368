/*
 * Adds a comment through CommentRepository as a ResultUseCase that yields one Comment. addComment
 * stores its arguments in mutable fields and then calls super.execute with the subscriber. build
 * reads those fields back and returns the repository's Single, so the fields hold the arguments of
 * the latest addComment call on this instance.
 */
package app.comment.usecase;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Comment;

import app.core.usecase.ResultUseCase;

public final class AddCommentTask extends ResultUseCase<Comment> {
  public final CommentRepository commentRepository;
  public String postId;
  public String userId;
  public String avatarId;
  public String parentId;
  public String commentText;

  /**
   * super(executor) must come first in Java, so the null checks run only after the superclass
   * constructor has already received the executor.
   */
  public AddCommentTask(ThreadPoolExecutor executor, CommentRepository commentRepository) {
    super(executor);
    if (executor == null) {
      Intrinsics.checkNotNullParameter(executor, "executor");
      throw null;
    } else if (commentRepository == null) {
      Intrinsics.checkNotNullParameter(commentRepository, "commentRepository");
      throw null;
    }
    this.commentRepository = commentRepository;
  }

  public final void addComment(String postId, String userId, String avatarId, String parentId, String comment, SingleSubscriber<Comment> subscriber) {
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
    // The fields are assigned before super.execute because build takes its inputs from them, not
    // from parameters. parentId may be null here.
    this.postId = postId;
    this.userId = userId;
    this.avatarId = avatarId;
    this.parentId = parentId;
    this.commentText = comment;
    super.execute(subscriber);
  }

  /**
   * Rebuilds the request from the stored fields. If postId, userId, avatarId or the comment text
   * is still null, as before any addComment call, Intrinsics.throwNpe throws. parentId is passed
   * through even when null.
   */
  @Override
  public Single<Comment> build() {
    CommentRepository repository = this.commentRepository;
    String postId = this.postId;
    if (postId == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    String userId = this.userId;
    if (userId == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    String avatarId = this.avatarId;
    if (avatarId == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    String parentId = this.parentId;
    String comment = this.commentText;
    if (comment == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    return repository.addComment(postId, userId, avatarId, parentId, comment);
  }
}
