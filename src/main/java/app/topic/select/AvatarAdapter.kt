/*
 * Shows a selectable list whose first row is the current user's profile when currentUser is set,
 * followed by one card row per CynoDex avatar. getItemCount, getItemViewType and getCynoDexAt all
 * derive the row layout from currentUser and avatars, so getCynoDexAt shifts positions by one
 * whenever the profile row is present. selectedPosition is shared by the binder and the inner
 * click holders: a click stores the row's adapter position, rebinds every row so only that row's
 * tick mark is activated, and reports the choice through AvatarListener. Changing currentUser or
 * currentMedia does not notify the list, so callers must trigger a rebind, for example through
 * setAvatars.
 */
package app.topic.select

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.image.MediaImageLoader
import app.media.service.MediaService
import app.util.AppUtils
import de.hdodenhof.circleimageview.CircleImageView
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.models.CynoDex

class AvatarAdapter(
    private val context: Context,
    private val emptyAvatarText: String,
    private val listener: AvatarListener,
    // not used by this adapter
    mediaManager: MediaService,
    private val mediaPlayerFactory: MediaPlayerFactory
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter position of the highlighted row, with -1 meaning none; it counts the profile row, so
     * with a user set the first avatar is position 1.
     */
    var selectedPosition = -1

    /**
     * Decides whether position 0 is the profile row; assigning it alone does not rebind.
     */
    var currentUser: User? = null
    /**
     * Source of the profile picture; when null the profile row shows ic_avatar_empty_pic.
     */
    var currentMedia: Media? = null
    private var avatars: List<CynoDex>? = null

    /**
     * Replaces the whole list and rebinds every row.
     */
    fun setAvatars(avatars: List<CynoDex>) {
        Log.e(AppUtils.LOG_TOPICS, AppUtils.newBuilder("Avatars Size ")
            .append(avatars.size)
            .toString())
        this.avatars = avatars
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Example: 3 avatars with a user gives 4 rows, 0 avatars with a user gives 1, and no
        // avatars and no user gives 0.
        if (avatars != null && avatars!!.isNotEmpty()) {
            return if (currentUser != null) avatars!!.size + 1 else avatars!!.size
        } else {
            return if (currentUser != null) 1 else 0
        }

    }

    override fun getItemViewType(position: Int): Int {
        when (position) {
            // Position 0 is the profile row only when a user is set; otherwise it is the first
            // card.
            0 -> return if (currentUser != null) VIEW_TYPE_PROFILE else if (avatars != null && avatars!!.isNotEmpty())
                VIEW_TYPE_CARD
            else
                VIEW_TYPE_EMPTY
            else -> return if (avatars != null && avatars!!.isNotEmpty()) VIEW_TYPE_CARD else VIEW_TYPE_EMPTY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_CARD -> {
                val avatarHolder = holder as AvatarHolder
                // The CARD type guarantees a non-empty list, so the shifted index is valid here;
                // with a user set, position 1 maps to index 0.
                val card = getCynoDexAt(position)!!
                if(avatars != null){
                    avatarHolder.itemView.findViewById<TextView>(ViewIds.text_view_avatar_name).text = card.name
                    avatarHolder.itemView.findViewById<TextView>(ViewIds.text_view_avatar_category).text = card.category
                    avatarHolder.itemView.findViewById<TextView>(ViewIds.text_view_avatar_category).visibility = View.VISIBLE
                }
                val media = card.media
                if(media!=null){
                    // The cast requires the factory's player to be a MediaImageLoader, otherwise
                    // it throws; default_media is the placeholder while the thumbnail loads.
                    val player = mediaPlayerFactory.getPlayer(media) as MediaImageLoader
                    player.loadThumbnail(context,avatarHolder.itemView.findViewById<CircleImageView>(ViewIds.image_view_avatar_profile_pic),R.drawable.default_media)
                }else{
                    avatarHolder.itemView.findViewById<CircleImageView>(ViewIds.image_view_avatar_profile_pic).setImageResource(R.drawable.ic_avatar_empty_pic)
                }
                // Every row is rebound after a click, so only the row matching selectedPosition
                // keeps its tick mark activated.
                if (position == selectedPosition) {
                    avatarHolder.itemView.findViewById<ImageView>(ViewIds.image_view_avatar_tick_mark).isActivated = true

                } else {
                    avatarHolder.itemView.findViewById<ImageView>(ViewIds.image_view_avatar_tick_mark).isActivated = false

                }

                // The listener is set on both the row and the inner layout_avatar view, but
                // AvatarHolder.onClick acts only on a click whose view id is layout_avatar.
                avatarHolder.itemView.tag = card
                avatarHolder.itemView.setOnClickListener(avatarHolder)
                avatarHolder.itemView.findViewById<ConstraintLayout>(ViewIds.layout_avatar).setOnClickListener (avatarHolder)

            }
            VIEW_TYPE_PROFILE -> {
                val userHolder = holder as UserProfileHolder

                if (currentUser == null) {
                    userHolder.itemView.findViewById<ConstraintLayout>(ViewIds.layout_user_profile).visibility = View.GONE
                    return
                }
                userHolder.itemView.findViewById<TextView>(ViewIds.text_view_user_name).text =currentUser!!.firstName
                if(currentMedia!=null) {

                    Log.e(AppUtils.LOG_TOPICS, AppUtils.newBuilder("ProfilePic ").append(currentMedia!!.thumbnailUrl).toString())
                    // The profile row loads the full attachment rather than a thumbnail, with
                    // default_contact as placeholder; the player must implement both
                    // OpenableMediaPlayer and MediaImageLoader or a cast throws.
                    val player = mediaPlayerFactory.getPlayer(currentMedia!!) as OpenableMediaPlayer
                    (player as MediaImageLoader).loadAttachment(context,userHolder.itemView.findViewById<CircleImageView>(ViewIds.image_view_user_profile_pic),R.drawable.default_contact)


                }else{
                    userHolder.itemView.findViewById<CircleImageView>(ViewIds.image_view_user_profile_pic).setImageResource(R.drawable.ic_avatar_empty_pic)

                }
                // Same selection rule as the card rows, compared against the profile row's
                // position 0.
                if (position == selectedPosition) {
                     userHolder.itemView.findViewById<ImageView>(ViewIds.image_view_user_profile_tick_mark).isActivated = true

                } else {
                    userHolder.itemView.findViewById<ImageView>(ViewIds.image_view_user_profile_tick_mark).isActivated = false

                }
                userHolder.itemView.tag = currentUser
                userHolder.itemView.setOnClickListener(userHolder)
                userHolder.itemView.findViewById<ConstraintLayout>(ViewIds.layout_user_profile).tag = currentUser
            }
            VIEW_TYPE_EMPTY -> {
                val emptyAvatarHolder = holder as EmptyAvatarHolder
                // emptyAvatarText comes from the constructor, so the caller chooses the prompt
                // shown in this row.
                emptyAvatarHolder.itemView.findViewById<TextView>(ViewIds.text_view_create_avatar).text = emptyAvatarText
                emptyAvatarHolder.itemView.setOnClickListener(emptyAvatarHolder)
            }
        }
    }

    /**
     * Inflates one layout per view type; an unknown viewType leaves holder null and the final !!
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null

        val inflater = LayoutInflater.from(context)
        when (viewType) {
            VIEW_TYPE_CARD -> {
                val avatarHolder = AvatarHolder(inflater.inflate(R.layout.layout_avatar_list_row, parent, false))
                holder = avatarHolder
            }
            VIEW_TYPE_EMPTY -> {
                val emptyAvatarHolder =
                    EmptyAvatarHolder(inflater.inflate(R.layout.layout_empty_avatar_row, parent, false))
                holder = emptyAvatarHolder
            }
            VIEW_TYPE_PROFILE -> {
                val userHolder = UserProfileHolder(inflater.inflate(R.layout.layout_profile_avatar_row, parent, false))

                holder = userHolder
            }
        }

        return holder!!

    }

    /**
     * Maps an adapter position to an avatar index by subtracting one when the profile row exists;
     * with a user set, position 0 becomes -1 and returns null, and position 3 returns avatars[2].
     * An index past the list's end throws instead of returning null.
     */
    fun getCynoDexAt(position: Int): CynoDex? {
        var position = position
        position = if (currentUser != null) position - 1 else position
        return if (position >= 0 && avatars != null && avatars!!.isNotEmpty()) {
            avatars!![position]

        } else null

    }

    interface AvatarListener {
        fun onUserProfileSelected()
        fun onAvatarSelected(cynoDex: CynoDex?)
        fun onCreateAvatarClicked()
    }

    /**
     * Reacts only to a click on a view whose id is layout_user_profile; it records the position,
     * tells the listener, then rebinds to move the tick mark.
     */
    inner class UserProfileHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        override fun onClick(view: View?) {

            if (view?.id == R.id.layout_user_profile) {
                selectedPosition = adapterPosition;
                listener.onUserProfileSelected()
                notifyDataSetChanged();
            }

        }
    }

    /**
     * Stores the selection and rebinds before resolving the card, so onAvatarSelected receives the
     * avatar at the clicked position.
     */
    inner class AvatarHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        override fun onClick(view: View?) {


            if (view?.id == R.id.layout_avatar) {
                selectedPosition = adapterPosition;
                notifyDataSetChanged();
                listener.onAvatarSelected(getCynoDexAt(selectedPosition))

        }

        }
    }

    /**
     * Forwards only clicks on a view whose id is layout_create_avatar.
     */
    inner class EmptyAvatarHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        override fun onClick(view: View?) {
            if (view?.id == R.id.layout_create_avatar) {
                listener.onCreateAvatarClicked()
            }
        }
    }

    /**
     * Only distinctness matters for these view types; profile is 0, card 1 and empty 2.
     */
    companion object {

        private val VIEW_TYPE_CARD = 1
        private val VIEW_TYPE_PROFILE = 0
        private val VIEW_TYPE_EMPTY = 2
    }
}
