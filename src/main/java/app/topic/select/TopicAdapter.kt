/*
 * Shows a RecyclerView list of topic names. Each row has a circle tinted from a color array and a
 * tick mark that is active only on the one selected row. Tapping a row's layout_topic view stores
 * that row's position as selectedPosition and rebinds the whole list, so the tick moves there.
 * While topics is null or empty, getItemCount reports 0 rows, so nothing is bound.
 */
package app.topic.select

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import mobi.dalmetix.app.R

/**
 * Takes in a list of topic names to populate the user interface.
 */

class TopicAdapter(private val context: Context): RecyclerView.Adapter<TopicAdapter.ViewHolder>() {

    private val colors = context.resources.getIntArray(R.array.array_topic_category)
    var topics: MutableList<String>? = null
    var selectedPosition: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.layout_topic_row, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        topics!!.let { topicArr ->
            val topicName = topicArr[position]
            holder.itemView.also { topicLayout ->
                topicLayout.findViewById<CircleImageView>(R.id.image_view_user_topic_pic_background)
                    .setColorFilter(colors[position % colors.size])
                val topicNameView =
                    topicLayout.findViewById<TextView>(R.id.text_view_topic_name)
                val topic = topicName
                topicNameView.text = topic
                // Only the selected topic shows its tick mark
                if (selectedPosition != null && position == selectedPosition) {
                    topicLayout.findViewById<ImageView>(R.id.image_view_topic_tick_mark)
                        .isActivated = true
                } else {
                    topicLayout.findViewById<ImageView>(R.id.image_view_topic_tick_mark)
                        .isActivated = false
                }
                // The holder listens on both the row and layout_topic, but onClick acts only for a
                // view whose id is layout_topic.
                holder.itemView.setOnClickListener(holder)
                topicLayout.findViewById<ConstraintLayout>(R.id.layout_topic)
                    .setOnClickListener(holder)
                // The topic name is stored as the layout's tag, so it can be read from the clicked
                // view.
                topicLayout.findViewById<ConstraintLayout>(R.id.layout_topic)
                    .tag = topic
            }
        }
    }

    /**
     * Returns 0 both when topics is null and when it is empty.
     */
    override fun getItemCount(): Int {
        topics?.let {
            if (it.isNotEmpty()) {
                return it.size
            }
        }
        return 0
    }

    inner class ViewHolder(v: View): RecyclerView.ViewHolder(v), View.OnClickListener {

        override fun onClick(view: View?) {
            view?.let { v ->
                when (v.id) {
                    R.id.layout_topic -> {
                        // adapterPosition is the holder's current position in the list.
                        // notifyDataSetChanged rebinds every row, which also clears the tick on
                        // the previously selected row.
                        selectedPosition = this.adapterPosition
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
