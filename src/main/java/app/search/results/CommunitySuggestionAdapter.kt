/*
 * Shows up to three community suggestions in a RecyclerView, each as a header row whose name has
 * the query's match underlined. The adapter serves as its own Filterable by handing out a
 * SuggestionFilter built with itself as listener. That filter calls publishSuggestions with a
 * query and a result list, which replaces the stored list and query and rebinds every row.
 * Clicking a row passes that row's suggestion to the Listener.
 */
package app.search.results

import android.content.Context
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
import java.util.Locale
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.CommunitySuggestion

class CommunitySuggestionAdapter(private val context: Context, private val communityManager: CommunityService, private val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable,
        SuggestionFilter.SuggestionsListener {

    interface Listener {
        fun onCommunitySuggestionClick(suggestion: CommunitySuggestion?)
    }

    override fun getItemCount(): Int {
        // Rows are capped at three even when more results arrive, so five results show only the
        // first three.
        return if (communitySuggestions.size > 3) 3 else communitySuggestions.size
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var communitySuggestions: List<CommunitySuggestion> = listOf()

    /**
     * Built in init with this adapter as its SuggestionsListener, so filter results come back
     * through publishSuggestions.
     */
    private var suggestionFilter: SuggestionFilter

    /** The query of the last published result; its match in each name is underlined. */
    private var lastConstraint: String = ""

    init {
        suggestionFilter = SuggestionFilter(context, this, communityManager)
    }


    override fun publishSuggestions(query: String?, results: List<CommunitySuggestion>) {
        communitySuggestions = results
        // A null query is stored as empty, which makes onBindViewHolder show plain names with no
        // underline.
        lastConstraint = query ?: ""
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return suggestionFilter
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        val suggestion = communitySuggestions[index]
        val holder = viewHolder as ItemViewHolder
        val headerName = suggestion.name
        val constraint: CharSequence = lastConstraint
        if (constraint.isEmpty()) {
            (holder.itemView.findViewById<View>(ViewIds.header_text) as TextView).setText(suggestion.name)
        } else {
            val lcaseHName = headerName!!.lowercase(Locale.getDefault())
            // The query is lowercased and trimmed of leading and trailing spaces and control
            // characters (any char <= ' '), so " Park " still matches "Central Park".
            val lcaseQuery = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
            if (lcaseHName.contains(lcaseQuery)) {
                val headerNameSpanned = SpannableString(headerName)
                val underlineSpan = UnderlineSpan()
                // The span starts at the first match in the lowercased name: query "park" in
                // "Central Park" gives start 8 and end 8 + 4 = 12.
                headerNameSpanned.setSpan(underlineSpan, lcaseHName.indexOf(lcaseQuery), lcaseHName.indexOf(lcaseQuery) + lcaseQuery.length, 0)
                (holder.itemView.findViewById<View>(ViewIds.header_text) as TextView).setText(headerNameSpanned)
            } else {
                (holder.itemView.findViewById<View>(ViewIds.header_text) as TextView).setText(headerName)
            }
        }
        (holder.itemView.findViewById<View>(ViewIds.subsection_items_view) as RecyclerView).setVisibility(View.GONE)
        // The nested subsection list of the shared header layout was hidden just above, so each
        // row shows only its name. The click listener is set on every bind, so a recycled view
        // reports the suggestion it currently shows.
        holder.itemView.setOnClickListener {
            listener.onCommunitySuggestionClick(suggestion)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.search_list_header, parent, false)
        return ItemViewHolder(view)
    }
}
