/*
 * Feeds an autocomplete dropdown with avatar search suggestions held in a single list. Typed text
 * goes to the SearchSuggestionFilter built below, which calls publishSuggestions back with a new
 * list; the adapter swaps its list and notifies the widget, and getCount, getItem and getView all
 * read from that list. getItem hands the widget each suggestion's searchText, while a row tap
 * passes the whole suggestion to clickListener.
 */
package app.community.avatarsearch.suggestions

import android.util.Log

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import app.community.CommunityService
import app.log.Logger
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import app.community.page.ui.CommunityPageListAdapter

class AvatarSearchAutoCompleteAdapter(communityManager: CommunityService, private val clickListener: OnSuggestionClickListener) : CommunityPageListAdapter(), SearchSuggestionFilter.SuggestionListener {

    interface OnSuggestionClickListener {
        fun onSuggestionClick(suggestion: AvatarSearchSuggestion)
    }

    class ViewHolder {
        lateinit var title: TextView
        lateinit var icon: ImageView
    }

    /**
     * Passing this as the listener routes every filter result back into publishSuggestions below.
     */
    private val filter: SearchSuggestionFilter = SearchSuggestionFilter(communityManager, this)
    /**
     * Replaced as a whole, never changed in place; it starts empty, so getCount is 0 until the
     * first publish.
     */
    private var suggestions: List<AvatarSearchSuggestion> = ArrayList()

    /**
     * A null list keeps the current rows but tells the widget the data is invalid, while a
     * non-null list replaces the rows and reports a change.
     */
    override fun publishSuggestions(constraint: CharSequence?, suggestions: List<AvatarSearchSuggestion>?) {
        Logger.log("PUBLISH", Log.ERROR)
        if (suggestions != null) {
            this.suggestions = suggestions
            notifyDataSetChanged()
        } else {
            notifyDataSetInvalidated()
        }
    }

    override fun getCount(): Int {
        return suggestions.size
    }

    override fun getFilter(): Filter {
        return this.filter
    }

    override fun getItem(position: Int): Any? {
        // The widget receives the text rather than the suggestion object, so that string is what a
        // chosen row yields.
        return suggestions[position].searchText
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        // A new row is inflated once and its two views cached in the tag; a recycled row reuses
        // the cached holder instead of looking the views up again.
        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_avatar_search_suggestion, parent, false)
            holder = ViewHolder()
            holder.title = view.findViewById(R.id.text_view_suggestion)
            holder.icon = view.findViewById(R.id.image_view_suggestion_icon)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }
        val suggestion = suggestions[position]

        holder.icon.visibility = View.VISIBLE

        // Only "name" and "category" set a background. Any other type clears the background the
        // recycled view already had.
        if (suggestion.searchType == "name") {
            holder.icon.setBackgroundResource(R.drawable.avatar_search_type_name_icon)
        } else if (suggestion.searchType == "category") {
            holder.icon.setBackgroundResource(R.drawable.avatar_search_type_category_icon)
        } else {
            holder.icon.setBackgroundResource(0)
        }

        holder.title.text = suggestion.searchText
        // The listener is set again on every bind so that a recycled row calls back with its
        // current suggestion, not the one it showed before.
        view.setOnClickListener { clickListener.onSuggestionClick(suggestion) }

        return view
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the ID, so IDs follow rows, not suggestions, when the list
        // changes.
        return position.toLong()
    }
}
