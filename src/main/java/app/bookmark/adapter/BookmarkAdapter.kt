/*
 * Shows bookmarked avatars as an expandable list: each AvatarCategory becomes a group header with
 * its name, an optional icon, a count of its avatars and an arrow, and each Avatar under it
 * becomes a child row with nickname, gender text and a thumbnail. The base adapter is handed an
 * empty ArrayList, so the list starts with no rows. Groups use view type 0 and children type 1,
 * and the init block re-binds a group whenever it expands or collapses so the arrow follows its
 * state. Each child row gets click and long-click handlers built from the adapter and the avatar
 * bound to it.
 */
package app.bookmark.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ViewIds
import app.event.details.AvatarCategory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.media.service.MediaService
import com.bignerdranch.expandablerecyclerview.ChildViewHolder
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter
import com.bignerdranch.expandablerecyclerview.ParentViewHolder
import de.hdodenhof.circleimageview.CircleImageView
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Avatar

class BookmarkAdapter(
        private val context: Context,
        private val mediaManager: MediaService,
        private val mediaPlayerFactory: MediaPlayerFactory,
        val listener: AvatarListener)
    : ExpandableRecyclerAdapter<AvatarCategory, Avatar, BookmarkAdapter.GroupViewHolder, BookmarkAdapter.AvatarViewHolder>(ArrayList()) {

    /**
     * Created once from the constructor context and reused for every inflated row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * getParentViewType always returns 0, so the throw is reached only if the base adapter passes
     * some other type here.
     */
    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup, viewType: Int): GroupViewHolder {
        return when (viewType) {
            0 -> {
                val joinGroupViewHolder = inflater.inflate(R.layout.item_bookmark_group, parentViewGroup, false)
                GroupViewHolder(joinGroupViewHolder)
            }
            else -> {
                throw IllegalArgumentException(viewType.toString())
            }
        }
    }

    /**
     * viewType is ignored because every child is type 1; the holder carries context and the player
     * factory so binding can load the thumbnail later.
     */
    override fun onCreateChildViewHolder(childViewGroup: ViewGroup, viewType: Int): AvatarViewHolder {
        val joinChildView = inflater.inflate(R.layout.item_bookmark_row, childViewGroup, false)
        return AvatarViewHolder(context, joinChildView, mediaPlayerFactory)
    }

    override fun onBindParentViewHolder(joinGroupViewHolder: GroupViewHolder, flatPosition: Int, joinedCategory: AvatarCategory) {
        (joinGroupViewHolder.itemView.findViewById(ViewIds.text_view_group) as AppCompatTextView).text = joinedCategory.categoryName
        // Both branches set visibility so a recycled header never keeps the icon of the category
        // it showed before.
        if (joinedCategory.icon != null) {
            (joinGroupViewHolder.itemView.findViewById(ViewIds.image_view_group) as AppCompatImageView).setImageDrawable(joinedCategory.icon)
            (joinGroupViewHolder.itemView.findViewById(ViewIds.image_view_group) as AppCompatImageView).visibility = View.VISIBLE
        } else {
            (joinGroupViewHolder.itemView.findViewById(ViewIds.image_view_group) as AppCompatImageView).visibility = View.GONE
        }
        (joinGroupViewHolder.itemView.findViewById(ViewIds.text_view_group_count) as AppCompatTextView).text = joinedCategory.avatars.size.toString()

        // The arrow is set in both states (180 when expanded, 0 when collapsed) because holders
        // are recycled between groups.
        if (joinGroupViewHolder.isExpanded) {
            joinGroupViewHolder.itemView.findViewById<AppCompatImageView>(ViewIds.image_view_arrow).run {
                rotation = 180f
            }
        } else {
            joinGroupViewHolder.itemView.findViewById<AppCompatImageView>(ViewIds.image_view_arrow).run {
                rotation = 0f
            }
        }
    }

    override fun onBindChildViewHolder(joinChildViewHolder: AvatarViewHolder, flatPosition: Int, childIndex: Int, avatar: Avatar) {
        // Media is built only for a non-null, non-empty slug; otherwise it stays null and the
        // image is cleared below.
        val media = if (!avatar.slug.isNullOrEmpty()){
            mediaManager.createMediaFromUrl("", "image/*", avatar.firstName,
                    avatar.avatarId, avatar.slug!!)
        }else{
            null
        }

        (joinChildViewHolder.itemView.findViewById(ViewIds.text_view_avatar_name) as TextView).text = avatar.nickname
        (joinChildViewHolder.itemView.findViewById(ViewIds.text_view_avatar_category) as TextView).text = avatar.gender

        // With media, a player from the holder's factory loads the thumbnail into the avatar image
        // along with the default_media drawable; when media is null the right side of ?: clears
        // the image so no old picture remains.
        media?.let {
            val mp = joinChildViewHolder.mediaPlayerFactory.create(it)
            mp.loadThumbnail(
                    joinChildViewHolder.context,
                    joinChildViewHolder.itemView.findViewById(ViewIds.image_view_avatar_pic),
                    R.drawable.default_media)
        }?:joinChildViewHolder.itemView.findViewById<CircleImageView>(ViewIds.image_view_avatar_pic).setImageDrawable(null)

        // Listeners are replaced on every bind so a recycled row acts on its current avatar; the
        // long-click one also gets the flat position and the index within the group.
        joinChildViewHolder.itemView.setOnClickListener(AvatarClickListener(this, avatar))
        joinChildViewHolder.itemView.setOnLongClickListener(AvatarLongClickListener(this, avatar, flatPosition, childIndex))
    }

    /**
     * Must agree with getParentViewType, which returns 0 for every parent.
     */
    override fun isParentViewType(viewType: Int) = viewType == 0

    override fun getParentViewType(position: Int) = 0

    override fun getChildViewType(position: Int, childIndex: Int) = 1

    init {
        // notifyParentChanged makes the base adapter re-bind the group, which is what updates the
        // arrow rotation in onBindParentViewHolder.
        setExpandCollapseListener(object : ExpandableRecyclerAdapter.ExpandCollapseListener {
            override fun onParentExpanded(position: Int) {
                notifyParentChanged(position)
            }

            override fun onParentCollapsed(position: Int) {
                notifyParentChanged(position)
            }
        })
    }

    class GroupViewHolder(val view: View) : ParentViewHolder<AvatarCategory, Avatar>(view)
    class AvatarViewHolder(val context: Context, val view: View, val mediaPlayerFactory: MediaPlayerFactory) : ChildViewHolder<Avatar>(view)

    /**
     * Receives the avatar together with a group index and a row index on long press, and only the
     * avatar on tap.
     */
    interface AvatarListener {
        fun onItemLongClick(avatar: Avatar, groupIndex: Int, rowIndex: Int)
        fun onItemClick(avatar: Avatar)
    }
}
