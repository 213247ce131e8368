/*
 * Builds an Avatar from an AvatarWithRelations. avatarMapper maps the avatar row first, and the
 * attachments list then supplies the media and viewCount.
 */
package app.avatar.mapper;

import app.avatar.entity.AvatarEntity;
import app.avatar.entity.AvatarWithRelations;
import app.media.entity.MediaEntity;
import app.mapping.ModelMapper;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Media;

public class AvatarWithMediaMapper extends ModelMapper<AvatarWithRelations, Avatar> {

    public final ModelMapper<AvatarEntity, Avatar> avatarMapper;
    public final ModelMapper<MediaEntity, Media> mediaMapper;

    public AvatarWithMediaMapper(ModelMapper<AvatarEntity, Avatar> avatarMapper, ModelMapper<MediaEntity, Media> imageMapper) {
        this.avatarMapper = avatarMapper;
        this.mediaMapper = imageMapper;
    }

    @Override
    public Avatar map(AvatarWithRelations from) {
        Avatar avatar = avatarMapper.map(from.avatar);
        List<MediaEntity> allMedia = from.attachments;
        // The first attachment of type 0 becomes the avatar's media
        for (MediaEntity media : allMedia) {
            if (media.attachmentType == 0) {
                avatar.setMedia(mediaMapper.map(media));
                break;
            }
        }
        // viewCount counts every attachment, not only type 0. Attachments of types 1, 0, 0 make
        // the second one the media and give a count of 3. With no type 0 attachment, the media
        // stays as avatarMapper left it.
        avatar.setViewCount(allMedia.size());
        return avatar;
    }
}
