/*
 * Binds a mutable list of communities to a RecyclerView, one grid-item row per community, and
 * turns each tap on a row into a call on the ItemListener passed in. Rows are read from items at
 * bind time, so a caller that changes items must notify the adapter itself.
 */
package mobi.dalmetix.app.features_v3.newhomepage.presentation.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import com.bumptech.glide.Glide
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.HomeTabSection

/**
 * The communities a search tab found: picture, name, an info icon and a join button per row.
 * count is the server's total, shown in the tab; items holds the rows loaded so far.
 */
class SearchAdapter(
    val context: Context,
    val items: MutableList<Community>,
    val listener: ItemListener,
    val homeTab: HomeTabSection?,
    var count: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What a row asks of the search tab. */
    interface ItemListener {
        fun onCommunityClicked(community: Community)

        fun onCommunityInfoClicked(community: Community)

        fun onCommunityJoinClicked(community: Community)

        fun onCommunityAvatarClicked(community: Community)

        fun getSelectedCommunity(): Community?

        fun onSectionClicked(communitySection: CommunitySection)
    }

    class CommunityViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The row count follows items, not count, so a server total larger than the rows loaded so far
     * adds no extra rows.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Every row uses the same grid-item layout; viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CommunityViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_communities_grid_item, parent, false))

    /**
     * Each bind sets the text, image, button visibility and every click listener again, so a
     * recycled row shows only the community at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val community = items[position]
        val itemView = holder.itemView
        itemView.findViewById<TextView>(ViewIds.text_view_name).text = community.name
        val imageView = itemView.findViewById<ImageView>(ViewIds.image_view_pic)
        // A null or empty picture shows the default drawable instead of loading through Glide.
        if (!community.picture.isNullOrEmpty()) {
            Glide.with(context).load(community.picture).circleCrop().into(imageView)
        } else {
            imageView.setImageResource(R.drawable.ic_avatar_default_2)
        }
        imageView.setOnClickListener { listener.onCommunityAvatarClicked(community) }
        itemView.findViewById<View>(ViewIds.image_view_info).setOnClickListener { listener.onCommunityInfoClicked(community) }
        val button = itemView.findViewById<TextView>(ViewIds.text_view_button)
        // Only isJoined true hides the join button; false and null both show it.
        button.visibility = if (community.isJoined == true) View.GONE else View.VISIBLE
        button.setOnClickListener { listener.onCommunityJoinClicked(community) }
        // Taps on the picture, info icon or join button go to their own listeners, and a tap
        // anywhere else on the row goes here.
        itemView.setOnClickListener { listener.onCommunityClicked(community) }
    }
}
