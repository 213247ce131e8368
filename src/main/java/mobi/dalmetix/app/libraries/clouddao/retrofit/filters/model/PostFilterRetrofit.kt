/*
 * Maps the post filters reply: the JSON "filters" array becomes a nullable string list, and null
 * fields are skipped when serializing.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.filters.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PostFilterRetrofit(

    @field:JsonProperty("filters") val filters: List<String>?

)
