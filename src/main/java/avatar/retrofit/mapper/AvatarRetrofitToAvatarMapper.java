/*
 * Builds a domain Avatar from the AvatarRetrofit network model in one pass of toAvatar. Scalar
 * fields are copied, and each nested part is rebuilt: phones through the injected phone mapper,
 * contact info, location and its mode, permissions from inverted visibility flags, availability
 * slots, community memberships, and a default Media whose storage URL comes from the injected
 * MediaUtil. Absent nested parts become empty domain objects or empty lists. Phones stay null
 * instead, and the default media is left unset. The untyped map entry point only casts its
 * argument and delegates to toAvatar.
 */
package avatar.retrofit.mapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.core.client.domain.contract.media.MediaUtil;
import app.mapping.Mapper;
import app.phone.mapper.PhoneRetrofitMapper;
import mobi.dalmetix.app.domain.models.Availability;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.CommunityMembership;
import mobi.dalmetix.app.domain.models.CommunityPermissions;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Permissions;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvailabilityRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvatarRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.ContactInfoRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.LocationRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.VisibilitySettingsRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CommunityMembershipRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CommunityPermissionsRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CommunityPermissionsRetrofitToCommunityPermissionsMapper;

public class AvatarRetrofitToAvatarMapper extends Mapper {

    /**
     * Built in the constructor rather than passed in, unlike the phone mapper and media resolver.
     */
    public final Mapper<CommunityPermissionsRetrofit, CommunityPermissions> communityPermissionsMapper;
    public final PhoneRetrofitMapper phoneMapper;
    public final MediaUtil mediaUrlResolver;

    public AvatarRetrofitToAvatarMapper(PhoneRetrofitMapper phoneMapper, MediaUtil mediaUtil) {
        this.communityPermissionsMapper = new CommunityPermissionsRetrofitToCommunityPermissionsMapper();
        this.phoneMapper = phoneMapper;
        this.mediaUrlResolver = mediaUtil;
    }

