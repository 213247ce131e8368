/*
 * Backs an autocomplete dropdown of names. The adapter owns a LocationFilter that reports matches
 * back through onResultPublished, which swaps in the new list and refreshes, or invalidates the
 * view when no match comes back. Rows reuse a RowHolder kept in the view tag, and each row gets a
 * click listener built from its holder and its name.
 */
package app.location.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import app.cause.repository.CauseRepository
import mobi.dalmetix.app.R

class LocationSearchAdapter(private val context: Context, private val causeManager: CauseRepository, val clickListener: ItemClickListener): BaseAdapter(), Filterable, LocationFilter.ItemFilterListener {

    var items: List<String> = ArrayList()
    private val filter = LocationFilter(causeManager, this)

    override fun onResultPublished(filter: CharSequence?, results: List<String>?) {
        results?.let {
            // On an empty or null result, items keeps the previous list and only the view is
            // invalidated, so getCount still reports the old size.
            if (it.isEmpty()) {
                notifyDataSetInvalidated()
            } else {
                items = it
                notifyDataSetChanged()
            }
        } ?: notifyDataSetInvalidated()
    }

    override fun getCount() = items.size

    override fun getFilter() = filter

    override fun getItem(position: Int) = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View?
        val holder: RowHolder
        // A recycled row already carries its RowHolder in the tag, so the findViewById lookups run
        // only when a row is first inflated.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.location_search_auto_complete, parent, false)
            holder = RowHolder(view!!)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as RowHolder
        }
        val city = items[position]
        city?.let {
            holder.also {
                it.nameView.text = city
                it.rowView.setOnClickListener(app.location.search.ItemClickListener(it, city))
            }
        }
        return view!!
    }

    interface ItemClickListener {
        fun onItemClick(name: String)
    }

    /**
     * @param rowView
     */
    inner class RowHolder(rowView: View) {

        val rowView = rowView
        val nameView = rowView.findViewById<View>(R.id.location_name) as TextView
        val adapter: LocationSearchAdapter
            get() = this@LocationSearchAdapter
    }
}
