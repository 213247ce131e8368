/*
 * Flattens a domain User into a UserEntity row, pairing fields and columns exactly as
 * UserEntityToUserMapper reads them. The phone goes through PhoneToPhoneEntityMapper, and the
 * avatar is reduced to its uploaded URL.
 */
package app.data.mapper.user;

import app.mapping.ModelMapper;
import app.data.entity.user.UserEntity;
import mobi.dalmetix.app.domain.models.User;

public class UserToUserEntityMapper extends ModelMapper<User, UserEntity> {

    public final PhoneToPhoneEntityMapper phoneMapper;

    public UserToUserEntityMapper(PhoneToPhoneEntityMapper phoneMapper) {
        this.phoneMapper = phoneMapper;
    }

    @Override
    public UserEntity map(final User user) {
        UserEntity userEntity = new UserEntity();
        userEntity.userId = user.userId;
        userEntity.createdAt = user.email;
        userEntity.emailId = user.lastName;
        userEntity.emailVerified = userEntity.emailVerified;
        userEntity.name = user.firstName;
        userEntity.phone = phoneMapper.map(user.phone);
        userEntity.updatedAt = user.username;
        userEntity.profileAvatar = user.language;

        // Only the uploaded URL of the picture is stored; its content type, base URL and owner
        // type are rebuilt on load. With no picture the column stays null, which the reverse
        // mapper reads as no avatar.
        if (user.profilePicture != null) {
            userEntity.profileAvatarPic = user.profilePicture.uploadedUrl;
        }
        userEntity.provider = user.timezone;

        return userEntity;
    }


}
