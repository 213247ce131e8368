/*
 * Shows one row per category string, each with that category, the user's name, an avatar icon and
 * a create button that reports the row's category to the listener. onCreateViewHolder reloads the
 * icon array each time, recycling the previous one, and onBindViewHolder reads that array. Binding
 * therefore relies on at least one holder having been created first. Rows are reused, so binding
 * resets the avatar, the stored category and the right margin every time.
 */
package app.avatars.list

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.links.avatarIcons
import de.hdodenhof.circleimageview.CircleImageView
import mobi.dalmetix.app.R

class SuggestedAvatarAdapter(
    private val context: Context,
    private var categories: ArrayList<String>,
    private var userName: String,
    private val listener: SuggestionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until the first onCreateViewHolder call; the forced unwraps in onBindViewHolder depend
     * on that call having happened.
     */
    private var avatars: TypedArray? = null

    inner class AvatarViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        /**
         * Set in onBindViewHolder just before the click listener is attached, so a click reports
         * the category of the row as currently bound, not an earlier one.
         */
        lateinit var selectedCategory: String
        override fun onClick(view: View?) {
            // Only clicks on the create button forward the category; any other view routed to this
            // listener is ignored.
            if (view == itemView.findViewById<TextView>(ViewIds.text_view_create_button)) listener.onCategorySelected(
                selectedCategory
            )
        }

        /**
         * Keeps the left, top and bottom margins; if the view's layout params carry no margins,
         * nothing changes.
         */
        fun setRightMargin(view: View, right: Int) {
            if (view.layoutParams is MarginLayoutParams) {
                val p = view.layoutParams as MarginLayoutParams
                p.setMargins(p.leftMargin, p.topMargin, right, p.bottomMargin)
                view.requestLayout()
            }
        }
    }

    interface SuggestionListener {
        fun onCategorySelected(category: String)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AvatarViewHolder
        val selectedCategory = categories[position]
        viewHolder.itemView.findViewById<TextView>(ViewIds.text_view_category).text =
            selectedCategory
        viewHolder.itemView.findViewById<TextView>(ViewIds.text_view_name).text = userName
        // The index wraps with modulo, so with 4 icons position 5 uses icon 1; -1 is the value
        // returned if that entry holds no resource.
        viewHolder.itemView.findViewById<CircleImageView>(ViewIds.image_view_circle)
            .setImageResource(avatars!!.getResourceId(viewHolder.position % avatars!!.length(),
                -1))
        viewHolder.selectedCategory = selectedCategory
        viewHolder.itemView.findViewById<TextView>(ViewIds.text_view_create_button)
            .setOnClickListener(viewHolder)
        // the last row gets a 100dp right margin, all others none
        if (viewHolder.position + 1 == itemCount) viewHolder.setRightMargin(viewHolder.itemView,
            (100 * Resources.getSystem().displayMetrics.density).toInt()) else viewHolder.setRightMargin(
            viewHolder.itemView, 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each new holder replaces the shared array after recycling the old one; rows already
        // bound keep their images because the resource id was already applied.
        avatars?.recycle()
        avatars = avatarIcons(context)
        return AvatarViewHolder(LayoutInflater.from(context)
            .inflate(R.layout.layout_suggested_avatar_row, parent, false))
    }
}
