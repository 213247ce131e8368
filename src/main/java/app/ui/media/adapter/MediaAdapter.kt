/*
 * Shows a row of thumbnails for a list of Media and reports taps by index. setMedias replaces the
 * list and redraws every row; each bind loads the thumbnail through a player the factory creates
 * for that media, with default_media as placeholder, and records the row index in the holder that
 * handles the image's clicks.
 */
package app.ui.media.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Media

internal class MediaAdapter(
    private val context: Context,
    private val mediaPlayerFactory: MediaPlayerFactory,
    private val listener: MediaClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Exposed and mutable; changes made outside setMedias are not announced to the RecyclerView.
     */
    val medias = ArrayList<Media>()

    fun setMedias(photos_: List<Media>) {
        medias.clear()
        medias.addAll(photos_)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MediaViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_photo_row, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MediaViewHolder

        val media = medias[position]
        // onClick reports the index stored at the last bind.
        holder.position = position
        val mediaImageLoader = mediaPlayerFactory.create(media)

        mediaImageLoader.loadThumbnail(context,
            holder.itemView.findViewById<ImageView>(ViewIds.image_view_photo), R.drawable.default_media)

        holder.itemView.findViewById<ImageView>(ViewIds.image_view_photo).setOnClickListener(holder)
    }

    override fun getItemCount(): Int {
        return medias.size
    }

    inner class MediaViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        internal var position = 0

        override fun onClick(view: View) {
            // The holder is registered only on the photo view, so this check passes for every
            // click it receives.
            if(view == itemView.findViewById<ImageView>(ViewIds.image_view_photo)) {
                listener.onMediaClicked(position)
            }
        }
    }

    interface MediaClickListener {
        fun onMediaClicked(position: Int)
    }
}
