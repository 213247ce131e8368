package mobi.dalmetix.app.domain.models

/**
 * This is a separate type from Cause.AdditionalInfo, which is immutable and has more fields.
 */
class AdditionalInfo {
    @JvmField var landmark: String? = null
    /** Who the "Write To Us" queries go to: the support record's query user id and query avatar id. */
    @JvmField var queryRecipientId: String? = null
    @JvmField var queryRecipientName: String? = null
    @JvmField var donationLink: String? = null
    @JvmField var donationLinkSource: String? = null
    @JvmField var donationLogo: String? = null
    @JvmField var donationCampaignTitle: String? = null
    @JvmField var donationCampaignText: String? = null
}
