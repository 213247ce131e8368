/*
 * Feeds a profile screen's RecyclerView with three kinds of row: a circles strip at row 0, a
 * stories header with a grid/list toggle at row 1, and the stories below it, either one post per
 * row or three per row. getItemCount and getItemViewType both read isGridMode and stories, so any
 * change to either must be followed by a notify call; the header's toggle makes that call itself
 * with notifyDataSetChanged. onBindViewHolder fills each holder from stories by subtracting 2 from
 * the adapter position, and the holders report taps, long presses and menu picks back through
 * Listener as indexes into stories. listener.isExternalProfile() picks the header wording and
 * decides whether delete menus and long presses are offered.
 */
package app.myprofile.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import mobi.dalmetix.app.domain.abstractions.mediaplayer.ImageMediaPlayer
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.extensions.dp
import app.image.MediaImageLoader
import app.links.DateParser
import app.square.CommunityListener
import app.square.communities.CommunityAdapter
import app.timeago.TimeAgoFormatter
import app.util.AppUtils
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.Tab

/**
 * isGridMode and stories are public vars read on every count, type and bind call, so a caller that
 * replaces or edits them must notify the adapter before the RecyclerView asks for rows again.
 */
class MyProfileAdapter(val context: Context,
                       val mediaPlayerFactory: MediaPlayerFactory,
                       val listener: Listener,
                       var isGridMode: Boolean,
                       var stories: MutableList<Post>,
                       avatarType: ArrayList<AvatarType>,
                       val myCirclesListener: CommunityListener):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Communities shown in the circles strip at row 0; callers fill this list, and it is handed to
     * the nested CommunityAdapter each time that row is bound, so edits appear only after row 0 is
     * rebound.
     */
    val circles = ArrayList<Community>()
    /**
     * Counts shown on the tab rows built for view type 0; each is turned into text with toString
     * when such a row is bound.
     */
    var peopleTabCount: Int? = 0
    var businessTabCount: Int? = 0
    var eventTabCount: Int? = 0
    var causeTabCount: Int? = 0

    /**
     * List mode gives one row per story; grid mode packs three stories per row and rounds up. For
     * example, 7 stories give 9 rows in list mode, and 2 + 7/3 = 4 rows plus 1 for the leftover
     * story, so 5 rows, in grid mode.
     */
    override fun getItemCount(): Int {
        return if (!isGridMode) {
            // +2 (1 for circles and other for header)
            stories.size + 2
        } else {
            var count = 2 + (stories.size /3)
            // A remainder of 1 or 2 stories needs one extra, partly filled row.
            if (stories.size % 3 > 0)
                count += 1
            count
        }
    }

    /**
     * Row 0 is the circles strip (type 4) and row 1 the stories header (type 1); every later row
     * is a grid row (2) or a list row (3) depending on isGridMode. These codes must match the ones
     * onCreateViewHolder and onBindViewHolder switch on.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 4
            1 -> 1
            else -> {
                if (isGridMode)
                    2
                else
                    3
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the same view type that chose the holder, so each cast below matches the
        // class onCreateViewHolder built for that type.
        when (getItemViewType(position)) {
            1 -> {
                holder as ViewToggleViewHolder
                holder.gridIcon.visibility = View.VISIBLE
                holder.listIcon.visibility = View.VISIBLE
                // External profiles get the plain stories title and the owner gets the own-stories
                // title; the count appended after it is stories.size, so 7 stories add " (7)".
                val header = if (listener.isExternalProfile()) {
                    context.getString(R.string.stories)
                } else {
                    context.getString(R.string.my_stories)
                }
                holder.itemView.findViewById<TextView>(R.id.text_view_my_stories).text = (header + " (" + stories.size + ")")
                // The holder is its own click listener and changes isGridMode itself.
                holder.gridIcon.setOnClickListener(holder)
                holder.listIcon.setOnClickListener(holder)
                // Exactly one icon is activated at a time, marking the current mode.
                if (isGridMode) {
                    holder.gridIcon.isActivated = true
                    holder.listIcon.isActivated = false
                } else {
                    holder.gridIcon.isActivated = false
                    holder.listIcon.isActivated = true
                }
            }
            4 -> {
                holder as CirclesViewHolder
                // Height is reset to wrap content on each bind, together with the 16dip header
                // text size set below.
                holder.itemView.findViewById<ConstraintLayout>(R.id.layout_my_circles).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                holder.itemView.findViewById<TextView>(R.id.text_view_header_text)
                    .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                holder.itemView.findViewById<TextView>(R.id.text_view_header_text).text =
                    if (listener.isExternalProfile()) {
                        context.getString(R.string.external_circle_header)
                    } else {
                        context.getString(R.string.my_circle_and_avatars_header)
                    }
                holder.itemView.findViewById<TextView>(R.id.text_view_description_text).visibility = View.GONE

                // Pushes the current circles list into the nested adapter that was created along
                // with this holder.
                holder.circlesAdapter.setCommunities(circles)
            }
            // Tab rows: the tab index is the position minus 1 and picks the icon, title and count
            // for 0 people, 1 event, 2 business and 3 cause; any other index leaves the views as
            // they were.
            0 -> {
                holder as TabViewHolder
                val tabIndex = position - 1
                // Stored so the holder's click handler can map the tap back to a Tab.
                holder.tabIndex = tabIndex
                when (tabIndex) {
                    0 -> {
                        holder.typeIcon.setImageResource(R.drawable.ic_people_fab)
                        holder.typeText.setText(R.string.section_title_avatars)
                        holder.avatarNumber.text = peopleTabCount.toString()
                    }
                    1 -> {
                        holder.typeIcon.setImageResource(R.drawable.ic_event_fab)
                        holder.typeText.setText(R.string.tab_event)
                        holder.avatarNumber.text = eventTabCount.toString()
                    }
                    2 -> {
                        holder.typeIcon.setImageResource(R.drawable.ic_business_fab)
                        holder.typeText.setText(R.string.tab_business)
                        holder.avatarNumber.text = businessTabCount.toString()
                    }
                    3 -> {
                        holder.typeIcon.setImageResource(R.drawable.ic_cause_fab)
                        holder.typeText.setText(R.string.tab_causes)
                        holder.avatarNumber.text = causeTabCount.toString()
                    }
                }
                holder.avatarLayout.setOnClickListener(holder)
            }
            // A grid row at position p shows the stories starting at index (p - 2) * 3, so
            // position 3 shows indexes 3, 4 and 5.
            2 -> {
                holder as GridViewHolder
                if (isGridMode && stories.isNotEmpty()) {
                    if (stories.isEmpty()) return
                    val numberOfGridRows = stories.size / 3
                    var remainingItems = stories.size % 3
                    var remainingUnfit = 0
                    if (remainingItems > 0) remainingUnfit = 1
                    val gridIndex = ((position - 2)*3)
                    // The last row sits at position 2 + full rows + (1 if there is a remainder) -
                    // 1 and may be partial. With 7 stories it is position 4 with gridIndex 6, and
                    // remainder 1 binds only stories[6] and hides cards 2 and 3.
                    if (position == ((2 + numberOfGridRows + remainingUnfit) - 1)) {
                        when (remainingItems) {
                            1 -> {
                                holder.bindMedia(stories[gridIndex], holder.gridImage1, holder.gridText1)
                                // The tag keeps the stories index for the click and long-press
                                // handlers.
                                holder.gridCard1.tag = gridIndex

                                holder.gridCard1.visibility
                                // INVISIBLE keeps the layout space of the empty cells, unlike
                                // GONE.
                                holder.gridCard2.visibility = View.INVISIBLE
                                holder.gridCard3.visibility = View.INVISIBLE
                            }
                            2 -> {
                                holder.bindMedia(stories[gridIndex], holder.gridImage1, holder.gridText1)
                                holder.gridCard1.tag = gridIndex

                                holder.gridCard1.visibility
                                holder.bindMedia(stories[gridIndex + 1], holder.gridImage2, holder.gridText2)
                                holder.gridCard2.tag = gridIndex + 1

                                holder.gridCard2.visibility = View.VISIBLE
                                holder.gridCard3.visibility = View.INVISIBLE
                            }
                            else -> { // 0
                                holder.bindMedia(stories[gridIndex], holder.gridImage1, holder.gridText1)
                                holder.gridCard1.tag = gridIndex

                                holder.gridCard1.visibility
                                holder.bindMedia(stories[gridIndex + 1], holder.gridImage2, holder.gridText2)
                                holder.gridCard2.tag = gridIndex + 1

                                holder.gridCard2.visibility = View.VISIBLE
                                holder.bindMedia(stories[gridIndex + 2], holder.gridImage3, holder.gridText3)
                                holder.gridCard3.tag = gridIndex + 2

                                holder.gridCard3.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // Rows before the last one hold three stories each, since only the last
                        // row can be partial.
                        holder.bindMedia(stories[gridIndex], holder.gridImage1, holder.gridText1)
                        holder.gridCard1.tag = gridIndex

                        holder.gridCard1.visibility
                        holder.bindMedia(stories[gridIndex+1], holder.gridImage2, holder.gridText2)
                        holder.gridCard2.tag = gridIndex + 1


                        holder.gridCard2.visibility = View.VISIBLE
                        holder.bindMedia(stories[gridIndex+2], holder.gridImage3, holder.gridText3)
                        holder.gridCard3.tag = gridIndex + 2

                        holder.gridCard3.visibility = View.VISIBLE
                    }
                }
                // Click listeners are attached on every bind; long presses, which open the delete
                // menu, are attached only when the profile is not external.
                holder.gridCard1.setOnClickListener(holder)
                holder.gridCard2.setOnClickListener(holder)
                holder.gridCard3.setOnClickListener(holder)
                if (!(listener.isExternalProfile())) {
                    holder.gridCard1.setOnLongClickListener(holder)
                    holder.gridCard2.setOnLongClickListener(holder)
                    holder.gridCard3.setOnLongClickListener(holder)
                }
            }
            3 -> {
                holder as ListViewHolder
                // List rows map position p to stories[p - 2]; the index is stored for the menu,
                // like and open callbacks.
                holder.postIndex = position-2

                when (stories[position-2].postType) {
                    "text" -> {
                        // Color.parseColor throws IllegalArgumentException on a color string it
                        // cannot parse. Style 1 is used only when applyPostStyle returns
                        // non-null and textStyle is 1; otherwise style 0 is used.
                        var hasBackground = AppUtils.applyPostStyle(
                            holder.storyText,
                            ColorDrawable(Color.parseColor(stories[position - 2].backgroundColor)),
                            stories[position - 2]
                        ) != null && stories[position - 2].textStyle == 1

                        // Text posts hide the image view and style the text view with the style
                        // number chosen above.
                        AppUtils.styleViews(holder.storyText, if (hasBackground) 1 else 0, 0, holder.storyImage, View.GONE)
                    }
                    else -> {
                        // As in the grid, a non-text post with an empty media list loads nothing.
                        stories[position-2].mediaList.firstOrNull()?.run {
                            val mediaPlayer = mediaPlayerFactory.create(this) as ImageMediaPlayer
                            (mediaPlayer as MediaImageLoader).loadAttachmentPlaceholder(
                                context,
                                holder.storyImage
                            )
                        }
                        // Non-text posts show the image view and hide the text view, whether or
                        // not any media was loaded.
                        holder.storyImage.visibility = View.VISIBLE
                        holder.storyText.visibility = View.GONE
                    }
                }

                // Loads the creator picture through the media player factory, or falls back to the
                // default avatar drawable when creatorPic is null.
                stories[position - 2].creatorPic?.let {
                    val mediaPlayer =
                        mediaPlayerFactory.create(it) as ImageMediaPlayer
                    (mediaPlayer as MediaImageLoader).loadAttachmentPlaceholder(
                        context,
                        holder.avatarImage
                    )
                } ?: run {
                    holder.avatarImage.setImageResource(R.drawable.ic_default_avatar_pic)
                }

                holder.itemView.findViewById<TextView>(R.id.text_view_avatar_name).text =
                    stories[position - 2].creatorName

                // The start date string is parsed and its time value becomes a relative time
                // label; a new formatter is created on each bind.
                holder.itemView.findViewById<TextView>(R.id.text_view_time_stamp).text =
                    TimeAgoFormatter(context).getTimeAgo(DateParser.parse(stories[position - 2].startDate).time)

                // Location text: when both locality and city are present they are joined through
                // AppUtils.concat with a comma argument; when only one is present, that one is
                // used; when neither is, address1 is used unless it is empty or undefined; a post
                // without contactInfo gets empty text.
                holder.itemView.findViewById<TextView>(R.id.text_view_post_location).text =
                    stories[position-2].contactInfo?.let {
                        // Null and empty fields both become empty strings, so the checks below
                        // only need to test for emptiness.
                        var locality = it.locality.let {
                            if (!it.isNullOrEmpty())
                                it
                            else ""
                        }
                        var city = it.city.let {
                            if (!it.isNullOrEmpty())
                                it
                            else ""
                        }
                        if (locality.isNotEmpty() && city.isNotEmpty()) {
                            locality = AppUtils.concat(locality, ",", city)
                        } else if (locality.isEmpty()) {
                            locality = if (city.isNotEmpty()) {
                                city
                            } else {
                                val address = StringBuilder()
                                // skip an empty or "undefined" address1.
                                if (!TextUtils.isEmpty(it.address1) && !it.address1.equals("undefined", true)) {
                                    address.append(it.address1)
                                }
                                address.toString()
                            }
                        }
                        locality
                    } ?: ""

                holder.itemView.findViewById<TextView>(R.id.text_view_like).text =
                    stories[position - 2].likes.toString()

                // Icon state is carried by isActivated: the like icon mirrors likeStatus, and the
                // comment icon is lit whenever comments is non-zero.
                holder.itemView.findViewById<ImageView>(R.id.image_view_like).isActivated =
                    stories[position - 2].likeStatus

                holder.itemView.findViewById<ImageView>(R.id.image_view_comment).isActivated =
                    stories[position - 2].comments != 0

                holder.itemView.findViewById<TextView>(R.id.text_view_comment).text =
                    stories[position - 2].comments.toString()

                val caption = holder.itemView.findViewById<TextView>(R.id.text_view_post_caption)

                // A caption appears only for non-text posts with a non-empty message, prefixed by
                // a newline and a space and given a wrapping height; otherwise the caption is
                // emptied and held at 19dp.
                if (stories[position - 2].message != null && stories[position - 2].message != "" && stories[position - 2].postType != "text") {
                    caption.text = "\n ${stories[position - 2].message}"
                    caption.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    caption.text = ""
                    caption.layoutParams.height = 19.dp
                }
                val postTag = holder.itemView.findViewById<TextView>(R.id.text_view_location_tag)
                // The address tag view is hidden when the tag is null or empty.
                if (stories[position - 2].addressTag != null && stories[position - 2].addressTag != "") {
                    postTag.text = stories[position - 2].addressTag
                    postTag.visibility = View.VISIBLE
                } else postTag.visibility = View.GONE

                val chatButton = holder.itemView.findViewById<TextView>(R.id.material_button_chat)
                // The chat button is hidden on every list row.
                chatButton.visibility = View.GONE

                // The post reference is kept for the like, comment, share and delete callbacks,
                // which dereference it with !!.
                holder.post = stories[position-2]
                // All of these listeners point at the holder, which tells the views apart in its
                // onClick.
                holder.menuButton.setOnClickListener(holder)
                holder.storyImage.setOnClickListener(holder)
                holder.storyText.setOnClickListener(holder)
                holder.itemView.findViewById<ImageView>(R.id.image_view_like).setOnClickListener(holder)
                holder.itemView.findViewById<TextView>(R.id.text_view_like).setOnClickListener(holder)
                holder.itemView.findViewById<TextView>(R.id.text_view_comment).setOnClickListener(holder)
                holder.itemView.findViewById<ImageView>(R.id.image_view_comment).setOnClickListener(holder)
                holder.itemView.findViewById<ImageView>(R.id.image_view_share).setOnClickListener(holder)
                holder.itemView.findViewById<TextView>(R.id.text_view_share).setOnClickListener(holder)
            }
        }
    }

    /**
     * Inflates the layout that belongs to each view type; any other type leaves holder null, and
     * the !! below then throws a NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val holder: RecyclerView.ViewHolder? = when (viewType) {
            0 -> {
                val view = layoutInflater.inflate(R.layout.layout_my_profile_recycler_view_avatar_row, parent, false)
                TabViewHolder(view)
            }
            1 -> {
                val view = layoutInflater.inflate(R.layout.layout_my_profile_my_stories_row, parent, false)
                ViewToggleViewHolder(view)
            }
            2 -> {
                val view = layoutInflater.inflate(R.layout.layout_my_profile_grid_view, parent, false)
                GridViewHolder(view)
            }
            3 -> {
                val view = layoutInflater.inflate(R.layout.layout_my_profile_list_view, parent, false)
                ListViewHolder(view)
            }
            4 -> {
                val view = layoutInflater.inflate(R.layout.layout_my_profile_circles, parent, false)
                CirclesViewHolder(view)
            }
            else -> {
                null
            }
        }
        return holder!!
    }

    /**
     * Row for one tab; tabIndex is set during bind and read back on click.
     */
    inner class TabViewHolder(v: View): RecyclerView.ViewHolder(v), View.OnClickListener {
        val avatarLayout: RelativeLayout = v.findViewById(R.id.layout_my_profile_avatar)
        val typeIcon: ImageView = v.findViewById<View>(R.id.image_view_avatar_type_pic) as ImageView
        val typeText: TextView = v.findViewById<View>(R.id.text_view_avatar_type_text) as TextView
        val avatarNumber: TextView = v.findViewById<View>(R.id.text_view_avatar_number) as TextView
        var tabIndex: Int = 0

        override fun onClick(v: View?) {
            // Only taps on the avatar layout count. Index 0 to 3 maps to people, event, business
            // and cause, and any other index does nothing.
            if (v == avatarLayout) {
                when (tabIndex) {
                    0 -> listener.onTabSelected(Tab.PEOPLE)
                    1 -> listener.onTabSelected(Tab.EVENT)
                    2 -> listener.onTabSelected(Tab.BUSINESS)
                    3 -> listener.onTabSelected(Tab.CAUSE)
                }
            }
        }
    }

    /**
     * Each holder owns one nested CommunityAdapter, created with an empty list and attached to the
     * child RecyclerView in init; the data arrives later through setCommunities in
     * onBindViewHolder.
     */
    inner class CirclesViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * isExternalProfile is read once here, when the holder is created, not on each bind.
         */
        val circlesAdapter = CommunityAdapter(context, mediaPlayerFactory, emptyList(), 1, listener.isExternalProfile(), myCirclesListener)

        init {
            val childCommunities = itemView.findViewById<RecyclerView>(R.id.recycler_view_child_communities)
            childCommunities.adapter = circlesAdapter
        }
    }

    /**
     * Holds three cards per row; each card's tag carries the stories index set during bind, which
     * the click and long-press handlers read back.
     */
    inner class GridViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {

        val gridImage1: ImageView = itemView.findViewById<ImageView>(R.id.image_view_grid_1)
        val gridCard1: CardView = itemView.findViewById(R.id.card_grid_1)
        val gridText1: TextView = itemView.findViewById(R.id.text_view_grid_1)

        val gridImage2: ImageView = itemView.findViewById<ImageView>(R.id.image_view_grid_2)
        val gridCard2: CardView = itemView.findViewById(R.id.card_grid_2)
        val gridText2: TextView = itemView.findViewById(R.id.text_view_grid_2)

        val gridImage3: ImageView = itemView.findViewById<ImageView>(R.id.image_view_grid_3)
        val gridCard3: CardView = itemView.findViewById(R.id.card_grid_3)
        val gridText3: TextView = itemView.findViewById(R.id.text_view_grid_3)

        /**
         * Fills one cell. Text posts are styled into the text view and the image is hidden; other
         * posts load the first media item's placeholder into the image view and hide the text. A
         * non-text post without media loads nothing, leaving the image view as it was.
         */
        fun bindMedia(post: Post, storyImage: ImageView, storyText: TextView) {
            when (post.postType) {
                "text" -> {

                    val hasBackground = AppUtils.applyPostStyle(
                        storyText,
                        ColorDrawable(Color.parseColor(post.backgroundColor)),
                        post
                    ) != null && post.textStyle == 1

                    AppUtils.styleViews(storyText, if (hasBackground) 1 else 0, 0, storyImage, View.GONE)
                }
                else -> {
                    if (post.mediaList.size > 0) {
                        with(post.mediaList[0]) {
                            val mediaPlayer = mediaPlayerFactory.create(this) as ImageMediaPlayer
                            (mediaPlayer as MediaImageLoader).loadAttachmentPlaceholder(
                                context,
                                storyImage
                            )
                        }
                    }

                    storyImage.visibility = View.VISIBLE
                    storyText.visibility = View.GONE
                }
            }

        }

        override fun onClick(v: View?) {
            if (v == gridCard1) {
                // Passes the whole stories list together with the tapped card's stored index, so
                // the receiver can open that post among the others.
                listener.onPostSelected(stories, gridCard1.tag as Int)
            } else if (v == gridCard2) {
                listener.onPostSelected(stories, gridCard2.tag as Int)
            } else if (v == gridCard3) {
                listener.onPostSelected(stories, gridCard3.tag as Int)
            }
        }

        /**
         * Opens the delete menu for the pressed card's story; returning true consumes the long
         * press, so no click follows it.
         */
        override fun onLongClick(v: View?): Boolean {
            if (v == gridCard1) {
                val selectedPost = stories[gridCard1.tag as Int]
                val pos = gridCard1.tag as Int
                showPopupMenu(v, selectedPost, pos)
            } else if (v == gridCard2) {
                val selectedPost = stories[gridCard2.tag as Int]
                val pos = gridCard2.tag as Int
                showPopupMenu(v, selectedPost, pos)
            } else if (v == gridCard3) {
                val selectedPost = stories[gridCard3.tag as Int]
                val pos = gridCard3.tag as Int
                showPopupMenu(v, selectedPost, pos)
            }
            return true
        }

        fun showPopupMenu(v: View?, selectedPost: Post, pos: Int) {
            // A new popup is built for each press; choosing delete reports the post and its
            // stories index, and any other item is only consumed.
            val popupMenu = PopupMenu(context, v)
            popupMenu.menuInflater.inflate(R.menu.my_profile_popup_menu, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener {
                if (it?.itemId == R.id.delete) {
                    listener.onPostDeleted(selectedPost, pos)
                }
                true
            }
            popupMenu.show()
        }
    }

    inner class ViewToggleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val gridIcon: ImageView = itemView.findViewById(R.id.image_view_grid_view_icon)
        val listIcon: ImageView = itemView.findViewById(R.id.image_view_list_view_icon)

        /**
         * Switching mode changes both the row count and the type of every row from 2 on, so the
         * whole list is rebound instead of a single item.
         */
        override fun onClick(v: View?) {
            if (v == gridIcon) {
                isGridMode = true
                notifyDataSetChanged()
            } else if (v == listIcon) {
                isGridMode = false
                notifyDataSetChanged()
            }
        }
    }

    /**
     * List row: post and postIndex are set in onBindViewHolder and read by every click path.
     */
    inner class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val menuButton: ImageView = itemView.findViewById(R.id.button_menu)
        val storyImage: ImageView = itemView.findViewById(R.id.image_view_story)
        val storyText: TextView = itemView.findViewById(R.id.text_view_story)
        val avatarImage: ImageView = itemView.findViewById(R.id.image_view_avatar_pic)
        var post: Post? = null
        var postIndex: Int = 0

        init {
            // On an external profile the menu button is made INVISIBLE and keeps its space; this
            // is checked once, when the holder is created.
            if (listener.isExternalProfile()) {
                menuButton.visibility = View.INVISIBLE
            }
        }

        inner class ListMenuItemListener(private val holder: ListViewHolder) :
            PopupMenu.OnMenuItemClickListener {

            /**
             * Reports a delete with the holder's current post and index; every item, delete or
             * not, is reported as handled.
             */
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                when (item?.itemId) {
                    R.id.delete -> {
                        // This passes the index into stories, as the grid menu does.
                        listener.onPostDeleted(holder.post!!, holder.postIndex)
                        return true
                    }
                    else -> return true
                }
            }
        }

        override fun onClick(v: View?) {
            // Views are told apart by identity: the menu button opens the delete popup, the image
            // or text opens the post, and the like, comment and share views each call their own
            // callback.
            if (v == menuButton) {
                val popupMenu = PopupMenu(context, menuButton)
                popupMenu.menuInflater.inflate(R.menu.my_profile_popup_menu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(ListMenuItemListener(this))
                popupMenu.show()
            } else if (v == storyImage || v == storyText) {
                listener.onPostSelected(stories, postIndex)
            } else if (v == itemView.findViewById<ImageView>(R.id.image_view_like)) {
                // The like icon is flipped on the spot so the tap shows at once, and the next bind
                // resets it from likeStatus. The callback gets both adapterPosition, which is
                // postIndex + 2 while the list is unchanged, and the stories index.
                itemView.findViewById<ImageView>(R.id.image_view_like).isActivated =
                    !itemView.findViewById<ImageView>(R.id.image_view_like).isActivated
                listener.onLikeToggled(post!!, adapterPosition, postIndex)
            } else {
                when(v) {
                    itemView.findViewById<TextView>(R.id.text_view_like) -> listener.onLikeCountClicked(post!!, adapterPosition, postIndex)
                    itemView.findViewById<ImageView>(R.id.image_view_comment) -> listener.onCommentClicked(post!!)
                    itemView.findViewById<TextView>(R.id.text_view_comment) -> listener.onCommentClicked(post!!)
                    itemView.findViewById<ImageView>(R.id.image_view_share) -> listener.onShareClicked(post!!)
                    itemView.findViewById<TextView>(R.id.text_view_share) -> listener.onShareClicked(post!!)
                }
            }
        }
    }

    /**
     * Callbacks to the screen. Where two ints are passed, the first is the adapter row and the
     * second the index into stories; onPostDeleted and onPostSelected receive the stories index in
     * their int parameter.
     */
    interface Listener {
        fun onPostMenuClicked(post: Post, adapterPosition: Int, position: Int)
        fun onLikeToggled(post: Post, adapterPosition: Int, position: Int)
        fun onLikeCountClicked(post: Post, adapterPosition: Int, position: Int)
        fun onCommentClicked(post: Post)
        fun onShareClicked(post: Post)
        fun onPostDeleted(post: Post, adapterPosition: Int)
        /**
         * Queried when binding the header and grid rows and when creating holders; when true it
         * switches the titles and removes the delete paths.
         */
        fun isExternalProfile(): Boolean
        fun onTabSelected(tab: Tab)
        /**
         * authors defaults to an empty string, and the calls in this adapter never pass it.
         */
        fun onPostSelected(posts: List<Post>, adapterPosition: Int, authors: String = "")
    }
}
