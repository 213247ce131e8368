/*
 * Retrofit endpoints, relative to the base URL, for adding, deleting and listing a post's
 * comments.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.comment.api;

import androidx.annotation.NonNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Single;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.comment.model.CommentRetrofit;

public interface CommentApi {

    /**
     * Wrapping in Response exposes status code and headers, and with the RxJava adapter a non-2xx
     * reply arrives as a value rather than an error.
     */
    @POST("4.0/posts/{post_id}/comment")
    Single<Response<CommentRetrofit>> addComment(@Path("post_id") @NonNull String postId,
                                                   @Body @NonNull CommentRetrofit entity);

    /**
     * Not wrapped, so a non-2xx reply surfaces as an error in the Single.
     */
    @DELETE("4.0/posts/{post_id}/comment/{comment_id}")
    Single<Map<String, String>> deleteComment(@Path("post_id") @NonNull String postId,
                                                       @Path("comment_id") @NonNull String commentId);


    @GET("4.0/posts/{post_id}/comment")
    Single<Response<List<CommentRetrofit>>> getComments(@Path("post_id") @NonNull String postId);

}
