/*
 * Comment repository over a Retrofit CommentApi. addComment and getComments send or request wire
 * objects, then pass each HTTP Response through parseComment or parseComments, which throw on a
 * non-2xx status and otherwise map the body to domain Comments with commentMapper. deleteComment
 * returns the API's Single of a String map unchanged, with no status check or mapping.
 */
package app.cloud.comment;

import androidx.annotation.NonNull;

import app.cloud.error.ErrorMessages;
import app.data.cloud.CommentRepository;
import app.mapping.Mapper;

import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;

import mobi.dalmetix.app.domain.models.Comment;
import mobi.dalmetix.app.libraries.clouddao.retrofit.comment.api.CommentApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.comment.model.CommentRetrofit;

public class CommentDao extends CommentRepository {

    public final CommentApi api;
    public final Mapper<CommentRetrofit, Comment> commentMapper;


    public CommentDao(
            @NonNull Retrofit retrofit,
            @NonNull Mapper<CommentRetrofit, Comment> commentMapper,
            @NonNull Mapper<Comment, CommentRetrofit> toRetrofitMapper) {

        api = retrofit.create(CommentApi.class);
        this.commentMapper = commentMapper;
    }

    @Override
    public rx.Observable getById(@NonNull Comment first) {
        Comment type = (Comment) first;

        return null;
    }

    @Override
    public rx.Observable add(@NonNull Comment first) {
        Comment type = (Comment) first;

        return null;
    }



    /** Posts a comment under its post; parentId of a top-level comment is left out. */
    public rx.Single<Comment> addComment(String postId, String userId, String avatarId, String parentId, String text) {
        // postId goes both into the request body and in as the first argument of api.addComment.
        CommentRetrofit entity = new CommentRetrofit();
        entity.postId = postId;
        entity.userId = userId;
        entity.avatarId = avatarId;
        entity.parentId = parentId;
        entity.comment = text;
        return api.addComment(postId, entity).map(response -> parseComment(response));
    }

    public rx.Single<List<Comment>> getComments(String postId) {
        // The unchecked cast only relabels the raw List from parseComments; it does not check the
        // element types.
        return api.getComments(postId).map(response -> (List<Comment>) parseComments(response));
    }

    public rx.Single<java.util.Map<String, String>> deleteComment(String postId, String commentId) {
        return api.deleteComment(postId, commentId);
    }

    public List parseComments(Response response) {

        // isSuccessful is true for codes 200 to 299; any other code becomes a RuntimeException
        // with the ErrorMessages text, which the Single delivers as onError.
        if (!response.isSuccessful()) {
            throw new RuntimeException(ErrorMessages.fromResponse(response));
        }

        List result = commentMapper.map((List) response.body());

        return result;
    }

    public Comment parseComment(Response response) {

        if (!response.isSuccessful()) {
            throw new RuntimeException(ErrorMessages.fromResponse(response));
        }

        // Casting to the raw Mapper lets the untyped body, an Object here, be passed to map
        // without first casting it to CommentRetrofit.
        Comment result = (Comment) ((Mapper) commentMapper).map(response.body());

        return result;
    }
}
