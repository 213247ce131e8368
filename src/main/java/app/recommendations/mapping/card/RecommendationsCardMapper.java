/*
 * map casts its argument to RecommendationsRetrofit, rejects null, and copies the id, user id,
 * name, category and review count onto a new CynoDex. The location goes through the injected
 * location mapper, and a CommunicationInfo is built from record fields. A non-empty default
 * picture becomes a Media owned by CAUSE; its address is taken from the value itself or built by
 * MediaUtil. Cause details and then event details are each written to the single extra field, so
 * the later block wins when a record has both.
 */
package app.recommendations.mapping.card;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.core.client.domain.contract.media.MediaUtil;
import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.CynoDex;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.recommendations.model.RecommendationsRetrofit;

/**
 * Turns one recommendations record into a CynoDex. Optional parts such as picture, cause info
 * and event details are added only when present.
 */
public final class RecommendationsCardMapper extends Mapper {

    /**
     * Builds the base URL for pictures whose value does not start with http.
     */
    public final MediaUtil mediaUtil;
    /**
     * Converts the record's location; its result must be non-null.
     */
    public final Mapper<LocationRetrofit, Location> locationMapper;

    public RecommendationsCardMapper(Mapper<LocationRetrofit, Location> locationMapper, MediaUtil mediaUtil) {
        // The dependencies are checked in turn, and a null one fails through Kotlin's parameter
        // check before any field is set.
        if (locationMapper == null) {
            Intrinsics.checkNotNullParameter(locationMapper, "toLocationMapper");
            throw null;
        } else if (mediaUtil == null) {
            Intrinsics.checkNotNullParameter(mediaUtil, "mediaUtil");
            throw null;
        }
        this.locationMapper = locationMapper;
        this.mediaUtil = mediaUtil;
    }

