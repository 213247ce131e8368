/*
 * Binds a list of CynoDex cards to RecyclerView rows that show a name, a category, a distance and
 * a picture. setItems stores the list and redraws every row. onCreateViewHolder sizes each card by
 * launchMode, and onBindViewHolder fills the holder. The picture comes from the card's own media,
 * else from a media built from its email through mediaManager, else from a bundled icon set chosen
 * by the card's tab. Taps reach the ViewHolder handlers, which pass the card to the Listener, and
 * a message tap also sends a call metric.
 */
package mobi.dalmetix.app.features_v2.home.presentation

import android.util.Log

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import app.media.service.MediaService
import app.metrics.MetricsRepository
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import app.common.core.ui.icons.peopleIcons as icons1
import app.common.core.ui.icons.businessIcons as icons2
import app.common.core.ui.icons.eventIcons as icons3
import app.common.core.ui.icons.causeIcons as icons4
import app.log.Logger
import java.lang.ref.WeakReference
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Entity
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.CynoDex

class ItemsAdapter(private val context: Context, private val mediaManager: MediaService, private val metricsManager: MetricsRepository,
                   val listener: Listener, private val launchMode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held weakly so the adapter does not keep the list view alive. It is set on attach and
     * cleared on detach.
     */
    private var recyclerViewRef: WeakReference<RecyclerView>? = null
    private var imageOffset: Int? = null
    /**
     * Overwritten on every bind that falls back to a bundled icon, so it only reflects the last
     * such row.
     */
    private var imageResources: TypedArray? = null
    private var lannoBex: List<CynoDex>? = null

    var selectedCard: CynoDex? = null

    /** The cards shown, as set through setItems. */
    var items: List<CynoDex>
        @JvmName("getItemList") get() = lannoBex ?: emptyList()
        /**
         * The setter is renamed because the JVM signature setItems(List) already belongs to the
         * setItems function below.
         */
        @JvmName("setItemList") set(value) = setItems(value)

    /** The list this adapter is attached to, while it is. */
    val recyclerView: WeakReference<RecyclerView>?
        get() = recyclerViewRef

    /** Shifts which bundled picture each card without media gets. */
    fun setItemOffset(offset: Int) {
        imageOffset = offset
    }

    /**
     * Stores the given list and notifies a full change, so every visible row rebinds with no
     * diffing.
     */
    fun setItems(items: List<CynoDex>) {
        lannoBex = items
        this.notifyDataSetChanged()
    }

    /**
     * With no list set yet, the adapter reports zero rows.
     */
    override fun getItemCount(): Int = lannoBex?.size ?: 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerViewRef = WeakReference(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ViewHolder
        // When lannoBex is null the count is 0, so no position is ever bound against a null
        // list.
        val item = lannoBex!![position]
        itemViewHolder.apply {
            this.cynoDex = item
            nameView.text = item.name
            categoryView.text = cynoDex.category

            // sortIndex is shown as metres. Below 1000 it reads like "750 m", and otherwise it is
            // kilometres with one decimal, so 1234 becomes "1.2 km". String.format uses the
            // default locale, so the decimal mark can differ.
            val distance = cynoDex.sortIndex
            distanceView.text = if (distance < 1000)
                "$distance m"
            else
                String.format("%.01f", distance.toFloat() / 1000f) + " km"

            val media = item.media
            when {
                // Sources are tried in order: the card's media, then a non-empty email turned into
                // an image media, then a bundled icon.
                media != null -> loadMedia(media)
                cynoDex.email != null && cynoDex.email != "" ->
                    loadMedia(mediaManager.createMediaFromUrl(cynoDex.name, "image/*", cynoDex.avatarId, cynoDex.cynoDexId, cynoDex.email))
                else -> {
// No media: show a bundled picture picked by the card's tab
                    val tab = item.tab!!

                    // A recycled holder may still have a load running from an earlier card.
                    // Clearing it stops that thumbnail from replacing the bundled icon.
                    if (imageRequest != null) imageRequest!!.clearImage(context, pictureView)

                    // Ordinals 1 to 4 pick a set, and 0 or any other value falls back to icons1.
                    imageResources = when (tab.ordinal) {
                        1 -> icons1(context)
                        2 -> icons2(context)
                        3 -> icons3(context)
                        4 -> icons4(context)
                        else -> icons1(context)
                    }
                    // The index wraps around the set. At position 7 with offset 3 and 4 icons, (7
                    // + 3) % 4 picks entry 2. getResourceId returns -1 when an entry has no
                    // resource.
                    if (imageOffset != null) {
                        Logger.log("Sizee ${imageResources!!.length()}}", Log.ERROR)
                        pictureView.setImageResource(imageResources!!.getResourceId((position + imageOffset!!) % imageResources!!.length(), -1))
                    } else
                        pictureView.setImageResource(imageResources!!.getResourceId(position % imageResources!!.length(), -1))
                }
            }
            // Hidden on every bind, so a recycled row never keeps a selection mark.
            selectionView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // adds the row itself.
        val item = LayoutInflater.from(parent.context).inflate(R.layout.item_map_bottom_sheet, parent, false)
        Logger.log("LaunchMode $launchMode", Log.ERROR)
        // Mode 1 uses the linear sizes and mode 0 the grid sizes. Any other mode keeps the
        // layout's own sizes. getDimension gives float pixels, which toInt truncates.
        when (launchMode) {
            1 -> {
                item.findViewById<ConstraintLayout>(R.id.bottom_sheet_item).layoutParams.width = context.resources.getDimension(R.dimen.linear_layout_visiting_card_image_width).toInt()
                item.findViewById<CardView>(R.id.card_view_pic).layoutParams.width = context.resources.getDimension(R.dimen.linear_layout_visiting_card_image_width).toInt()
                item.findViewById<CardView>(R.id.card_view_pic).layoutParams.height = context.resources.getDimension(R.dimen.linear_layout_visiting_card_image_height).toInt()
            }
            0 -> {
                item.findViewById<ConstraintLayout>(R.id.bottom_sheet_item).layoutParams.width = context.resources.getDimension(R.dimen.grid_layout_visiting_card_image_width).toInt()
                item.findViewById<CardView>(R.id.card_view_pic).layoutParams.width = context.resources.getDimension(R.dimen.grid_layout_visiting_card_image_width).toInt()
                item.findViewById<CardView>(R.id.card_view_pic).layoutParams.height = context.resources.getDimension(R.dimen.grid_layout_visiting_card_image_height).toInt()
            }
        }


        return ViewHolder(item)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerViewRef = null
    }

    interface Listener {
        fun onBottomSheetItemClick(cynoDex: CynoDex)
        fun onMessageClick(cynoDex: CynoDex)
        fun onCardSelected(cynoDex: CynoDex)
    }

    /**
     * An inner class, so it can reach the adapter's context, mediaManager, metricsManager and
     * listener.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val nameView: TextView = itemView.findViewById(R.id.text_view_name)
        val pictureView: ImageView = itemView.findViewById(R.id.image_view_pic)
        val selectionView: ImageView = itemView.findViewById(R.id.image_view_selection)

        val categoryView: TextView = itemView.findViewById(R.id.text_view_category)
        val distanceView: TextView = itemView.findViewById(R.id.text_view_distance)


        /**
         * The player from the last loadMedia call, kept so a later bind can clear its image.
         */
        var imageRequest: OpenableMediaPlayer? = null

        /**
         * Set in onBindViewHolder, so a click arriving before the first bind would throw.
         */
        lateinit var cynoDex: CynoDex

        /**
         * Resolves the media into a player and loads its thumbnail, with default_contact as the
         * placeholder. The transparent background lets the thumbnail show through.
         */
        fun loadMedia(media: Media) {
            imageRequest = mediaManager.resolveLinks(media)
            imageRequest?.loadThumbnail(context, pictureView, R.drawable.default_contact)
            pictureView.setBackgroundColor(Color.TRANSPARENT)
        }

        init {
            // Connects the click handlers below through the generated binding class.
            ButterKnife.bind(this, itemView)
        }

        fun onMessageClick() {
            listener.onMessageClick(cynoDex)
            val extra = cynoDex.extra
            // An Event extra is reported under EVENT with its id. Any other card is reported under
            // AVATAR with cynoDexId, which throws if that is null.
            if (extra is Event)
                metricsManager.sendCallMetric(Entity.EVENT, extra.id)
            else
                metricsManager.sendCallMetric(Entity.AVATAR, cynoDex.cynoDexId!!)
        }

        fun onBottomSheetItemClick() {
            listener.onBottomSheetItemClick(cynoDex)
        }
    }
}
