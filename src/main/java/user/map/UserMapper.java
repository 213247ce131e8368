/*
 * Builds a domain User from a UserRetrofit response. The phone is delegated to
 * PhoneRetrofitMapper, and the profile picture path becomes an avatar Media whose base URL comes
 * from MediaUtil. Phone and picture are set only when present, and the response's additional
 * properties become the user's attributes.
 */
package user.map;

import app.mapping.Mapper;
import app.phone.mapper.PhoneRetrofitMapper;
import app.core.client.domain.contract.media.MediaUtil;

import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.UserRetrofit;

public class UserMapper extends Mapper<UserRetrofit, User> {

    public final MediaUtil mediaResolver;
    public final PhoneRetrofitMapper phoneMapper;

    public UserMapper(PhoneRetrofitMapper phoneMapper, MediaUtil mediaResolver) {
        this.phoneMapper = phoneMapper;
        this.mediaResolver = mediaResolver;
    }

    @Override
    public User map(UserRetrofit retrofit) {
        User user = new User();
        user.userId = retrofit.getUserId();
        user.email = retrofit.getCreatedAt();
        user.lastName = retrofit.getEmailId();
        Boolean vrfy = retrofit.getEmailVerified();
        if(vrfy != null) vrfy.booleanValue();
        user.firstName = retrofit.getName();
        // A null phone skips the mapping, so the phone mapper never sees null and user.phone stays
        // unset.
        if(retrofit.getPhone()!= null){
            user.phone = phoneMapper.map(retrofit.getPhone());
        }
        user.username = retrofit.getUpdatedAt();
        user.language = retrofit.getProfileAvatar();
        String pic = retrofit.getProfileAvatarPic();
        // An empty or missing picture path leaves profilePicture null instead of creating a Media
        // with no URL.
        if(pic != null && pic.length() > 0){
            Media m = new Media();
            m.uploadedUrl = retrofit.getProfileAvatarPic();
            m.contentType = "image/jpg";
            // This call comes after uploadedUrl and contentType are assigned, so whatever it reads
            // from m already holds them; ownerType is set only afterwards.
            m.baseUrl = mediaResolver.resolveBaseUrl(m);
            m.ownerType = Media.MediaOf.AVATAR;
            user.profilePicture = m;
        }
        user.timezone = retrofit.getLastLoginVia();
        user.attributes = retrofit.getAdditionalProperties();
        return user;
    }


}
