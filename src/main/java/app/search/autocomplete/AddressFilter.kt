/*
 * Turns typed text into address suggestions: performFiltering calls the search service on the
 * filter's worker thread, and publishResults hands the list to the listener on the UI thread.
 */
package app.search.autocomplete

import android.widget.Filter
import app.avatar.search.AvatarSearchService
import mobi.dalmetix.app.domain.models.Address
import java.io.IOException

class AddressFilter(
    private val searchManager: AvatarSearchService,
    private val adapter: FilterResultListener?
) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val results = FilterResults()
        // Null or empty input, or an IOException from the lookup, leaves count at 0.
        if (constraint != null && constraint.length > 0) {
            try {
                val addresses = searchManager.findAddresses(constraint.toString(), 5)
                results.values = addresses
                results.count = addresses.size
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        if (adapter != null) {
            // A zero count is reported as a null list, the listener's single no-result signal.
            if (results.count > 0) {
                adapter.onResultsPublished(constraint, results.values as List<Address>)
            } else {
                adapter.onResultsPublished(constraint, null)
            }
        }
    }

    interface FilterResultListener {
        fun onResultsPublished(constraint: CharSequence?, results: List<Address?>?)
    }
}
