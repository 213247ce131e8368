/*
 * Jackson-mapped data model for a cause record exchanged as JSON, with each property bound to a
 * snake_case key through @JsonProperty. Contact, location, availability and community details sit
 * in separate model types, while donation and certification details sit in the nested
 * AdditionalInfo. Both classes keep any JSON key they do not declare in a side map and write it
 * back out. This lets unknown fields survive a read-then-write round trip. @Keep stops code
 * shrinking from removing or renaming these classes, which reflection-based mapping needs.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvailabilityRetrofit
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CommunityMembershipRetrofit
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoRetrofit
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit

/**
 * Null properties are left out when serializing, but the non-nullable hidden flag is always
 * written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Keep
data class CauseRetrofit(

    @JsonProperty("_id")
    val id: String?,

    @JsonProperty("user_id")
    val userId: String?,

    @JsonProperty("category")
    val category: String?,

    @JsonProperty("secondary_categories")
    val secondaryCategories: List<String>?,

    @JsonProperty("sub_categories")
    val subCategories: List<String>?,

    @JsonProperty("name")
    val name: String?,

    @JsonProperty("description")
    val description: String?,

    @JsonProperty("legal_name")
    val legalName: String?,

    @JsonProperty("created_at")
    val createdAt: String?,

    @JsonProperty("updated_at")
    val updatedAt: String?,

    @JsonProperty("contact_info")
    val contactInfo: ContactInfoRetrofit?,

    @JsonProperty("location")
    val location: LocationRetrofit?,

    @JsonProperty("availability_time")
    val availabilityTime: List<AvailabilityRetrofit?>?,

    @JsonProperty("communities")
    val communityMemberships: List<CommunityMembershipRetrofit?>?,

    @JsonProperty("total_ratings_score")
    val totalRatingsScore: Double?,

    @JsonProperty("no_of_reviews")
    val noOfReviews: Int?,

    @JsonProperty("default_pic")
    val defaultPic: String? = null,

    @JsonProperty("applozic_id")
    val applozicId: String?,

    @JsonProperty("additional_info")
    var additionalInfo: AdditionalInfo?,

    @JsonProperty("hidden")
    var hidden: Boolean,

    @JsonProperty("source")
    val source: String?,

    @JsonProperty("location_mode")
    val locationMode: Int?,

    @JsonProperty("views")
    var views: Int?,

    @JsonProperty("unique_id")
    val uniqueId: String?

) {

    // This map is not a constructor parameter, so it is left out of the data class's equals,
    // hashCode, toString and copy, and a copied instance starts with an empty map. @JsonIgnore
    // stops it from being written as a nested object.
    @JsonIgnore
    val additionalProperties = HashMap<String, Any>()

    // Jackson calls this for each incoming key that matches no declared property, and a key seen
    // twice keeps its last value.
    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any) {
        additionalProperties[name] = value
    }

    // Returns the live map, so each entry is written as a top-level key beside the declared
    // fields: reading {"_id":"a","foo":1} stores foo, and writing emits "foo":1 again.
    @JsonAnyGetter
    fun getAdditionalProperties(): Map<String, Any> {
        return this.additionalProperties
    }


    // This class has no @JsonInclude of its own, so how its null fields are written follows the
    // mapper's settings.
    @Keep
    data class AdditionalInfo(

        @JsonProperty("landmark")
        val landmark: String?,

        @JsonProperty("donation_link")
        val donationLink: String?,

        @JsonProperty("donation_link_source")
        val donationLinkSource: String?,

        @JsonProperty("donation_logo")
        val donationLogo: String?,

        @JsonProperty("donation_title")
        val donationCampaignTitle: String?,

        @JsonProperty("donation_text")
        val donationCampaignText: String?,

        @JsonProperty("guidestar_url")
        val guidestarUrl: String?,

        @JsonProperty("giving_tuesday_url")
        val givingTuesdayUrl: String?,

        @JsonProperty("guidestar_certification")
        val guideStarCertification: Int?,

        @JsonProperty("logo_url")
        val logoUrl: String?,

        @JsonProperty("certificate_message")
        val certificateMessage: String?
    ) {

        @JsonIgnore
        val additionalProperties = HashMap<String, Any>()

        /**
         * Works the same way as the outer class's setter, but collects unknown keys found inside
         * the additional_info object.
         */
        @JsonAnySetter
        fun setAdditionalProperty(name: String, value: Any) {
            additionalProperties[name] = value
        }

        @JsonAnyGetter
        fun getAdditionalProperties(): Map<String, Any> {
            return this.additionalProperties
        }
    }

}
