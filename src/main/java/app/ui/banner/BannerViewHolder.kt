/*
 * Binds one banner section row: header, hint icon, description and a horizontal list of child
 * items, with optional auto-scrolling. bind stores the section on the holder, where
 * AutoScrollRunnable reads it, and cancels any timer left from an earlier bind. When auto-play is
 * on, a Timer fires a HandlerPostTask carrying this holder and an AutoScrollRunnable. childWidth
 * is filled in by that runnable.
 */
package app.ui.banner

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.ui.community.CommunityListener
import mobi.dalmetix.app.domain.models.BannerSection
import java.util.Timer

class BannerViewHolder(itemView: View, val context: Context, val listener: CommunityListener) :
    RecyclerView.ViewHolder(itemView) {
    var section: BannerSection? = null
    var timer: Timer? = null
    /**
     * Width of one child item, set by AutoScrollRunnable on its first run and kept across rebinds
     * of this holder.
     */
    var childWidth: Int? = null
    var handler: Handler? = null

    fun bind(bannerSection: BannerSection?) {
        section = bannerSection
        // Cancelled first so that a recycled holder stops scrolling for the section it showed
        // before, even when the new section is empty.
        timer?.cancel()
        // A null section, or one with null or empty items, hides all four views and starts no
        // timer.
        if (bannerSection == null || bannerSection.items.isNullOrEmpty()) {
            Log.e("BANNER_LOG", "bannerSection is null")
            itemView.findViewById<ImageView>(ViewIds.title_hint).visibility = View.GONE
            itemView.findViewById<TextView>(ViewIds.text_view_header_text).visibility = View.GONE
            itemView.findViewById<TextView>(ViewIds.text_view_description_text).visibility =
                View.GONE
            itemView.findViewById<RecyclerView>(ViewIds.recycler_view_child_communities).visibility =
                View.GONE
        } else {
            Log.e("BANNER_LOG", "bannerSection not null - ${bannerSection.items.size}")

            // BannerSectionMapper keeps the hint in type, autoPlay in enabled and snap in visible.
            // The header and hint are shown only when bannerId is set. The hint icon stays hidden
            // when the hint is null or empty.
            if (bannerSection.bannerId != null) {
                itemView.findViewById<TextView>(ViewIds.text_view_header_text).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.text_view_header_text).text =
                    bannerSection.bannerId
                // When the icon is tapped, the hint text goes to showInfoDialog; the click
                // listener is replaced on each bind with the current section's text.
                if (bannerSection.type.isNullOrEmpty()) {
                    itemView.findViewById<ImageView>(ViewIds.title_hint).visibility = View.GONE
                } else {
                    itemView.findViewById<ImageView>(ViewIds.title_hint).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(ViewIds.title_hint)
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                listener.showInfoDialog(bannerSection.type)
                            }
                        })
                }
            } else {
                itemView.findViewById<ImageView>(ViewIds.title_hint).visibility = View.GONE
                itemView.findViewById<TextView>(ViewIds.text_view_header_text).visibility = View.GONE
            }
            if (bannerSection.title != null) {
                itemView.findViewById<TextView>(ViewIds.text_view_description_text).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.text_view_description_text).text =
                    bannerSection.title
            } else {
                itemView.findViewById<TextView>(ViewIds.text_view_description_text).visibility =
                    View.GONE
            }
            val recyclerView = itemView.findViewById<RecyclerView>(ViewIds.recycler_view_child_communities)
            // attach a snap helper only once, when the section auto-plays or snaps
            if( recyclerView.onFlingListener == null
            && ((bannerSection.enabled != null && bannerSection.enabled) || (bannerSection.visible != null && bannerSection.visible))){
                val snapHelper = CenterSnapHelper()
                snapHelper.attachToRecyclerView(itemView.findViewById<RecyclerView>(ViewIds.recycler_view_child_communities))
            }

            if (bannerSection.enabled != null && bannerSection.enabled) {
                timer?.cancel()
                // Handler() with no arguments binds to the Looper of the thread calling bind.
                handler = Handler()

                val autoScrollRunnable = AutoScrollRunnable(this)
                timer = Timer()
                // First run after 3500 ms, then every 3500 ms until the timer is cancelled.
                timer?.schedule(HandlerPostTask(this,autoScrollRunnable), 3500,3500)
            }
            itemView.findViewById<RecyclerView>(ViewIds.recycler_view_child_communities).visibility =
                View.VISIBLE

            // A new BannerItemAdapter is set on each bind with the section's items, subtitle,
            // position and maxItems.
            itemView.findViewById<RecyclerView>(ViewIds.recycler_view_child_communities).adapter =
                BannerItemAdapter(
                    context, bannerSection.items,  bannerSection.subtitle,
                    bannerSection.position,bannerSection.maxItems,listener
                )


        }
    }



}
