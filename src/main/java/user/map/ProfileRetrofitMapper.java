/*
 * Converts a domain Profile into the UserRetrofit body that the user API expects, copying email,
 * name, avatar id and initProfileId directly. Phone and social-media data are attached only when
 * present, the phone through the injected PhoneToRetrofitMapper. Every body gets a profilePic
 * placeholder with empty data and a text/plain type.
 */
package user.map;

import app.mapping.Mapper;
import app.phone.mapper.PhoneToRetrofitMapper;

import mobi.dalmetix.app.domain.models.Profile;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.ProfilePicRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.SocialMediaRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.UserRetrofit;

public class ProfileRetrofitMapper extends Mapper {

    public final PhoneToRetrofitMapper phoneRetrofitMapper;

    public ProfileRetrofitMapper(PhoneToRetrofitMapper phoneRetrofitMapper) {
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
    public Object map(Object object) {
        // The raw Mapper signature accepts any Object, so a non-Profile argument fails here with
        // ClassCastException.
        Profile profile = (Profile) object;
        UserRetrofit retro = new UserRetrofit();
        retro.setEmailId(profile.email);
        retro.setName(profile.name);
        retro.setProfileAvatar(profile.avatarId);
        // A null phone leaves the field unset instead of passing null to the phone mapper.
        if(profile.phone!= null){
            retro.setPhone(phoneRetrofitMapper.map(profile.phone));
        }
        ProfilePicRetrofit pic = new ProfilePicRetrofit();
        pic.setData("");
        pic.setMimeType("text/plain");
        retro.setProfilePic(pic);
        retro.setInitProfileId(profile.initProfileId);
        // Without socialMedia, no SocialMediaRetrofit is set at all, so the body carries no
        // platform or details.
        if(profile.socialMedia != null){
            SocialMediaRetrofit ret = new SocialMediaRetrofit();
            ret.setPlatform(profile.socialMedia.platform);
            // Details is an inner class of SocialMediaRetrofit, so it has to be created through an
            // existing instance with ret.new.
            SocialMediaRetrofit.Details dts = ret.new Details();
            dts.setId(profile.socialMedia.id);
            dts.setName(profile.socialMedia.name);
            ret.setDetails(dts);
            retro.setSocialMediaRetrofit(ret);
        }
        return retro;
    }
}
