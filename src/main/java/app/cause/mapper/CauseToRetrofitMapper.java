/*
 * Turns a Cause domain model into a CauseRetrofit, the reverse direction of
 * CauseFromRetrofitMapper. map rejects null and builds the retrofit object from the Cause's own
 * fields plus the contact info, location and availability mappers. It then mutates that result,
 * writing the mapped phones into the newly built contact info and attaching a copy of the
 * additional info. The phone mapper therefore runs after the contact info mapper and works on its
 * output.
 */
package app.cause.mapper;

import app.mapping.Mapper;

import app.phone.mapper.PhoneToRetrofitMapper;

import mobi.dalmetix.app.domain.models.Availability;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model.CauseRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvailabilityRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit;

public final class CauseToRetrofitMapper extends Mapper<Cause, CauseRetrofit> {

    public final PhoneToRetrofitMapper phoneRetrofitMapper;
    public final Mapper<ContactInfo, ContactInfoRetrofit> contactInfoRetrofitMapper;
    public final Mapper<Location, LocationRetrofit> locationRetrofitMapper;
    public final Mapper<Availability, AvailabilityRetrofit> availabilityRetrofitMapper;

    public CauseToRetrofitMapper(
            final PhoneToRetrofitMapper toPhoneRetrofitMapper,
            final Mapper<ContactInfo, ContactInfoRetrofit> toContactInfoRetrofitMapper,
            final Mapper<Location, LocationRetrofit> toLocationRetrofitMapper,
            final Mapper<Availability, AvailabilityRetrofit> toAvailabilityRetrofitMapper) {

        phoneRetrofitMapper = toPhoneRetrofitMapper;
        contactInfoRetrofitMapper = toContactInfoRetrofitMapper;
        locationRetrofitMapper = toLocationRetrofitMapper;
        availabilityRetrofitMapper = toAvailabilityRetrofitMapper;
    }

    @Override
    public CauseRetrofit map(Cause cause) {

        // A null Cause is rejected with IllegalArgumentException rather than mapped to null.
        if (cause == null) {
            throw new IllegalArgumentException("cause");
        }

        // Eight constructor arguments are passed as null and are never filled from the Cause here;
        // cause.shareId fills the last argument.
        CauseRetrofit causeRetrofit = new CauseRetrofit(
                null,
                cause.userId,
                cause.category,
                cause.secondaryCategories,
                cause.subCategories,
                cause.name,
                cause.description,
                cause.legalName,
                null,
                null,
                contactInfoRetrofitMapper.map(cause.contactInfo),
                locationRetrofitMapper.map(cause.location),
                availabilityRetrofitMapper.map(cause.availabilities),
                null,
                cause.totalRatingsScore,
                cause.noOfReviews,
                null,
                null,
                null,
                cause.hidden,
                cause.source,
                cause.locationMode,
                null,
                cause.shareId
        );

        // Phones are stored inside the contact info, so they can only be written once the contact
        // info mapper has produced an object. When that mapper returns null, cause.phones are
        // dropped from the result rather than raising a NullPointerException.
        if (causeRetrofit.getContactInfo() != null) {
            causeRetrofit.getContactInfo().setPhone(phoneRetrofitMapper.map(cause.phones));
        }

        // Additional info is copied field by field into a new retrofit object only when the Cause
        // has one; otherwise setAdditionalInfo is never called.
        if (cause.additionalInfo != null) {
            causeRetrofit.setAdditionalInfo(new CauseRetrofit.AdditionalInfo(
                    cause.additionalInfo.landmark,
                    cause.additionalInfo.donationLink,
                    cause.additionalInfo.donationLinkSource,
                    cause.additionalInfo.donationLogo,
                    cause.additionalInfo.donationCampaignTitle,
                    cause.additionalInfo.donationCampaignText,
                    cause.additionalInfo.guideStarUrl,
                    cause.additionalInfo.givingTuesdayUrl,
                    cause.additionalInfo.guideStarCertification,
                    cause.additionalInfo.logoUrl,
                    cause.additionalInfo.certificateMessage));
        }

        return causeRetrofit;
    }
}
