/*
 * Supplies address suggestions to an auto-complete field. AddressFilter queries the search service
 * off the UI thread and returns matches through onResultsPublished, which swaps in the new list
 * and refreshes the field. getView then binds each row's formatted address and a click action that
 * reports the chosen address to clickListener.
 */
package app.search.autocomplete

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
import mobi.dalmetix.app.domain.models.Address
import java.util.ArrayList

class AddressAutoCompleteAdapter(
    private val context: Context,
    searchManager: AvatarSearchService,
    val clickListener: AddressClickListener
) : BaseAdapter(), Filterable, AddressFilter.FilterResultListener {
    /**
     * Registers this adapter as the filter's listener, which is how search results reach
     * onResultsPublished.
     */
    private val filter = AddressFilter(searchManager, this)
    var addresses: List<Address?> = ArrayList()
        private set

    override fun getCount(): Int {
        return addresses.size
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItem(position: Int): Any? {
        return addresses[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: AutoCompleteViewHolder
        var convertView = convertView
        // Inflates a row and stores its holder as the tag only when no view is passed in to
        // recycle; a recycled row reuses its stored holder.
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            convertView =
                inflater.inflate(R.layout.location_search_auto_complete, parent, false)!!
            holder = AutoCompleteViewHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.getTag() as AutoCompleteViewHolder
        }
        val address = addresses[position]
        // A null entry gets no new text or click action.
        if (address != null) {
            holder.nameView.text = address.formattedAddress
            holder.itemView.setOnClickListener(AutoCompleteClickAction(clickListener, address))
        }
        return convertView!!
    }

    override fun onResultsPublished(constraint: CharSequence?, results: List<Address?>?) {
        // Empty or null results invalidate the data but keep the previous addresses; only a
        // non-empty result replaces the list, so three results make getCount return 3.
        if (results == null || results.isEmpty()) {
            notifyDataSetInvalidated()
        } else {
            addresses = results
            notifyDataSetChanged()
        }
    }

    inner class AutoCompleteViewHolder(view: View) {
        val nameView: TextView
        val itemView: View

        init {
            itemView = view
            nameView = view.findViewById<View>(R.id.location_name) as TextView
        }
    }

    interface AddressClickListener {
        fun onAddressClick(address: Address)
    }
}
