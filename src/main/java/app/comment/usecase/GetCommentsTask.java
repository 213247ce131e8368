/*
 * Loads a post's comments through CommentRepository as a ResultUseCase that yields one List of
 * Comment. getComments stores postId and calls super.execute, and build hands the stored postId to
 * the repository.
 */
package app.comment.usecase;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Comment;

import app.core.usecase.ResultUseCase;

public final class GetCommentsTask extends ResultUseCase<List<Comment>> {
  public final CommentRepository commentRepository;
  public String postId;

  public GetCommentsTask(ThreadPoolExecutor executor, CommentRepository commentRepository) {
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

  public final void getComments(String postId, SingleSubscriber<List<Comment>> subscriber) {
    if (postId == null) {
      Intrinsics.checkNotNullParameter(postId, "postId");
      throw null;
    } else if (subscriber == null) {
      Intrinsics.checkNotNullParameter(subscriber, "subscriber");
      throw null;
    }
    // postId is kept in a field because build takes no arguments and reads it from here.
    this.postId = postId;
    super.execute(subscriber);
  }

  /**
   * Throws through Intrinsics.throwNpe if postId is still null, as before any getComments call.
   */
  @Override
  public Single<List<Comment>> build() {
    CommentRepository repository = this.commentRepository;
    String postId = this.postId;
    if (postId == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    return repository.getComments(postId);
  }
}
