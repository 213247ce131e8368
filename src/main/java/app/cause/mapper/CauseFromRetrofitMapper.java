/*
 * Turns a CauseRetrofit into the Cause domain model. map rejects null input, then builds the Cause
 * in one constructor call. The injected mappers handle phone, contact info, location and
 * availability, and a private helper builds the community memberships. It then adds state the
 * constructor does not take: a Media built from the default picture, resolved through the media
 * util when the path is not absolute, and a copy of the additional info.
 */
package app.cause.mapper;

import app.core.client.domain.contract.media.MediaUtil;

import app.mapping.Mapper;

import app.phone.mapper.PhoneRetrofitMapper;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.domain.models.Availability;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.CommunityMembership;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model.CauseRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvailabilityRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CommunityMembershipRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit;

public final class CauseFromRetrofitMapper extends Mapper<CauseRetrofit, Cause> {

    /**
     * Collaborators set once by the constructor; map only reads them on each call.
     */
    public final PhoneRetrofitMapper phoneMapper;
    public final Mapper<ContactInfoRetrofit, ContactInfo> contactInfoMapper;
    public final Mapper<LocationRetrofit, Location> locationMapper;
    public final Mapper<AvailabilityRetrofit, Availability> availabilityMapper;
    public final MediaUtil mediaUtil;

    public CauseFromRetrofitMapper(final PhoneRetrofitMapper toPhoneMapper,
                                   final Mapper<ContactInfoRetrofit, ContactInfo> toContactInfoMapper,
                                   final Mapper<LocationRetrofit, Location> toLocationMapper,
                                   final Mapper<AvailabilityRetrofit, Availability> toAvailabilityMapper,
                                   final MediaUtil mediaUtil) {
        phoneMapper = toPhoneMapper;
        contactInfoMapper = toContactInfoMapper;
        locationMapper = toLocationMapper;
        availabilityMapper = toAvailabilityMapper;
        this.mediaUtil = mediaUtil;
    }

    @Override
    public Cause map(CauseRetrofit causeRetrofit) {

        // Null input fails fast with IllegalArgumentException instead of producing a null Cause,
        // so callers get a Cause or an exception.
        if (causeRetrofit == null) {
            throw new IllegalArgumentException("causeRetrofit");
        }

        // The contact info is read twice, once for its phone and once for the contact info mapper.
        // If getContactInfo returns null, getContactInfo().getPhone() throws NullPointerException
        // before any Cause exists, so a non-null contact info is a precondition of map.
        Cause cause = new Cause(
                causeRetrofit.getId(),
                causeRetrofit.getUserId(),
                causeRetrofit.getCategory(),
                causeRetrofit.getSecondaryCategories(),
                causeRetrofit.getSubCategories(),
                causeRetrofit.getName(),
                causeRetrofit.getDescription(),
                causeRetrofit.getLegalName(),
                causeRetrofit.getDefaultPic(),
                phoneMapper.map(causeRetrofit.getContactInfo().getPhone()),
                contactInfoMapper.map(causeRetrofit.getContactInfo()),
                locationMapper.map(causeRetrofit.getLocation()),
                availabilityMapper.map(causeRetrofit.getAvailabilityTime()),
                membershipsFromRetrofit(causeRetrofit.getCommunityMemberships(), causeRetrofit.getId()),
                causeRetrofit.getTotalRatingsScore(),
                causeRetrofit.getNoOfReviews(),
                causeRetrofit.getApplozicId(),
                causeRetrofit.getHidden(),
                causeRetrofit.getSource(),
                causeRetrofit.getLocationMode(),
                causeRetrofit.getViews(),
                causeRetrofit.getUniqueId()
        );

        // A Media is attached only for a non-null, non-empty default picture; otherwise
        // cause.media is left as the constructor set it. The raw picture string has already been
        // passed to the constructor above either way.
        if (causeRetrofit.getDefaultPic() != null && causeRetrofit.getDefaultPic().length() > 0) {
            final Media media = new Media();
            media.uploadedUrl = causeRetrofit.getDefaultPic();
            // The content type is always image/jpg, whatever the file name looks like.
            media.contentType = "image/jpg";
            // Absolute links are used as they are, anything else is resolved by the media util
            if(causeRetrofit.getDefaultPic().startsWith("http")) {
                // The "http" prefix also matches "https". Only one of storageKey and baseUrl
                // is ever set.
                media.storageKey = causeRetrofit.getDefaultPic();
            } else {
                // Media.uploadedUrl is already set when the whole Media is handed to the media util.
                media.baseUrl = this.mediaUtil.getStorageUrl(media);
            }
            // The owner type is assigned after the getStorageUrl call, so the media util receives
            // the Media before this field is set here.
            media.ownerType = Media.MediaOf.CAUSE;

            cause.media = media;
        }

        // Additional info is copied field by field into a new domain object only when present;
        // when absent, cause.additionalInfo is not touched here.
        if (causeRetrofit.getAdditionalInfo() != null) {
            cause.additionalInfo = new Cause.AdditionalInfo(causeRetrofit.getAdditionalInfo().getLandmark(),
                    causeRetrofit.getAdditionalInfo().getDonationLink(),
                    causeRetrofit.getAdditionalInfo().getDonationLinkSource(),
                    causeRetrofit.getAdditionalInfo().getDonationLogo(),
                    causeRetrofit.getAdditionalInfo().getDonationCampaignTitle(),
                    causeRetrofit.getAdditionalInfo().getDonationCampaignText(),
                    causeRetrofit.getAdditionalInfo().getGuidestarUrl(),
                    causeRetrofit.getAdditionalInfo().getGivingTuesdayUrl(),
                    causeRetrofit.getAdditionalInfo().getGuideStarCertification(),
                    causeRetrofit.getAdditionalInfo().getLogoUrl(),
                    causeRetrofit.getAdditionalInfo().getCertificateMessage());
        }

        return cause;
    }

    /**
     * A null list yields an empty list, never null. Each item supplies its community id and type,
     * but the cause id always comes from the argument, so two items for cause id c1 give two
     * memberships both carrying c1. The causeId check sits inside the loop, so a null id throws
     * only when at least one membership exists.
     */
    private List<CommunityMembership> membershipsFromRetrofit(
            List<CommunityMembershipRetrofit> communityMemberships, String causeId) {

        ArrayList<CommunityMembership> result = new ArrayList<>();
        if (communityMemberships != null) {
            for (CommunityMembershipRetrofit membershipRetrofit : communityMemberships) {
                if (causeId == null) {
                    throw new NullPointerException();
                }
                result.add(new CommunityMembership(
                        membershipRetrofit.getCommunityId(),
                        causeId,
                        membershipRetrofit.getType()));
            }
        }
        return result;
    }
}
