/*
 * Shows community suggestions in an autocomplete dropdown and reports the one the user taps.
 * SuggestionFilter looks up suggestions and hands them back through publishSuggestions, which
 * replaces the list and redraws. getCount, getItem and getView all read that same list, and a tap
 * on a row goes to the LocationSuggestionListener. setLocation passes on the location the filter
 * uses for each lookup.
 */
package app.community.suggest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView
import app.community.CommunityService
import app.feedback.dialog.BaseListAdapter
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.CommunitySuggestion
import mobi.dalmetix.app.domain.models.Location

class CommunityAutoCompleteAdapter(val context: Context, val communityManager: CommunityService, val listener: LocationSuggestionListener)
    : SuggestionFilter.SuggestionsListener, BaseListAdapter() {

    var suggestions: List<CommunitySuggestion> = emptyList()
    private val filter = SuggestionFilter(context, this, communityManager)
    fun setLocation(location: Location) {
        filter.location = location
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var myViewHolder: ViewHolder
        var row: View
        // A row is inflated only when no recycled view is given. Its ViewHolder is kept in the
        // tag, so a recycled row skips findViewById.
        if (convertView == null) {
            row = LayoutInflater.from(context).inflate(R.layout.layout_community_autocomplete, parent, false)

            myViewHolder = ViewHolder()
            myViewHolder.suggestionText = row.findViewById(R.id.text_view_suggestion) as TextView

            row.tag = myViewHolder

        } else {
            row = convertView
            myViewHolder = row.tag as ViewHolder
        }

        myViewHolder.suggestionText.text = suggestions[position].name

        // The click listener is set again on every bind and reads suggestions only at click time.
        // A recycled row therefore reports the item at its current position in the current list.
        row.setOnClickListener(View.OnClickListener {
            listener.onSuggestionSelected(suggestions[position])
        })

        return row
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItem(position: Int): Any {
        return suggestions[position]
    }

    override fun getCount(): Int {
        return suggestions.size
    }

    /**
     * Replacing the list and notifying is what refreshes the dropdown; an empty list clears it.
     */
    override fun publishSuggestions(query: String?, suggestions: List<CommunitySuggestion>) {
        this.suggestions = suggestions
        notifyDataSetChanged()
    }

    class ViewHolder {
        lateinit var suggestionText: TextView
    }

    override fun getFilter(): Filter {
        return filter
    }

    interface LocationSuggestionListener {
        fun onSuggestionSelected(suggestion: CommunitySuggestion)
    }
}
