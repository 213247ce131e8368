/*
 * Turns hashtag-style input into suggestion lists for an Android Filter, caching the last fetched
 * list under its two-character prefix. performFiltering fetches from the presenter on "#" plus one
 * character, narrows the cache locally for longer input and returns nothing for other input;
 * publishResults hands the list, or null when empty, to the callback.
 */
package app.suggestions.prefix

import android.text.TextUtils
import android.util.Log
import android.widget.Filter
import app.avatar.search.AvatarSearchService
import app.log.Logger
import java.io.IOException

class SuggestionFilter(
        searchManager: AvatarSearchService,
        private val presenter: PrefixSuggester,
        private val callback: Callback?)
                            : Filter() {

    val suggestions = ArrayList<String>()
    /**
     * The two-character prefix whose presenter result suggestions holds; null when nothing is
     * cached or the last fetch threw.
     */
    private var cachedPrefix: String? = null

    override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
        val filterResults = Filter.FilterResults()

        Logger.log("constraint = $constraint", Log.ERROR)
        if (!TextUtils.isEmpty(constraint)) {
            if (constraint!![0] == '#') {

                // Longer input narrows the suggestions cached for its "#" and first character, which
                // are loaded first when another prefix is cached; "#" plus one character loads them anew.
                if (constraint.length > 2) {
                    if (constraint.subSequence(0, 2).toString() != cachedPrefix) {
                        // Its returned results are ignored; only the refilled cache is used.
                        // Example: typing "#ab" while "#x" is cached reloads for "#a", then keeps
                        // items starting with "#ab", ignoring case.
                        performFiltering(constraint.subSequence(0, 2))
                    }
                    val newList = ArrayList<String>()
                    for (item in suggestions) {
                        if (item.lowercase().startsWith(constraint.toString().lowercase())) {
                            newList.add(item)

                        }
                    }
                    filterResults.values = newList
                    filterResults.count = newList.size
                } else if(constraint.length>1){
                    suggestions.clear()
                    cachedPrefix = null
                    try {
                        val list = presenter.suggest(constraint.toString())
                        cachedPrefix = constraint.toString()
                        if(list!=null && list.size>0){
                            suggestions.addAll(list)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // The result holds a copy of the cache list, which later "#" input narrows.
                    filterResults.values = ArrayList(suggestions)
                    filterResults.count = suggestions.size
                }
            }
        }

        return filterResults
    }

    override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults) {
        // An empty constraint, input not starting with "#", and "#" alone leave count at 0 and so
        // reach the callback as null.
        if (results.count > 0)

            callback?.onSuggestionsReady(constraint, results.values as List<String>)
        else
            callback?.onSuggestionsReady(constraint, null)
    }

    interface Callback {
        fun onSuggestionsReady(constraint: CharSequence?, suggestions: List<String>?)
    }
}
