/*
 * Filters a caller-set list of category strings for a listener: a null or empty constraint returns
 * the whole list, otherwise entries containing the constraint, ignoring case, are kept.
 * publishResults passes matches on, or null when none match.
 */
package app.suggestions.wiring

import android.content.Context
import android.widget.Filter

class AvatarCategoryFilter(context: Context, presenter: SuggestionsView, val listener: AvatarCategoryFilterListener) : Filter() {

    /**
     * Replaced from outside; performFiltering reads it, so a new list applies from the next filter
     * run.
     */
    var suggestions: List<String> = ArrayList<String>()

    override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
        val filterResults = Filter.FilterResults()
        if (constraint == null || constraint.isEmpty()) {
            filterResults.values = suggestions
            filterResults.count = suggestions.size
            return filterResults
        }
        if (constraint.length >= 1) {
            val newList = ArrayList<String>()
            for (item in suggestions) {
                // Example: "ca" keeps "Cats" and "Vacation", since matching is by substring, not
                // prefix.
                if (item.lowercase().contains(constraint.toString().lowercase())) {

                    newList.add(item)

                }
            }
            filterResults.values = newList
            filterResults.count = newList.size
        }

        return filterResults
    }

    override fun publishResults(constraint: CharSequence, results: Filter.FilterResults?) {
        if (results != null && results.count > 0)

            listener.onResults(constraint, results.values as List<String>)
        else
            listener.onResults(constraint, null)
    }

    interface AvatarCategoryFilterListener {
        fun onResults(constraint: CharSequence, suggestions: List<String>?)
    }
}
