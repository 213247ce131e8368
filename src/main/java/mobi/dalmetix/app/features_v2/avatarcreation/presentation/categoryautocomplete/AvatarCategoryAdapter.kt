/*
 * Shows each string in `categories` as a row with a coloured badge and the category text, and
 * reports taps to an optional listener. onCreateViewHolder inflates the row, and the holder binds
 * its views through ButterKnife and handles its own clicks. onBindViewHolder fills the row and
 * stores the category in the row view's tag, which onClick later reads back. Assigning
 * `categories` does not refresh the list, so the owner must call notifyDataSetChanged after
 * replacing it.
 */
package mobi.dalmetix.app.features_v2.avatarcreation.presentation.categoryautocomplete

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import mobi.dalmetix.app.R

/**
 * Adapter for avatar category suggestions
 */
class AvatarCategoryAdapter(private val context: Context, private val listener: OnCategoryClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater
    /**
     * Replaced as a whole by the owner; nothing here notifies the RecyclerView when it changes.
     */
    var categories: List<String> = ArrayList()

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as AvatarCategoryViewHolder
        val category: String = categories[i]
        holder.categoryImageView.setBackgroundResource(R.drawable.create_avatar_availability_day_background_selected)
        // Colours cycle by position: with six entries, position 7 uses index 7 % 6 = 1. SRC_IN
        // keeps the drawable's shape and replaces its colour. This runs after
        // setBackgroundResource so the filter applies to the new background.
        holder.categoryImageView.background.setColorFilter(Color.parseColor(CATEGORY_COLORS[i % CATEGORY_COLORS.size]),  PorterDuff.Mode.SRC_IN)
        holder.categoryTextView.text = category
        // Storing the category on the row lets onClick recover it without looking up an adapter
        // position.
        holder.itemView.tag = category
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.layout_avatar_category_suggestion, viewGroup, false)
        return AvatarCategoryViewHolder(view)
    }

    inner class AvatarCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        @BindView(R.id.image_view_category)
        lateinit var categoryImageView: ImageView
        @BindView(R.id.text_view_category)
        lateinit var categoryTextView: TextView

        override fun onClick(v: View) {
            // The cast depends on onBindViewHolder having set the tag to a String before any tap.
            val category: String = v.tag as String
            listener?.onCategoryClick(category)
        }

        init {
            ButterKnife.bind(this, itemView)
            itemView.setOnClickListener(this)
        }
    }

    interface OnCategoryClickListener {
        fun onCategoryClick(category: String)
    }

    companion object {
        private val CATEGORY_COLORS: Array<String> = arrayOf("#E74C3C","#F1C40F","#2ECC71","#26C9FF","#9B59B6","#34495E")
    }

    init {
        inflater = LayoutInflater.from(context)
    }
}
