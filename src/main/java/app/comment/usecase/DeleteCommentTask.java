/*
 * Deletes a comment through CommentRepository as a CompletableUseCase, so success carries no
 * value. deleteComment records postId and commentId in fields and calls super.execute.
 * buildUseCase reads them back and returns the repository's Completable.
 */
package app.comment.usecase;

import kotlin.jvm.internal.Intrinsics;

import rx.Completable;
import rx.CompletableSubscriber;

import java.util.concurrent.ThreadPoolExecutor;

import core.usecase.CompletableUseCase;

public final class DeleteCommentTask extends CompletableUseCase {
  public final CommentRepository commentRepository;
  public String postId;
  public String commentId;

  public DeleteCommentTask(ThreadPoolExecutor executor, CommentRepository commentRepository) {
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

  /**
   * Both ids are stored before super.execute, since buildUseCase reads them from these fields.
   */
  public final void deleteComment(String postId, String commentId, CompletableSubscriber subscriber) {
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
    this.postId = postId;
    this.commentId = commentId;
    super.execute(subscriber);
  }

  /**
   * Throws through Intrinsics.throwNpe when either stored id is still null, as when no
   * deleteComment call has set them.
   */
  @Override
  public Completable buildUseCase() {
    CommentRepository repository = this.commentRepository;
    String postId = this.postId;
    if (postId == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    String id = this.commentId;
    if (id == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    return repository.deleteComment(postId, id);
  }
}
