/*
 * Shows lannoBex entries as rows of name, category, locality and picture, and routes taps back
 * through AvatarListener. onBindViewHolder fills each row, stores its entry on the
 * AvatarViewHolder and makes that holder the click listener for both the row and its menu button.
 * The holder then either opens a popup menu or reports the card. A single selectedPosition counter
 * decides which rows slide in as they are bound.
 */
package app.community.avatars

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.MediaImageLoader
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import de.hdodenhof.circleimageview.CircleImageView
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.CynoDex

class AvatarAdapter(
    private val context: Context,
    val lannoBex: MutableList<CynoDex>,
    private val showMenu: Boolean,
    private val mediaPlayerFactory: MediaPlayerFactory,
    val listener: AvatarListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var selectedPosition = -1

    /**
     * lannoBex is a public MutableList, so changes made to it elsewhere reach the screen only
     * after the matching RecyclerView notify call.
     */
    override fun getItemCount(): Int = lannoBex.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_community_avatars_row, parent, false)
        return AvatarViewHolder(view)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AvatarViewHolder instances.
        val avatarViewHolder = holder as AvatarViewHolder
        val cynoDex = lannoBex[position]
        // Stored on the holder so that onClick reports the entry this recycled row currently
        // shows.
        avatarViewHolder.cynoDex = cynoDex
        holder.itemView.run {
            findViewById<ImageView>(R.id.button_menu).visibility = if (showMenu) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.text_view_name).text = cynoDex.name
            findViewById<TextView>(R.id.text_view_category).text = cynoDex.category
            val city = cynoDex.contactInfo?.locality
            // With a locality, the dot separator is shown before it. With a null or empty one, the
            // separator is hidden and the address text is set to that null or empty value, which
            // clears text left over from a recycled row.
            if (!city.isNullOrEmpty()) {
                findViewById<ImageView>(R.id.image_view_dot_separator).visibility = View.VISIBLE
                findViewById<TextView>(R.id.text_view_address).text = cynoDex.contactInfo!!.locality
            } else {
                findViewById<ImageView>(R.id.image_view_dot_separator).visibility = View.GONE
                findViewById<TextView>(R.id.text_view_address).text = cynoDex.contactInfo?.locality
            }

            if (cynoDex.media != null) {
                // The cast throws ClassCastException if the factory returns any other player type.
                val mediaImageLoader = mediaPlayerFactory.createPlayer(cynoDex.media!!) as MediaImageLoader
                mediaImageLoader.loadThumbnail(this@AvatarAdapter.context, findViewById(R.id.image_view_profile_pic),
                    R.drawable.default_media)
            } else {
                findViewById<CircleImageView>(R.id.image_view_profile_pic).setImageResource(R.drawable.ic_default_avatar_pic)
            }
            findViewById<ImageView>(R.id.button_menu).setOnClickListener(avatarViewHolder)
            avatarViewHolder.itemView.setOnClickListener(avatarViewHolder)
            //Animate on Scroll
            if (position > selectedPosition) {
                avatarViewHolder.itemView.startAnimation(AnimationUtils.loadAnimation(this@AvatarAdapter.context, android.R.anim.slide_in_left))
                selectedPosition = position
            }
        }

    }

    inner class AvatarViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        lateinit var cynoDex: CynoDex
        override fun onClick(view: View?) {
            if (view == itemView.findViewById<ImageView>(R.id.button_menu)) {
                val popup = PopupMenu(context,  itemView.findViewById<ImageView>(R.id.button_menu))
                popup.menuInflater.inflate(R.menu.community_avatars_menu, popup.menu)
                popup.setOnMenuItemClickListener(AvatarMenuClickListener(this))
                popup.show()
            } else if (view == itemView) {
                listener.onCardClick(cynoDex)
            }
        }
    }

    interface AvatarListener {
        fun onCardClick(cynoDex: CynoDex)
        fun onCardMenuClick(cynoDex: CynoDex, savedPosition: Int)
    }
}
