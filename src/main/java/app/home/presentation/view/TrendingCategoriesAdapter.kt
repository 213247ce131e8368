/*
 * Shows categories as a RecyclerView list of rows, each with a name and a badge showing
 * categoryId, and tints the badge with the category's colour. setCategories supplies both the list
 * and the colour map and rebinds every row; onBindViewHolder then reads them for each position.
 * Clicks on the name or the badge go to the holder, which reads the Category from the view's tag
 * and passes it to the listener.
 */
package app.home.presentation.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Category

class TrendingCategoriesAdapter(val context: Context, val listener: OnCategoryClickListener) : RecyclerView.Adapter<TrendingCategoriesAdapter.CategoryViewHolder>() {

    internal var categories: List<Category>? = null
    var categoryColors: Map<String, String>? = null

    /**
     * categories and categoryColors must be set through setCategories before binding, since both
     * are unwrapped with !!.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories!![position]
        holder.countView.text = category.categoryId.toString()
        // Highlighted entries are matched with Category equality, and a match shows the
        // highlighted copy's categoryId.
        highlightedCategories?.let {
            val highLightedIndex = it.indexOf(category)
            if (highLightedIndex >= 0) {
                holder.countView.text = it[highLightedIndex].categoryId.toString()
            }
        }
        categoryColors!![category.name]?.let {
            // mutate() keeps the tint off drawable state shared with other rows; the cast needs a
            // GradientDrawable badge background in the layout.
            val countBackground = holder.countView.background.mutate()
            countBackground as GradientDrawable
            countBackground.setColor(Color.parseColor(it))
        } ?: run {
            // Rows without a colour get a fresh copy of the original badge, clearing a tint left
            // from a recycled row.
            holder.countView.background = holder.defaultBadgeState?.newDrawable()
        }
        holder.countView.setOnClickListener(holder)
        // The tag tells the shared click handler which Category the view belongs to.
        holder.countView.tag = category
        holder.nameView.text = category.name
        holder.nameView.setOnClickListener(holder)

        holder.nameView.tag = category
    }

    override fun getItemCount(): Int {
        return if (categories != null) categories!!.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_trending_item, parent, false)
        return CategoryViewHolder(view)
    }

    fun setCategories(categories: List<Category>, categoryColorMap: Map<String, String>) {
        this.categories = categories
        this.categoryColors = categoryColorMap
        notifyDataSetChanged()
    }

    internal var highlightedCategories: List<Category>? = null

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val nameView: TextView = itemView.findViewById<View>(R.id.text_view_name) as TextView
        val countView: TextView = itemView.findViewById<View>(R.id.text_view_count) as TextView
        /**
         * Captured when the holder is created, before any tint, so it holds the untinted badge.
         */
        val defaultBadgeState: Drawable.ConstantState? = countView.background?.constantState

        override fun onClick(v: View) {
            val category = v.tag as Category
            listener.onCategoryClick(category)
        }
    }

    interface OnCategoryClickListener {
        fun onCategoryClick(category: Category)
    }
}
