/*
 * Shows avatar search results in a RecyclerView, driven by the same SearchSuggestionFilter as the
 * autocomplete but keeping only "name" suggestions, each with the matched text underlined. Calling
 * getFilter().filter(text) starts fetches, and publishSuggestions stores the name rows for queries
 * longer than one character and clears them otherwise. A loader row sits at position 0 while
 * loading is true or the filter has a debounced search pending, and the visible suggestions are
 * capped at maxVisibleItems. onBindViewHolder shifts positions by one whenever that loader row is
 * present.
 */
package app.search.results

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.community.CommunityService
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import app.community.avatarsearch.suggestions.SearchSuggestionFilter
import java.util.Locale

class SearchResultsAdapter(context: Context, communityManager: CommunityService, private val listener: ResultClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable, SearchSuggestionFilter.SuggestionListener {

    interface ResultClickListener {
        fun onResultClick(suggestion: AvatarSearchSuggestion)
    }

    class HeaderViewHolder(v: View) : RecyclerView.ViewHolder(v)
    class LoaderViewHolder(v: View) : RecyclerView.ViewHolder(v)

    private val typeface = Typeface.createFromAsset(context.assets, "fonts/Muli-Regular.ttf")
    private val context: Context
    private var suggestions: List<AvatarSearchSuggestion> = ArrayList()
    private val filter: SearchSuggestionFilter
    private val maxVisibleItems: Int
    /**
     * Compared with the published constraint to decide whether loading ends.
     */
    private var lastQuery: String? = null
    private var loading = false

    init {
        maxVisibleItems = 5
        this.context = context
        filter = SearchSuggestionFilter(communityManager, this)
    }

    override fun publishSuggestions(constraint: CharSequence?, suggestions: List<AvatarSearchSuggestion>?) {
        // loading is cleared when the published text equals lastQuery or is null or empty.
        if (lastQuery == constraint?.toString() || constraint == null || constraint.isEmpty()) {
            loading = false
        }
        // Queries of one character show nothing; e.g. "a" yields an empty list even though the
        // filter fetched suggestions for it.
        if (suggestions != null && constraint != null && constraint.toString().length > 1) {
            this.suggestions = suggestions.filter { it.searchType == "name" }
        } else {
            this.suggestions = emptyList()
        }
        notifyDataSetChanged()
    }

    override fun getFilter() = this.filter
    /**
     * E.g. 8 suggestions with a search pending gives 5 + 1 = 6 rows, while 3 suggestions and
     * nothing pending gives 3.
     */
    override fun getItemCount() = if (this.suggestions.size > this.maxVisibleItems) this.maxVisibleItems + (if (loading || filter.isSearchPending()) 1 else 0) else this.suggestions.size + (if (loading || filter.isSearchPending()) 1 else 0)
    /**
     * Type 1 is the loader and appears only at position 0; every other row is type 0.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0 && (loading || filter.isSearchPending())) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p: Int) {
        // The loader row, when shown, occupies position 0
        val position = if (getItemViewType(0) == 1) p - 1 else p
        when (getItemViewType(p)) {
            0 -> {
                if (suggestions.isEmpty() && suggestions.isEmpty()) return
                val headerHolder = holder as HeaderViewHolder
                val headerData = this.suggestions[position]
                val tvHeader = headerHolder.itemView.findViewById<TextView>(ViewIds.header_text)

                tvHeader.text = headerData.searchText
                tvHeader.typeface = typeface
                val keyword = this.filter.lastConstraint
                if (keyword != null) {
                    val name = headerData.searchText
                    val nameLower = name.lowercase(Locale.getDefault())
                    val constraintLower = keyword.lowercase(Locale.getDefault())
                    // Trim whitespace from both ends of the typed query
                    var start = 0
                    var end = constraintLower.length - 1
                    var trimmed = false
                    while (start <= end) {
                        val str = if (!trimmed) constraintLower[start] else constraintLower[end]
                        if (!trimmed) {
                            if (str <= ' ') start += 1 else trimmed = true
                        } else {
                            if (str > ' ') break
                            end -= 1
                        }
                    }
                    val constraintTrim = constraintLower.subSequence(start, end + 1).toString()

                    // A query that is entirely blank trims to an empty string, which every name
                    // contains, giving a zero-length span at offset 0.
                    if (nameLower.contains(constraintTrim)) {
                        // Underline the part of the name that matches the query
                        val spannable = SpannableString(name)
                        val spanUnderline = UnderlineSpan()

                        // Both offsets come from the first match in the lowercased name, and the
                        // span is applied to the original name text.
                        spannable.setSpan(spanUnderline, nameLower.indexOf(constraintTrim, 0, false), nameLower.indexOf(constraintTrim, 0, false) + constraintTrim.length, 0)
                        tvHeader.text = spannable
                    } else {
                        tvHeader.text = name
                    }
                } else {
                    tvHeader.text = headerData.searchText
                }

                // The subsection area of the header layout is hidden, so each result shows as a
                // single line.
                headerHolder.itemView.findViewById<View>(ViewIds.subsection_items_view).visibility = View.GONE
                headerHolder.itemView.setOnClickListener(HeaderClickListener(headerHolder))
            }

            1 -> (holder as LoaderViewHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (type) {
            // Type 0 inflates the header row and type 1 the loader; any other type throws.
            0 -> HeaderViewHolder(LayoutInflater.from(this.context).inflate(R.layout.search_list_header, parent, false))
            1 -> LoaderViewHolder(LayoutInflater.from(this.context).inflate(R.layout.loader_item, parent, false))
            else -> throw NullPointerException()
        }
    }
}
