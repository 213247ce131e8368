/*
 * Builds a CommentRetrofit from a domain Comment, copying the post, user and avatar ids, the
 * category and the name, and setting communityId to null explicitly.
 */
package app.cloud.comment.mapper;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.Comment;
import mobi.dalmetix.app.libraries.clouddao.retrofit.comment.model.CommentRetrofit;

public class CommentToRetrofitMapper extends Mapper {
    @Override
    public Object map(Object f) {
        Comment v = (Comment) f;
        CommentRetrofit entity = new CommentRetrofit();

        entity.setPostId(v.postId);
        entity.setUserId(v.userId);
        entity.setAvatarId(v.avatarId);
        entity.setCommunityId(null);
        entity.setCategory(v.category);
        entity.setName(v.name);

        return entity;
    }
}
