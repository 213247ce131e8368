package mobi.dalmetix.app.domain.models

/**
 * This is a separate type from Cause.AdditionalInfo, which is immutable and has more fields.
 */
class AdditionalInfo {
    var landmark: String? = null
    var donationLink: String? = null
    var donationLinkSource: String? = null
    var donationLogo: String? = null
    var donationCampaignTitle: String? = null
    var donationCampaignText: String? = null
}
