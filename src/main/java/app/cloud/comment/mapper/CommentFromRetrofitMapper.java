/*
 * Maps a wire CommentRetrofit to a domain Comment, copying the comment text, ids, author fields,
 * timestamp, category and name. The default picture String becomes a Media through the injected
 * mediaMapper.
 */
package app.cloud.comment.mapper;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.Comment;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.libraries.clouddao.retrofit.comment.model.CommentRetrofit;

public class CommentFromRetrofitMapper extends Mapper {

    public final Mapper<String, Media> mediaMapper;

    public CommentFromRetrofitMapper(Mapper<String, Media> mediaMapper) {
        this.mediaMapper = mediaMapper;
    }

    @Override
    public Object map(Object f) {

        CommentRetrofit v = (CommentRetrofit) f;

        // A null input returns null instead of failing, so an absent comment maps to an absent
        // result.
        if (v == null) {
            return null;
        }

        Comment result = new Comment(v.getComment());

        result.id = v.getId();
        v.getParentId();
        result.postId = v.getPostId();
        result.userId = v.getUserId();
        result.avatarId = v.getAvatarId();

        result.commentedAt = v.getCommentedAt();
        v.getCommentedUpdatedAt();

        result.category = v.getCategory();
        result.name = v.getName();

        // mediaMapper receives getDefaultPic as is, so a null picture reaches it unchanged and its
        // own handling decides the result.
        result.defaultPic = mediaMapper.map(v.getDefaultPic());

        // Replies are mapped but not attached to the comment.
        if (v.getReplies() != null) {
            map(v.getReplies());
        }


        return result;
    }
}
