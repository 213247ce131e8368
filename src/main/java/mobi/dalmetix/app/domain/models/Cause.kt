/*
 * Models a cause record: owner, categories, contact details, location, availability, ratings, and
 * a nested block of donation and certificate info. The hand-written equals and hashCode cover only
 * the constructor properties. findPhonesByType filters the phone list by type, and it also
 * replaces a null list with an empty one.
 */
package mobi.dalmetix.app.domain.models

/**
 * Every parameter has a default (null, or false for hidden), so a Cause can be built with no
 * arguments. The data class's generated copy, toString and componentN functions also see only
 * these constructor properties.
 */
data class Cause(@JvmField var causeId: String? = null,
                 @JvmField val userId: String? = null,
                 @JvmField val category: String? = null,
                 @JvmField val secondaryCategories: List<String>? = null,
                 @JvmField val subCategories: List<String>? = null,
                 @JvmField val name: String? = null,
                 @JvmField val description: String? = null,
                 @JvmField val legalName: String? = null,
                 var defaultPic: String? = null,
                 @JvmField var phones: MutableList<Phone>? = null,
                 @JvmField val contactInfo: ContactInfo? = null,
                 @JvmField var location: Location? = null,
                 @JvmField val availabilities: List<Availability>? = null,
                 val communityMemberships: MutableList<CommunityMembership>? = null,
                 @JvmField var totalRatingsScore: Double? = null,
                 @JvmField var noOfReviews: Int? = null,
                 val communicationId: String? = null,
                 @JvmField val hidden: Boolean = false,
                 @JvmField val source: String? = null,
                 @JvmField var locationMode: Int? = null,
                 val views: Int? = null,
                 @JvmField val shareId: String? = null) {

    /**
     * Inside Cause the name AdditionalInfo resolves to this nested class, not to the separate
     * domain-model class of the same name. It is a data class without defaults, so all eleven
     * values must be passed, and its generated equals covers all of them.
     */
    data class AdditionalInfo(
            @JvmField val landmark: String?,

            @JvmField val donationLink: String?,
            @JvmField val donationLinkSource: String?,
            @JvmField val donationLogo: String?,
            @JvmField val donationCampaignTitle: String?,
            @JvmField val donationCampaignText: String?,

            @JvmField val guideStarUrl: String?,
            @JvmField val givingTuesdayUrl: String?,
            @JvmField val guideStarCertification: Int?,
            @JvmField val logoUrl: String?,
            @JvmField val certificateMessage: String?) {
        // Java reads these as fields; the getters stay for callers that use them.
        fun getLandmark() = landmark
        fun getDonationLink() = donationLink
        fun getDonationLinkSource() = donationLinkSource
        fun getDonationLogo() = donationLogo
        fun getDonationCampaignTitle() = donationCampaignTitle
        fun getDonationCampaignText() = donationCampaignText
        fun getGuideStarUrl() = guideStarUrl
        fun getGivingTuesdayUrl() = givingTuesdayUrl
        fun getGuideStarCertification() = guideStarCertification
        fun getLogoUrl() = logoUrl
        fun getCertificateMessage() = certificateMessage
    }

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString all ignore it.
     */
    @JvmField var additionalInfo: AdditionalInfo? = null
    /**
     * Starts as an empty HashMap for each instance and, like additionalInfo and media, takes no
     * part in equality.
     */
    var extras: MutableMap<String, Any> = HashMap()
    @JvmField var media: Media? = null

    // Java reads the properties above as fields; these accessors stay for callers that use them.
    fun getUserId() = userId
    fun getCategory() = category
    fun getSecondaryCategories() = secondaryCategories
    fun getSubCategories() = subCategories
    fun getName() = name
    fun getDescription() = description
    fun getLegalName() = legalName
    fun getPhones() = phones
    fun getContactInfo() = contactInfo
    fun getLocation() = location
    fun getAvailabilities() = availabilities
    fun getTotalRatingsScore() = totalRatingsScore
    fun getNoOfReviews() = noOfReviews
    fun getHidden() = hidden
    fun getSource() = source
    fun getLocationMode() = locationMode
    fun getShareId() = shareId
    fun getAdditionalInfo() = additionalInfo
    fun getMedia() = media
    fun setPhones(value: MutableList<Phone>?) { phones = value }
    fun setLocation(value: Location?) { location = value }
    fun setTotalRatingsScore(value: Double?) { totalRatingsScore = value }
    fun setNoOfReviews(value: Int?) { noOfReviews = value }
    fun setLocationMode(value: Int?) { locationMode = value }
    fun setAdditionalInfo(value: AdditionalInfo?) { additionalInfo = value }
    fun setMedia(value: Media?) { media = value }

    /** The cause id under its other name. */
    var id: String?
        get() = causeId
        set(value) {
            causeId = value
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cause) return false
        // Compares every constructor property and reads causeId through id. Two causes that differ
        // only in additionalInfo, extras or media are therefore equal.
        return id == other.id && userId == other.userId && category == other.category && secondaryCategories == other.secondaryCategories && subCategories == other.subCategories && name == other.name && description == other.description && legalName == other.legalName && defaultPic == other.defaultPic && phones == other.phones && contactInfo == other.contactInfo && location == other.location && availabilities == other.availabilities && communityMemberships == other.communityMemberships && totalRatingsScore == other.totalRatingsScore && noOfReviews == other.noOfReviews && communicationId == other.communicationId && hidden == other.hidden && source == other.source && locationMode == other.locationMode && views == other.views && shareId == other.shareId
    }

    override fun hashCode(): Int {
        // Mixes the same fields in the same order as equals, so equal causes hash alike. Several
        // of these fields are var, so reassigning one changes the hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (secondaryCategories?.hashCode() ?: 0)
        result = 31 * result + (subCategories?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (legalName?.hashCode() ?: 0)
        result = 31 * result + (defaultPic?.hashCode() ?: 0)
        result = 31 * result + (phones?.hashCode() ?: 0)
        result = 31 * result + (contactInfo?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (availabilities?.hashCode() ?: 0)
        result = 31 * result + (communityMemberships?.hashCode() ?: 0)
        result = 31 * result + (totalRatingsScore?.hashCode() ?: 0)
        result = 31 * result + (noOfReviews?.hashCode() ?: 0)
        result = 31 * result + (communicationId?.hashCode() ?: 0)
        result = 31 * result + (if (hidden) 1 else 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (locationMode?.hashCode() ?: 0)
        result = 31 * result + (views?.hashCode() ?: 0)
        result = 31 * result + (shareId?.hashCode() ?: 0)
        return result
    }

    /**
     * The result is a new list holding the phones whose type equals the argument, in their stored
     * order. Adding to it or removing from it leaves this.phones unchanged.
     */
    fun findPhonesByType(type: String): List<Phone> {
        val phones = mutableListOf<Phone>()
        // This assigns an empty list to the cause itself, not just to a local value. Because
        // phones is part of equals, a cause with null phones stops equaling an otherwise identical
        // one after this call. The hash also moves from 0 to 1 for that field, since an empty list
        // hashes to 1.
        if (this.phones == null)
            this.phones = mutableListOf()
        // The local list is also named phones and shadows the property, so this.phones is needed
        // to reach the stored list.
        this.phones!!.forEach { phone ->
            if (phone.type != null && phone.type == type)
                phones.add(phone)
        }
        // If no phone has the given type, an empty list is returned, never null.
        return phones
    }
}
