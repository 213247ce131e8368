/*
 * Turns a ProfileSummaryRetrofit response into a domain ProfileSummary wrapped around a minimal
 * User holding the id, name and profile avatar value. The joined-event count is copied onto the
 * summary. A default picture, when present, is resolved to an avatar Media through MediaUtil.
 */
package user.map;

import androidx.annotation.NonNull;

import app.mapping.Mapper;
import app.core.client.domain.contract.media.MediaUtil;

import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.ProfileSummary;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.ProfileSummaryRetrofit;

/**
 * <pre>
 *  "userId": "...",
 *    "peopleCount": 0,
 *    "businessCount": 0,
 *    "eventCount": 0,
 *    "causeCount": 0,
 *    "joinedEventCount": 0
 *
 * </pre>
 */
public class ProfileSummaryMapper extends Mapper {

    public final MediaUtil mediaResolver;

    public ProfileSummaryMapper(@NonNull MediaUtil mediaResolver) {
        this.mediaResolver = mediaResolver;
    }

    @Override
    public Object map(Object object) {
        // Any non-ProfileSummaryRetrofit argument fails here with ClassCastException, since map
        // takes a raw Object.
        ProfileSummaryRetrofit retrofit = (ProfileSummaryRetrofit) object;
        User user = new User();
        user.userId = retrofit.getUserId();
        user.firstName = retrofit.getName();
        user.language = retrofit.getProfileAvatar();
        ProfileSummary profile = new ProfileSummary(user);
        retrofit.getPeopleCount();
        retrofit.getBusinessCount();
        retrofit.getEventCount();
        retrofit.getCauseCount();
        profile.joinedEventCount = retrofit.getJoinedEventCount();
        String pic = retrofit.getDefaultPic();
        // A null or empty defaultPic leaves avatar unset. Only a non-empty string reaches toMedia,
        // where it is tagged as AVATAR media.
        if (pic != null && pic.length() > 0) {
            profile.avatar = mediaResolver.toMedia(pic, Media.MediaOf.AVATAR);
        }
        return profile;
    }
}
