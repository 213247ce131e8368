package mobi.dalmetix.app.libraries.clouddao.retrofit.comment.api;

import androidx.annotation.NonNull;

import f0.n;
import f0.t.a;
import f0.t.b;
import f0.t.f;
import f0.t.m;
import f0.t.q_2;

import g0.w_2;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.comment.model.CommentRetrofit;

public interface CommentApi {

    /**
     * All three calls are keyed by the post id in the path; a comment is always addressed under
     * its post.
     */
    @m("4.0/posts/{post_id}/comment")
    w_2<n<CommentRetrofit>> addComment(@q_2("post_id") @NonNull String postId,
                                                   @a @NonNull CommentRetrofit entity);

    /**
     * Deletion needs both ids because the comment path sits beneath its post.
     */
    @b("4.0/posts/{post_id}/comment/{comment_id}")
    w_2<Map<String, String>> deleteComment(@q_2("post_id") @NonNull String postId,
                                                       @q_2("comment_id") @NonNull String commentId);


    @f("4.0/posts/{post_id}/comment")
    w_2<n<List<CommentRetrofit>>> getComments(@q_2("post_id") @NonNull String postId);

}
