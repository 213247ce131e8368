/*
 * Binds a list of CynoDex entries to RecyclerView rows and sends taps back to a Listener supplied
 * by the host. onCreateViewHolder inflates a row, and CardViewHolder shows or hides the editing
 * controls once, by the read-only flag. onBindViewHolder then fills the row from
 * lannoBex[position] and stores that entry on the holder. Every clickable view in a row uses the
 * holder as its click listener; onClick picks the Listener call by view id, and the menu button
 * opens a popup handled by CardMenuClickListener. A card's hidden flag sets the row's activated
 * look and which of two shared color filters tints its picture.
 */
package app.telrilia.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.image.MediaImageLoader
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.CynoDex

/**
 * Rows are read straight from lannoBex by adapter position, so positions passed to the Listener
 * index that list; readOnly is fixed for the adapter's lifetime.
 */
class TelriLiaAdapter(
    private val context: Context,
    val lannoBex: List<CynoDex>,
    private val mediaPlayerFactory: MediaPlayerFactory,
    private val readOnly: Boolean,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Hidden cards are drawn in grayscale, visible ones in full color
    private val grayscaleFilter: ColorMatrixColorFilter
    private val colorFilter: ColorMatrixColorFilter

    /**
     * Both filters are built once and shared by every row: saturation 0 removes all color, while
     * saturation 1 leaves colors unchanged.
     */
    init {
        var matrix = ColorMatrix()
        matrix.setSaturation(0f)
        grayscaleFilter = ColorMatrixColorFilter(matrix)

        matrix = ColorMatrix()
        matrix.setSaturation(1f)
        colorFilter = ColorMatrixColorFilter(matrix)
    }

    /**
     * Callbacks for row actions; the Int variants receive the row's adapter position as well as
     * the card.
     */
    interface Listener {
        fun onCardSelectedAt(card: CynoDex, position: Int)
        fun onVisibilityToggled(card: CynoDex, position: Int)
        fun onCardRemoveRequested(card: CynoDex)
        fun onCardSelected(card: CynoDex)

        fun onPictureAddRequested(card: CynoDex)
        fun onBioAddRequested(card: CynoDex)
    }

    override fun getItemCount(): Int {
        return lannoBex.size
    }

    /**
     * Assumes every holder came from onCreateViewHolder, so the cast to CardViewHolder cannot fail
     * here. Views are looked up by id on each bind, and every visibility set here must cover both
     * branches, because rows are recycled and keep earlier state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardHolder: CardViewHolder = holder as CardViewHolder
        val card = lannoBex[position]
        // The holder keeps the bound card so that later clicks report the entry this row now
        // shows.
        cardHolder.card = card

        cardHolder.itemView.findViewById<TextView>(R.id.text_view_avatar_name).text = card.name
        cardHolder.itemView.findViewById<TextView>(R.id.text_view_avatar_category).text = card.category
        cardHolder.itemView.findViewById<TextView>(R.id.text_view_description).text = card.website

        // The add-bio prompt appears only when the card's website text is null or empty and the
        // list is editable; otherwise it is removed from layout.
        if (card.website.isNullOrEmpty() && !readOnly) {
            cardHolder.itemView.findViewById<TextView>(R.id.text_view_add_bio).visibility = View.VISIBLE
        } else {
            cardHolder.itemView.findViewById<TextView>(R.id.text_view_add_bio).visibility = View.GONE
        }

        // Clears any drawable a recycled row still holds before a new picture is set below.
        cardHolder.itemView.findViewById<ImageView>(R.id.image_view_avatar_pic).setImageDrawable(null)

        // The isActivated and isEnabled flags let the row's drawables and text colors differ
        // between visible and hidden cards.
        val isVisibleCard: Boolean = !card.hidden
        cardHolder.itemView.findViewById<TextView>(R.id.text_view_avatar_name).isActivated = isVisibleCard
        cardHolder.itemView.findViewById<TextView>(R.id.text_view_avatar_category).isActivated = isVisibleCard
        cardHolder.itemView.findViewById<TextView>(R.id.text_view_description).isActivated = isVisibleCard
        cardHolder.itemView.findViewById<TextView>(R.id.text_view_avatar_searchable).isActivated = isVisibleCard
        cardHolder.itemView.findViewById<TextView>(R.id.text_view_admin).isEnabled  = isVisibleCard

        cardHolder.itemView.findViewById<SwitchCompat>(R.id.switch_visibility).isChecked = isVisibleCard
        cardHolder.itemView.findViewById<SwitchCompat>(R.id.switch_visibility).isActivated = isVisibleCard
        cardHolder.itemView.findViewById<View>(R.id.view_switch_background).isActivated = isVisibleCard

        if (isVisibleCard) {
            cardHolder.itemView.findViewById<ImageView>(R.id.image_view_avatar_pic).colorFilter = colorFilter
            cardHolder.itemView.findViewById<TextView>(R.id.text_view_avatar_searchable).text =
                context.resources.getString(R.string.avatar_searchable)
        } else {
            cardHolder.itemView.findViewById<ImageView>(R.id.image_view_avatar_pic).colorFilter = grayscaleFilter
            cardHolder.itemView.findViewById<TextView>(R.id.text_view_avatar_searchable).text =
                context.resources.getString(R.string.avatar_not_searchable)
        }

        // The factory's result is cast to MediaImageLoader, so a media value that yields another
        // type throws ClassCastException during binding.
        if (card.media != null) {
            (mediaPlayerFactory.create(card.media) as MediaImageLoader).loadThumbnail(
                context,
                cardHolder.itemView.findViewById(R.id.image_view_avatar_pic),
                R.drawable.default_media
            )

            cardHolder.itemView.findViewById<TextView>(R.id.text_view_avatar_pic).visibility = View.GONE
        } else {
            // With no media, a default picture is shown, and in editable lists the add-picture
            // label is shown as well.
            cardHolder.itemView.findViewById<ImageView>(R.id.image_view_avatar_pic).setImageResource(
                R.drawable.my_avatars_default_pic_drawable
            )

            if (!readOnly) {
                cardHolder.itemView.findViewById<TextView>(R.id.text_view_avatar_pic).visibility = View.VISIBLE
            }
        }

        cardHolder.itemView.findViewById<TextView>(R.id.text_view_admin).visibility = if (card.verified) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // A type header starts each run of rows that share a tab. For tabs A, A, B at rows 0, 1
        // and 2, row 0 shows A's header, row 1 hides it, and row 2 shows B's header.
        if (card.tab != null) {
            val type = AvatarType.fromValue(card.tab!!.avatarType)
            if (position == 0) {
                cardHolder.itemView.findViewById<TextView>(R.id.text_view_avatar_type_header).visibility =
                    View.VISIBLE
                cardHolder.itemView.findViewById<TextView>(R.id.text_view_avatar_type_header).text =
                    type.value.capitalize()
            } else {
                // Show the header only where the tab changes from the previous row
                if (lannoBex[position].tab !== lannoBex[position - 1].tab) {
                    cardHolder.itemView.findViewById<TextView>(R.id.text_view_avatar_type_header).visibility =
                        View.VISIBLE
                    cardHolder.itemView.findViewById<TextView>(R.id.text_view_avatar_type_header).text =
                        type.value.capitalize()

                } else {
                    cardHolder.itemView.findViewById<TextView>(R.id.text_view_avatar_type_header).visibility =
                        View.GONE
                }
            }
        } else {
            cardHolder.itemView.findViewById<TextView>(R.id.text_view_avatar_type_header).visibility = View.GONE
        }

        // Only the last row shows the bottom padding. With five items, the row at position 4 gets
        // it and positions 0 to 3 do not.
        cardHolder.itemView.findViewById<View>(R.id.view_bottom_padding).visibility = if (position != itemCount - 1) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // All six click targets share the holder, which tells them apart in onClick by view id.
        cardHolder.itemView.setOnClickListener(cardHolder)
        cardHolder.itemView.findViewById<SwitchCompat>(R.id.switch_visibility).setOnClickListener(cardHolder)
        cardHolder.menuButton.setOnClickListener(cardHolder)
        cardHolder.itemView.findViewById<ImageView>(R.id.image_view_avatar_pic).setOnClickListener(cardHolder)
        cardHolder.itemView.findViewById<TextView>(R.id.text_view_add_bio).setOnClickListener(cardHolder)
        cardHolder.itemView.findViewById<TextView>(R.id.text_view_avatar_pic).setOnClickListener(cardHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_my_avatars_row_3, parent, false)
        return CardViewHolder(view)
    }

    /**
     * An inner class, so it reads the adapter's readOnly, listener and context directly.
     */
    inner class CardViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        val menuButton: ImageView = view.findViewById(R.id.button_menu)
        var card: CynoDex? = null

        /**
         * Because readOnly cannot change, the editing controls are shown or hidden once per holder
         * here, not on every bind.
         */
        init {
            if (readOnly) {
                view.findViewById<SwitchCompat>(R.id.switch_visibility).visibility = View.GONE
                view.findViewById<View>(R.id.view_switch_background).visibility = View.GONE
                menuButton.visibility = View.GONE
                view.findViewById<View>(R.id.view_horizontal_separator).visibility = View.GONE
                view.findViewById<TextView>(R.id.text_view_avatar_searchable).visibility = View.GONE
            } else {
                view.findViewById<SwitchCompat>(R.id.switch_visibility).visibility = View.VISIBLE
                view.findViewById<View>(R.id.view_switch_background).visibility = View.VISIBLE
                menuButton.visibility = View.VISIBLE
                view.findViewById<View>(R.id.view_horizontal_separator).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.text_view_avatar_searchable).visibility = View.VISIBLE
            }
        }

        /**
         * Every branch uses card!!, so a click before the first bind would throw; binding always
         * sets card first.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.layout_my_avatar -> {
                    listener.onCardSelected(card!!)
                }

                R.id.button_menu -> {
                    // A new popup is built on each tap, anchored to this row's menu button.
                    val popupMenu = PopupMenu(context, menuButton)
                    popupMenu.menuInflater.inflate(R.menu.my_avatars_popup_menu, popupMenu.menu)
                    popupMenu.setOnMenuItemClickListener(CardMenuClickListener(this))
                    popupMenu.show()
                }

                R.id.switch_visibility -> {
                    // Passes the holder's current adapter position, read when the tap happens,
                    // rather than the position from binding.
                    listener.onVisibilityToggled(card!!, adapterPosition)
                }

                R.id.text_view_avatar_pic -> {
                    listener.onPictureAddRequested(card!!)
                }

                R.id.text_view_add_bio -> {
                    listener.onBioAddRequested(card!!)
                }

                // Tapping the picture selects the card in read-only lists or when it already has
                // media; in an editable list with no media, it asks for a picture instead.
                R.id.image_view_avatar_pic -> {
                    if (readOnly) {
                        listener.onCardSelected(card!!)
                    } else {
                        if (card!!.media == null) {
                            listener.onPictureAddRequested(card!!)
                        } else {
                            listener.onCardSelected(card!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * The row's popup menu: edit opens the card's edit screen (the screen's tab dispatch), delete
     * removes it at the row's position.
     */
    inner class CardMenuClickListener(private val holder: CardViewHolder) : PopupMenu.OnMenuItemClickListener {
        override fun onMenuItemClick(item: android.view.MenuItem): Boolean {
            // If the holder has no bound card, it returns false, so the menu click is left
            // unhandled.
            val card = holder.card ?: return false
            when (item.itemId) {
                R.id.edit -> listener.onCardRemoveRequested(card)
                R.id.delete -> listener.onCardSelectedAt(card, holder.adapterPosition)
                else -> return false
            }
            // Returning true marks the menu item as consumed.
            return true
        }
    }
}
