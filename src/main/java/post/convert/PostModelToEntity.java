/*
 * Flattens a Post into a PostEntity row for Room, the inverse of PostEntityToModel. The section
 * and entity enums are stored as their value strings. The nested location and contact info go
 * through injected mappers into embedded column groups.
 */
package post.convert;

import androidx.annotation.Nullable;

import app.mapping.ModelMapper;
import app.data.entity.common.ContactInfoRoom;
import app.data.entity.common.LocationRoom;
import post.entity.PostEntity;

import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Post;

public class PostModelToEntity extends ModelMapper {

    public final ModelMapper<ContactInfo, ContactInfoRoom> contactInfoMapper;
    public final ModelMapper<Location, LocationRoom> locationMapper;

    public PostModelToEntity(ModelMapper<ContactInfo, ContactInfoRoom> contactInfoMapper,
                             ModelMapper<Location, LocationRoom> locationMapper)
    {
        this.contactInfoMapper = contactInfoMapper;
        this.locationMapper = locationMapper;
    }


    @Override
    public Object map(@Nullable Object from)
    {
        PostEntity postEntity = null;
        Post post = (Post)from;
        postEntity = new PostEntity();
        postEntity.postId = post.getId();
        postEntity.creatorUserId = post.getCreatorUserId();
        postEntity.entityId = post.getEntityId();
        postEntity.communityId = post.getCommunityId();
        postEntity.community = post.getCommunity();
        // A post may carry several communities, but the row stores only one. When no primary
        // community id is set, the first list entry is saved instead. Example: communityId null
        // with communities [a, b] stores a, while an empty list leaves it null.
        if ( post.getCommunityId() == null && post.getCommunities().size() > 0 )
        {
            postEntity.communityId = post.getCommunities().get(0);
        }
        postEntity.creatorCategory = post.getCreatorCategory();
        postEntity.category = post.getCategory();
        // getEntity() and getSection() must be non-null, or reading .value throws
        // NullPointerException.
        postEntity.entityType = post.getEntity().value;
        postEntity.startDate = post.getStartDate();
        postEntity.endDate = post.getEndDate();
        postEntity.message = post.getMessage();
        postEntity.mediaId = post.getMediaId();
        postEntity.backgroundColor = post.getBackgroundColor();
        postEntity.textStyle = post.getTextStyle();
        postEntity.postType = post.getPostType();
        postEntity.section = post.getSection().value;
        postEntity.location = this.locationMapper.map(post.getLocation());
        // Contact info is passed to its mapper even when null, unlike the reverse mapper, which
        // skips a null embedded value.
        postEntity.contactInfo = this.contactInfoMapper.map(post.getContactInfo());
        postEntity.addressTag = post.getAddressTag();
        postEntity.shareId = post.getShareId();
        return postEntity;
    }
}
