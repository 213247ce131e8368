/*
 * Drives a profile screen's RecyclerView. It shows three fixed rows (a circles strip, an
 * expandable header and a stories title bar with grid and list toggles), then the stories, either
 * one per row or three per row in a grid. getItemViewType and getItemCount both read the shared
 * showGrid flag, so the toggle row flips that flag and calls notifyDataSetChanged to rebuild
 * counts and view types together. onCreateViewHolder inflates one inner holder class per view
 * type, and onBindViewHolder fills it from stories, communities and the count fields. Binding
 * stores each story's index on its holder or grid card so later clicks can find the post. User
 * actions go out through MyProfileListener, and its isExternalUser answer also changes titles,
 * hides the story menu and withholds long-click deletion.
 */
package app.myprofile.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.extensions.toDp
import app.links.DateParser
import app.square.CommunityListener
import app.square.communities.CommunityAdapter
import app.timeago.TimeAgoFormatter
import app.util.AppUtils

import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.Tab

/**
 * showGrid and stories are read afresh by getItemCount, getItemViewType and every bind, so whoever
 * changes either of them must notify the adapter for the rows to match the data.
 */
class MyProfileAdapter2(
    val context: Context,
    val mediaPlayerFactory: MediaPlayerFactory,
    val listener: MyProfileListener,
    var showGrid: Boolean,
    var stories: List<Post>,
    avatarType: ArrayList<AvatarType>,
    val myCirclesListener: CommunityListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the row view-type ids matched by value in getItemViewType, onCreateViewHolder and
     * onBindViewHolder, so each id must stay distinct and every one must have a branch in
     * onCreateViewHolder.
     */
    val ITEM_AVATAR = 0
    val ITEM_MY_STORIES = 1
    val ITEM_GRID = 2
    val ITEM_LIST = 3
    val ITEM_MY_CIRCLES = 4
    private val ITEM_HEADER = 5

    /**
     * These counts are shown through string templates in the avatar row, so a null count prints as
     * the text "null" rather than a number.
     */
    var peopleCount: Int? = 0
    var businessCount: Int? = 0
    var eventCount: Int? = 0
    var causeCount: Int? = 0

    /**
     * This number is formatted into the expandable header's text each time that row binds.
     */
    var joinedCount = 0

    /**
     * Positions 0 to 2 are fixed rows, and every position from 3 on takes the same type from
     * showGrid, so grid and list rows never mix in one pass.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ITEM_MY_CIRCLES
            1 -> ITEM_HEADER
            2 -> ITEM_MY_STORIES
            else -> if (showGrid) ITEM_GRID else ITEM_LIST
        }
    }

    /**
     * This list is handed to the nested community adapter each time the circles row binds, so
     * edits to it show only after that row is bound again.
     */
    val communities: MutableList<Community> = mutableListOf()

    /**
     * There are three fixed rows plus either one row per story or one row per three stories,
     * rounded up. For example, 7 stories give 10 rows in list mode and 3 + 2 + 1 = 6 rows in grid
     * mode.
     */
    override fun getItemCount(): Int {
        return if (!showGrid)
            stories.size + 3
        else
            3 + ((stories.size / 3) + (if ((stories.size % 3) > 0) 1 else 0))
    }

    /**
     * Each branch casts the holder to the class that onCreateViewHolder builds for the same type,
     * so the two methods must agree on the type-to-class mapping or the cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_MY_CIRCLES -> {
                val circlesHolder = (holder as CirclesViewHolder)
                // The height and text size are set on every bind, so a recycled circles row always
                // ends up wrap-content with a 16dp header.
                circlesHolder.itemView.findViewById<ConstraintLayout>(R.id.layout_my_circles).layoutParams.height =
                    LinearLayout.LayoutParams.WRAP_CONTENT
                circlesHolder.itemView.findViewById<TextView>(R.id.text_view_header_text)
                    .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.toFloat())

                // External users see a different circles title from the profile owner, and the
                // description line is hidden in both cases.
                val title = if (listener.isExternalUser()) {
                    context.getString(R.string.external_circle_header)
                } else {
                    context.getString(R.string.my_circle_and_avatars_header)
                }

                circlesHolder.itemView.findViewById<TextView>(R.id.text_view_header_text)
                    .setText(title)
                circlesHolder.itemView.findViewById<TextView>(R.id.text_view_description_text)
                    .setVisibility(View.GONE)

                circlesHolder.communityAdapter.setCommunities(communities)
            }
            ITEM_MY_STORIES -> {
                (holder as MyStoriesViewHolder).gridViewIcon.visibility = View.VISIBLE
                holder.listViewIcon.visibility = View.VISIBLE
                val title = if (listener.isExternalUser()) {
                    context.getString(R.string.stories)
                } else {
                    context.getString(R.string.my_stories)
                }
                // The story count is appended in parentheses, for example the title followed by
                // "(7)" for seven stories.
                holder.itemView.findViewById<TextView>(R.id.text_view_my_stories)
                    .setText("$title (${stories.size})")
                holder.gridViewIcon.setOnClickListener(holder)
                holder.listViewIcon.setOnClickListener(holder)
                // Exactly one icon is activated, marking the mode currently in use.
                if (showGrid) {
                    holder.gridViewIcon.isActivated = true
                    holder.listViewIcon.isActivated = false
                } else {
                    holder.gridViewIcon.isActivated = false
                    holder.listViewIcon.isActivated = true
                }
            }
            ITEM_GRID -> {
                val gridHolder = (holder as GridViewHolder)
                // Grid rows exist only when stories is non-empty, since getItemCount gives just
                // the three fixed rows for an empty list.
                if (showGrid && stories.isNotEmpty()) {
                    if (stories.isEmpty()) return
                    // Each grid row shows three stories; the last row may be only partly filled.
                    val countGrid = stories.size / 3
                    val countRemainder = stories.size % 3
                    val remainder = if (countRemainder > 0) 1 else 0
                    // Grid row positions start at 3, so position 4 covers stories 3, 4 and 5.
                    val index = (position - 3) * 3
                    // This tests for the final grid row. With 7 stories, countGrid is 2 and
                    // remainder is 1, so the last row is position 5, starting at index 6.
                    if (position == (countGrid + remainder + 3) - 1) {
                        // A countRemainder of 0 means the final row is full, and it is bound
                        // exactly like a middle row.
                        when (countRemainder) {
                            0 -> {
                                gridHolder.bindPost(
                                    stories[index],
                                    gridHolder.imageGrid1,
                                    gridHolder.textGrid1
                                )
                                // The tag stores the story index that onClick and onLongClick read
                                // back with an Int cast.
                                gridHolder.cardGrid1.tag = index
                                gridHolder.cardGrid1.visibility

                                gridHolder.bindPost(
                                    stories[index + 1],
                                    gridHolder.imageGrid2,
                                    gridHolder.textGrid2
                                )
                                gridHolder.cardGrid2.tag = index + 1
                                // Setting VISIBLE here is needed because a recycled holder may
                                // come from a short last row whose cards were hidden.
                                gridHolder.cardGrid2.visibility = View.VISIBLE

                                gridHolder.bindPost(
                                    stories[index + 2],
                                    gridHolder.imageGrid3,
                                    gridHolder.textGrid3
                                )
                                gridHolder.cardGrid3.tag = index + 2
                                gridHolder.cardGrid3.visibility = View.VISIBLE
                            }
                            // One leftover story fills only the first card. For example, 7 stories
                            // leave stories[6] alone in position 5.
                            1 -> {
                                gridHolder.bindPost(
                                    stories[index],
                                    gridHolder.imageGrid1,
                                    gridHolder.textGrid1
                                )
                                gridHolder.cardGrid1.tag = index
                                gridHolder.cardGrid1.visibility

                                // INVISIBLE rather than GONE keeps the hidden cards' layout space
                                // in the row.
                                gridHolder.cardGrid2.visibility = View.INVISIBLE
                                gridHolder.cardGrid3.visibility = View.INVISIBLE
                            }
                            // Two leftover stories fill the first two cards and hide the third.
                            2 -> {
                                gridHolder.bindPost(
                                    stories[index],
                                    gridHolder.imageGrid1,
                                    gridHolder.textGrid1
                                )
                                gridHolder.cardGrid1.tag = index
                                gridHolder.cardGrid1.visibility

                                gridHolder.bindPost(
                                    stories[index + 1],
                                    gridHolder.imageGrid2,
                                    gridHolder.textGrid2
                                )
                                gridHolder.cardGrid2.tag = index + 1
                                gridHolder.cardGrid2.visibility = View.VISIBLE

                                gridHolder.cardGrid3.visibility = View.INVISIBLE
                            }
                        }
                    } else {
                        // A middle row always has three stories, from index to index + 2.
                        gridHolder.bindPost(
                            stories[index],
                            gridHolder.imageGrid1,
                            gridHolder.textGrid1
                        )
                        gridHolder.cardGrid1.tag = index
                        gridHolder.cardGrid1.visibility

                        gridHolder.bindPost(
                            stories[index + 1],
                            gridHolder.imageGrid2,
                            gridHolder.textGrid2
                        )
                        gridHolder.cardGrid2.tag = index + 1
                        gridHolder.cardGrid2.visibility = View.VISIBLE

                        gridHolder.bindPost(
                            stories[index + 2],
                            gridHolder.imageGrid3,
                            gridHolder.textGrid3
                        )
                        gridHolder.cardGrid3.tag = index + 2
                        gridHolder.cardGrid3.visibility = View.VISIBLE
                    }
                }
                // Click listeners are attached on every bind, and each card's handler reads that
                // card's tag.
                gridHolder.cardGrid1.setOnClickListener(gridHolder)
                gridHolder.cardGrid2.setOnClickListener(gridHolder)
                gridHolder.cardGrid3.setOnClickListener(gridHolder)
                // Only the profile owner gets long-press deletion on grid cards.
                if (!listener.isExternalUser()) {
                    gridHolder.cardGrid1.setOnLongClickListener(gridHolder)
                    gridHolder.cardGrid2.setOnLongClickListener(gridHolder)
                    gridHolder.cardGrid3.setOnLongClickListener(gridHolder)
                }
            }

            ITEM_LIST -> {
                val storyHolder = (holder as StoryViewHolder)
                // List rows start at position 3, so position 3 shows stories[0]. The index is also
                // kept on the holder for click callbacks.
                val posotion = position - 3
                storyHolder.storyIndex = posotion
                val post = stories[posotion]
                val imageView = storyHolder.storyImage
                val textView = storyHolder.storyText
                // Text posts are styled into the text view, and any other type shows an image from
                // its first media item.
                when (post.postType) {
                    "text" -> {
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse, so a text post needs a valid backgroundColor.
                        val color = ColorDrawable(Color.parseColor(post?.backgroundColor))
                        val isPostStyled = AppUtils.applyPostStyle(textView, color, post)
                        // textStyle counts only when applyPostStyle returns non-null, and bold is
                        // chosen only when textStyle equals 1.
                        val textStyle =
                            if (isPostStyled != null) post?.textStyle else null
                        val isBoldStyle =
                            isPostStyled != null && textStyle != null && textStyle == 1
                        AppUtils.styleViews(textView, if (isBoldStyle) 1 else 0, 0, imageView, 8)
                    }
                    else -> {
                        // Only the first media item is used, and only when mediaList is non-empty.
                        if (post.mediaList.size > 0) {
                            (mediaPlayerFactory.createPlayer(post.mediaList[0]) as OpenableMediaPlayer)
                                .loadAttachmentPlaceholder(context, imageView)
                        }
                        imageView.visibility = View.VISIBLE
                        textView.visibility = View.GONE
                    }
                }
                // When the post has no creatorPic, the default avatar drawable is used instead.
                if (stories[posotion]?.creatorPic != null) {
                    (mediaPlayerFactory.createPlayer(stories[posotion]?.creatorPic!!) as OpenableMediaPlayer)
                        .loadAttachmentPlaceholder(context, storyHolder.avatarImage)
                } else {
                    storyHolder.avatarImage.setImageResource(R.drawable.ic_default_avatar_pic)
                }
                storyHolder.itemView.findViewById<TextView>(R.id.text_view_avatar_name)
                    .setText(stories[posotion]?.creatorName)
                // startDate is parsed to a Date, and its millisecond time is turned into relative
                // text by TimeAgoFormatter.
                storyHolder.itemView.findViewById<TextView>(R.id.text_view_time_stamp)
                    .setText(
                        TimeAgoFormatter(context).getTimeAgo(
                            DateParser.parse(stories[posotion]?.startDate).time
                        )
                    )

                // The location text is chosen in order: locality and city joined by
                // AppUtils.concat with a comma, then whichever one is non-empty, then address1. It
                // is empty when contactInfo is null.
                val locationText = if (stories[posotion]?.contactInfo != null) {
                    val city =
                        if (stories[posotion]?.contactInfo?.locality != null
                            && stories[posotion]?.contactInfo?.locality!!.isNotEmpty()
                        ) {
                            stories[posotion]?.contactInfo?.locality
                        } else {
                            ""
                        }
                    // address1 here takes contactInfo.city, or an empty string when that is null
                    // or empty.
                    val address1 =
                        if (stories[posotion]?.contactInfo?.city != null
                            && stories[posotion]?.contactInfo?.city!!.isNotEmpty()
                        ) {
                            stories[posotion]?.contactInfo?.city
                        } else {
                            ""
                        }

                    when {
                        // For example, with locality "Soho" and an empty city, this case fails and
                        // the next one returns just "Soho".
                        city!!.isNotEmpty() && address1!!.isNotEmpty() -> {
                            AppUtils.concat(city, ",", address1)
                        }
                        city.isNotEmpty() -> {
                            city
                        }
                        address1!!.isNotEmpty() -> {
                            address1
                        }
                        else -> {
                            // When both values are empty, contactInfo.address1 is used unless it
                            // is empty or equals "undefined" in any letter case, which leaves an
                            // empty string.
                            val addressBuilder = StringBuilder()
                            if (!TextUtils.isEmpty(stories[posotion]?.contactInfo?.address1)
                                && !stories[posotion]?.contactInfo?.address1.equals("undefined", ignoreCase = true)
                            ) {
                                addressBuilder.append(stories[posotion]?.contactInfo?.address1)
                            }
                            addressBuilder.toString()
                        }
                    }
                } else {
                    ""
                }
                storyHolder.itemView.findViewById<TextView>(R.id.text_view_post_location).text =
                    locationText

                // The like count is shown as plain text through a string template.
                storyHolder.itemView.findViewById<TextView>(R.id.text_view_like).text =
                    "${stories[posotion]?.likes}"
                val imageViewLike = (storyHolder.itemView.findViewById<ImageView>(R.id.image_view_like))
                // The like icon's activated state mirrors likeStatus, and the !! throws when
                // likeStatus is null.
                imageViewLike.isActivated = stories[posotion]?.likeStatus!!
                // The comment icon is activated whenever the comment count is anything other than
                // 0.
                storyHolder.itemView.findViewById<ImageView>(R.id.image_view_comment)
                    .isActivated = stories[posotion]?.comments != 0
                storyHolder.itemView.findViewById<TextView>(R.id.text_view_comment).text =
                    "${stories[posotion]?.comments}"
                // A caption shows only for non-text posts with a non-empty message, with a newline
                // and space put before it.
                if (stories[posotion].message != null
                    && stories[posotion].message != ""
                    && stories[posotion].postType != "text"
                ) {
                    storyHolder.itemView.findViewById<TextView>(R.id.text_view_post_caption).text =
                        "\n " + stories[posotion].message
                    storyHolder.itemView.findViewById<TextView>(R.id.text_view_post_caption).layoutParams.height =
                        LinearLayout.LayoutParams.WRAP_CONTENT
                } else {
                    // The caption is cleared and its height reset here so a recycled row never
                    // keeps the previous post's caption.
                    storyHolder.itemView.findViewById<TextView>(R.id.text_view_post_caption).text =
                        ""
                    storyHolder.itemView.findViewById<TextView>(R.id.text_view_post_caption).layoutParams.height =
                        19.toDp()
                }
                // The address tag row is shown only when addressTag is non-null and non-empty, and
                // hidden with GONE otherwise.
                if (stories[posotion].addressTag != null
                    && stories[posotion].addressTag != ""
                ) {
                    storyHolder.itemView.findViewById<TextView>(R.id.text_view_location_tag).text =
                        stories[posotion].addressTag
                    storyHolder.itemView.findViewById<TextView>(R.id.text_view_location_tag).visibility =
                        View.VISIBLE

                } else {
                    storyHolder.itemView.findViewById<TextView>(R.id.text_view_location_tag).visibility =
                        View.GONE
                }
                // The chat button is always hidden in this row.
                storyHolder.itemView.findViewById<TextView>(R.id.material_button_chat).visibility = View.GONE
                // The holder keeps the bound post because its click handlers pass it to the
                // listener.
                storyHolder.post = stories[posotion]
                storyHolder.menuButton.setOnClickListener(storyHolder)
                storyHolder.storyImage.setOnClickListener(storyHolder)
                storyHolder.storyText.setOnClickListener(storyHolder)
                storyHolder.itemView.findViewById<ImageView>(R.id.image_view_like)
                    .setOnClickListener(storyHolder)
                storyHolder.itemView.findViewById<TextView>(R.id.text_view_like)
                    .setOnClickListener(storyHolder)
                storyHolder.itemView.findViewById<TextView>(R.id.text_view_comment)
                    .setOnClickListener(storyHolder)
                storyHolder.itemView.findViewById<ImageView>(R.id.image_view_comment)
                    .setOnClickListener(storyHolder)
                storyHolder.itemView.findViewById<ImageView>(R.id.image_view_share)
                    .setOnClickListener(storyHolder)
                storyHolder.itemView.findViewById<TextView>(R.id.text_view_share)
                    .setOnClickListener(storyHolder)

            }
            ITEM_HEADER -> {
                val headerHolder = (holder as HeaderViewHolder)
                // The header text fills the expandable_header_text resource with the literal
                // "Joined Events" and joinedCount.
                headerHolder.itemView.findViewById<TextView>(R.id.text_view_header).text =
                    this@MyProfileAdapter2.context.getString(
                        R.string.expandable_header_text,
                        "Joined Events",
                        joinedCount
                    )
                headerHolder.itemView.setOnClickListener(headerHolder)
            }

            // The tab index is the position minus 1, mapped as 0 people, 1 event, 2 business and 3
            // cause. AvatarViewHolder's click handler uses the same mapping.
            ITEM_AVATAR -> {
                val avatarHolder = (holder as AvatarViewHolder)
                avatarHolder.tabIndex = position - 1
                when (position - 1) {
                    0 -> {
                        avatarHolder.typeImage.setImageResource(R.drawable.ic_people_fab)
                        avatarHolder.typeText.setText(R.string.section_title_avatars)
                        avatarHolder.numberText.text = "$peopleCount"
                    }
                    2 -> {
                        avatarHolder.typeImage.setImageResource(R.drawable.ic_business_fab)
                        avatarHolder.typeText.setText(R.string.tab_business)
                        avatarHolder.numberText.text = "$businessCount"
                    }
                    1 -> {
                        avatarHolder.typeImage.setImageResource(R.drawable.ic_event_fab)
                        avatarHolder.typeText.setText(R.string.tab_event)
                        avatarHolder.numberText.text = "$eventCount"
                    }
                    3 -> {
                        avatarHolder.typeImage.setImageResource(R.drawable.ic_cause_fab)
                        avatarHolder.typeText.setText(R.string.tab_causes)
                        avatarHolder.numberText.text = "$causeCount"
                    }
                }
                avatarHolder.avatarLayout.setOnClickListener(avatarHolder)
            }

        }
    }

    /**
     * Each view type inflates its own row layout, attached to parent only for layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            ITEM_AVATAR -> {
                val holderView = inflater.inflate(
                    R.layout.layout_my_profile_recycler_view_avatar_row,
                    parent,
                    false
                )
                AvatarViewHolder(holderView)
            }
            ITEM_MY_STORIES -> {
                val holderView = inflater.inflate(
                    R.layout.layout_my_profile_my_stories_row,
                    parent,
                    false
                )
                MyStoriesViewHolder(holderView)
            }
            ITEM_LIST -> {
                val holderView = inflater.inflate(
                    R.layout.layout_my_profile_list_view,
                    parent,
                    false
                )
                StoryViewHolder(holderView)
            }
            ITEM_GRID -> {
                val holderView = inflater.inflate(
                    R.layout.layout_my_profile_grid_view,
                    parent,
                    false
                )
                GridViewHolder(holderView)
            }
            ITEM_MY_CIRCLES -> {
                val holderView =
                    inflater.inflate(R.layout.layout_my_profile_circles, parent, false)
                CirclesViewHolder(holderView)
            }

            ITEM_HEADER -> {
                val holderView =
                    inflater.inflate(R.layout.layout_my_profile_expandable_header, parent, false)
                HeaderViewHolder(holderView)
            }

            else -> {
                // An unknown view type yields null, which the !! after the when turns into a
                // NullPointerException.
                null
            }
        }!!
    }


    /**
     * The circles row hosts a nested RecyclerView of communities.
     */
    inner class CirclesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * One community adapter is made per holder, starting with an empty list. isExternalUser is
         * read once, when the holder is created.
         */
        val communityAdapter = CommunityAdapter(
            context,
            mediaPlayerFactory,
            listOf(),
            1,
            listener.isExternalUser(),
            myCirclesListener
        )

        /**
         * The nested adapter is attached once here, and each bind only replaces its data through
         * setCommunities.
         */
        init {
            val recyclerView =
                itemView.findViewById<RecyclerView>(R.id.recycler_view_child_communities)
            recyclerView.adapter = communityAdapter
        }
    }

    /**
     * A list row for one story. Its clicks are resolved against its own views and reported with
     * the bound post and storyIndex.
     */
    inner class StoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val menuButton = itemView.findViewById<ImageView>(R.id.button_menu)
        val storyImage: ImageView = itemView.findViewById(R.id.image_view_story)
        val storyText: TextView = itemView.findViewById(R.id.text_view_story)
        val avatarImage: ImageView = itemView.findViewById(R.id.image_view_avatar_pic)
        /**
         * Both values are written by onBindViewHolder before any click can reach this holder.
         */
        var storyIndex: Int = 0
        var post: Post? = null

        /** The story row's menu: only delete is acted on, with the index into stories. */
        inner class StoryMenuClickListener(private val holder: StoryViewHolder) : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: android.view.MenuItem?): Boolean {
                if (item?.itemId == R.id.delete) listener.onDeleteClicked(holder.post!!, holder.storyIndex)
                return true
            }
        }

        /**
         * The menu button is hidden once, at creation, so external users never reach the delete
         * menu from a list row.
         */
        init {
            if (listener.isExternalUser()) {
                menuButton.visibility = View.INVISIBLE
            }
        }

        /**
         * Each like, comment and share view is found again by id on every click and compared with
         * the clicked view.
         */
        override fun onClick(view: View?) {
            when {
                view == menuButton -> {
                    val popup = PopupMenu(context, menuButton)
                    popup.menuInflater.inflate(
                        R.menu.my_profile_popup_menu,
                        popup.menu
                    )
                    popup.setOnMenuItemClickListener(StoryMenuClickListener(this))
                    popup.show()
                }
                // Tapping the story body passes the whole stories list with this row's index.
                view == storyImage
                        || view == storyText -> {
                    listener.onPostsSelected(stories, storyIndex)
                }
                // The like icon toggles locally before the listener is told, so the row shows the
                // change at once. Both the adapter position and the story index are passed.
                view == itemView.findViewById<ImageView>(R.id.image_view_like) -> {
                    itemView.findViewById<ImageView>(R.id.image_view_like).isActivated =
                        !itemView.findViewById<ImageView>(R.id.image_view_like).isActivated
                    listener.onLikeClicked(post!!, adapterPosition, storyIndex)
                }
                view == itemView.findViewById<TextView>(R.id.text_view_like) -> {
                    listener.onLikesClicked(post!!, adapterPosition, storyIndex)
                }
                view == itemView.findViewById<ImageView>(R.id.image_view_comment) -> {
                    listener.onCommentClicked(post!!)
                }
                view == itemView.findViewById<TextView>(R.id.text_view_comment) -> {
                    listener.onCommentClicked(post!!)
                }
                view == itemView.findViewById<ImageView>(R.id.image_view_share) -> {
                    listener.onShareClicked(post!!)
                }
                view == itemView.findViewById<TextView>(R.id.text_view_share) -> {
                    listener.onShareClicked(post!!)
                }
            }
        }

    }

    /**
     * The title-bar row whose two icons switch between grid and list layouts.
     */
    inner class MyStoriesViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        val gridViewIcon = itemView.findViewById<ImageView>(R.id.image_view_grid_view_icon)
        val listViewIcon = itemView.findViewById<ImageView>(R.id.image_view_list_view_icon)

        /**
         * Both the row count and the view types depend on showGrid, so a full notifyDataSetChanged
         * is used. For example, 7 stories go from 10 list rows to 6 grid rows.
         */
        override fun onClick(view: View?) {
            when (view) {
                gridViewIcon -> {
                    showGrid = true
                    notifyDataSetChanged()
                }
                listViewIcon -> {
                    showGrid = false
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * A summary tile with an icon, a label and a count, which opens a tab when tapped.
     */
    inner class AvatarViewHolder(v: View) :
        RecyclerView.ViewHolder(v),
        View.OnClickListener {

        val avatarLayout: RelativeLayout =
            v.findViewById(R.id.layout_my_profile_avatar)
        val typeImage = v.findViewById<View>(R.id.image_view_avatar_type_pic) as ImageView
        val typeText = v.findViewById<View>(R.id.text_view_avatar_type_text) as TextView
        val numberText = v.findViewById<View>(R.id.text_view_avatar_number) as TextView
        var tabIndex = 0

        /**
         * tabIndex is set during binding to the position minus 1, and 0 to 3 map to PEOPLE, EVENT,
         * BUSINESS and CAUSE. Other values do nothing.
         */
        override fun onClick(view: View?) {
            when (view) {
                avatarLayout -> {
                    when (tabIndex) {
                        0 -> {
                            listener.onTabSelected(Tab.PEOPLE)
                        }
                        2 -> {
                            listener.onTabSelected(Tab.BUSINESS)
                        }
                        1 -> {
                            listener.onTabSelected(Tab.EVENT)
                        }
                        3 -> {
                            listener.onTabSelected(Tab.CAUSE)
                        }
                    }
                }
            }
        }
    }

    /**
     * A grid row of three cards, each tagged with the index of the story it shows.
     */
    inner class GridViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener,
        View.OnLongClickListener {
        val imageGrid1: ImageView = itemView.findViewById(R.id.image_view_grid_1)
        val cardGrid1: CardView = itemView.findViewById(R.id.card_grid_1)
        val textGrid1: TextView = itemView.findViewById(R.id.text_view_grid_1)
        val imageGrid2: ImageView = itemView.findViewById(R.id.image_view_grid_2)
        val cardGrid2: CardView = itemView.findViewById(R.id.card_grid_2)
        val textGrid2: TextView = itemView.findViewById(R.id.text_view_grid_2)
        val imageGrid3: ImageView = itemView.findViewById(R.id.image_view_grid_3)
        val cardGrid3: CardView = itemView.findViewById(R.id.card_grid_3)
        val textGrid3: TextView = itemView.findViewById(R.id.text_view_grid_3)


        /**
         * This matches the list row's styling, except that media posts load a thumbnail rather
         * than a placeholder.
         */
        fun bindPost(post: Post, imageView: ImageView, textView: TextView) {
            when (post.postType) {
                "text" -> {
                    val color = ColorDrawable(Color.parseColor(post?.backgroundColor))
                    val isPostStyled = AppUtils.applyPostStyle(textView, color, post)
                    val textStyle =
                        if (isPostStyled != null) post?.textStyle else null
                    val isBoldStyle =
                        isPostStyled != null && textStyle != null && textStyle == 1
                    AppUtils.styleViews(textView, if (isBoldStyle) 1 else 0, 0, imageView, 8)
                }
                else -> {
                    // The thumbnail comes from the first media item only, with
                    // R.drawable.default_media passed to loadThumbnail.
                    if (post.mediaList.size > 0) {
                        (mediaPlayerFactory.createPlayer(post.mediaList[0]) as OpenableMediaPlayer)
                            .loadThumbnail(
                                context,
                                imageView,
                                R.drawable.default_media
                            )
                    }
                    imageView.visibility = View.VISIBLE
                    textView.visibility = View.GONE
                }
            }
        }


        /**
         * The card's tag holds the Int story index set during binding, so the cast depends on that
         * card having been bound.
         */
        override fun onClick(view: View?) {
            when (view) {
                cardGrid1 -> {
                    listener.onPostsSelected(stories, cardGrid1.tag as Int)
                }
                cardGrid2 -> {
                    listener.onPostsSelected(stories, cardGrid2.tag as Int)
                }
                cardGrid3 -> {
                    listener.onPostsSelected(stories, cardGrid3.tag as Int)
                }

            }
        }

        /**
         * Returning true consumes the long press, so the same press does not also fire the card's
         * click.
         */
        override fun onLongClick(view: View?): Boolean {
            when (view) {
                cardGrid1 -> {
                    showPopupMenu(view, stories[cardGrid1.tag as Int], cardGrid1.tag as Int)
                }
                cardGrid2 -> {
                    showPopupMenu(view, stories[cardGrid2.tag as Int], cardGrid2.tag as Int)
                }
                cardGrid3 -> {
                    showPopupMenu(view, stories[cardGrid3.tag as Int], cardGrid3.tag as Int)
                }
            }
            return true
        }

        /**
         * The post and index are captured when the menu opens, so a delete reports the story shown
         * at that moment.
         */
        private fun showPopupMenu(view: View, post: Post, position: Int) {
            val popup = PopupMenu(context, view)
            popup.menuInflater.inflate(
                R.menu.my_profile_popup_menu,
                popup.menu
            )
            // Only the delete item calls the listener, and every item returns true as handled.
            popup.setOnMenuItemClickListener { item ->
                when (item?.itemId) {
                    R.id.delete -> {
                        listener.onDeleteClicked(post, position)
                    }
                }
                true
            }
            popup.show()
        }

    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener  {
        /**
         * Only a click on the whole header row is forwarded.
         */
        override fun onClick(v: View?) {

            if (v == itemView){
                listener.onHeaderClick()
            }

        }
    }


    /**
     * The callbacks this adapter raises. In them, adapterPosition is the RecyclerView row and
     * position is the index into stories. isExternalUser is queried during holder creation and
     * binding.
     */
    interface MyProfileListener {
        fun onTabSelected(tab: Tab)
        fun onLikeClicked(post: Post, adapterPosition: Int, position: Int)
        fun onLikesClicked(post: Post, adapterPosition: Int, position: Int)
        fun onShareClicked(post: Post)
        fun onCommentClicked(post: Post)
        fun onDeleteClicked(post: Post, position: Int)
        fun isExternalUser(): Boolean
        /**
         * Callers in this adapter rely on the default empty title.
         */
        fun onPostsSelected(posts: List<Post>, position: Int, title: String = "")
        fun onPostOpened(post: Post, adapterPosition: Int, position: Int)

        fun onHeaderClick()
    }
}
