/*
 * Shows CynoDex items in item_list_bottom_sheet rows, each with name, rating, review count,
 * optional distance and optional thumbnail. onBindViewHolder stores each item in itemView.tag, and
 * the row click in ViewHolder.onClick and the message and call buttons attached by
 * ButterKnife.bind all read that tag. Each holder keeps its last image loader in currentRequest so
 * that a later bind can clear the old image.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation.subevents.adapter

import app.image.MediaImageLoader
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import app.media.service.MediaService

import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.CynoDex

/**
 * items may hold nulls by type, but every bound position must be non-null because onBindViewHolder
 * asserts it with !!.
 */
class SubEventsAdapter(val context: Context, val items: List<CynoDex?>,
                       @JvmField val mediaManager: MediaService, val onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        // Outer adapter, reached by the generated view binding
        val adapter: SubEventsAdapter = this@SubEventsAdapter

        val nameView: TextView = itemView.findViewById(R.id.text_view_name)

        val imageView: ImageView = itemView.findViewById(R.id.image_view_pic)

        val ratingsLayout: RelativeLayout = itemView.findViewById(R.id.layout_ratings_and_review_count)

        val ratingView: TextView = itemView.findViewById(R.id.text_view_rating)

        val reviewCountView: TextView = itemView.findViewById(R.id.text_view_review_count)

        val distanceView: TextView = itemView.findViewById(R.id.text_view_distance)
        /**
         * Holds the loader from the most recent resolveLinks call for this holder. It survives
         * binds of items without an email, so that branch can clear the old image.
         */
        var currentRequest: OpenableMediaPlayer? = null
        /**
         * Centers the ratings block when no distance is shown and pins it to the parent's left
         * otherwise. The opposite rule is removed first because a recycled holder may still carry
         * it, and reassigning layoutParams makes the change take effect.
         */
        fun alignLayout(centered: Boolean) {
            val layoutParams = ratingsLayout.layoutParams as RelativeLayout.LayoutParams
            if (centered) {
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            } else {
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
            ratingsLayout.layoutParams = layoutParams
        }

        /**
         * v is itemView, and the !! throws if the row has no tag because it was never bound.
         */
        override fun onClick(v: View) {
            val cynoDex = if (v.tag != null) v.tag as CynoDex else null
            onItemClickListener.onItemClick(cynoDex!!)
        }

        init {

            // Binding this holder attaches the message and call handlers from
            // SubEventsAdapter$ViewHolder_ViewBinding to the row's views.
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * The second argument is the view type despite its name. It is ignored because every row uses
     * one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_list_bottom_sheet, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val cynoDex = items[position]
        viewHolder.nameView.text = cynoDex!!.name
        // sortIndex is shown as a distance in metres. A positive value shows the distance and
        // left-aligns the ratings, while 0 or below hides the distance and centers them.
        if (cynoDex.sortIndex > 0) {
            val text = formatDistance(cynoDex.sortIndex)
            viewHolder.distanceView.visibility = View.VISIBLE
            viewHolder.distanceView.text = text
            viewHolder.alignLayout(false)
        } else {
            viewHolder.distanceView.visibility = View.GONE
            viewHolder.alignLayout(true)
        }
        val rating = cynoDex.rating
        val views = cynoDex.viewCount
        viewHolder.ratingView.text = rating.toString()
        viewHolder.reviewCountView.text = context.getString(R.string.star_reviews, views)
        viewHolder.distanceView.text = formatDistance(cynoDex.sortIndex)
        // A thumbnail is requested only for items with a non-empty email, which is passed with the
        // ids to createMediaFromUrl.
        if (cynoDex.email != null && cynoDex.email != "") {
            val media = mediaManager.createMediaFromUrl(cynoDex.name,
                    "image/*", cynoDex.avatarId, cynoDex.cynoDexId, cynoDex.email)
            viewHolder.currentRequest = mediaManager.resolveLinks(media)
            // A loader that is a MediaImageLoader is handed the media before loading. A null
            // loader means no thumbnail is requested.
            if (viewHolder.currentRequest != null) {
                (viewHolder.currentRequest as? MediaImageLoader)?.media = media
            }
            if (viewHolder.currentRequest != null) {
                viewHolder.currentRequest!!.loadThumbnail(context, viewHolder.imageView, R.drawable.default_contact)
            }
        } else {
            // Clearing through the previous loader and then nulling the drawable stops a recycled
            // row from showing the picture of the item it bound before.
            if (viewHolder.currentRequest != null) {
                viewHolder.currentRequest!!.clearImage(context, viewHolder.imageView)
            }
            viewHolder.imageView.setImageDrawable(null)
        }
        viewHolder.itemView.tag = cynoDex
        viewHolder.itemView.setOnClickListener(viewHolder)
    }

    interface OnItemClickListener {
        fun onItemClick(cynoDex: CynoDex?)
    }

    companion object {
        /**
         * Values below 1000 print as whole metres, for example 850 gives "850 m". Larger values
         * print as kilometres with one decimal, for example 1500 gives "1.5 km" and 2500 gives
         * "2.5 km". String.format uses the default locale, so the decimal mark may be a comma.
         */
        private fun formatDistance(distance: Int): String {
            val stringBuilder = StringBuilder()
            if (distance < 1000) {
                stringBuilder.append(distance.toString())
                stringBuilder.append(" m")
            } else {
                stringBuilder.append(String.format("%.01f", distance / 1000f))
                stringBuilder.append(" km")
            }
            return stringBuilder.toString()
        }
    }
}
