/*
 * Binds map categories to a RecyclerView, followed by an optional trailing "view all" row, and
 * forwards taps to a CategoryListener. View type 0 is a category row and viewAllType (1) is the
 * trailing row, chosen only by position against categories.size. Category rows get a name, an icon
 * and a tint picked by avatar type, plus a picture loaded through the media player factory.
 * Changing categories or hasViewAll triggers no refresh by itself.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.map

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.image.MediaImageLoader
import butterknife.ButterKnife
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Category

class CategoriesAdapter internal constructor(private val context: Context, private val listener: CategoryListener, private val mediaPlayerFactory: MediaPlayerFactory) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface CategoryListener {
        fun onCategoryClick(category: Category)
        fun onViewAllClick()
    }

    val categories: MutableList<Category> = ArrayList()
    private val viewAllType = 1
    var hasViewAll = true
    /**
     * With 3 categories, positions 0-2 are category rows and position 3 is the "view all" row.
     * When hasViewAll is false getItemCount stops at 3, so position 3 is never requested.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < categories.size) 0 else viewAllType
    }

    override fun getItemCount(): Int {
        return categories.size + if (hasViewAll) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        @LayoutRes val layoutRes: Int
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 0) {
            layoutRes = R.layout.item_map_bottom_sheet_category
            // Inflated with attachToRoot false because RecyclerView adds the item view itself.
            val view = LayoutInflater.from(parent.context)
                    .inflate(layoutRes, parent, false)
            viewHolder = CategoryViewHolder(view)
        } else if (viewType == viewAllType) {
            layoutRes = R.layout.layout_bottom_sheet_view_all
            val view = LayoutInflater.from(parent.context)
                    .inflate(layoutRes, parent, false)
            viewHolder = ViewAllViewHolder(view)
        } else {
            throw IllegalArgumentException("Invalid View Type " + viewType)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == 0) {
            val categoryViewHolder = holder as CategoryViewHolder?
            val category = categories[position]
            categoryViewHolder!!.category = category
            categoryViewHolder.nameView.text = category.name
            categoryViewHolder.countView.text = category.categoryId.toString()
            // Both when expressions have no else branch, so they compile only while they cover
            // every AvatarType; a new type needs an icon and a colour here.
            @DrawableRes val iconId: Int = when (category.avatarType) {
                AvatarType.AVATAR_TYPE_PEOPLE -> R.drawable.ic_logo_people
                AvatarType.AVATAR_TYPE_BUSINESS -> R.drawable.ic_logo_business
                AvatarType.AVATAR_TYPE_EVENT -> R.drawable.ic_logo_event
                AvatarType.AVATAR_TYPE_CAUSE -> R.drawable.ic_logo_cause
            }
            // The icon sits on the left of the count text, with no top, right or bottom drawable.
            categoryViewHolder.countView.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0)
            // Despite its name, this holds a colour resource id, which tints the count view's
            // background below.
            val avatarType: Int = when (category.avatarType) {
                AvatarType.AVATAR_TYPE_PEOPLE -> R.color.people
                AvatarType.AVATAR_TYPE_BUSINESS -> R.color.business
                AvatarType.AVATAR_TYPE_EVENT -> R.color.event
                AvatarType.AVATAR_TYPE_CAUSE -> R.color.cause
            }
            categoryViewHolder.countView.backgroundTintList = context.resources.getColorStateList(avatarType)
            categoryViewHolder.countView.visibility = View.VISIBLE
            val img = category.iconUrl

            // A null or empty URL shows the default picture; setting it explicitly also replaces
            // whatever a recycled holder showed before.
            if (img != null && img.isNotEmpty()) {
                val factory: OpenableMediaPlayer = mediaPlayerFactory.create("image/*")
                (factory as MediaImageLoader).loadUrlImage(context, categoryViewHolder.itemView.findViewById<AppCompatImageView>(R.id.image_view_pic), img)
            } else {
                categoryViewHolder.itemView.findViewById<AppCompatImageView>(R.id.image_view_pic).setImageResource(R.drawable.ic_avatar_default_2)
            }
        } else if (viewType != viewAllType) {
            throw IllegalArgumentException("Invalid View Type " + viewType)
        }
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.text_view_name)
        val countView: TextView = itemView.findViewById(R.id.text_view_avatar_count)
        var category: Category? = null

        init {
            // Set once and reads category at tap time, so a recycled holder reports the category
            // bound last; a tap before any bind throws on the !!.
            itemView.setOnClickListener { view: View? -> listener.onCategoryClick(category!!) }
        }

    }

    inner class ViewAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The generated binding connects debounced taps on text_view_view_all to
            // onViewAllClick.
            ButterKnife.bind(this, itemView)
        }

        fun onViewAllClick() {
            listener.onViewAllClick()
        }
    }

}
