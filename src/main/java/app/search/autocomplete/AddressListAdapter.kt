/*
 * Shows a fixed list of addresses in a RecyclerView; each row shows the formatted address and
 * passes it to the listener through AddressClickAction when tapped. The list is stored as given,
 * without copying.
 */
package app.search.autocomplete

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Address

class AddressListAdapter(context: Context, addressList: List<Address?>, listener: AddressItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val addresses: List<Address?>
    private val inflater: LayoutInflater
    val listener: AddressItemClickListener?

    init {
        inflater = LayoutInflater.from(context)
        addresses = addressList
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    /**
     * The second parameter receives the view type despite its name; every type gets the same row
     * layout, so the cast in onBindViewHolder holds.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_search_content, viewGroup, false)
        return AddressViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as AddressViewHolder
        val address = addresses[position]
        // Every entry must be non-null, since a null address throws here when bound.
        holder.textView.text = address!!.formattedAddress
        holder.textView.setOnClickListener(AddressClickAction(listener, address))
    }

    interface AddressItemClickListener {
        fun onItemClick(address: Address)
    }

    inner class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView

        init {
            textView = itemView.findViewById<View>(R.id.text_view_search_content) as TextView
        }
    }
}
