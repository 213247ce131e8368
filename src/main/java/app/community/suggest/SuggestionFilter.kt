/*
 * Debounces community suggestion lookups. Each non-empty query restarts a 350 ms timer, and
 * CommunityService is queried on the timer's thread only when the timer fires. The result is
 * posted to the thread that built the filter and is published only if its query is still the
 * latest one seen, so stale answers are dropped.
 */
package app.community.suggest

import android.util.Log

import android.content.Context
import android.os.Handler
import android.widget.Filter
import app.community.CommunityService
import app.log.Logger
import mobi.dalmetix.app.domain.models.CommunitySuggestion
import mobi.dalmetix.app.domain.models.Location
import java.util.Timer
import java.util.TimerTask

class SuggestionFilter(context: Context, private val listener: SuggestionsListener, private val communityManager: CommunityService) : Filter() {

    var suggestions: List<CommunitySuggestion> = emptyList()
    var location: Location? = Location(0.0, 0.0)
    var timer = Timer()
    private var pendingTask: DebounceSearchTask? = null
    @Volatile
    private var lastQuery = ""
    /**
     * Handler() binds to the looper of the constructing thread, so the filter must be created on a
     * thread that has one.
     */
    private val handler = Handler()

    override fun performFiltering(query: CharSequence?): FilterResults {
        if (query != null) {
            lastQuery = query.toString()
        }
        val results = FilterResults()
        // performFiltering returns empty results at once, so Filter publishes an empty list first
        // and the real results come later from the task. Example: typing "ab" and then "abc"
        // within 350 ms cancels the "ab" task, and only "abc" is searched.
        if (query != null && query.isNotEmpty()) {
            pendingTask?.cancel()
            // A cancelled Timer cannot schedule again, so a new one is created.
            timer.cancel()
            timer = Timer()
            val task = DebounceSearchTask(query.toString())
            pendingTask = task
            timer.schedule(task, 350)
        }
        return results
    }

    override fun publishResults(query: CharSequence?, results: FilterResults?) {
        if (results != null) {
            Logger.log("sizeeee: " + results.count, Log.ERROR)
            Logger.log("sizeeee: " + suggestions.size, Log.ERROR)
            if (results.count > 0) {
                val suggestions = results.values!! as List<CommunitySuggestion>
                listener.publishSuggestions(query?.toString(), suggestions)
            } else {
                listener.publishSuggestions(query?.toString(), emptyList())
            }
        }
    }

    private fun searchSuggestions(query: CharSequence): FilterResults {
        val filterResults = FilterResults()
        try {
            // With no location, the previous suggestions are reused. On an exception the count
            // stays 0, and an empty list is published.
            location?.let {
                suggestions = communityManager.getCommunitySuggestions(query.toString(), it)
            }
            filterResults.values = suggestions
            filterResults.count = suggestions.size
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return filterResults
    }

    interface SuggestionsListener {
        fun publishSuggestions(query: String?, suggestions: List<CommunitySuggestion>)
    }

    inner class DebounceSearchTask(private val query: String) : TimerTask() {
        override fun run() {
            val searchResults = searchSuggestions(query)
            handler.post {
                // lastQuery is volatile because it is written on the filtering thread and read
                // here on the handler's thread.
                if (query == lastQuery) {
                    publishResults(query, searchResults)
                }
            }
            pendingTask = null
        }
    }
}
