package app.ui.home.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.image.MediaImageLoader
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.models.Community

/**
 * The horizontal row of circles inside a home section: picture and name of each community; a tap
 * opens the community through the listener. showJoin shows the join label on circles the user has
 * not joined.
 */
class ChildCommunitiesAdapter(
    val context: Context,
    val mediaPlayerFactory: MediaPlayerFactory,
    val items: List<Community>,
    val listener: Listener,
    val showJoin: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What the row asks of the screen: a circle was tapped. */
    interface Listener {
        fun onCommunityClicked(community: Community)
    }

    class CommunityViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CommunityViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_my_circles_row_item, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val community = items[position]
        holder.itemView.findViewById<TextView>(ViewIds.text_view_name).text = community.name
        val picture = community.picture
        val imageView = holder.itemView.findViewById<ImageView>(ViewIds.image_view_pic)
        if (!picture.isNullOrEmpty()) {
            (mediaPlayerFactory.getPlayer("image/*") as MediaImageLoader).loadUrlImage(context, imageView, picture)
        } else {
            imageView.setImageResource(R.drawable.ic_avatar_default_2)
        }
        holder.itemView.findViewById<TextView>(ViewIds.text_view_join_circle).visibility =
            if (showJoin && community.isJoined != true) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { listener.onCommunityClicked(community) }
    }
}
