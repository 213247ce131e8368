/*
 * Builds the domain User from a stored user row. The embedded phone goes through
 * PhoneEntityToPhoneMapper, and a stored avatar URL becomes a Media object whose base URL
 * MediaUtil computes. UserToUserEntityMapper writes each field read here back to the same column.
 */
package app.data.mapper.user;

import app.mapping.ModelMapper;
import app.data.entity.user.UserEntity;
import app.core.client.domain.contract.media.MediaUtil;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.User;

public class UserEntityToUserMapper extends ModelMapper<UserEntity, User> {

    public final PhoneEntityToPhoneMapper phoneMapper;
    public final MediaUtil avatarMapper;

    public UserEntityToUserMapper(PhoneEntityToPhoneMapper phoneMapper, MediaUtil avatarMapper) {
        this.phoneMapper = phoneMapper;
        this.avatarMapper = avatarMapper;
    }

    @Override
    public User map(final UserEntity userEntity) {
        User user = new User();
        user.userId = userEntity.userId;
        user.email = userEntity.createdAt;
        user.lastName = userEntity.emailId;
        user.firstName = userEntity.name;
        user.phone = phoneMapper.map(userEntity.phone);
        user.username = userEntity.updatedAt;
        user.language = userEntity.profileAvatar;

        // A null or empty URL leaves profilePicture untouched, so only a non-empty stored URL
        // produces an avatar Media.
        if (userEntity.profileAvatarPic != null && userEntity.profileAvatarPic.length() > 0) {
            Media avatar = new Media();
            avatar.uploadedUrl = userEntity.profileAvatarPic;
            avatar.contentType = "image/jpg";
            // Called after uploadedUrl and contentType are set, so the avatar passed in already
            // carries them.
            avatar.baseUrl = avatarMapper.buildBaseUrl(avatar);
            avatar.ownerType = Media.MediaOf.AVATAR;
            user.profilePicture = avatar;
        }
        user.timezone = userEntity.provider;
        return user;
    }


}
