/*
 * Binds each Avatar to a row showing its nickname, category and picture, and reports row taps
 * through AvatarClickListener. onCreateViewHolder inflates the row layout into an
 * AvatarViewHolder, which binds its views with ButterKnife and hides the profile label.
 * onBindViewHolder fills those views and stores the avatar in the row's tag. The holder itself is
 * the click handler, so a tap reads the tag and passes that avatar to the listener, which the
 * dialog fragment implements.
 */
package mobi.dalmetix.app.features_v2.avatarselectiongeneric.presenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory

import app.image.MediaImageLoader

import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Avatar

class SelectAvatarAdapter(private val context: Context,
                          private var avatars: List<Avatar>,
                          private val mediaPlayerFactory: MediaPlayerFactory,
                          private val listener: AvatarClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the same drawable the bind step sets directly when an avatar has no usable picture.
     */
    private var defaultAvatarRes = R.drawable.ic_default_avatar_pic

    override fun getItemCount(): Int {
        return avatars.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AvatarViewHolder.
        val avatarViewHolder = holder as AvatarViewHolder
        val avatar = avatars[position]
        avatarViewHolder.tvName.text = avatar.nickname
        avatarViewHolder.tvDetails.text = avatar.category
        // Both branches set visibility because rows are recycled: a row hidden for an avatar with
        // an empty category would otherwise stay hidden for the next avatar.
        if (avatar.category.isEmpty()) {
            avatarViewHolder.tvDetails.visibility = View.GONE
        } else {
            avatarViewHolder.tvDetails.visibility = View.VISIBLE
        }
        // The tag is refreshed on each bind, so a recycled row reports the avatar it currently
        // shows, not an earlier one.
        avatarViewHolder.itemView.tag = avatar
        avatarViewHolder.itemView.setOnClickListener(avatarViewHolder)
        val image = avatar.profilePic
        // A picture is loaded only when profilePic exists and has a non-empty attachmentId.
        // Otherwise the default image is set, which also replaces any picture left on a recycled
        // row.
        if (image != null && image.attachmentId.isNotEmpty()) {
            val mediaPlayer = mediaPlayerFactory.create(avatar.profilePic) as MediaImageLoader
            mediaPlayer.loadThumbnail(context, avatarViewHolder.avatarPicView, defaultAvatarRes)
        } else {
            avatarViewHolder.avatarPicView.setImageResource(R.drawable.ic_default_avatar_pic)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        val view = inflater.inflate(R.layout.item_avatar_selection, parent, false)
        return AvatarViewHolder(view)
    }

    internal inner class AvatarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        override fun onClick(v: View) {
            val avatar = v.tag as Avatar
            listener.onAvatarSelected(avatar)
        }

        @BindView(R.id.image_view_avatar_pic)
        lateinit var avatarPicView: ImageView
        @BindView(R.id.text_view_name)
        lateinit var tvName: TextView
        @BindView(R.id.text_view_details)
        lateinit var tvDetails: TextView

        @BindView(R.id.tv_profile)
        lateinit var tvProfile: TextView

        init {
            // Binding comes first, because touching tvProfile before it would throw for an
            // uninitialized lateinit.
            ButterKnife.bind(this, itemView)
            tvProfile.visibility = View.GONE
        }
    }

    interface AvatarClickListener {
        fun onAvatarSelected(avatar: Avatar)
    }

    // View bindings for AvatarViewHolder, found by ButterKnife through the class name
    internal class AvatarViewHolder_ViewBinding @androidx.annotation.UiThread constructor(holder: AvatarViewHolder, view: View) :
        butterknife.Unbinder {
        init {
            // Each lookup requires a view of that id and type in the row; the quoted field name
            // labels the error raised when one is missing.
            holder.avatarPicView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.image_view_avatar_pic, "field 'avatarPicView'", ImageView::class.java)
            holder.tvName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.text_view_name, "field 'tvName'", TextView::class.java)
            holder.tvDetails = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.text_view_details, "field 'tvDetails'", TextView::class.java)
            holder.tvProfile = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_profile, "field 'tvProfile'", TextView::class.java)
        }

        override fun unbind() {}
    }

}
