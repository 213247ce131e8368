/*
 * Lists communities between two spacer rows: position 0 and the last position hold padding views,
 * and each position between them shows one community with its picture, name and per-tab counts.
 * onBindViewHolder shifts the adapter position down by one to index communities and stores the
 * community in the holder. It also registers that holder as click listener for the row, its button
 * and its info icon. CommunityViewHolder.onClick then tells the listener which of the three was
 * tapped, using the community saved at the last bind.
 */
package app.square.communities

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.square.CommunityListener
import app.image.MediaImageLoader
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Tab

class CommunityListAdapter constructor(
    val context: Context,
    val mediaPlayerFactory: MediaPlayerFactory,
    val communities: List<Community>,
    val listener: CommunityListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adds one item before and one after the communities; for example, 3 communities give 5 items,
     * and an empty list still gives 2 padding items.
     */
    override fun getItemCount(): Int {
        return communities.size + 2
    }

    /**
     * With 3 communities, positions 0 and 4 are type 0 (padding) and positions 1 to 3 are type 1.
     */
    override fun getItemViewType(pos: Int): Int {
        return if (pos == 0 || pos == itemCount - 1) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rawPos: Int) {
        when (getItemViewType(rawPos)) {
            0 -> {
                // Padding rows show no data, so binding only checks the holder type.
                holder as SpacePaddingViewHolder
            }
            1 -> {
                // index 0 is padding
                val pos = rawPos - 1
                val vh = holder as CommunityViewHolder
                // Position 1 maps to communities[0]. The holder keeps this community so its click
                // handler reports the one last bound to it.
                vh.community = communities.get(pos)
                vh.itemView.findViewById<TextView>(ViewIds.text_view_name).text =
                    vh.community?.name
                val pic: String? = vh.community?.picture
                // A null or empty picture falls back to the default avatar, which also replaces
                // any image left in a recycled row; otherwise the factory's image player loads the
                // URL.
                if (!pic.isNullOrEmpty()) {
                    (mediaPlayerFactory.getPlayer("image/*") as MediaImageLoader).loadUrlImage(
                        context,
                        vh.itemView.findViewById<ImageView>(ViewIds.image_view_pic),
                        pic
                    )
                } else
                    vh.itemView.findViewById<ImageView>(ViewIds.image_view_pic)
                        .setImageResource(R.drawable.ic_avatar_default_2)
                vh.itemView.findViewById<TextView>(ViewIds.text_view_count_box_1).text =
                    vh.formatCount(Tab.PEOPLE, vh.community?.peopleCount ?: 0)
                vh.itemView.findViewById<TextView>(ViewIds.text_view_count_box_2).text =
                    vh.formatCount(Tab.BUSINESS, vh.community?.businessCount ?: 0)
                vh.itemView.findViewById<TextView>(ViewIds.text_view_count_box_3).text =
                    vh.formatCount(Tab.EVENT, vh.community?.eventsCount ?: 0)
                // The business and event boxes are shown for any nonzero count and hidden for
                // zero. Visibility is set both ways because a holder reused from another row keeps
                // its old state.
                if (vh.community?.businessCount ?: 0 != 0)
                    vh.itemView.findViewById<TextView>(ViewIds.text_view_count_box_2).visibility =
                        View.VISIBLE
                else
                    vh.itemView.findViewById<TextView>(ViewIds.text_view_count_box_2).visibility =
                        View.GONE
                if (vh.community?.eventsCount ?: 0 != 0)
                    vh.itemView.findViewById<TextView>(ViewIds.text_view_count_box_3).visibility =
                        View.VISIBLE
                else
                    vh.itemView.findViewById<TextView>(ViewIds.text_view_count_box_3).visibility =
                        View.GONE
                // The cause box gets its text only for a positive count; zero or a negative count
                // hides it.
                if (vh.community?.causeCount ?: 0 > 0) {
                    vh.itemView.findViewById<TextView>(ViewIds.text_view_count_box_4).visibility =
                        View.VISIBLE
                    vh.itemView.findViewById<TextView>(ViewIds.text_view_count_box_4).text =
                        vh.formatCount(Tab.CAUSE, vh.community?.causeCount ?: 0)
                } else {
                    vh.itemView.findViewById<TextView>(ViewIds.text_view_count_box_4).visibility =
                        View.GONE
                }
                // The holder handles clicks for the whole row, the button and the info icon, and
                // onClick tells them apart. Setting these on every bind is harmless because the
                // holder stays the same object.
                vh.itemView.setOnClickListener(vh)
                vh.itemView.findViewById<TextView>(ViewIds.text_view_button).setOnClickListener(vh)
                vh.itemView.findViewById<ImageView>(ViewIds.image_view_info).setOnClickListener(vh)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder? = when (type) {
            0 -> SpacePaddingViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_community_item_space_padding, parent, false)
            )
            1 -> CommunityViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_vertical_rectangular_communities_layout_row, parent, false)
            )
            else -> null
        }
        return holder!!
    }

    inner class CommunityViewHolder constructor(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        /**
         * Set on every bind before the click listeners are attached; onClick relies on it being
         * non-null.
         */
        var community: Community? = null
        val countBoxes: ArrayList<TextView>

        init {
            countBoxes = ArrayList<TextView>()
            countBoxes.add(view.findViewById<TextView>(ViewIds.text_view_count_box_1))
            countBoxes.add(view.findViewById<TextView>(ViewIds.text_view_count_box_2))
            countBoxes.add(view.findViewById<TextView>(ViewIds.text_view_count_box_3))
            countBoxes.add(view.findViewById<TextView>(ViewIds.text_view_count_box_4))
        }

        /**
         * Picks the singular string resource when count is 1 and the plural one otherwise, except
         * for PEOPLE, which uses one resource for every count. For example, BUSINESS with 1 gives
         * business_avatar_count and with 2 gives business_avatars_count. Any other tab falls
         * through to an empty string.
         */
        fun formatCount(tab: Tab, count: Int): String {
            when (tab) {
                Tab.PEOPLE -> return context.getString(R.string.people_avatars_count, count)
                Tab.EVENT -> return if (count == 1) context.getString(
                    R.string.event_avatar_count,
                    count
                ) else context
                    .getString(R.string.event_avatars_count, count)
                Tab.BUSINESS -> return if (count == 1) context.getString(
                    R.string.business_avatar_count,
                    count
                ) else context
                    .getString(R.string.business_avatars_count, count)
                Tab.CAUSE -> return if (count == 1) context.getString(
                    R.string.cause_avatar_count,
                    count
                ) else context
                    .getString(R.string.cause_avatars_count, count)
                else -> {}
            }
            return ""
        }

        /**
         * Compares the clicked view with the button and the info icon before the row itself, so a
         * tap on either child calls only its own listener method.
         */
        override fun onClick(view: View) {
            if (view == itemView.findViewById<TextView>(ViewIds.text_view_button)) {
                listener.onButtonClick(community!!)
            } else if (view == itemView.findViewById<ImageView>(ViewIds.image_view_info)) {
                listener.onCommunityDetails(community!!)
            } else if (view == itemView) {
                listener.onCommunityClick(community!!)
            }
        }
    }

    inner class SpacePaddingViewHolder constructor(view: View) : RecyclerView.ViewHolder(view)
}
