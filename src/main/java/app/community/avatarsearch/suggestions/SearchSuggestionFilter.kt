/*
 * Fetches avatar suggestions from CommunityService and narrows the cached list by the typed text
 * for an Android Filter. performFiltering runs on the Filter's worker thread: a single character
 * fetches at once, and longer input schedules a debounced SearchTask on a Timer while returning a
 * local match over the last cached list. SearchTask fetches on the timer thread and posts its
 * results through the Handler, dropping them if lastConstraint has moved on. Results travel to the
 * SuggestionListener as a map under the "search_suggestions" key. No fetch happens until location
 * is set, and setCommunityId must be called before a fetch with a location.
 */
package app.community.avatarsearch.suggestions

import android.util.Log

import android.os.Handler
import android.widget.Filter
import app.community.CommunityService
import app.log.Logger
import mobi.dalmetix.app.domain.models.AvatarSearchParams
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import mobi.dalmetix.app.domain.models.Location
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class SearchSuggestionFilter constructor(private val communityManager: CommunityService, private val listener: SuggestionListener) : Filter() {
    /**
     * Written by performFiltering on the worker thread and read inside runnables posted to the
     * handler's thread, as well as by adapters such as SearchResultsAdapter.
     */
    @Volatile
    var lastConstraint: String? = ""
    var location: Location? = null
    var searchParams: AvatarSearchParams? = null

    /**
     * Reading it before setCommunityId throws UninitializedPropertyAccessException, which
     * fetchSuggestions does as soon as location is non-null.
     */
    private lateinit var communityId: String
    /**
     * Replaced whenever a search is scheduled, because a cancelled java.util.Timer cannot schedule
     * new tasks.
     */
    private var timer: Timer = Timer()
    private var searchTask: SearchTask? = null
    private val handler = Handler()
    /**
     * Last server response, read by every filterCachedSuggestions call; an IOException or a null
     * location leaves the previous list in place.
     */
    private var suggestions: List<AvatarSearchSuggestion> = ArrayList()

    interface SuggestionListener {
        fun publishSuggestions(constraint: CharSequence?, suggestions: List<AvatarSearchSuggestion>?)
    }

    fun setCommunityId(communityId: String) {
        this.communityId = communityId
    }

    /**
     * True from the moment a search is scheduled until a task that is still the current one
     * finishes run.
     */
    fun isSearchPending(): Boolean {
        return searchTask != null
    }

    /**
     * Blocks the calling thread, which is either the filter's worker thread or the timer thread,
     * and asks for at most 25 suggestions.
     */
    fun fetchSuggestions(constraint: CharSequence) {
        try {
            if (location == null) {
                return
            }
            suggestions = communityManager.searchAvatarSuggestions(communityId, constraint.toString(), searchParams, location, 25)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        // For null or empty input this empty FilterResults is returned unchanged; its count of 0
        // makes publishResults report a null list.
        var result = FilterResults()
        if (constraint != null) {
            lastConstraint = constraint.toString()
            Logger.log("Constraint " + constraint.length, Log.ERROR)
            // With one character the fetch blocks, and the whole fresh list is returned without
            // local matching.
            if (constraint.length == 1) {
                fetchSuggestions(constraint)
                result = filterCachedSuggestions(null)
            } else if (constraint.length > 1) {
                // Debounce: only the last query typed within 350 ms hits the server
                searchTask?.cancel()
                timer.cancel()
                timer = Timer()
                searchTask = SearchTask(constraint.toString())
                timer.schedule(searchTask, 350)
                // The dropdown updates right away from the cache; e.g. cached "Anna", "Hannah",
                // "Bob" with "an" typed gives "Anna" and "Hannah" until the server answers.
                result = filterCachedSuggestions(constraint)
            }
        }
        return result
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // count is the number of map entries, so it is 1 for any result built by
        // filterCachedSuggestions, even one holding an empty list.
        if (results != null && results.count > 0) {
            val map = results.values as Map<String, List<AvatarSearchSuggestion>>
            listener.publishSuggestions(constraint, map["search_suggestions"])
        } else {
            listener.publishSuggestions(constraint, null)
        }
    }

    /**
     * Keeps the cached order, matches case-insensitively as a substring in the default locale, and
     * skips a suggestion already added (by equals).
     */
    protected fun filterCachedSuggestions(constraint: CharSequence?): FilterResults {
        val result = FilterResults()
        val filterResults = HashMap<String, List<AvatarSearchSuggestion>>()

        if (constraint == null || constraint.isEmpty()) {
            filterResults["search_suggestions"] = suggestions
        } else {
            val filteredList = ArrayList<AvatarSearchSuggestion>()
            for (suggestion in suggestions) {
                if (!filteredList.contains(suggestion)) {
                    val searchText = suggestion.searchText

                    if (searchText.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))) {
                        filteredList.add(suggestion)
                    }
                }
            }

            filterResults["search_suggestions"] = filteredList
        }

        result.values = filterResults
        // Always 1 here, because the map holds a single key whatever the list size.
        result.count = filterResults.size

        return result
    }

    /**
     * An inner class, so it can read and clear the filter's searchTask, suggestions and
     * lastConstraint.
     */
    private inner class SearchTask(private val constraint: String) : TimerTask() {
        override fun run() {
            fetchSuggestions(constraint)
            // Unfiltered, since the server was already queried with this text.
            val results = filterCachedSuggestions(null)

            // Results are delivered on the thread that created the filter, unless a newer
            // query has been typed since
            handler.post {
                if (constraint == lastConstraint) {
                    publishResults(constraint, results)
                }
            }

            // Cleared only if no newer task has replaced this one, so isSearchPending stays true
            // while a later search is still waiting.
            if (searchTask === this) {
                searchTask = null
            }
        }
    }
}
