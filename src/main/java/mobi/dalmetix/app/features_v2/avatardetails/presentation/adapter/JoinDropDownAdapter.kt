/*
 * Shows a list of join-option keys as drop-down rows, maps known keys to display labels, and
 * reports taps to a listener. Callers fill items and set itemClickListener. onCreateViewHolder
 * inflates a row, and its holder binds the views. A tap stores the row's position in
 * selectedPosition, then passes the raw key and the row view to the listener.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import mobi.dalmetix.app.R

class JoinDropDownAdapter(val context: Context) :
    RecyclerView.Adapter<ViewHolder>() {
    /**
     * List order is row order, and the raw key is what the listener receives, not the label.
     */
    var items: MutableList<String> = ArrayList()
    /**
     * -1 means no row has been tapped yet, and only a tap changes it.
     */
    var selectedPosition = -1
    var itemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the default type, so every row shares one layout.
        return super.getItemViewType(position)
    }

    inner class JoinViewHolder(itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.image_check)
        lateinit var imageCheck: ImageView

        @BindView(R.id.text_view_title)
        lateinit var title: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        @OnClick(R.id.relative_join_item)
        fun itemOnClick() {
            selectedPosition = adapterPosition
            // A listener must be set before any tap, because the non-null assertion throws
            // otherwise.
            itemClickListener!!.onItemClick(items[adapterPosition], itemView)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates JoinViewHolder.
        val viewHolder = holder as JoinViewHolder
        val item: String = items[position]
        // Unknown keys are shown unchanged; for example "guest" is displayed as "guest".
        when (item) {
            "interested" -> {
                viewHolder.title.text = "Interested"
            }
            "business" -> {
                viewHolder.title.text = "Join as Business"
            }
            "participant" -> {
                viewHolder.title.text = "Join as Participant"
            }
            else -> {
                viewHolder.title.text = item
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_join_dropdown_item, parent, false)
        return JoinViewHolder(view)
    }

    interface OnItemClickListener {
        fun onItemClick(option: String, view: View)
    }
}
