/*
 * Filters names for an autocomplete list by substring match and hands the matches to an optional
 * listener. The names are requested once from the cause repository when the filter is built, and
 * they arrive asynchronously through ResultsResponse. Filtering before they arrive searches an
 * empty list and matches nothing.
 */
package app.location.search

import android.widget.Filter
import app.cause.repository.CauseRepository
import rx.SingleSubscriber

class LocationFilter(private val causeManager: CauseRepository, private val listener: ItemFilterListener?) : Filter() {

    var items: List<String> = emptyList()

    /**
     * Receives the names to filter.
     */
    inner class ResultsResponse : SingleSubscriber<List<String>>() {

        override fun onSuccess(value: List<String>) {
            items = value
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
        }
    }

    init {
        causeManager.getCauseLegalNames(ResultsResponse())
    }

    interface ItemFilterListener {
        fun onResultPublished(filter: CharSequence?, results: List<String>?)
    }

    override fun performFiltering(filter: CharSequence?): Filter.FilterResults {
        val results = Filter.FilterResults()
        filter?.let { rule ->
            if (rule.isNotEmpty()) {
                val filteredList = mutableListOf<String>()
                for (city in items) {
                    // With ignoreCase false the match is case-sensitive: "Par" matches "Paris",
                    // but "par" does not.
                    if (city.contains(rule, false)) {
                        filteredList.add(city)
                    }
                }
                results.also {
                    it.values = filteredList
                    it.count = filteredList.size
                }
            }
        }
        return results
    }

    override fun publishResults(filter: CharSequence?, results: Filter.FilterResults) {
        listener?.let {
            // A null or empty query leaves count at 0, so the listener receives null, the same as
            // when nothing matches.
            if (results.count > 0) {
                it.onResultPublished(filter, results.values as List<String>)
            } else {
                it.onResultPublished(filter, null)
            }
        }
    }
}
