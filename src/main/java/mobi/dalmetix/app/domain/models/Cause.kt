package mobi.dalmetix.app.domain.models

data class Cause(@JvmField var causeId: String? = null,
                 val userId: String? = null,
                 val category: String? = null,
                 val secondaryCategories: List<String>? = null,
                 val subCategories: List<String>? = null,
                 val name: String? = null,
                 val description: String? = null,
                 val legalName: String? = null,
                 var defaultPic: String? = null,
                 var phones: MutableList<Phone>? = null,
                 val contactInfo: ContactInfo? = null,
                 var location: Location? = null,
                 val availabilities: List<Availability>? = null,
                 val communityMemberships: MutableList<CommunityMembership>? = null,
                 var totalRatingsScore: Double? = null,
                 var noOfReviews: Int? = null,
                 val communicationId: String? = null,
                 val hidden: Boolean = false,
                 val source: String? = null,
                 var locationMode: Int? = null,
                 val views: Int? = null,
                 val shareId: String? = null) {

    /**
     * Inside Cause this nested type shadows the top-level AdditionalInfo. It adds the guideStar,
     * givingTuesday, logo and certificate fields.
     */
    data class AdditionalInfo(
            val landmark: String?,

            val donationLink: String?,
            val donationLinkSource: String?,
            val donationLogo: String?,
            val donationCampaignTitle: String?,
            val donationCampaignText: String?,

            val guideStarUrl: String?,
            val givingTuesdayUrl: String?,
            val guideStarCertification: Int?,
            val logoUrl: String?,
            val certificateMessage: String?)

    /**
     * This is declared in the body, so copy() resets it to null. It is also left out of equals,
     * hashCode, toString and componentN.
     */
    var additionalInfo: AdditionalInfo? = null
    /**
     * This starts as an empty map, not null. copy() gives the new Cause a fresh empty map.
     */
    var extras: MutableMap<String, Any> = HashMap()
    var media: Media? = null

    /** The cause id under its other name. */
    var id: String?
        get() = causeId
        set(value) {
            causeId = value
        }

    /**
     * Only constructor properties are compared. Causes that differ only in additionalInfo, extras
     * or media are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cause) return false
        return id == other.id && userId == other.userId && category == other.category && secondaryCategories == other.secondaryCategories && subCategories == other.subCategories && name == other.name && description == other.description && legalName == other.legalName && defaultPic == other.defaultPic && phones == other.phones && contactInfo == other.contactInfo && location == other.location && availabilities == other.availabilities && communityMemberships == other.communityMemberships && totalRatingsScore == other.totalRatingsScore && noOfReviews == other.noOfReviews && communicationId == other.communicationId && hidden == other.hidden && source == other.source && locationMode == other.locationMode && views == other.views && shareId == other.shareId
    }

    /**
     * This must hash the same properties that equals compares. hidden adds 1 when true and 0 when
     * false.
     */
    override fun hashCode(): Int {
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
     * Calling this replaces a null phones list with an empty one. That changes hashCode, because
     * an empty list hashes to 1 where null gave 0.
     */
    fun findPhonesByType(type: String): List<Phone> {
        val phones = mutableListOf<Phone>()
        if (this.phones == null)
            this.phones = mutableListOf()
        // The match is exact and case-sensitive. Phones with a null type never match, and the
        // result is a new list.
        this.phones!!.forEach { phone ->
            if (phone.type != null && phone.type == type)
                phones.add(phone)
        }
        return phones
    }
}
