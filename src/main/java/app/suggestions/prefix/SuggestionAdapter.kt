/*
 * Shows prefix suggestions in a list, one text row per string, with SuggestionFilter producing the
 * data. The filter runs a search and hands its result to onSuggestionsReady, which replaces the
 * list and refreshes the views; getView then binds each entry into a recycled row.
 */
package app.suggestions.prefix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import app.avatar.search.AvatarSearchService
import mobi.dalmetix.app.R

class SuggestionAdapter(val context: Context,
                        searchManager: AvatarSearchService,
                        presenter: PrefixSuggester) : BaseAdapter(), Filterable, SuggestionFilter.Callback {

    var suggestions: List<String> = ArrayList<String>()
    val inflater = LayoutInflater.from(context)
    val suggestionFilter = SuggestionFilter(searchManager, presenter, this)

    override fun getCount() = suggestions.size

    override fun getFilter(): Filter = suggestionFilter

    override fun getItem(position: Int): Any = suggestions[position]

    override fun getItemId(position: Int) = position.toLong()

    /**
     * A new row is inflated once and its ViewHolder kept in the tag; a recycled convertView reuses
     * that holder and skips findViewById.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val rootView: View
        if (convertView == null) {
            val root = inflater.inflate(R.layout.descritption_auto_complete, parent, false)!!
            holder = ViewHolder(root)
            root.tag = holder
            rootView = root
        } else {
            holder = convertView.tag as ViewHolder
            rootView = convertView
        }

        val item = suggestions[position]
        holder.nameLabel.text = item

        return rootView
    }

    /**
     * A null or empty result keeps the old list but calls notifyDataSetInvalidated, so the
     * attached view treats the data as no longer valid.
     */
    override fun onSuggestionsReady(constraint: CharSequence?, suggestions: List<String>?) {
        if (suggestions != null && suggestions.size>0) {
            this.suggestions = suggestions
            notifyDataSetChanged()
        } else {
            notifyDataSetInvalidated()
        }
    }

    inner class ViewHolder(val rootView: View) {
        val nameLabel = rootView.findViewById<View>(R.id.location_name) as TextView
    }
}
