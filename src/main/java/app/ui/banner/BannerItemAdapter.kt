package app.ui.banner

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.base.core.ui.banner.BannerHost
import app.ui.community.CommunityListener
import com.bumptech.glide.Glide
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.BannerItem
import mobi.dalmetix.app.domain.models.Location

/**
 * The horizontal list of one banner section. width and height are the section's item size in dp
 * (null keeps the layout's size); a widthType of "percent" reads width as a share of the screen
 * width instead. maxItems-like limits are the server's; every item given is shown.
 */
class BannerItemAdapter(
    val context: Context,
    val items: List<BannerItem>,
    val widthType: String?,
    val width: Int?,
    val height: Int?,
    val listener: CommunityListener
) : RecyclerView.Adapter<BannerItemAdapter.BannerItemViewHolder>() {

    /** The list as a tap sees it: the screen is told of the tap (no location of its own to give). */
    private val host = BannerHost(context, object : BannerHost.Listener {
        override fun onBannerClick(banner: BannerItem) = listener.onBannerClicked(banner)
        override fun getLocation(): Location? = null
    })

    inner class BannerItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(ViewIds.image_view_pic)
        val title: TextView = view.findViewById(ViewIds.text_view_title)
        val description: TextView = view.findViewById(ViewIds.text_view_description)
        val actionText: TextView = view.findViewById(ViewIds.text_view_action_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_banner_item, parent, false)
        val metrics = context.resources.displayMetrics
        if (width != null) {
            view.layoutParams.width = if (widthType == "percent") metrics.widthPixels * width / 100
            else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), metrics).toInt()
        }
        if (height != null) {
            view.layoutParams.height =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height.toFloat(), metrics).toInt()
        }
        return BannerItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerItemViewHolder, position: Int) {
        val banner = items[position]
        holder.title.text = banner.title
        holder.title.visibility = if (banner.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.description.text = banner.description ?: banner.contentText
        holder.actionText.text = banner.actionText
        holder.actionText.visibility = if (banner.actionText.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (banner.mediaUrl.isNullOrEmpty()) {
            holder.image.setImageResource(R.drawable.default_media)
        } else {
            Glide.with(context).load(banner.mediaUrl).placeholder(R.drawable.default_media).into(holder.image)
        }
        holder.itemView.setOnClickListener(BannerClickListener(BannerHost.BannerOwner(host), banner))
    }

    override fun getItemCount(): Int = items.size
}
