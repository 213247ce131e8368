/*
 * Holds one page of a Jackson-deserialized response: the total size, the results and whether more
 * exist, all nullable.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class PagedResponse<T>(
    totalSize: Int?,
    results: List<T>?,
    moreResults: Boolean?
) {
    /**
     * Jackson ignores this map, and the getter returns the same mutable instance rather than a
     * copy.
     */
    @JsonIgnore
    private val additionalProperties: HashMap<String, Any> = HashMap()

    @JsonProperty("total_size")
    val totalSize: Int?

    @JsonProperty("results")
    val results: List<T>?

    @JsonProperty("more_results")
    val moreResults: Boolean?

    fun getAdditionalProperties(): HashMap<String, Any> {
        return additionalProperties
    }

    init {
        this.totalSize = totalSize
        this.results = results
        this.moreResults = moreResults
    }
}
