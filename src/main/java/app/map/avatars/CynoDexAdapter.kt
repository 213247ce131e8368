/*
 * Binds a fixed list of CynoDex entries into rows of layout_map_avatar_list_row, filling in the
 * name, the category, a distance label built from sortIndex, and an avatar image. If an entry has
 * media, MediaService resolves a loader that draws its thumbnail. If it has none, a placeholder
 * drawable is picked from a tab-specific icon array by row position. Each holder listens for
 * clicks on both the action button and the whole card. It passes the bound entry to Listener and,
 * for the button, also sends a call metric.
 */
package app.map.avatars

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.links.getDefaultAvatarIcons
import app.links.getFifthTabAvatarIcons
import app.links.getFourthTabAvatarIcons
import app.links.getThirdTabAvatarIcons
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import app.media.service.MediaService
import app.image.MediaImageLoader
import app.metrics.MetricsRepository
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Entity
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.domain.models.CynoDex

/**
 * Shows a fixed list of visiting cards. Every row is bound as a CynoDexViewHolder, and the
 * holder handles both of its click targets.
 */
internal class CynoDexAdapter(
    private val context: Context,
    private val mediaManager: MediaService,
    private val metricsManager: MetricsRepository,
    private val lannoBex: List<CynoDex>,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return lannoBex.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder returns only CynoDexViewHolder instances.
        val holder = viewHolder as CynoDexViewHolder
        // The holder keeps the entry so that onClick reports the item currently bound to this
        // recycled row.
        holder.cynoDex = lannoBex[i]

        val view = holder.itemView
        val name = view.findViewById<TextView>(ViewIds.text_view_name)
        name.text = holder.cynoDex.name

        val category = view.findViewById<TextView>(ViewIds.text_view_category)
        category.text = holder.cynoDex.category

        val distance = view.findViewById<TextView>(ViewIds.text_view_distance)
        // sortIndex is shown as meters. For example, 850 gives "850 m", while 2340 becomes 2.34
        // and prints as "2.3 km". String.format uses the default locale, so the decimal separator
        // may be a comma.
        val distanceMeters = holder.cynoDex.sortIndex
        if (distanceMeters < 1000) {
            distance.text = "$distanceMeters m"
        } else {
            val k = distanceMeters / 1000f
            distance.text = "${String.format("%.01f", k)} km"
        }
        // setup image
        val media = holder.cynoDex.media
        if (media != null) {
            // setup media image
            holder.mediaLoader = mediaManager.resolveLinks(media)
            (holder.mediaLoader as? MediaImageLoader)?.media = media
            holder.mediaLoader?.loadThumbnail(
                context,
                holder.avatarImage,
                R.drawable.default_contact
            )

            holder.avatarImage.setBackgroundColor(Color.TRANSPARENT)
        } else {
            // Entries without media must have a tab; a null tab throws here.
            val type = holder.cynoDex.tab!!
            // Clears whatever a previous loader drew into this recycled holder. On a holder that
            // never had media, mediaLoader is null and nothing happens.
            holder.mediaLoader?.clearImage(context, holder.avatarImage)
            // placeholder icon set depends on the tab's position in the enum
            holder.placeholderIcons = when (type.ordinal) {
                1 -> getDefaultAvatarIcons(context)
                2 -> getThirdTabAvatarIcons(context)
                3 -> getFourthTabAvatarIcons(context)
                4 -> getFifthTabAvatarIcons(context)
                else -> getDefaultAvatarIcons(context)
            }
            // Icons cycle by row position. With 7 icons, row 9 uses index 2. An empty icon array
            // would make the modulo throw ArithmeticException.
            val resId = i % holder.placeholderIcons!!.length()
            val placeholderRes = holder.placeholderIcons!!.getResourceId(resId, -1)
            holder.avatarImage.setImageResource(placeholderRes)
        }

        val actionButton = view.findViewById<TextView>(ViewIds.text_view_button)
        // Listeners are set again on every bind. The holder tells the two targets apart by the
        // view it receives.
        actionButton.setOnClickListener(holder)

        holder.itemView.setOnClickListener(holder)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.layout_map_avatar_list_row, parent, false)
        return CynoDexViewHolder(view)
    }

    interface Listener {
        fun onActionClicked(cynoDex: CynoDex)
        fun onCardClicked(cynoDex: CynoDex)
    }

    /**
     * An inner class, so it can reach the adapter's listener and metricsManager.
     */
    inner class CynoDexViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        lateinit var cynoDex: CynoDex
        var placeholderIcons: TypedArray? = null
        val avatarImage: ImageView = view.findViewById(R.id.image_view_pic)
        var mediaLoader: OpenableMediaPlayer? = null

        override fun onClick(view: View) {
            when (view) {
                // Matches the clicked view against the button found inside this row.
                itemView.findViewById<TextView>(ViewIds.text_view_button) -> {
                    listener.onActionClicked(cynoDex)
                    val extra = cynoDex.extra
                    // Event extras are reported under the event's id. Anything else is reported as
                    // an avatar with cynoDexId, or an empty string when that id is null.
                    if (extra is Event) {
                        metricsManager.sendCallMetric(Entity.EVENT, extra.id)
                    } else {
                        metricsManager.sendCallMetric(Entity.AVATAR, cynoDex.cynoDexId.orEmpty())
                    }
                }
                this.itemView -> {
                    listener.onCardClicked(cynoDex)
                }
            }
        }
    }
}
