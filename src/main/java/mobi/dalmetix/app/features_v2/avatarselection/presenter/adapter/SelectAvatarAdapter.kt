package mobi.dalmetix.app.features_v2.avatarselection.presenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import butterknife.internal.Utils

import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.image.MediaImageLoader
import app.media.service.MediaService

import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.Phone
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.features_v2.avatarselection.presenter.SelectAvatarDialogFragment

/**
 * Fills a RecyclerView for picking an avatar, where rows come from the avatars list. In
 * participant mode a leading row shows the current user's own profile, so every list index shifts
 * by one. Each AvatarViewHolder shows either an avatar or that user. An avatar's thumbnail loads
 * at once, while the user's picture comes from a LiveData of media that stays observed until the
 * holder is rebound. Bound items go into the item view's tag, and a click turns the row into an
 * Avatar, reports it through the owning dialog fragment and then dismisses that fragment.
 */
class SelectAvatarAdapter(
    val context: Context,
    var avatars: List<Avatar>,
    var selected: String,
    val mediaManager: MediaService,
    val mediaPlayerFactory: MediaPlayerFactory,
    val listener: AvatarSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be set before the participant profile row is bound or clicked; binding with it null
     * leaves that row's views unchanged, and clicking it throws.
     */
    var user: User? = null
    /**
     * Used only as the placeholder for thumbnail loads; the no-media fallbacks always set the
     * fixed default drawable.
     */
    var defaultPlaceholderRes = R.drawable.ic_default_avatar_pic

    override fun getItemCount(): Int {
        // Participant mode adds a leading row for the user's own profile
        return if (selected == "Join as Participant") {
            avatars.size + 1
        } else avatars.size

    }

    /**
     * The base implementation returns 0 for every position, so all rows share the one
     * AvatarViewHolder type.
     */
    override fun getItemViewType(position: Int): Int {

        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AvatarViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_avatar_selection, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val avatarViewHolder = holder as AvatarViewHolder

        if (selected.equals("Join as Participant", true)) {
            // In participant mode, positions map to avatars[position - 1]; position 3 binds
            // avatars[2], and position 1 carries the header text for the first avatar.
            if (position == 0) {
                avatarViewHolder.tvProfile.visibility = View.VISIBLE
                avatarViewHolder.bindItem(null, user)
            } else if (position == 1) {
                avatarViewHolder.tvProfile.visibility = View.VISIBLE
                avatarViewHolder.tvProfile.text = context.getString(R.string.join_as_item_avatars)
                avatarViewHolder.bindItem(avatars[position - 1], null)
            } else {
                avatarViewHolder.tvProfile.visibility = View.GONE
                avatarViewHolder.bindItem(avatars[position - 1], null)
            }
        } else {
            // Without the profile row, positions map straight to avatars, and the header sits on
            // position 0.
            if (position == 0) {
                avatarViewHolder.tvProfile.visibility = View.VISIBLE
                avatarViewHolder.tvProfile.text = context.getString(R.string.join_as_item_avatars)
                avatarViewHolder.bindItem(avatars[position], null)
            } else {
                avatarViewHolder.tvProfile.visibility = View.GONE
                avatarViewHolder.bindItem(avatars[position], null)
            }
        }

        // The holder itself handles the click and reads the item back from itemView.tag.
        holder.itemView.setOnClickListener(holder)
    }

    inner class AvatarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        @BindView(R.id.image_view_avatar_pic)
        lateinit var avatarPicView: ImageView

        @BindView(R.id.text_view_name)
        lateinit var tvName: TextView

        @BindView(R.id.text_view_details)
        lateinit var tvDetails: TextView

        @BindView(R.id.tv_profile)
        lateinit var tvProfile: TextView

        /**
         * Removes the LiveData observer added by the last bind; null when nothing is being
         * observed.
         */
        private var stopObserving: (() -> Unit)? = null

        private fun <T> observeUntilRebind(data: LiveData<T>, observer: Observer<T>) {
            // The cast throws if the adapter's context is not a LifecycleOwner.
            data.observe(context as LifecycleOwner, observer)
            stopObserving = { data.removeObserver(observer) }
        }

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bindItem(avatar: Avatar?, user: User?) {
            // Stopping the old observation first keeps a late media result for a previous user
            // from drawing into this recycled view.
            stopObserving?.invoke()
            stopObserving = null
            // If both arguments are non-null the avatar wins; if both are null, nothing is
            // changed.
            if (avatar != null) {
                avatar.media?.let {
                    val mediaImageLoader =
                        mediaPlayerFactory.createPlayer(it) as MediaImageLoader
                    mediaImageLoader.loadThumbnail(
                        context,
                        avatarPicView,
                        defaultPlaceholderRes
                    )
                } ?: avatarPicView.setImageResource(R.drawable.ic_default_avatar_pic)

                tvName.text = avatar.nickname
                tvDetails.text = avatar.gender
                tvDetails.visibility = View.VISIBLE
                // Set as the tag so that onClick can read it back as the selected Avatar.
                itemView.tag = avatar
            } else if (user != null) {
                // The user's id and language serve as the lookup key; the observer below runs
                // again each time this data changes.
                val data = mediaManager.observeMediaListByKey(user.userId,
                    user.language, 0)
                // The cast requires context to be a LifecycleOwner, and the observation lasts
                // until this holder is bound again or that owner ends.
                observeUntilRebind(data, Observer { mediaList ->
                    if (mediaList != null && mediaList.size > 0) {
                        val mediaImageLoader =
                            mediaPlayerFactory.createPlayer(mediaList[0]) as MediaImageLoader
                        mediaImageLoader.loadThumbnail(
                            context,
                            avatarPicView,
                            defaultPlaceholderRes
                        )
                    } else {
                        avatarPicView.setImageResource(R.drawable.ic_default_avatar_pic)
                    }
                })

                tvName.text = user.firstName
                tvDetails.visibility = View.GONE
                // Tagging the user here means only the position-0 branch in onClick may handle
                // this row, since the other branches cast the tag to Avatar.
                itemView.tag = user
            }
        }

        override fun onClick(v: View) {
            val avatar: Avatar
            if (selected.equals("Join as Participant", true)) {
                // The !! calls throw if user was never set on the adapter.
                avatar = if (adapterPosition == 0) {
                    // The user's own profile row is turned into an avatar
                    val avatarFromUser = Avatar()
                    // The user's userId goes into firstName and its language into avatarId, as the
                    // Avatar fields stand.
                    avatarFromUser.firstName = user!!.userId
                    avatarFromUser.avatarId = user!!.language
                    avatarFromUser.nickname = user!!.firstName
                    val phone = user!!.phone
                    if (phone != null) {
                        // A single phone entry, labelled "primary", is added only when the user
                        // has a phone.
                        avatarFromUser.getPhones().add(
                            Phone(
                                "primary",
                                phone.countryCode,
                                user!!.phone!!.number
                            )
                        )
                    }

                    avatarFromUser
                } else {
                    v.tag as Avatar
                }
            } else {
                avatar = v.tag as Avatar
            }

            // The listener must be a SelectAvatarDialogFragment, or this cast throws; after it,
            // listener is smart-cast, which is what lets dismiss be called below.
            val selectAvatarDialog = listener as SelectAvatarDialogFragment
            selectAvatarDialog.avatarSelectionListener.onAvatarSelected(
                avatar,
                selectAvatarDialog.selectedOption
            )

            // Dismissing comes after the selection has been reported.
            listener.dismiss()
        }
    }

    // View bindings for AvatarViewHolder, found by ButterKnife through the class name
    class AvatarViewHolder_ViewBinding @UiThread constructor(
        holder: AvatarViewHolder,
        view: View
    ) : Unbinder {
        /**
         * Fills the holder's four fields from the item view; each lookup throws if its view is
         * missing or has the wrong type.
         */
        init {
            holder.avatarPicView =
                Utils.findRequiredViewAsType(
                    view,
                    R.id.image_view_avatar_pic,
                    "field 'avatarPicView'", ImageView::class.java)
            holder.tvName =
                Utils.findRequiredViewAsType(view, R.id.text_view_name, "field 'tvName'", TextView::class.java)
            holder.tvDetails =
                Utils.findRequiredViewAsType(
                    view,
                    R.id.text_view_details,
                    "field 'tvDetails'", TextView::class.java)
            // These two lookups store nothing, but they still require both views to be present in
            // the layout.
            Utils.findRequiredViewAsType(view, R.id.image_view_select, "field 'ivSelect'", ImageView::class.java)
            Utils.findRequiredView(view, R.id.view_separator, "field 'viewSeparator'")
            holder.tvProfile =
                Utils.findRequiredViewAsType(view, R.id.tv_profile, "field 'tvProfile'", TextView::class.java)
        }

        override fun unbind() {}
    }

    /**
     * Declares no members; the adapter reaches the fragment's behaviour only by casting the
     * listener.
     */
    interface AvatarSelectionListener
}
