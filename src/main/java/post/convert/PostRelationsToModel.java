/*
 * Builds a Post from a post row joined with its related rows. The base fields come from the
 * injected post mapper. The creator name and picture are then filled from the first avatar, event
 * and cause, in that order, so when several lists are non-empty the later one overwrites the
 * earlier. Attachments are mapped to Media and added to the post, tagged as post-owned.
 */
package post.convert;

import android.util.Log;

import androidx.annotation.Nullable;

import app.mapping.ModelMapper;
import app.avatar.entity.AvatarEntity;
import app.data.cause.room.CauseRoom;
import app.event.cache.entity.EventEntity;
import app.media.entity.MediaEntity;
import post.entity.PostEntity;
import post.entity.PostWithRelations;
import app.core.client.domain.contract.media.MediaUtil;
import app.log.Logger;

import java.util.List;

import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Post;

public class PostRelationsToModel extends ModelMapper {

    public final ModelMapper<PostEntity, Post> postMapper;
    public final ModelMapper<MediaEntity, Media> mediaMapper;
    public final MediaUtil mediaUrlResolver;

    public PostRelationsToModel(ModelMapper<PostEntity, Post> postMapper,
                                ModelMapper<MediaEntity, Media> mediaMapper,
                                MediaUtil mediaUrlResolver)
    {
        this.postMapper = postMapper;
        this.mediaMapper = mediaMapper;
        this.mediaUrlResolver = mediaUrlResolver;
    }

    @Override
    public Object map(@Nullable Object from)
    {
        PostWithRelations postWithRelations = (PostWithRelations)from;
        // postMapper must return a non-null Post, since every step below writes into it.
        Post post = this.postMapper.map( postWithRelations.post);
        List<AvatarEntity> avatars = postWithRelations.avatars;
        // Only the first related avatar is used. Each relation list is read with size() without a
        // null check.
        if ( avatars.size() > 0 ){
            AvatarEntity avatar = avatars.get(0);
            post.setCreatorName( avatar.name);

            // A missing or empty picture still replaces the creator name but leaves any creator
            // picture set earlier in place.
            if ( avatar.defaultPic != null && avatar.defaultPic.length() > 0 )
            {
                Media media = new Media();
                media.uploadedUrl = avatar.defaultPic;
                media.contentType = "image/jpg";
                // getBaseUrl receives the Media only after uploadedUrl and contentType are filled
                // in.
                media.baseUrl = this.mediaUrlResolver.getBaseUrl(media);
                media.ownerType = Media.MediaOf.AVATAR;
                post.setCreatorPic( media);
            }
        }

        List<EventEntity> events = postWithRelations.events;
        if ( events.size() > 0 ){
            EventEntity event = events.get(0);
            post.setCreatorName( event.name);

            if ( event.logoUrl != null && event.logoUrl.length() > 0 )
            {
                Media media = new Media();
                media.uploadedUrl = event.logoUrl;
                media.contentType = "image/jpg";
                media.baseUrl = this.mediaUrlResolver.getBaseUrl(media);
                media.ownerType = Media.MediaOf.EVENT;
                post.setCreatorPic( media);
            }
        }

        List<CauseRoom> causes = postWithRelations.causes;
        if ( causes.size() > 0 ){
            CauseRoom cause = causes.get(0);
            post.setCreatorName( cause.name);
            // Logs the cause picture at error level before it is checked, writing "null" when it
            // is absent.
            Logger.log(cause.defaultPic + "", Log.ERROR);

            if ( cause.defaultPic != null && cause.defaultPic.length() > 0 )
            {
                Media media = new Media();
                media.uploadedUrl = cause.defaultPic;
                media.contentType = "image/jpg";
                media.baseUrl = this.mediaUrlResolver.getBaseUrl(media);
                media.ownerType = Media.MediaOf.CAUSE;
                post.setCreatorPic( media);
            }
        }

        // Each mapped attachment is tagged POST, overwriting any owner type the media mapper gave
        // it, before being added to the post.
        for ( Media attachment : this.mediaMapper.mapAll( postWithRelations.attachments)) {
            attachment.ownerType = Media.MediaOf.POST;
            post.addMedia(attachment);
        }
        return post;

    }

}
