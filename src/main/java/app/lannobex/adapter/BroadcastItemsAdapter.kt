/*
 * Lists CynoDex cards in a RecyclerView and lets the user toggle each card in or out of a
 * selection. Each row shows a name, an optional rating with a review count, and a distance given
 * in metres or kilometres. The picture is either a thumbnail loaded from the card's email field
 * through MediaService or a tab-specific icon chosen by position. During binding the card is
 * stored as the row's tag, and the holder itself acts as the click listener. The holder reads that
 * tag on click, updates selectedCards and then notifies OnCynoDexClickListener.
 */
package app.lannobex.adapter

import android.content.Context
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.image.MediaImageLoader
import app.links.galleryTabIcons
import app.links.musicTabIcons
import app.links.speechTabIcons
import app.links.videoTabIcons
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import app.media.service.MediaService
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.CynoDex

/**
 * Holds the caller's list without copying it. Selection lives in selectedCards and is checked with
 * contains, so it relies on CynoDex equality.
 */
class BroadcastItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val context: Context
    val items: MutableList<CynoDex>
    val mediaManager: MediaService
    val layoutInflater: LayoutInflater
    /**
     * This field is shared by all rows and is overwritten by every bind that falls back to a tab
     * icon.
     */
    var tabIconArray: TypedArray? = null
    val onItemClickListener: OnCynoDexClickListener
    /**
     * Selection is kept here instead of in holders, so it survives recycling and is applied again
     * on every bind.
     */
    var selectedCards = ArrayList<CynoDex>()

    interface OnCynoDexClickListener {
        fun onItemClick(card: CynoDex)
    }

    constructor(
        context: Context,
        items: MutableList<CynoDex>,
        mediaManager: MediaService,
        onItemClickListener: OnCynoDexClickListener
    ) {
        this.context = context
        this.items = items
        this.mediaManager = mediaManager
        this.onItemClickListener = onItemClickListener
        this.selectedCards = ArrayList()
        layoutInflater = LayoutInflater.from(context)
    }

    inner class CynoDexViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val nameText: TextView
        val picView: ImageView
        val ratingText: TextView
        val reviewCountText: TextView
        val distanceText: TextView
        var imageRequest: OpenableMediaPlayer? = null
        var selectionIcon: ImageView? = null
        /**
         * The card comes from the tag set in onBindViewHolder. A selected card is removed and an
         * unselected one is added, and the listener runs afterward, so selectedCards already
         * reflects the click.
         */
        override fun onClick(view: View) {
            val card = view.tag as CynoDex?
            if (card != null && selectedCards.contains(card)) {
                selectionIcon!!.setImageResource(R.drawable.ic_unselect)
                selectedCards.remove(card)
            } else {
                selectionIcon!!.setImageResource(R.drawable.ic_select)
                selectedCards.add(card!!)
            }
            onItemClickListener.onItemClick(card!!)
        }

        // true centers the distance (no rating shown), false aligns it to the parent's right
        fun alignDistanceText(right: Boolean) {
            // The cast requires the distance view to sit inside a RelativeLayout, and the layout
            // params are assigned back so the changed rules take effect.
            val params = distanceText.layoutParams as RelativeLayout.LayoutParams
            if (right) {
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                params.addRule(RelativeLayout.CENTER_IN_PARENT)
            } else {
                params.removeRule(RelativeLayout.CENTER_IN_PARENT)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            distanceText.layoutParams = params
        }

        init {
            nameText = view.findViewById(R.id.text_view_name)
            picView = view.findViewById(R.id.image_view_pic)
            ratingText = view.findViewById(R.id.text_view_rating)
            reviewCountText = view.findViewById(R.id.text_view_review_count)
            distanceText = view.findViewById(R.id.text_view_distance)
            selectionIcon = view.findViewById(R.id.image_view_selection)
            // The selection icon is made visible for every row created by this adapter.
            selectionIcon!!.setVisibility(View.VISIBLE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_list_bottom_sheet, parent, false)
        return CynoDexViewHolder(view)
    }

    override fun onBindViewHolder(genericHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates CynoDexViewHolder instances.
        val holder = genericHolder as CynoDexViewHolder
        val item: CynoDex = items[position]

        holder.nameText.setText(item.name)
        val rating = item.rating
        // A negative rating, such as -1, hides the rating and the review count and centres the
        // distance text; a rating of zero or more shows both and aligns the distance to the right.
        if (rating >= 0) {
            holder.ratingText.visibility = View.VISIBLE
            holder.reviewCountText.visibility = View.VISIBLE
            holder.ratingText.setText(rating.toString())
            holder.alignDistanceText(false)
        } else {
            holder.ratingText.visibility = View.GONE
            holder.reviewCountText.visibility = View.GONE
            holder.alignDistanceText(true)
        }
        // The review text is filled from viewCount even when it is hidden, so it is already
        // correct if a later bind shows it again.
        holder.reviewCountText.setText(context.getString(R.string.star_reviews, item.viewCount))

        // Format distance
        val distanceText = holder.distanceText
        // sortIndex is shown as metres, so 850 becomes "850 m" and 2345 becomes "2.3 km", with the
        // decimal separator taken from the default locale.
        val distance = item.sortIndex
        if (distance < 1000) distanceText.text =
            StringBuilder().append(distance.toString()).append(" m").toString()
        else distanceText.text =
            StringBuilder().append(String.format(
                "%.01f",
                distance/1000f)).append(" km").toString()

        val avatarPicUrl = item.email
        if (avatarPicUrl != null && avatarPicUrl != "") {
            // The media is built from the card's name, avatarId and cynoDexId. The resolved loader
            // is stored on the holder so that a later bind with no URL can clear its image, and it
            // receives the media before the thumbnail loads.
            val media = mediaManager.createMediaFromUrl(
                item.name,
                "image/*",
                item.avatarId,
                item.cynoDexId,
                avatarPicUrl
            )

            // Load avatar image
            holder.imageRequest = mediaManager.resolveLinks(media)
            (holder.imageRequest as MediaImageLoader?)?.media = media
            (holder.imageRequest as MediaImageLoader?)?.loadThumbnail(context, holder.picView,
                R.drawable.default_contact
            )
        } else {
            // Rows without an avatar URL must have a tab, because the non-null assertion throws
            // otherwise.
            val tab = item.tab!!
            // Load default avatar images
            (holder.imageRequest as MediaImageLoader?)?.clearImage(context, holder.picView)
            // A tab without its own case falls back to the music icons.
            tabIconArray = when (tab) {
                Tab.Music -> musicTabIcons(context)
                Tab.Video -> videoTabIcons(context)
                Tab.Gallery -> galleryTabIcons(context)
                Tab.Speech -> speechTabIcons(context)
                else -> musicTabIcons(context)
            }
            // Icons cycle by list position, so with 5 icons the row at position 7 uses index 2,
            // and -1 is returned if that entry has no resource.
            holder.picView.setImageResource(
                (tabIconArray as TypedArray).getResourceId(
                    position % (tabIconArray as TypedArray).length(), -1))
        }
        val view = holder.itemView
        // The message view in the inflated layout is hidden on every bind.
        view.findViewById<TextView>(ViewIds.text_view_message).visibility = View.GONE
        // Recycled holders would otherwise keep another card's icon, so the icon is derived from
        // selectedCards each time.
        if (selectedCards.contains(item)) holder.selectionIcon!!.setImageResource(R.drawable.ic_select)
        else holder.selectionIcon!!.setImageResource(R.drawable.ic_unselect)
        // Storing the card as the tag is what lets onClick know which card was tapped.
        holder.itemView.tag = item
        holder.itemView.setOnClickListener(holder)
    }

    override fun getItemCount(): Int {
        // The count reads the caller's live list, so any change the caller makes to the list is
        // seen here.
        return items.size
    }
}