    /**
     * Returns a fresh Avatar on each call, filled section by section from the payload.
     */
    public Avatar toAvatar(@NonNull AvatarRetrofit avatarRetrofit) {
        Avatar avatar = new Avatar();
        avatar.setAvatarId(avatarRetrofit.getAvatarId());
        avatar.setUserId(avatarRetrofit.getUserId());
        avatar.setCommunicationId(avatarRetrofit.getCommunicationId());
        avatar.setNickname(avatarRetrofit.getName());
        // Gender is read from category and email from keywordType; the reverse mapper writes
        // gender and email back into those same two fields.
        avatar.setGender(avatarRetrofit.getCategory());
        avatar.setAvatarType(AvatarType.fromValue(avatarRetrofit.getAvatarType()));
        avatar.setBio(avatarRetrofit.getDescription());
        avatar.setEmail(avatarRetrofit.getKeywordType());

        ContactInfoRetrofit contactInfoRetrofit = avatarRetrofit.getContactInfo();
        List<Phone> phones;
        ContactInfo domainContactInfo;

        // Phones are null, not an empty list, when the payload has no contact info, while the
        // contact info itself is still set as an empty ContactInfo.
        phones = (contactInfoRetrofit != null)? phoneMapper.map(contactInfoRetrofit.getPhone()) : null;
        avatar.setPhones(phones);

        domainContactInfo = new ContactInfo();
        if (contactInfoRetrofit != null) {
            domainContactInfo.setEmailId(contactInfoRetrofit.getEmailId());
            domainContactInfo.setAddress1(contactInfoRetrofit.getAddress1());
            domainContactInfo.setAddress2(contactInfoRetrofit.getAddress2());

            domainContactInfo.setLocality(contactInfoRetrofit.getLocality());
            domainContactInfo.setCity(contactInfoRetrofit.getCity());
            domainContactInfo.setZip(contactInfoRetrofit.getZip());
            domainContactInfo.setUrl(contactInfoRetrofit.getUrl());
        }
        avatar.setContactInfo(domainContactInfo);

        // Translate retrofit LocationRetrofit to Location
        LocationRetrofit retrofitLocation = avatarRetrofit.getLocation();
        Location retrofitLocation1 = new Location();
        if (retrofitLocation != null) {
            // Latitude is in field 1. Longitude is in field 0.
            List<Double> coords = retrofitLocation.getCoordinates();

            // Coordinates arrive longitude first, so index 1 is latitude; for example [77.5, 12.9]
            // gives longitude 77.5 and latitude 12.9. A list with fewer than two entries makes get
            // throw IndexOutOfBoundsException.
            Double latitude = coords.get(1);
            Double longitude = coords.get(0);

            retrofitLocation1.setLongitude(longitude);
            retrofitLocation1.setLatitude(latitude);
        }

        avatar.setLocation(retrofitLocation1);

        // Location mode:
        Location.LocationMode locationMode = Location.LocationMode.fromCode(avatarRetrofit.getLocationMode());
        if (avatar.getLocation() == null) {
            avatar.setLocation(new Location());
        }
        // The mode is applied to the Location set above, so a payload without coordinates still
        // carries its location mode on an empty Location.
        avatar.getLocation().setMode(locationMode);

        VisibilitySettingsRetrofit retrofitVisibility = avatarRetrofit.getVisibilitySettings();
        Permissions domainPermissions = new Permissions();
        if (retrofitVisibility != null) {
            // Visibility flags are negated into permissions, except broadcastReceive, which maps
            // straight to notifications; visibility avatar=true and location=false give
            // camera=false and location=true. The reverse mapper negates them again, so the values
            // round-trip.
            domainPermissions.setCamera(!retrofitVisibility.getAvatar());
            domainPermissions.setNotifications(retrofitVisibility.getBroadcastReceive());
            domainPermissions.setLocation(!retrofitVisibility.getLocation());
            domainPermissions.setContacts(!retrofitVisibility.getPhone());
            domainPermissions.setMicrophone(!retrofitVisibility.getMedia());
        }
        avatar.setPermissions(domainPermissions);

        // Availability schedule:
        List<AvailabilityRetrofit> retrofitAvailabilityList = avatarRetrofit.getAvailabilityTime();
        ArrayList<Availability> availabilityList = new ArrayList<>();
        if (retrofitAvailabilityList != null) {
            for (AvailabilityRetrofit retrofitAvailabilities : retrofitAvailabilityList) {
                Availability domAvailability = new Availability();
                // A null schedule entry still adds an empty Availability, so the output list has
                // the same length and order as the input list.
                if (retrofitAvailabilities != null) {
                    domAvailability.setDay(retrofitAvailabilities.getDay());
                    domAvailability.setOpenTime(retrofitAvailabilities.getStartTime());
                    domAvailability.setCloseTime(retrofitAvailabilities.getEndTime());
                    domAvailability.setEnabled(retrofitAvailabilities.isEnable());
                }
                availabilityList.add(domAvailability);
            }
        }
        avatar.setAvailabilities(availabilityList);

        List<CommunityMembershipRetrofit> retrofitsCommunityList = avatarRetrofit.getCommunityMemberships();

        ArrayList<CommunityMembership> communityMembershipsList = new ArrayList<>();

        if (retrofitsCommunityList != null) {
            for (CommunityMembershipRetrofit retroRetro : retrofitsCommunityList) {
                // The avatar id comes from the outer payload rather than the membership entry, and
                // the entry's community field fills communityName.
                CommunityMembership cm = new CommunityMembership(retroRetro.getCommunityId(), avatarRetrofit.getAvatarId(), retroRetro.getType());
                cm.communityName = retroRetro.getCommunity();
                communityMembershipsList.add(cm);
            }
        }
        avatar.setCommunityMemberships(communityMembershipsList);

        if (avatarRetrofit.getCommunityPermissions() != null) {
            CommunityPermissions cp = communityPermissionsMapper.map(avatarRetrofit.getCommunityPermissions());
        }

        avatar.setCommunityShareId(avatarRetrofit.getCommunityShareId());
        avatar.setDefaultPicture(avatarRetrofit.getDefaultPic());

        // Media is built only for a non-null, non-empty picture URL; otherwise defaultMedia is not
        // set, though defaultPicture still receives the raw value above.
        if (avatarRetrofit.getDefaultPic() != null && avatarRetrofit.getDefaultPic().length() > 0) {
            Media media = new Media();
            media.setOriginalUrl(avatarRetrofit.getDefaultPic());
            media.setMimeType("image/jpg");
            // originalUrl and the fixed image/jpg type are set before resolveUrl receives the
            // media object, so they are already in place when it runs; its result becomes
            // amazonUrl.
            media.setAmazonUrl(mediaUrlResolver.resolveUrl(media));
            media.setMediaOf(Media.MediaOf.AVATAR);
            avatar.setDefaultMedia(media);
        }

        avatar.setDefaultThumbnail(avatarRetrofit.getDefaultThumbnail());
        // A missing review count becomes 0 and a missing ratings score 0.0; rating holds the
        // review count and avgRating the total score as received.
        avatar.setRating(avatarRetrofit.getNoOfReviews() != null ? avatarRetrofit.getNoOfReviews() : 0);

        avatar.setAvgRating(avatarRetrofit.getTotalRatingsScore() != null ? avatarRetrofit.getTotalRatingsScore() : 0.0);

        if (avatarRetrofit.getScore() != null) {
            avatarRetrofit.getScore().doubleValue();
        }
        // A missing media count likewise becomes 0.
        avatar.setMediaCount(avatarRetrofit.getMediaCount() != null ? avatarRetrofit.getMediaCount() : 0);
        avatarRetrofit.getSource();
        avatar.setShareId(avatarRetrofit.getShareId());

        avatar.setSubCategories(avatarRetrofit.getSubCategories());
        avatar.setCommunity(avatarRetrofit.getCommunity());

        return avatar;
    }

    @Override
    public Object map(@NonNull Object object) {
        // Casts without a check, so an argument that is not an AvatarRetrofit throws
        // ClassCastException.
        return this.toAvatar((AvatarRetrofit) object);
    }

}
