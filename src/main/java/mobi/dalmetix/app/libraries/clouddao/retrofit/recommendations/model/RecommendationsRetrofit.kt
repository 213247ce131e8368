/*
 * Maps one recommendation record to and from JSON with Jackson, with a nested info block and a
 * nested event-details block. Each class binds its known keys through @JsonProperty. Any other key
 * is stored in that class's own map and written back out as a top-level key, so fields the model
 * doesn't declare survive a read-write round trip.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.recommendations.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit

@JsonInclude(JsonInclude.Include.NON_NULL)
@Keep
data class RecommendationsRetrofit(
    @JsonProperty("_id") val id: String,
    @JsonProperty("user_id") val userId: String,
    @JsonProperty("category") val category: String,
    @JsonProperty("name") val name: String,
    @JsonProperty("location") val location: LocationRetrofit,
    @JsonProperty("total_ratings_score") val totalRatingsScore: Double,
    @JsonProperty("no_of_reviews") val noOfReviews: Int,
    @JsonProperty("default_pic") val defaultPic: String?,
    @JsonProperty("applozic_id") val applozicId: String,
    @JsonProperty("additional_info") var additionalInfo: AdditionalInfo?,
    @JsonProperty("additional_details") var eventAdditionalDetails: EventAdditionalDetails?,
    @JsonProperty("source") val source: String?
) {

    @JsonIgnore
    val additionalProperties: HashMap<String, Any?> = HashMap()

    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any?) {
        this.additionalProperties[name] = value
    }

    /**
     * On serialization, each entry is written as a sibling of the declared fields rather than
     * nested.
     */
    @JsonAnyGetter
    fun getAdditionalPropertiesMap(): Map<String, Any?> {
        return additionalProperties
    }

    @Keep
    data class AdditionalInfo(
        @JsonProperty("landmark") val landmark: String?,
        @JsonProperty("donation_link") val donationLink: String?,
        @JsonProperty("donation_link_source") val donationLinkSource: String?,
        @JsonProperty("guidestar_url") val guidestarUrl: String?,
        @JsonProperty("giving_tuesday_url") val givingTuesdayUrl: String?,
        @JsonProperty("guidestar_certification") val guideStarCertification: Int?,
        @JsonProperty("logo_url") val logoUrl: String?,
        @JsonProperty("certificate_message") val certificateMessage: String?
    ) {

        /**
         * Holds the unmatched keys of the info block, following the same catch-all pattern as the
         * outer class.
         */
        @JsonIgnore
        val additionalProperties: HashMap<String, Any?> = HashMap()

        @JsonAnySetter
        fun setAdditionalProperty(name: String, value: Any?) {
            this.additionalProperties[name] = value
        }

        @JsonAnyGetter
        fun getAdditionalPropertiesMap(): Map<String, Any?> {
            return additionalProperties
        }
    }

    @Keep
    data class EventAdditionalDetails(
        @JsonProperty("data_source") val dataSource: String?,
        @JsonProperty("id") val id: String?,
        @JsonProperty("registration_url") val registrationUrl: String?,
        @JsonProperty("logo_url") val logoUrl: String?,
    ) {

        /**
         * Holds the unmatched keys of the event-details block, following the same catch-all
         * pattern.
         */
        @JsonIgnore
        val additionalProperties: HashMap<String, Any?> = HashMap()

        @JsonAnySetter
        fun setAdditionalProperty(name: String, value: Any?) {
            this.additionalProperties[name] = value
        }

        @JsonAnyGetter
        fun getAdditionalPropertiesMap(): Map<String, Any?> {
            return additionalProperties
        }
    }
}