    @Override
    public Object map(Object recommendationsRetrofit) {
        // The cast runs before the null check, so a non-null object of another type fails with a
        // ClassCastException.
        RecommendationsRetrofit recommendationsRetrofit2 = (RecommendationsRetrofit) recommendationsRetrofit;
        if (recommendationsRetrofit2 == null) {
            Intrinsics.checkNotNullParameter(recommendationsRetrofit2, "recommendationsRetrofit");
            throw null;
        }
        String id = recommendationsRetrofit2.getId();
        CynoDex cynoDex = new CynoDex(id);
        cynoDex.avatarId = recommendationsRetrofit2.getUserId();
        cynoDex.setName(recommendationsRetrofit2.getName());
        cynoDex.setCategory(recommendationsRetrofit2.getCategory());
        // A null result from the location mapper fails the whole mapping at the expression check
        // below, so no card is returned without a location.
        Object map = this.locationMapper.map(recommendationsRetrofit2.getLocation());
        Intrinsics.checkExpressionValueIsNotNull(map, "toLocationMapper.map(rec\u2026dationsRetrofit.location)");
        cynoDex.location = (Location) map;
        cynoDex.email = recommendationsRetrofit2.getDefaultPic();
        cynoDex.description = recommendationsRetrofit2.getApplozicId();
        cynoDex.viewCount = recommendationsRetrofit2.getNoOfReviews();
        // The argument order is the same value that fills description, then the record id, the
        // name and the category.
        CynoDex.CommunicationInfo communicationInfo = new CynoDex.CommunicationInfo(recommendationsRetrofit2.getApplozicId(), recommendationsRetrofit2.getId(), recommendationsRetrofit2.getName(), recommendationsRetrofit2.getCategory());
        cynoDex.communicationInfo = communicationInfo;
        // A null or empty picture string leaves media unset; a string of at least one character
        // creates a Media.
        if (recommendationsRetrofit2.getDefaultPic() != null && recommendationsRetrofit2.getDefaultPic().length() > 0) {
            Media media = new Media();
            media.uploadedUrl = recommendationsRetrofit2.getDefaultPic();
            // The content type is fixed to image/jpg for every picture created here.
            media.contentType = "image/jpg";
            // When the picture value starts with "http", it is stored as the key as-is. Otherwise the
            // base URL is built from the media, which already holds uploadedUrl and content type.
            if (StringsKt.startsWith(recommendationsRetrofit2.getDefaultPic(), "http", false)) {
                // Example: a value starting with http is kept whole as storageKey and baseUrl
                // stays unset, while "pics/p.jpg" gets a baseUrl instead. The prefix test is
                // case-sensitive, so a value starting with "HTTP" takes the else branch.
                media.storageKey = recommendationsRetrofit2.getDefaultPic();
            } else {
                media.baseUrl = this.mediaUtil.buildBaseUrl(media);
            }
            // Every picture created here is marked as cause media; TabMediaAssigner overwrites
            // this owner type if it is applied to the list.
            media.ownerType = Media.MediaOf.CAUSE;
            cynoDex.media = media;
        }
        // The eight cause fields are read one by one, each through a fresh getAdditionalInfo()
        // call. If any repeat call returned null, Intrinsics.throwNpe would raise a
        // NullPointerException instead of skipping the details.
        if (recommendationsRetrofit2.getAdditionalInfo() != null) {
            RecommendationsRetrofit.AdditionalInfo additionalInfo = recommendationsRetrofit2.getAdditionalInfo();
            if (additionalInfo != null) {
                String landmark = additionalInfo.getLandmark();
                RecommendationsRetrofit.AdditionalInfo additionalInfo2 = recommendationsRetrofit2.getAdditionalInfo();
                if (additionalInfo2 != null) {
                    String donationLink = additionalInfo2.getDonationLink();
                    RecommendationsRetrofit.AdditionalInfo additionalInfo3 = recommendationsRetrofit2.getAdditionalInfo();
                    if (additionalInfo3 != null) {
                        String donationLinkSource = additionalInfo3.getDonationLinkSource();
                        RecommendationsRetrofit.AdditionalInfo additionalInfo4 = recommendationsRetrofit2.getAdditionalInfo();
                        if (additionalInfo4 != null) {
                            String givingTuesdayUrl = additionalInfo4.getGivingTuesdayUrl();
                            RecommendationsRetrofit.AdditionalInfo additionalInfo5 = recommendationsRetrofit2.getAdditionalInfo();
                            if (additionalInfo5 != null) {
                                String guidestarUrl = additionalInfo5.getGuidestarUrl();
                                RecommendationsRetrofit.AdditionalInfo additionalInfo6 = recommendationsRetrofit2.getAdditionalInfo();
                                if (additionalInfo6 != null) {
                                    // The certification stays a boxed Integer, so a missing value
                                    // passes through as null rather than 0.
                                    Integer guideStarCertification = additionalInfo6.getGuideStarCertification();
                                    RecommendationsRetrofit.AdditionalInfo additionalInfo7 = recommendationsRetrofit2.getAdditionalInfo();
                                    if (additionalInfo7 != null) {
                                        String logoUrl = additionalInfo7.getLogoUrl();
                                        RecommendationsRetrofit.AdditionalInfo additionalInfo8 = recommendationsRetrofit2.getAdditionalInfo();
                                        if (additionalInfo8 != null) {
                                            String certificateMessage = additionalInfo8.getCertificateMessage();
                                            // The arguments follow the Cause.AdditionalInfo
                                            // constructor, not the reading order: the three slots
                                            // after donationLinkSource are null, and guidestarUrl
                                            // comes before givingTuesdayUrl.
                                            Cause.AdditionalInfo additionalInfo9 = new Cause.AdditionalInfo(landmark, donationLink, donationLinkSource, null, null, null, guidestarUrl, givingTuesdayUrl, guideStarCertification, logoUrl, certificateMessage);
                                            // Stored as the card's extra; the event-details block
                                            // below replaces it when the record also has event
                                            // details.
                                            cynoDex.extra = additionalInfo9;
                                        } else {
                                            // Reached only if getAdditionalInfo() returns null on
                                            // a repeat call after the first call returned
                                            // non-null.
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // A record without event details keeps whatever extra was set above.
        if (recommendationsRetrofit2.getEventAdditionalDetails() != null) {
            Event.AdditionalDetails additionalDetails = new Event.AdditionalDetails();
            RecommendationsRetrofit.EventAdditionalDetails eventAdditionalDetails = recommendationsRetrofit2.getEventAdditionalDetails();
            if (eventAdditionalDetails != null) {
                eventAdditionalDetails.getDataSource();
                RecommendationsRetrofit.EventAdditionalDetails eventAdditionalDetails2 = recommendationsRetrofit2.getEventAdditionalDetails();
                if (eventAdditionalDetails2 != null) {
                    eventAdditionalDetails2.getId();
                    RecommendationsRetrofit.EventAdditionalDetails eventAdditionalDetails3 = recommendationsRetrofit2.getEventAdditionalDetails();
                    if (eventAdditionalDetails3 != null) {
                        // The registration URL goes into notes and the logo URL into reference; no
                        // other event field is copied.
                        additionalDetails.notes = eventAdditionalDetails3.getRegistrationUrl();
                        RecommendationsRetrofit.EventAdditionalDetails eventAdditionalDetails4 = recommendationsRetrofit2.getEventAdditionalDetails();
                        if (eventAdditionalDetails4 != null) {
                            additionalDetails.reference = eventAdditionalDetails4.getLogoUrl();
                            // Event details take the extra slot and replace any cause details set
                            // above.
                            cynoDex.extra = additionalDetails;
                        } else {
                            // As in the cause block, a null from any repeat
                            // getEventAdditionalDetails() call throws a NullPointerException
                            // rather than dropping the details.
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // The returned card may have media, extra or both unset when the record lacks those parts.
        return cynoDex;
    }
}
