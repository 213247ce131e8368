/*
 * Shows a user's avatar cards in a RecyclerView, with an empty-state row when there are none and a
 * view type for a suggested-avatars strip. updateCards swaps in a new card list and notifies the
 * adapter. getItemViewType and getItemCount decide which kinds of row appear, onCreateViewHolder
 * inflates them, and onBindViewHolder fills them from cards, the fixed mode, the editable flag and
 * the tab. Each card row's holder keeps its bound card and is itself the click listener for its
 * views, turning taps and popup-menu choices into AvatarListener calls. The suggested row's nested
 * adapter is created with that row's holder and stored for later binds and refreshes.
 */
package app.avatars.list

import android.content.Context
import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.image.MediaImageLoader
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.media.service.MediaService
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.CynoDex

/**
 * Constructor arguments fix the adapter's behaviour for its lifetime. mode selects between the
 * avatars view (0) and the bookings view (1), and together with editable and avatarTabType it
 * decides which controls, texts and empty-state messages rows show. userName and the suggestion
 * listener are only handed to the suggested-avatars adapter when its row is created.
 */
class AvatarListAdapter(
    private val context: Context,
    private val listener: AvatarListener,
    lifecycleOwner: LifecycleOwner,
    mediaManager: MediaService,
    private val mediaPlayerFactory: MediaPlayerFactory,
    private val mode: Int,
    private val avatarTabType: Tab,
    private val editable : Boolean,
    private var userName: String,
    suggestedAvatarListener: SuggestedAvatarAdapter.SuggestionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Grayscale filter (saturation 0) for cards whose hidden flag is set; it is built once in init
     * and shared by every row.
     */
    private val grayFilter: ColorMatrixColorFilter
    /**
     * Saturation 1 leaves colours unchanged. It is applied explicitly so that a recycled row that
     * was grayed gets its colour back.
     */
    private val fullColorFilter: ColorMatrixColorFilter
    /**
     * Backing data for card rows, indexed directly by adapter position. updateCards replaces it
     * with a fresh copy, so later changes to the caller's list don't reach the adapter.
     */
    var cards: MutableList<CynoDex> = mutableListOf()
    private val suggestedListener = suggestedAvatarListener
    /**
     * Set by onCreateViewHolder each time a suggested-avatars holder is created, replacing any
     * earlier instance. It is null until then, so the refresh in updateCards is skipped.
     */
    var suggestedAdapter: SuggestedAvatarAdapter?= null


    /**
     * The diff must be computed against the old contents before they are cleared, then dispatched,
     * so RecyclerView gets the individual inserts and removals.
     */
    fun updateCards(cynoDex: List<CynoDex>) {
        // Old size, needed below to tell whether changes happened at the old end of the list.
        val previousCount = this.cards.size
        val diff = DiffUtil.calculateDiff(CynoDexDiffCallback(this.cards, cynoDex))
        this.cards.clear()
        this.cards.addAll(cynoDex)
        // Sends the computed inserts, removals, moves and changes to this adapter as notifyItem
        // calls.
        diff.dispatchUpdatesTo(this)
        // refresh the item before the old or new end of the list when items are added or removed there
        diff.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onChanged(position: Int, count: Int, payload: Any?) {
            }

            override fun onInserted(position: Int, count: Int) {
                // Appending at the old end, e.g. 3 cards growing to 5, gives onInserted(3, 2), so
                // row 2 is rebound: it stops being last and must lose its bottom spacer and its
                // 100dp margin.
                if (position > 0 && position == previousCount) {
                    notifyItemChanged(position - 1)
                }
            }

            override fun onRemoved(position: Int, count: Int) {
                // Fires only when the removal starts at the old last index, e.g. 5 cards down to 4
                // gives onRemoved(4, 1) and rebinds row 3, which becomes the last row.
                if (position > 0 && position == previousCount - 1) {
                    notifyItemChanged(position - 1)
                }
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
            }

        });

        // Stores an independent copy and then does a full refresh, which rebinds every visible row
        // on top of the individual notifications above. The suggested adapter is refreshed as well
        // if one exists.
        this.cards = cynoDex.toMutableList()
        notifyDataSetChanged()
        suggestedAdapter?.notifyDataSetChanged()
    }

    /**
     * With no cards, position 0 is the empty-state row. A position equal to cards.size, or
     * position 1 when at most one card exists, maps to the suggested-avatars type; every other
     * position is a card row, e.g. with 3 cards, positions 0 to 2 are all card rows.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> if (cards.size == 0) VIEW_TYPE_EMPTY else VIEW_TYPE_MY_AVATAR
            1 -> if (cards.size == 0 || cards.size == 1) VIEW_TYPE_SUGGESTED_AVATARS else VIEW_TYPE_MY_AVATAR
            cards.size -> VIEW_TYPE_SUGGESTED_AVATARS
            else -> VIEW_TYPE_MY_AVATAR
        }
    }

    /**
     * Always at least one row: with no cards, the single row is the empty-state placeholder chosen
     * by getItemViewType.
     */
    override fun getItemCount(): Int {
        val size = cards.size
        return if (size == 0) 1 else size
    }


    /**
     * Inflates the layout for each view type. A type outside the three constants yields null, and
     * the final !! throws NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val viewHolder = when (viewType) {
            VIEW_TYPE_MY_AVATAR -> {
                val view = inflater.inflate(R.layout.layout_my_avatars_2_row, parent, false)
                MyAvatarViewHolder(view);
            }
            VIEW_TYPE_EMPTY -> {
                val view = inflater.inflate(R.layout.layout_empty_avatar_2_row, parent, false)
                EmptyAvatarViewHolder(view)
            }
            VIEW_TYPE_SUGGESTED_AVATARS -> {
                val view = inflater.inflate(R.layout.layout_suggested_avatars, parent, false)
                val viewHolder = SuggestedAvatarsViewHolder(view)
                val avatarCategories = ArrayList<String>()

                // The new suggestions adapter starts with an empty category list. It is kept in
                // suggestedAdapter so that onBindViewHolder can attach it and updateCards can
                // refresh it.
                suggestedAdapter = SuggestedAvatarAdapter(context,avatarCategories,userName,suggestedListener)
                viewHolder
            }
            else -> null
        }

        return viewHolder!!
    }

    /**
     * Fills a row according to the type computed for its position. Card rows read cards[position],
     * so positions must stay in step with cards.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            VIEW_TYPE_MY_AVATAR -> {
                val card = this.cards[position]
                val mAvatarViewHolder = holder as MyAvatarViewHolder
                // Stored on the holder so its click handlers and popup menu report the card bound
                // to this row, not one left over from before recycling.
                mAvatarViewHolder.card = card


                with(holder.itemView) {
                    findViewById<TextView>(R.id.text_view_avatar_name).text = card.name
                    findViewById<TextView>(R.id.text_view_avatar_category).text = card.category
                    findViewById<TextView>(R.id.text_view_description).text = card.website
                    // Cleared first so a recycled row doesn't keep showing the previous card's
                    // picture while the thumbnail loads.
                    findViewById<ImageView>(R.id.image_view_avatar_pic).setImageDrawable(null)
                    // Despite its name, this is true when card.hidden is false. Then the texts are
                    // activated, the switch is checked, the picture is in full colour and the
                    // searchable text is shown; a hidden card gets the gray filter and the
                    // not-searchable text.
                    val hidden = !card.hidden
                    findViewById<TextView>(R.id.text_view_avatar_name).isActivated = hidden
                    findViewById<TextView>(R.id.text_view_avatar_category).isActivated = hidden
                    findViewById<TextView>(R.id.text_view_description).isActivated = hidden
                    findViewById<TextView>(R.id.text_view_avatar_searchable).isActivated = hidden
                    findViewById<SwitchCompat>(R.id.switch_visibility).isChecked = hidden
                    if (hidden) {
                        findViewById<ImageView>(R.id.image_view_avatar_pic).colorFilter =
                            fullColorFilter
                        findViewById<TextView>(R.id.text_view_avatar_searchable).text =
                            this@AvatarListAdapter.context.resources.getString(R.string.avatar_searchable)
                    } else {
                        findViewById<ImageView>(R.id.image_view_avatar_pic).colorFilter =
                            grayFilter
                        findViewById<TextView>(R.id.text_view_avatar_searchable).text =
                            this@AvatarListAdapter.context.resources.getString(R.string.avatar_not_searchable)
                    }
                    val media = card.media
                    // The player from the factory is cast to MediaImageLoader, so a player of
                    // another type throws ClassCastException here. The thumbnail loads with
                    // default_media as its placeholder, and cards without media get the default
                    // avatar picture.
                    if (media != null) {
                        (mediaPlayerFactory.createPlayer(media) as MediaImageLoader).loadThumbnail(
                            this@AvatarListAdapter.context,
                            findViewById(R.id.image_view_avatar_pic),
                            R.drawable.default_media
                        )
                    } else {
                        findViewById<ImageView>(R.id.image_view_avatar_pic)
                            .setImageResource(R.drawable.my_avatars_default_pic_drawable)
                    }

                    // Outside the avatars view, the picture label and the add-bio text are hidden,
                    // and card.extra must hold an Event; any other value, including null, makes
                    // the cast throw.
                    if (mode != MODE_AVATARS_VIEW) {
                        findViewById<TextView>(R.id.text_view_avatar_pic).visibility = View.GONE
                        findViewById<TextView>(R.id.text_view_add_bio).visibility = View.GONE
                        val event = card.extra as Event
                        // The booking button is hidden when joined_as is empty, interested or
                        // participant, when the event has no layout, or when the list is not
                        // editable. A null attributes map gives null, which matches none of the
                        // strings, so then only layout and editable decide.
                        if ((event.attributes?.get("joined_as") == "" ||
                                    event.attributes?.get("joined_as")
                                        == "interested" ||
                                    event.attributes?.get("joined_as")
                                        == "participant" ||
                                    event.layout == null || (!editable))
                        ) {
                            findViewById<TextView>(R.id.text_view_booking).visibility = View.GONE
                        } else {
                            findViewById<TextView>(R.id.text_view_booking).visibility = View.VISIBLE
                        }
                    }
                    // Only the last row shows the bottom spacer. updateCards rebinds the former
                    // last row when items are appended after it or when the old last row is
                    // removed.
                    if (position == itemCount - 1) {
                        findViewById<View>(R.id.view_bottom_spacing).visibility = View.VISIBLE
                    } else {
                        findViewById<View>(R.id.view_bottom_spacing).visibility = View.GONE
                    }
                }
                // The holder is the listener for every clickable part, and its onClick tells them
                // apart by view id. Setting the listeners again on each bind is harmless because
                // the same holder instance is used.
                mAvatarViewHolder.itemView.setOnClickListener(mAvatarViewHolder)
                mAvatarViewHolder.itemView.findViewById<TextView>(R.id.text_view_booking)
                    .setOnClickListener(mAvatarViewHolder)
                mAvatarViewHolder.itemView.findViewById<SwitchCompat>(R.id.switch_visibility)
                    .setOnClickListener(mAvatarViewHolder)
                mAvatarViewHolder.menuButton.setOnClickListener(mAvatarViewHolder)
                mAvatarViewHolder.itemView.findViewById<ImageView>(R.id.image_view_avatar_pic)
                    .setOnClickListener(mAvatarViewHolder)
                mAvatarViewHolder.itemView.findViewById<TextView>(R.id.text_view_add_bio)
                    .setOnClickListener(mAvatarViewHolder)
                // Margins are converted from dp with the system display density, e.g. density 2.0
                // gives 200 px for the last row and 24 px for the others. They are reset on every
                // bind because recycled views move between positions.
                val d = Resources.getSystem().getDisplayMetrics()
                if (position + 1 == itemCount) {
                    // larger bottom margin for the last item
                    mAvatarViewHolder.setBottomMargin(
                        mAvatarViewHolder.itemView,
                        (100 * d.density).toInt()
                    )
                } else {
                    mAvatarViewHolder.setBottomMargin(
                        mAvatarViewHolder.itemView,
                        (12 * d.density).toInt()
                    )
                }
            }
            VIEW_TYPE_EMPTY -> {
                val emptyHolder = holder as EmptyAvatarViewHolder

                    // Made visible first because a previous bind of this holder in the bookings
                    // view may have hidden it.
                    holder.itemView.findViewById<ConstraintLayout>(R.id.layout_empty_avatars).visibility =
                        View.VISIBLE
                    // Header and text stay null, which shows blank text, unless the list is
                    // editable and a matching mode and tab below set them.
                    var header: String? = null
                    var text: String? = null
                        // In the avatars view, each tab gets its own wording by filling the shared
                        // format strings with its avatar kind; other tabs leave both texts null.
                        if (editable && mode == MODE_AVATARS_VIEW) {
                            when (avatarTabType) {
                                Tab.PEOPLE -> {
                                    header = context.getString(R.string.empty_avatar_header, "Avatar")
                                    text = context.getString(R.string.empty_people_avatar_body,"Avatar","Avatar","Avatars")
                                }
                                Tab.EVENT, Tab.EVENTS -> {
                                    header = context.getString(R.string.empty_avatar_header, "Event")
                                    text =
                                        context.getString(R.string.empty_avatar_body, "Event", "Event")
                                }
                                Tab.BUSINESS -> {
                                    header =
                                        context.getString(R.string.empty_avatar_header, "Business")
                                    text =
                                        context.getString(R.string.empty_avatar_body, "Business", "Business")
                                }
                                Tab.CAUSE -> {
                                    header =
                                        context.getString(R.string.empty_avatar_header, "Cause Avatar")
                                    text =
                                        context.getString(R.string.empty_avatar_body, "Cause Avatar", "Cause Avatar")
                                }
                                else -> {
                                }

                            }
                        }
                        // In the bookings view, only event tabs have a message; for other tabs the
                        // whole empty-state layout is hidden.
                        if (editable && mode == MODE_BOOKINGS_VIEW) {
                            when (avatarTabType) {
                                Tab.EVENT, Tab.EVENTS -> {
                                    header = context.getString(R.string.empty_joined_events_header)
                                    text = context.getString(R.string.empty_joined_events_message)
                                }
                                else -> {
                                    emptyHolder.itemView.findViewById<ConstraintLayout>(R.id.layout_empty_avatars).visibility =
                                        View.GONE
                                }
                            }
                        }
                    emptyHolder.itemView.findViewById<TextView>(R.id.text_view_heading).text = header
                    emptyHolder.itemView.findViewById<TextView>(R.id.text_view_body).text = text


            }
            VIEW_TYPE_SUGGESTED_AVATARS -> {
                val suggestedHolder = holder as SuggestedAvatarsViewHolder

                // Only an editable People tab sets the title, attaches the stored suggestions
                // adapter and shows the layout; otherwise visibility is left as the layout file or
                // a previous bind set it.
                if (editable && avatarTabType == Tab.PEOPLE) {
                    suggestedHolder.itemView.findViewById<TextView>(R.id.text_view_recommended_avatars).text = context.getString(R.string.recommended_avatars)
                    suggestedHolder.itemView.findViewById<RecyclerView>(R.id.recycler_view_suggested_avatars).adapter = suggestedAdapter
                    suggestedHolder.itemView.findViewById<ConstraintLayout>(R.id.layout_suggested_avatars).visibility = View.VISIBLE
                }
                // setPadding takes pixels, so 180 is a raw pixel bottom padding, applied whatever
                // the tab.
                suggestedHolder.itemView.findViewById<ConstraintLayout>(R.id.layout_suggested_avatars).setPadding(0,0,0,180)

            }
        }
    }



    /**
     * Callbacks raised by card rows and their popup menu; every call passes the card bound to the
     * row.
     */
    interface AvatarListener {
        fun onAvatarClick(card: CynoDex)
        /**
         * Called by the popup menu's delete item with the row's adapter position.
         */
        fun onAvatarMoved(card: CynoDex, position: Int)
        fun onBookingClick(card: CynoDex)
        fun onVisibilityToggled(card: CynoDex)
        fun onPictureClick(card: CynoDex)
        fun onAddBioClick(card: CynoDex)
    }


    /**
     * Holds the single empty-state row; all its content is set in onBindViewHolder.
     */
    inner class EmptyAvatarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Card row holder that also handles clicks on its own views. card is set in onBindViewHolder
     * before any listener is attached.
     */
    inner class MyAvatarViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {

        /**
         * Only the adapter writes this. It is null until the first bind, which onClick's !! relies
         * on.
         */
        var card: CynoDex? = null
            internal set
        val menuButton: ImageView = itemView.findViewById(R.id.button_menu);

        /**
         * The editable avatars view shows the switch, menu, separator and searchable label.
         * Because mode and editable never change, this is decided once per holder rather than on
         * every bind.
         */
        init {
            if (editable && mode == MODE_AVATARS_VIEW) {
                itemView.findViewById<SwitchCompat>(R.id.switch_visibility).visibility = View.VISIBLE
                menuButton.visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.view_horizontal_separator).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.text_view_avatar_searchable).visibility =
                    View.VISIBLE

            } else {
                itemView.findViewById<SwitchCompat>(R.id.switch_visibility).visibility = View.GONE
                menuButton.visibility = View.GONE
                itemView.findViewById<View>(R.id.view_horizontal_separator).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.text_view_avatar_searchable).visibility =
                    View.GONE
            }
        }

        /**
         * Changes only the bottom margin and keeps the others; if the view's layout params aren't
         * MarginLayoutParams, nothing happens. requestLayout makes the new margin take effect.
         */
        fun setBottomMargin(view: View, bottomMargin: Int) {
            if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
                mlp.setMargins(mlp.leftMargin, mlp.topMargin, mlp.rightMargin, bottomMargin)
                view.requestLayout()
            }
        }


        /**
         * Dispatches by the clicked view's id. The row root reaches onAvatarClick only if its id
         * is layout_my_avatar, and ids not listed here are ignored.
         */
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.layout_my_avatar -> {
                    listener.onAvatarClick(this.card!!)
                }
                R.id.switch_visibility -> {
                    listener.onVisibilityToggled(this.card!!)
                }
                R.id.text_view_booking -> {
                    listener.onBookingClick(this.card!!)
                }
                // A picture tap edits the picture in the editable avatars view; otherwise it
                // behaves like a row tap.
                R.id.image_view_avatar_pic -> {
                    if (mode == MODE_AVATARS_VIEW && editable) {
                        listener.onPictureClick(this.card!!)
                    } else {
                        listener.onAvatarClick(this.card!!)
                    }
                }
                R.id.text_view_add_bio -> {
                    listener.onAddBioClick(this.card!!)
                }
                R.id.button_menu -> {
                    if (view != null) {
                        // The popup is anchored to the menu button. Its choices go to
                        // MyAvatarMenuItemClickListener with this holder, which reads the holder's
                        // card when an item is chosen.
                        val menu = PopupMenu(context, menuButton)
                        val inflater = menu.menuInflater
                        inflater.inflate(R.menu.my_avatars_popup_menu, menu.menu)
                        menu.setOnMenuItemClickListener(
                            MyAvatarMenuItemClickListener(
                                this@MyAvatarViewHolder
                            )
                        )
                        menu.show();
                    }
                }
            }
        }
    }

    inner class SuggestedAvatarsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The row's popup menu: edit opens the card's edit form (as adding a bio does), delete removes it at the row's position.
     */
    inner class MyAvatarMenuItemClickListener(private val holder: MyAvatarViewHolder) :
        PopupMenu.OnMenuItemClickListener {
        override fun onMenuItemClick(item: android.view.MenuItem): Boolean {
            // Returns false, leaving the event unhandled, when the holder has no card. true marks
            // edit and delete as consumed.
            val card = holder.card ?: return false
            when (item.itemId) {
                R.id.edit -> listener.onAddBioClick(card)
                // adapterPosition is RecyclerView.NO_POSITION (-1) if the holder is no longer
                // bound to a position when the item is chosen.
                R.id.delete -> listener.onAvatarMoved(card, holder.adapterPosition)
                else -> return false
            }
            return true
        }
    }

    /**
     * Modes are compared with the mode constructor argument. View types are what getItemViewType
     * returns and what onCreateViewHolder switches on, so each must stay distinct.
     */
    companion object {

        private val MODE_AVATARS_VIEW = 0
        private val MODE_BOOKINGS_VIEW = 1

        private val VIEW_TYPE_MY_AVATAR = 1
        private val VIEW_TYPE_SUGGESTED_AVATARS = 2
        private val VIEW_TYPE_EMPTY = 0
    }

    /**
     * Assigns the two filters at construction, before any row can be bound. Each ColorMatrix
     * starts as the identity, and setSaturation rewrites it.
     */
    init {

        grayFilter = ColorMatrixColorFilter(ColorMatrix().also { it.setSaturation(0.0f) })
        fullColorFilter = ColorMatrixColorFilter(ColorMatrix().also { it.setSaturation(1.0f) })

    }
}
