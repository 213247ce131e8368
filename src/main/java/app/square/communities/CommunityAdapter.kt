/*
 * Shows a horizontal-style list of communities framed by a spacer cell at each end, with an "add"
 * cell just before the trailing spacer for users who are not external, or a single empty-state
 * cell when there are no communities. getItemCount and getItemViewType together fix this layout.
 * onCreateViewHolder picks a layout resource from the view type and layoutMode, and
 * onBindViewHolder fills it, shifting the position by one to skip the leading spacer. Clicks reach
 * the inner view holders, which forward them to the CommunityListener.
 */
package app.square.communities

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.image.MediaImageLoader
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.square.CommunityListener
import com.applozic.mobicomkit.uiwidgets.DimensionsUtils
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Community

/**
 * layoutMode selects the row layouts: 0, 1 and 2 each have their own, and any other value falls
 * back to a default. Mode 1 is the only one that binds the avatars button.
 */
class CommunityAdapter(
        private val context: Context,
        private val mediaPlayerFactory: MediaPlayerFactory,
        private var communities: List<Community>,
        private var layoutMode: Int,
        private val isExternalUser: Boolean,
        private val listener: CommunityListener,
        private val showEmptyInfo: Boolean = true): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder, so each must stay distinct.
     */
    private val EMPTY_CELL = -1
    private val SPACE_PADDING = 0
    private val NORMAL = 1
    private val ADD_CELL = 2

    /**
     * Replaces the list and rebinds every visible holder, with no diffing of old against new
     * items.
     */
    fun setCommunities(newCommunities: List<Community>) {
        this.communities = newCommunities
        notifyDataSetChanged()
    }

    /**
     * For example, 4 communities give 7 positions for a non-external user (spacer, four
     * communities, add cell, spacer) and 6 for an external user, who gets no add cell. An empty
     * list gives the single empty-state cell.
     */
    override fun getItemCount(): Int {
        return if (communities.isEmpty()) {
            1
        } else {
            if (!isExternalUser) {
                communities.count() + 3
            } else {
                communities.count() + 2
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (communities.isEmpty()) {
            return EMPTY_CELL
        }

        if (position == 0)
            return SPACE_PADDING

        // With 7 items, position 6 is the trailing spacer, 5 is the add cell, and 1 to 4 are
        // communities. For external users, itemCount - 2 is the last community instead.
        return if (position == itemCount - 1) {
            SPACE_PADDING
        } else if (itemCount - 2 == position && !isExternalUser) {
            ADD_CELL
        } else {
            NORMAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val layoutType = getItemViewType(position)
        // Subtracts one for the leading spacer, so position 1 maps to communities[0]. It is only
        // used in the NORMAL branch.
        val communityPosition = position - 1

        when (layoutType) {
            ADD_CELL -> {
                val cell = holder as AddCommunitiesViewHolder
                val view = cell.itemView
                // The holder is its own listener, and its onClick checks that the clicked view is
                // this same image.
                view.findViewById<ImageView>(ViewIds.image_view_pic).setOnClickListener(cell)
            }
            NORMAL -> {
                val viewHolder = holder as CommunityViewHolder
                val community = communities[communityPosition]
                viewHolder.community = community

                val view = viewHolder.itemView

                val textViewName = view.findViewById<TextView>(ViewIds.text_view_name)
                textViewName.text = community.name

                // A null or blank URL shows the default avatar. Otherwise the image loader from
                // the factory must be a MediaImageLoader, or the cast throws.
                if (null != community.imageUrl && "" != community.imageUrl) {
                    val communityPicUrl = community.imageUrl
                    val mediaImageLoader = mediaPlayerFactory.forMimeType("image/*")
                    val picView = view.findViewById<ImageView>(ViewIds.image_view_pic)

                    (mediaImageLoader as MediaImageLoader).loadUrlImage(context, picView, communityPicUrl)
                } else {
                    val picView = view.findViewById<ImageView>(ViewIds.image_view_pic)
                    picView.setImageResource(R.drawable.ic_avatar_default_2)
                }

                // A null or zero count hides the label. A count of 1 uses the singular string and
                // any other positive count the plural one. Both branches set visibility explicitly
                // because recycled rows keep the previous state.
                if (community.postsCount != null && community.postsCount!! > 0) {
                    val storyCountView = view.findViewById<TextView>(ViewIds.text_view_stories_count)
                    storyCountView.visibility = View.VISIBLE
                    storyCountView.text = if (community.postsCount!! != 1) {
                        context.getString(R.string.posts_count, community.postsCount)
                    } else {
                        context.getString(R.string.post_count, community.postsCount)
                    }
                } else {
                    view.findViewById<TextView>(ViewIds.text_view_stories_count).visibility = View.GONE
                }

                // Same rule as the posts count, applied to events with their own singular and
                // plural strings.
                if (community.eventsCount != null && community.eventsCount!! > 0) {
                    val eventCountView = view.findViewById<TextView>(ViewIds.text_view_events_count)
                    eventCountView.visibility = View.VISIBLE
                    eventCountView.text = if (community.eventsCount!! != 1) {
                        context.getString(R.string.event_avatars_count, community.eventsCount)
                    } else {
                        context.getString(R.string.event_avatar_count, community.eventsCount)
                    }
                } else {
                    view.findViewById<TextView>(ViewIds.text_view_events_count).visibility = View.GONE

                }

                // A tap on the whole row reaches CommunityViewHolder.onClick with itemView, which
                // reports a community click.
                view.setOnClickListener(viewHolder)

                // Only the mode 1 layout has the avatars button. External users see a fixed label,
                // and others see the localized edit text.
                if (layoutMode == 1) {
                    view.findViewById<LinearLayout>(ViewIds.text_view_view_avatars).setOnClickListener(viewHolder)

                    if (isExternalUser) {
                        view.findViewById<LinearLayout>(ViewIds.text_view_view_avatars).findViewById<TextView>(ViewIds.text_view).text = "VIEW"
                    } else {
                        view.findViewById<LinearLayout>(ViewIds.text_view_view_avatars).findViewById<TextView>(ViewIds.text_view).text = context.getString(R.string.edit)
                    }
                }

            }
            EMPTY_CELL -> {
                val emptyViewHolder = holder as EmptyCircleViewHolder
                // The info text is only ever hidden here, and it is never made visible again in
                // this method.
                if (!showEmptyInfo) {
                    holder.itemView.findViewById<TextView>(ViewIds.text_view_empty_my_circle_info).visibility = View.GONE
                }

                if (isExternalUser) {
                    holder.itemView.findViewById<TextView>(ViewIds.text_view_join_circle).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(ViewIds.text_view_empty_my_circle_info).text = context.getText(R.string.empty_my_circle_info_message_external_user)
                } else {
                    holder.itemView.findViewById<TextView>(ViewIds.text_view_join_circle).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(ViewIds.text_view_empty_my_circle_info).text = context.getText(R.string.empty_my_circle_info_message)
                }

                // The listener is attached even when the join text is hidden for external users. A
                // hidden view receives no taps.
                holder.itemView.findViewById<TextView>(ViewIds.text_view_join_circle).setOnClickListener(emptyViewHolder)
            }
            //This is the space padding on both the ends
            SPACE_PADDING -> {
                // 17.5 dp converted to pixels and applied as a minimum width, so each end spacer
                // is at least that wide whatever its content.
                val horizontalPadding = DimensionsUtils.dp(17.5f)
                val paddingContainer = (holder as SpacePaddingViewHolder).itemView.findViewById<ConstraintLayout>(ViewIds.padding_container)
                paddingContainer.minWidth = horizontalPadding
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        var viewHolder: RecyclerView.ViewHolder? = null

        val layoutType = viewType

        when (layoutType) {
            NORMAL -> {
                val normalLayoutId: Int

                // Chooses the community row layout by mode. Any mode other than 0, 1 or 2 uses the
                // full square row.
                when (layoutMode) {
                    0 -> {
                        normalLayoutId = R.layout.layout_my_circles_row_item
                    }
                    1 -> {
                        normalLayoutId = R.layout.layout_square_communities_mini_row
                    }
                    2 -> {
                        normalLayoutId = R.layout.layout_neighbourhood_page_my_circles
                    }
                    else -> {
                        normalLayoutId = R.layout.layout_square_communities_row
                    }
                }

                val view = layoutInflater.inflate(normalLayoutId, parent, false)

                viewHolder = CommunityViewHolder(view)
            }
            ADD_CELL -> {
                val communitiesId: Int

                // Mode 1 and any unknown mode share the mini add layout.
                when (layoutMode) {
                    0 -> {
                        communitiesId = R.layout.layout_square_add_communities
                    }
                    2 -> {
                        communitiesId = R.layout.layout_neighbourhood_page_add_communities_item
                    }
                    else -> {
                        communitiesId = R.layout.layout_square_add_communities_mini
                    }
                }

                val view = layoutInflater.inflate(communitiesId, parent, false)
                viewHolder = AddCommunitiesViewHolder(view)
            }
            EMPTY_CELL -> {
                val layoutId = R.layout.layout_empty_circle_row
                val view = layoutInflater.inflate(layoutId, parent, false)
                viewHolder = EmptyCircleViewHolder(view)
            }
            //This case is for the space padding in both the ends
            SPACE_PADDING -> {
                // Mode 2 has its own spacer layout, and all other modes share one.
                when (layoutMode) {
                    2 -> {
                        val layoutId = R.layout.layout_neighbourhood_my_circles_space_padding
                        val view = layoutInflater.inflate(layoutId, parent, false)
                        viewHolder = SpacePaddingViewHolder(view)
                    }
                    else -> {
                        val layoutId = R.layout.layout_community_item_space_padding
                        val view = layoutInflater.inflate(layoutId, parent, false)
                        viewHolder = SpacePaddingViewHolder(view)
                    }
                }

            }
        }

        // Every type getItemViewType can return has a branch above, so this is non-null for those
        // types.
        return viewHolder!!
    }

    /**
     * community is lateinit and is assigned in onBindViewHolder before any click listener is
     * attached, so a click never reads it unset.
     */
    inner class CommunityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        lateinit var community: Community

        /**
         * Distinguishes a row tap from a tap on the avatars button by comparing the clicked view.
         */
        override fun onClick(v: View?) {
            if (v == itemView) {
                listener.onCommunityClick(community)
            } else if (v == itemView.findViewById<LinearLayout>(ViewIds.text_view_view_avatars)) {
                listener.onCommunityAvatarsClick(community)
            }
        }
    }

    /**
     * Only taps on the image view trigger the add action.
     */
    inner class AddCommunitiesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        override fun onClick(v: View?) {
            if (v == itemView.findViewById<ImageView>(ViewIds.image_view_pic)) {
                listener.onAddCommunityClick()
            }
        }
    }

    /**
     * Reports the same add action as the add cell, but from the join text in the empty state.
     */
    inner class EmptyCircleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        override fun onClick(v: View?) {
            if (v == itemView.findViewById<TextView>(ViewIds.text_view_join_circle)) {
                listener.onAddCommunityClick()
            }
        }
    }

    /**
     * Holds no state. Its width is set in onBindViewHolder.
     */
    inner class SpacePaddingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
