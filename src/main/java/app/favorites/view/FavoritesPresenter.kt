/*
 * Shows favorites as an expandable list in which each named group is a parent row and its
 * favorites are the child rows. Every group added through addGroup is followed by an empty spacer
 * section, so parent positions alternate between groups and spacers. getParentViewType,
 * isParentViewType and onCreateParentViewHolder all rely on this alternation. Group rows show a
 * name, an icon, a count and an arrow that turns with the expansion state. Child rows show a
 * favorite's name, its category and, when it has a picture, a thumbnail, and each one reports
 * clicks through FavoriteClickListener.
 */
package app.favorites.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.ViewIds
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter
import app.image.MediaImageLoader
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.media.service.MediaService
import de.hdodenhof.circleimageview.CircleImageView
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Favorite

class FavoritesPresenter(
    val context: Context,
    val mediaManager: MediaService,
    val mediaPlayerFactory: MediaPlayerFactory,
    val listener: OnFavoriteClickListener
) : ExpandableRecyclerAdapter<FavoriteSection, Favorite, FavoriteSectionViewHolder, FavoriteMediaViewHolder>
(ArrayList()) {

    /**
     * Created once from the constructor's context and reused for every parent and child row
     * inflated below.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        // Rebinding the parent on expand or collapse is what updates its arrow, because
        // onBindParentViewHolder sets the rotation from holder.isExpanded.
        setExpandCollapseListener(object : ExpandableRecyclerAdapter.ExpandCollapseListener {
            override fun onParentExpanded(groupPosition: Int) {
                this@FavoritesPresenter.notifyParentChanged(groupPosition)
            }

            override fun onParentCollapsed(groupPosition: Int) {
                this@FavoritesPresenter.notifyParentChanged(groupPosition)
            }
        })
    }

    interface OnFavoriteClickListener {
        fun onFavoriteClick(favorite: Favorite)
    }

    /**
     * View types come from getParentViewType: 0 for even group positions, 2 for odd ones. Any other type throws.
     */
    override fun onCreateParentViewHolder(parent: ViewGroup, viewType: Int): FavoriteSectionViewHolder {
        val holder: FavoriteSectionViewHolder
        when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.item_bookmark_group, parent, false)
                holder = FavoriteSectionViewHolder(view)
            }
            2 -> {
                val view = inflater.inflate(R.layout.profile_settings_marker, parent, false)
                holder = FavoriteSectionViewHolder(view)
            }
            else -> {
                throw IllegalArgumentException(viewType.toString())
            }
        }
        return holder
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): FavoriteMediaViewHolder {
        val view = inflater.inflate(R.layout.item_bookmark_row, parent, false)
        return FavoriteMediaViewHolder(context, view, mediaPlayerFactory)
    }

    /**
     * Only even positions (type 0) are filled in; the spacer rows at odd positions keep their
     * layout as inflated.
     */
    override fun onBindParentViewHolder(holder: FavoriteSectionViewHolder, groupPosition: Int, section: FavoriteSection) {
        when (getParentViewType(groupPosition)) {
            0 -> {
                holder.rootView.findViewById<androidx.appcompat.widget.AppCompatTextView>(ViewIds.text_view_group).text = section.name
                holder.rootView.findViewById<androidx.appcompat.widget.AppCompatImageView>(ViewIds.image_view_group).setImageDrawable(section.icon)
                // The count is the size of the section's current favorites list, so a group with 3
                // favorites shows "3".
                holder.rootView.findViewById<androidx.appcompat.widget.AppCompatTextView>(ViewIds.text_view_group_count).text = section.favorites.size.toString()
                // The arrow is turned 180 degrees while the group is expanded and 0 while it is
                // collapsed.
                if (holder.isExpanded) holder.rootView.findViewById<androidx.appcompat.widget.AppCompatImageView>(ViewIds.image_view_arrow).rotation = 180f
                else holder.rootView.findViewById<androidx.appcompat.widget.AppCompatImageView>(ViewIds.image_view_arrow).rotation = 0f
            }
            else -> {
            }
        }
    }

    override fun onBindChildViewHolder(holder: FavoriteMediaViewHolder, groupPosition: Int,
                   childPosition: Int, favorite: Favorite) {
        val media =
            if (!favorite.defaultPic.isNullOrEmpty()) mediaManager.createMediaFromUrl("",
                "image/*", favorite.key, favorite.id, favorite.defaultPic) else null

        holder.rootView.findViewById<TextView>(ViewIds.text_view_avatar_name).text = favorite.name
        holder.rootView.findViewById<TextView>(ViewIds.text_view_avatar_category).text = favorite.category

        if (media != null) {
            // The player built for the media is cast to MediaImageLoader to load the thumbnail
            // into the avatar view, with R.drawable.default_media passed along.
            val imageRequest = holder.mediaPlayerFactory.createPlayer(media)
            (imageRequest as MediaImageLoader).loadThumbnail(holder.context,
                holder.rootView.findViewById<CircleImageView>(ViewIds.image_view_avatar_pic), R.drawable.default_media)
        } else {
            // Holders are recycled, so without clearing the drawable a row with no picture would
            // still show the picture of an earlier favorite.
            holder.rootView.findViewById<de.hdodenhof.circleimageview.CircleImageView>(ViewIds.image_view_avatar_pic).setImageDrawable(null)
        }

        // Notify the listener when the favorite is clicked
        holder.itemView.setOnClickListener(
            FavoriteClickListener(
                this,
                favorite
            )
        )
    }

    /**
     * Groups are matched by name. A match gets the new favorites but keeps its icon. A new group
     * is followed by an empty section, so groups sit at even indices (0, 2, 4…) and the empty ones
     * at odd indices, matching getParentViewType.
     */
    fun addGroup(groupName: String, icon: Drawable, favorites: List<Favorite>) {
        var section = parentList.find{it.name == groupName}
        // Replacing the favorites of a matched group refreshes every parent, and the true argument
        // asks the library to keep the current expansion state.
        if (section != null) {
            section.name = groupName
            section.favorites = favorites
            notifyParentDataSetChanged(true)
        } else {
            section = FavoriteSection(groupName, icon, favorites)
            parentList.add(section)
            // Each add is announced at its own index, so starting from an empty list the first
            // group lands at 0 and its spacer at 1, and the next group at 2 and its spacer at 3.
            notifyParentInserted(parentList.size - 1)
            parentList.add(FavoriteSection("", null, ArrayList()))
            notifyParentInserted(parentList.size - 1)
        }
    }

    /**
     * True exactly for the two types getParentViewType returns.
     */
    override fun isParentViewType(viewType: Int): Boolean {
        return viewType == 0 || viewType == 2
    }

    override fun getParentViewType(groupPosition: Int): Int {
        return if (groupPosition % 2 == 0) {
            0
        } else if (groupPosition % 2 != 0) {
            2
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    override fun getChildViewType(groupPosition: Int, childPosition: Int): Int {
        // Every child gets type 1, which is distinct from the parent types 0 and 2, so
        // isParentViewType returns false for all children.
        return 1
    }
}
