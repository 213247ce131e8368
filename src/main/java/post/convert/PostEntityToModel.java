/*
 * Rebuilds a Post domain model from a single post row. The section column selects the
 * Post.Section, with unknown values falling back to SPOTLIGHT. The entity type string is resolved
 * through Post.Entity.Companion.fromValue. The remaining columns are then copied field by field,
 * and the embedded location and contact info are converted by injected sub-mappers.
 */
package post.convert;

import androidx.annotation.Nullable;

import app.mapping.ModelMapper;
import app.data.entity.common.ContactInfoRoom;
import app.data.entity.common.LocationRoom;
import post.entity.PostEntity;
import app.core.client.domain.contract.media.MediaUtil;

import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Post;

public class PostEntityToModel extends ModelMapper {

    public final ModelMapper<LocationRoom, Location> locationMapper;
    public final ModelMapper<ContactInfoRoom, ContactInfo> contactInfoMapper;

    public PostEntityToModel(ModelMapper<LocationRoom, Location> locationMapper,
                             ModelMapper<ContactInfoRoom, ContactInfo> contactInfoMapper,
                             MediaUtil mediaUrlResolver)
    {
        this.locationMapper = locationMapper;
        this.contactInfoMapper = contactInfoMapper;
    }

    @Override
    public Object map(@Nullable Object from)
    {
        PostEntity postEntity = (PostEntity)from;
        Post post;
        // Example: "promotion" gives PROMOTION and "story" gives STORY, while any other string,
        // such as "spotlight" or a misspelling, gives SPOTLIGHT. A null section throws
        // NullPointerException at the switch.
        switch ( postEntity.section )
        {
            case "promotion":
            {
                post = new Post(postEntity.postType, Post.Section.PROMOTION, Post.Entity.Companion.fromValue( postEntity.entityType));
                break;
            }
            case "story":
            {
                post = new Post(postEntity.postType, Post.Section.STORY, Post.Entity.Companion.fromValue( postEntity.entityType));

                break;
            }
            default:
            {
                post = new Post(postEntity.postType, Post.Section.SPOTLIGHT, Post.Entity.Companion.fromValue( postEntity.entityType));
                break;
            }
        }


        post.setId(postEntity.postId);
        post.setCreatorUserId( postEntity.creatorUserId);
        post.setCommunityId(postEntity.communityId);
        post.setCommunity(postEntity.community);
        // The single stored community id is also added to the post's communities list, so callers
        // that read the list see it. A null id leaves the list untouched.
        if ( postEntity.communityId != null )
            post.getCommunities().add(postEntity.communityId);
        post.setCreatorCategory(postEntity.creatorCategory);
        post.setCategory(postEntity.category);
        post.setStartDate( postEntity.startDate);
        post.setEndDate(postEntity.endDate);
        post.setEntityId(postEntity.entityId);
        post.setShareId(postEntity.shareId);
        post.setMessage( postEntity.message);
        post.setMediaId( postEntity.mediaId);
        post.setBackgroundColor(postEntity.backgroundColor);
        post.setTextStyle(postEntity.textStyle);
        // Location is passed to its mapper even when null. Contact info below is mapped and set
        // only when the embedded value is present; otherwise it stays at whatever the Post holds.
        post.setLocation( this.locationMapper.map( postEntity.location));
        if(postEntity.contactInfo != null) {
            post.setContactInfo(this.contactInfoMapper.map(postEntity.contactInfo));
        }
        post.setAddressTag( postEntity.addressTag);
        return post;
    }

}
