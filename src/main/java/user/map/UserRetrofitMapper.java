/*
 * Converts a domain User into the UserRetrofit request body used for creating and updating users.
 * It carries only the name, the phone through PhoneToRetrofitMapper, an init profile id and a
 * placeholder profile picture.
 */
package user.map;

import app.mapping.Mapper;
import app.phone.mapper.PhoneToRetrofitMapper;

import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.ProfilePicRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.UserRetrofit;

public class UserRetrofitMapper extends Mapper<User, UserRetrofit> {

    public final PhoneToRetrofitMapper phoneRetrofitMapper;

    public UserRetrofitMapper(PhoneToRetrofitMapper phoneRetrofitMapper) {
        this.phoneRetrofitMapper = phoneRetrofitMapper;
    }

    /**
     * <pre>
     *     {
     * 	 "phone": {
     * 		"countryCode": "string",
     * 		"countryAccessCode": "string",
     * 		"formatted": "string"
     *     },
     *     "name": "string",
     *     "emailId": "you@example.com",
     *     "profilePic": {
     * 	 "data": "text",
     * 	 "mimeType": "text/plain"
     *     },
     *     "initProfileId": 0
     *
     * }
     * </pre>
     */
    @Override
    public UserRetrofit map(User user) {
        UserRetrofit retro = new UserRetrofit();
        retro.setName(user.firstName);
        // Unlike ProfileRetrofitMapper, there is no null check here, so a null phone is handed
        // straight to the phone mapper.
        retro.setPhone(phoneRetrofitMapper.map(user.phone));
        // The profilePic is always a placeholder with empty data and type text/plain, so no
        // picture content is sent from this mapper.
        ProfilePicRetrofit pic = new ProfilePicRetrofit();
        pic.setData("");
        pic.setMimeType("text/plain");
        retro.setProfilePic(pic);
        retro.setInitProfileId(user.bio);
        return retro;
    }
}
