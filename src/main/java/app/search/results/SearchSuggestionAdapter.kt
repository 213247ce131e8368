/*
 * Merges community suggestions and avatar name suggestions into one capped list, with a loader row
 * on top while a search is pending. search() stores the query and raises the active flag, then
 * starts SuggestionFilter for communities and, for queries longer than two characters,
 * SearchSuggestionFilter for avatars. Each filter reports back through its own publishSuggestions
 * overload, which replaces the matching list and clears that filter's pending flag when the
 * reported query is the current one. Item count, view type and binding all read the same flags and
 * lists, so community rows come first, then avatar rows, all shifted down one while the loader
 * shows.
 */
package app.search.results

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.community.CommunityService
import app.community.suggest.SuggestionFilter
import app.community.avatarsearch.suggestions.SearchSuggestionFilter
import java.util.Locale
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import mobi.dalmetix.app.domain.models.CommunitySuggestion
import mobi.dalmetix.app.domain.models.Location

class SearchSuggestionAdapter(private val context: Context,
                              private val communityManager: CommunityService,
                              private val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable,
        SuggestionFilter.SuggestionsListener,
        SearchSuggestionFilter.SuggestionListener {

    interface Listener {
        fun onCommunitySuggestionClick(suggestion: CommunitySuggestion)
        fun onAvatarSuggestionClick(suggestion: AvatarSearchSuggestion)
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class LoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Last query passed to search(); published results are compared against it, and it drives the
     * underlining.
     */
    private var searchQuery: String? = null
    /**
     * Set by search() and cleared once community results for the current query, or for a null or
     * empty query, are published; while it is true a loader row is added.
     */
    var isQueryActive = false
        private set

    /**
     * Plays the same role for the avatar lookup, but is set only when that lookup actually starts.
     */
    private var isLoadingAvatars = false

    /**
     * Cap on suggestion rows; the loader row is counted on top of it.
     */
    var maxItems = 5

    private var communitySuggestions: List<CommunitySuggestion> = listOf()
    private var avatarSuggestions: List<AvatarSearchSuggestion> = arrayListOf()

    private var searchFilter: SuggestionFilter
    val avatarFilter: SearchSuggestionFilter

    init {
        searchFilter = SuggestionFilter(context, this, communityManager)
        avatarFilter = SearchSuggestionFilter(communityManager, this)
    }

    override fun publishSuggestions(query: String?, results: List<CommunitySuggestion>) {
        // Results for an older query still replace the list, but the loader stays up for the newer
        // query that is still pending.
        if (searchQuery == query || query == null || query.isEmpty()) {
            isQueryActive = false
        }

        communitySuggestions = results
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return searchFilter
    }

    override fun getItemCount(): Int {
        var itemCount = communitySuggestions.size + avatarSuggestions.size
        // Example: 4 community plus 3 avatar suggestions gives 7, which is over 5, so a pending
        // search shows 6 rows (the loader plus five suggestions). When idle, 2 plus 1 suggestions
        // show 3 rows.
        return if (itemCount > maxItems) {
            var processingViews: Int
            processingViews = if (isQueryActive || isLoadingAvatars) {
                maxItems + 1
            } else {
                maxItems
            }
            processingViews
        } else {
            var processingViews: Int
            processingViews = if (isQueryActive || isLoadingAvatars) {
                itemCount + 1
            } else {
                itemCount
            }
            processingViews
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The loader can only sit at position 0 as type 1; every other row is a type 0 suggestion
        // row.
        return if (position == 0 && (isQueryActive || isLoadingAvatars)) {
            1
        } else 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        var index = index
        val viewType = getItemViewType(index)
        when (viewType) {
            0 -> {
                // the loader row takes position 0
                if (getItemViewType(0) == 1) {
                    // The index shifts down one so that adapter position 1 maps to the first
                    // suggestion.
                    index--
                }
                if (avatarSuggestions.isEmpty() && communitySuggestions.isEmpty()) {
                    return
                }
                // Item is community suggestion if below this index otherwise it is an avatar suggestion
                val suggestion: CommunitySuggestion?
                val avatarSuggestion: AvatarSearchSuggestion?
                if (index >= communitySuggestions.size) {
                    // Avatar rows follow the community rows: with 3 community suggestions, index 4
                    // reads avatarSuggestions[1].
                    avatarSuggestion = avatarSuggestions.get(index - communitySuggestions.size)
                    suggestion = null
                } else {
                    suggestion = communitySuggestions.get(index)
                    avatarSuggestion = null
                }
                val holder = viewHolder as HeaderViewHolder
                // The name comes from the community suggestion, then falls back to the avatar's
                // searchText, then to an empty string.
                val headerName: String = suggestion?.name ?: avatarSuggestion?.searchText ?: ""
                val constraint: CharSequence = searchQuery ?: ""
                if (constraint.length != 0) {
                    val lcaseHName = headerName.lowercase(Locale.getDefault())
                    val lcaseQuery = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                    if (lcaseHName.contains(lcaseQuery)) {
                        val headerNameSpanned = SpannableString(headerName)
                        val underlineSpan = UnderlineSpan()
                        // Only the first occurrence of the query in the name is underlined.
                        headerNameSpanned.setSpan(underlineSpan, lcaseHName.indexOf(lcaseQuery), lcaseHName.indexOf(lcaseQuery) + lcaseQuery.length, 0)
                        (holder.itemView.findViewById<View>(ViewIds.header_text) as TextView).setText(headerNameSpanned)
                    } else {
                        (holder.itemView.findViewById<View>(ViewIds.header_text) as TextView).setText(headerName)
                    }
                } else {
                    (holder.itemView.findViewById<View>(ViewIds.header_text) as TextView).setText(headerName)
                }
                (holder.itemView.findViewById<View>(ViewIds.subsection_items_view) as RecyclerView).setVisibility(View.GONE)
                // Community rows get the bold font and avatar rows the regular one; the font is
                // loaded from assets on each bind.
                if (suggestion != null) {
                    val mMuliBoldFont: Typeface? = Typeface.createFromAsset(context.assets, "fonts/Muli-Bold.ttf")
                    (holder.itemView.findViewById<View>(ViewIds.header_text) as TextView).setTypeface(mMuliBoldFont)
                    holder.itemView.setOnClickListener {
                        listener.onCommunitySuggestionClick(suggestion)
                    }
                }
                if (avatarSuggestion != null) {
                    val mMuliRegularFont: Typeface? = Typeface.createFromAsset(context.assets, "fonts/Muli-Regular.ttf")
                    (holder.itemView.findViewById<View>(ViewIds.header_text) as TextView).setTypeface(mMuliRegularFont)
                    holder.itemView.setOnClickListener {
                        listener.onAvatarSuggestionClick(avatarSuggestion)
                    }
                }
            }
            // The loader row needs no binding; the cast only enforces the holder type.
            1 -> viewHolder as LoaderViewHolder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            0 -> {
                var view: View = inflater.inflate(R.layout.search_list_header, parent, false)
                viewHolder = HeaderViewHolder(view)
            }
            1 -> {
                var view: View = inflater.inflate(R.layout.loader_item, parent, false)
                viewHolder = LoaderViewHolder(view)
            }
        }
        // getItemViewType returns only 0 or 1, and each of these branches assigns a holder.
        return viewHolder!!
    }

    override fun publishSuggestions(query: CharSequence?, results: List<AvatarSearchSuggestion>?) {
        // A null or empty query clears the avatar loader as well. search() sends a null query for
        // short queries to clear it.
        if (searchQuery == query?.toString() || query == null || query.isEmpty()) {
            isLoadingAvatars = false
        }

        // Avatar results are kept only for queries longer than one character, and only entries
        // whose searchType is "name"; otherwise the list is emptied.
        if (results != null && query != null && query.toString().length > 1) {
            avatarSuggestions = results.filter { it.searchType == "name" }
        } else {
            avatarSuggestions = listOf()
        }

        notifyDataSetChanged()
    }

    fun search(query: String?) {
        searchQuery = query
        isQueryActive = true

        // This first notify shows the loader row right away. The community filter is an
        // android.widget.Filter, which filters asynchronously, so its results arrive later through
        // publishSuggestions.
        notifyDataSetChanged()

        // search for community suggestions
        searchFilter.filter(query)

        // search for avatar suggestions
        if (query != null && query.length > 2) {
            // Avatar lookup runs only for queries of three or more characters. Shorter or null
            // queries clear any avatar results at once through the avatar publishSuggestions
            // overload.
            isLoadingAvatars = true
            avatarFilter.filter(query)
        } else {
            isLoadingAvatars = false
            publishSuggestions(null, arrayListOf<AvatarSearchSuggestion>())
        }

        notifyDataSetChanged()
    }

    /**
     * Both filters get the same location, so community and avatar results are scoped alike; the
     * avatar filter is also given a fixed community id.
     */
    fun setLocation(location: Location) {
        searchFilter.location = location
        avatarFilter.location = location
        avatarFilter.setCommunityId("5cd29ef3f625a6f3912158d3")
    }
}
