/*
 * Feeds the home communities screen from one RecyclerView adapter that mixes server sections with
 * a grid of stories. With showToggle on, positions run in this order: one row per section, a
 * filter-chip row, rows of three stories, a fallback header with rows of fallback stories, and a
 * footer. With showToggle off only the sections show, and showNeedLocationAccess replaces
 * everything with a single prompt row. getItemCount and getItemViewType derive this layout from
 * the shared mutable state (sections, searchResponses, stories, fallbackStories, storiesMode and
 * the flags), and onBindViewHolder re-derives each row's type from that same state before filling
 * it. Clicks go to the CommunityListener, while the filter row itself writes storiesMode and
 * clears stories.
 */
package mobi.dalmetix.app.features_v3.home.presentation.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup


import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.extensions.expand
import mobi.dalmetix.app.features_v3.animation.DividerAnimationCallback
import mobi.dalmetix.app.features_v3.home.presentation.CommunityListener
import app.square.communities.CommunityAdapter
import app.square.communities.CommunityListAdapter
import app.ui.home.listeners.ChildCommunitiesAdapter

/**
 * context inflates rows and formats strings, mediaPlayerFactory loads card images and story
 * thumbnails, and listener receives every click and mode change. showToggle decides whether the
 * filter, story, fallback and footer rows exist at all.
 */
class CommunitiesParentAdapter(
    val context: Context,
    val mediaPlayerFactory: MediaPlayerFactory,
    val listener: CommunityListener,
    val showToggle: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Lets the fallback header show on its own, with no fallback stories loaded, but only while
     * storiesMode is City or Nearby; see getFallbackRowCount.
     */
    var showFallbackStories: Boolean = false
    /**
     * Chip keys for the filter row, read by bind only once set; each key serves as a chip's text,
     * its tag and the storiesMode it selects.
     */
    lateinit var filters: List<String>
    var showNeedLocationAccess: Boolean = false
    /**
     * Written by SwitchFilterViewHolder.bind with the filter row's adapter position.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION
    /**
     * Adapter position of the fallback header, recorded each time that row is bound; it stays -2
     * until the header is first bound.
     */
    var fallbackPosition: Int = -2

    /**
     * Read index by index together with searchResponses: a section row at position p binds
     * sections[p] with searchResponses[p], so searchResponses must be at least as long as
     * sections.
     */
    var sections: MutableList<CommunitySection> = ArrayList()
    var searchResponses: MutableList<CommunitySearchResponse> = ArrayList()
    /**
     * When true the filter row shows its loading indicator; when false the indicator is INVISIBLE
     * and keeps its space.
     */
    var loading: Boolean = true
    var showStories: Boolean = true
    /**
     * Chooses the footer's content: the end text when true, the progress bar when false.
     */
    var endReached: Boolean = true
    /**
     * Regular stories, laid out three per row; the filter row clears this list whenever it changes
     * storiesMode.
     */
    val stories: MutableList<Post> = ArrayList()
    val fallbackStories: MutableList<Post> = ArrayList()
    /**
     * Current filter. City and Nearby enable the fallback header, "all" means no chip is checked,
     * and any other value is a chip tag.
     */
    var storiesMode: String = "Nearby"

    init {
        ArrayList<Any>()
        Handler()
    }

    /**
     * footerCount stands for the footer row, and headerCount for the filter row that sits between
     * the sections and the stories.
     */
    val footerCount = 1
    val headerCount = 1

    /**
     * Rows in the fallback block, header included: 7 fallback stories give 7/3 = 2, plus 1 for the
     * remainder, plus 1 for the header, so 4. With none loaded the result is 0, unless
     * showFallbackStories is on in City or Nearby mode, where the header alone counts as 1.
     */
    fun getFallbackRowCount(): Int {
        return if(showFallbackStories && fallbackStories.size == 0 && (storiesMode == "City" || storiesMode == "Nearby")) 1
        else if(fallbackStories.size == 0) 0
        else fallbackStories.size/3 + (if (fallbackStories.size % 3 > 0) 1 else 0) + 1
    }
    /**
     * Rounds up to whole rows of three: 4 stories need 4/3 = 1 full row plus 1 partial row, so 2.
     */
    fun getStoryRowCount(): Int {
        return stories.size/3 + (if (stories.size %3 > 0) 1 else 0)
    }

    /**
     * Section rows plus the filter row; the first story row sits at exactly this position.
     */
    fun getSectionItemCount() : Int {
        return sections.size + headerCount
    }

    /**
     * With showToggle on, 2 sections, 4 stories and 7 fallback stories give 1 + 3 + 2 + 4 = 10
     * rows. The + before footerCount is unary and changes nothing.
     */
    override fun getItemCount(): Int {
        return if(showNeedLocationAccess) 1
        else if(showToggle)  + footerCount + getSectionItemCount() + getStoryRowCount() + getFallbackRowCount()
        else sections.size
    }

    // 15: location access request, 16: fallback stories header, -1: footer, 11: filter switch, 13: row of stories
    override fun getItemViewType(position: Int): Int {
        // The checks run in order and the first match wins. For the 10-row example, 0 and 1 are
        // sections, 2 is the filter row (11), 3 and 4 are story rows (13), 5 = 3 + 2 is the
        // fallback header (16), 6 to 8 are fallback rows (13) and 9 is the footer (-1). Outside
        // City and Nearby the header test fails, so that slot falls through to 13.
        return if(showNeedLocationAccess) 15
        else if(getFallbackRowCount() > 0 && position == getSectionItemCount() + getStoryRowCount() && showToggle && (storiesMode == "City" || storiesMode == "Nearby")) 16
        else if(position == itemCount - 1 && showToggle) -1
        // a section's row is the layout type the server gives it; the sections built on the device (My Circles) carry it as their group type
        else if(position < sections.size) sections[position].layoutType ?: sections[position].groupType
        else if(position == sections.size && showToggle) 11
        else 13
    }

    /**
     * Builds holders from the view type alone. Types 1, 3 and 4 share one layout and differ only
     * in the child adapter that onBindViewHolder gives them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val holder: RecyclerView.ViewHolder? = when(viewType) {
            1 -> CommunityGroupViewHolder(inflater.inflate(R.layout.layout_communities_parent_row, parent, false))
            3 -> SectionCommunitiesViewHolder(inflater.inflate(R.layout.layout_communities_parent_row, parent, false))
            4 -> ChildCommunitiesViewHolder(inflater.inflate(R.layout.layout_communities_parent_row, parent, false))
            6 -> NeighbourhoodWallViewHolder(inflater.inflate(R.layout.neighbourhood_wall_row, parent, false))
            2 -> MyCirclesViewHolder(inflater.inflate(R.layout.layout_my_circles_row, parent, false))
            11 -> SwitchFilterViewHolder(inflater.inflate(R.layout.layout_switch_with_text, parent, false))
            13 -> StoriesViewHolder(inflater.inflate(R.layout.row_landing_page_wall, parent, false))
            16 -> FallbackStoriesViewHolder(inflater.inflate(R.layout.fallback_stories_header_row, parent, false))
            -1 -> FooterViewHolder(inflater.inflate(R.layout.layout_text_footer, parent, false))
            15 -> NeedLocationAccessViewHolder(inflater.inflate(R.layout.layout_wall_need_location_access, parent, false))
            else -> null
        }
        // Any type not listed, such as a section layoutType or groupType other than 1, 2, 3, 4 or
        // 6, leaves holder null, and this !! then throws.
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Switches on getItemViewType again rather than on the holder's own type, so each cast
        // below holds only if the state still yields the type this holder was created for.
        when (getItemViewType(position)) {
            // A header or description that is null or empty is hidden; the description is still
            // assigned in that case, so any old text is replaced. A fresh ChildCommunitiesAdapter
            // replaces the nested list's adapter on every bind.
            3 -> {
                holder as SectionCommunitiesViewHolder
                val section = sections[position]
                // The response.communities!! below throws for a section whose search response has
                // no communities list.
                val response = searchResponses[position]
                if(section.title != null && section.title != "") {
                    holder.itemView.findViewById<TextView>(R.id.text_view_header_text).visibility = View.VISIBLE
                    holder.itemView.text_view_header_text.text = section.title
                } else {
                    holder.itemView.text_view_header_text.visibility = View.GONE
                }
                if(section.description != null && section.description != "") {
                    holder.itemView.text_view_description_text.visibility = View.VISIBLE
                    holder.itemView.text_view_description_text.text = section.description
                } else {
                    holder.itemView.text_view_description_text.visibility = View.GONE
                    holder.itemView.text_view_description_text.text = section.description
                }
                holder.itemView.recycler_view_child_communities.adapter = ChildCommunitiesAdapter(
                    context = context,
                    mediaPlayerFactory = mediaPlayerFactory,
                    items = response.communities!!,
                    listener = listener
                )
            }
            // Same header and description handling as type 3, but the nested list gets a
            // CommunityListAdapter.
            1 -> {
                holder as CommunityGroupViewHolder
                val section = sections[position]
                val response = searchResponses[position]
                if(section.title != null && section.title != "") {
                    holder.itemView.findViewById<TextView>(R.id.text_view_header_text).visibility = View.VISIBLE
                    holder.itemView.text_view_header_text.text = section.title
                } else {
                    holder.itemView.text_view_header_text.visibility = View.GONE
                }
                if(section.description != null && section.description != "") {
                    holder.itemView.text_view_description_text.visibility = View.VISIBLE
                    holder.itemView.text_view_description_text.text = section.description
                } else {
                    holder.itemView.text_view_description_text.visibility = View.GONE
                    holder.itemView.text_view_description_text.text = section.description
                }
                holder.itemView.recycler_view_child_communities.adapter = CommunityListAdapter(
                    context = context,
                    mediaPlayerFactory = mediaPlayerFactory,
                    communities = response.communities!!,
                    listener = listener
                )
            }
            // Same as type 3 in every step, ChildCommunitiesAdapter included.
            4 -> {
                holder as ChildCommunitiesViewHolder
                val section = sections[position]
                val response = searchResponses[position]
                if(section.title != null && section.title != "") {
                    holder.itemView.findViewById<TextView>(R.id.text_view_header_text).visibility = View.VISIBLE
                    holder.itemView.text_view_header_text.text = section.title
                } else {
                    holder.itemView.text_view_header_text.visibility = View.GONE
                }
                if(section.description != null && section.description != "") {
                    holder.itemView.text_view_description_text.visibility = View.VISIBLE
                    holder.itemView.text_view_description_text.text = section.description
                } else {
                    holder.itemView.text_view_description_text.visibility = View.GONE
                    holder.itemView.text_view_description_text.text = section.description
                }
                holder.itemView.recycler_view_child_communities.adapter = ChildCommunitiesAdapter(
                    context = context,
                    mediaPlayerFactory = mediaPlayerFactory,
                    items = response.communities!!,
                    listener = listener
                )
            }

            // The My Circles row does not touch title or description here. Its list's expand and
            // collapse are shared with MyCirclesTitleClickListener.
            2 -> {
                holder as MyCirclesViewHolder
                val section = sections[position]
                val response = searchResponses[position]
                // Expands only when the list is not yet visible and the response has no
                // communities; the divider becomes visible from the animation's update callback.
                if(holder.itemView.my_circles_recycler_view.visibility != View.VISIBLE && response.communities.isNullOrEmpty()) {
                    holder.itemView.my_circles_recycler_view.expand(object : DividerAnimationCallback {
                        override fun onAnimationUpdate(value: Float) {
                            holder.itemView.my_circles_divider.visibility = View.VISIBLE
                        }
                    })
                }
                // layoutMode 0 and isExternalUser false are fixed for this row.
                holder.itemView.my_circles_recycler_view.adapter = CommunityAdapter(
                    context = context,
                    mediaPlayerFactory = mediaPlayerFactory,
                    communities = response.communities!!,
                    layoutMode = 0,
                    isExternalUser = false,
                    listener = listener
                )
            }

            // The neighbourhood wall reads the section's own communities, not the search response.
            // The first community fills the circle card and the second fills the map card, and
            // each card is hidden when its community is missing.
            6 -> {
                holder as NeighbourhoodWallViewHolder
                val section = sections[position]
                val response = searchResponses[position]
                if(section.title != null && section.title != "") {
                    holder.itemView.findViewById<TextView>(R.id.text_view_header_text).visibility = View.VISIBLE
                    holder.itemView.text_view_header_text.text = section.title
                } else {
                    holder.itemView.text_view_header_text.visibility = View.GONE
                }
                if(section.description != null && section.description != "") {
                    holder.itemView.text_view_description_text.visibility = View.VISIBLE
                    holder.itemView.text_view_description_text.text = section.description
                } else {
                    holder.itemView.text_view_description_text.visibility = View.GONE
                    holder.itemView.text_view_description_text.text = section.description
                }
                if(section.communities.isNotEmpty()) {
                    holder.itemView.neighbourhood_circle_card.visibility = View.VISIBLE
                    holder.itemView.neighbourhood_circle_card_text.text = section.communities[0].name
                    // Asks the factory for an image player by MIME pattern so the card image loads
                    // from imageUrl.
                    val mediaPlayer = mediaPlayerFactory.createPlayerForType("image/*")
                    mediaPlayer.loadUrlImage(context, holder.itemView.neighbourhood_circle_card_image, section.communities[0].imageUrl)
                } else {
                    holder.itemView.neighbourhood_circle_card.visibility = View.GONE
                }

                if(section.communities.size > 1) {
                    holder.itemView.neighbourhood_map_card.visibility = View.VISIBLE
                    holder.itemView.neighbourhood_map_card_text.text = section.communities[1].name
                    val mediaPlayer = mediaPlayerFactory.createPlayerForType("image/*")
                    mediaPlayer.loadUrlImage(context, holder.itemView.neighbourhood_map_card_image, section.communities[1].imageUrl)
                } else {
                    holder.itemView.neighbourhood_map_card.visibility = View.GONE
                }

                // These click listeners are reattached on each bind, and the circle card's lambda
                // captures the section bound at this position.
                holder.itemView.join_button.setOnClickListener { view -> listener.onNeighbourhoodJoinClick()  }

                holder.itemView.neighbourhood_circle_card.setOnClickListener { view -> listener.onNeighbourhoodCircleClick(section)  }

                holder.itemView.neighbourhood_map_card.setOnClickListener { view -> listener.onNeighbourhoodMapClick()  }
            }

            // The filter row is filled only when sections exist; bind also records its position
            // and wires up the chips.
            11 -> {
                val filterSwitchViewHolder = holder as SwitchFilterViewHolder
                if(sections.size > 0) filterSwitchViewHolder.bind(storiesMode)
                else filterSwitchViewHolder.itemView.visibility = View.GONE
            }

            13 -> {
                val storyListViewHolder = holder as StoriesViewHolder
                if(showStories) {
                    val storyItems: List<Post>
                    val index: Int
                    val rowIndex: Int
                    when {
                        // Rows up to getStoryRowCount() + getSectionItemCount() hold regular
                        // stories: with 2 sections, position 3 gives index 1 and rowIndex 0, so
                        // items 0 to 2. Later rows hold fallback stories: with 2 story rows,
                        // position 6 gives 6 - 5 - 1 = 0. The header position also passes the
                        // first test, but it is typed 16 and never reaches this branch.
                        position <= getStoryRowCount() + getSectionItemCount() -> {
                            storyItems = stories
                            index = position - sections.size
                            rowIndex = index - headerCount
                        }
                        else -> {
                            storyItems = fallbackStories
                            index = position - (getSectionItemCount() + getStoryRowCount()) - 1
                            rowIndex = index
                        }
                    }
                    val startItemIndex = rowIndex*3
                    // All three cells go INVISIBLE first, so cells past the end of the list stay
                    // hidden. With 4 stories the second row shows only its first cell.
                    storyListViewHolder.hideStories()
                    for(i in 0 until 3) {
                        val itemRowIndex = startItemIndex + i
                        if(itemRowIndex < storyItems.size && i < 3) {
                            val storyView = storyListViewHolder.storyViews[i]
                            storyView.visibility = View.VISIBLE
                            // Fallback stories are tagged after the regular stories
                            if(position > getStoryRowCount() + getSectionItemCount()) storyView.tag = itemRowIndex + stories.size
                            else storyView.tag = itemRowIndex
                            // The click reads the index back from the tag rather than capturing
                            // it, and passes it with this row's list, regular or fallback.
                            storyView.setOnClickListener { view -> listener.onStoryClick(storyItems, view.tag as Int) }

                            val storyItem = storyItems[itemRowIndex]

                            val imageView = storyListViewHolder.storyImageViews[i]
                            val textView = storyListViewHolder.storyTextViews[i]
                            val storyViewCount = storyListViewHolder.storyViewCountTextViews[i]
                            val storyCommentCount = storyListViewHolder.storyCommentCountTextViews[i]
                            val storyCommentIcon = storyListViewHolder.storyCommentIconImageViews[i]

                            // Text posts paint backgroundColor behind the message and are bold
                            // only when textStyle is 1; Color.parseColor throws
                            // IllegalArgumentException for a color string it cannot parse.
                            when(storyItem.postType) {
                                "text" -> {
                                    val color = Color.parseColor(storyItem.backgroundColor)
                                    val drawable = ColorDrawable(color)
                                    textView.background = drawable
                                    textView.text = storyItem.message
                                    val bold = storyItem.textStyle != null && storyItem.textStyle == 1
                                    textView.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
                                    textView.visibility = View.VISIBLE
                                    imageView.visibility = View.GONE
                                }
                                else -> {
                                    // Other post types use the first media item, so mediaList must
                                    // not be empty. The cast throws unless the player is an
                                    // OpenableMediaPlayer, and default_media is passed as the
                                    // fallback drawable.
                                    val mediaPlayer = mediaPlayerFactory.createPlayer(storyItem.mediaList[0]) as OpenableMediaPlayer
                                    mediaPlayer.loadThumbnail(context, imageView, R.drawable.default_media)
                                    imageView.visibility = View.VISIBLE
                                    textView.visibility = View.GONE
                                }
                            }
                            storyViewCount.text = storyItem.views.toString()
                            // The comment count and its icon appear only when comments exceed 0,
                            // while the view count always shows.
                            if (storyItem.comments > 0) {
                                storyCommentCount.visibility = View.VISIBLE
                                storyCommentIcon.visibility = View.VISIBLE
                                storyCommentCount.text = storyItem.comments.toString()
                            } else {
                                storyCommentCount.visibility = View.GONE
                                storyCommentIcon.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    // With showStories off the row still counts toward itemCount, but all its
                    // cells stay hidden.
                    storyListViewHolder.hideStories()
                }
            }

            // Records its position, then uses no_stories_showing_other_stories when stories is
            // empty and all_stories_done otherwise, each formatted with the mode name.
            16 -> {
                holder as FallbackStoriesViewHolder
                fallbackPosition = position
                if(stories.size == 0) {
                    if(storiesMode == "Nearby") {
                        holder.itemView.fallback_stories_header_text.text = context.getString(R.string.no_stories_showing_other_stories, "Nearby")
                    } else if(storiesMode == "City") {
                        holder.itemView.fallback_stories_header_text.text = context.getString(R.string.no_stories_showing_other_stories, "City")
                    }
                } else {
                    if(storiesMode == "Nearby") {
                        holder.itemView.fallback_stories_header_text.text = context.getString(R.string.all_stories_done, "Nearby")
                    } else if(storiesMode == "City") {
                        holder.itemView.fallback_stories_header_text.text = context.getString(R.string.all_stories_done, "City")
                    }
                }
            }

            -1 -> {
                holder as FooterViewHolder
                // The footer is hidden without sections. Otherwise the end text shows once all pages
                // are loaded, and the progress bar while more remain.
                if (sections.size > 0) {
                    holder.itemView.visibility = View.VISIBLE
                    if (endReached) {
                        holder.itemView.text_view_footer_container.visibility = View.VISIBLE
                        holder.itemView.progress_bar_loading.visibility = View.GONE
                    } else {
                        holder.itemView.text_view_footer_container.visibility = View.GONE
                        holder.itemView.progress_bar_loading.visibility = View.VISIBLE
                    }
                } else {
                    holder.itemView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Holders for types 4, 1 and 3; all their content is set in onBindViewHolder.
     */
    inner class ChildCommunitiesViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class CommunityGroupViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class SectionCommunitiesViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The title click listener is set once per holder and captures this itemView, so it stays with
     * the holder when the holder is recycled.
     */
    inner class MyCirclesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.my_sections_title_container.setOnClickListener(MyCirclesTitleClickListener(itemView))
        }
    }
    inner class NeighbourhoodWallViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField val adapter = this@CommunitiesParentAdapter
    }

    inner class SwitchFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * One listener per holder, reused across binds so that bind and onCheckedChanged can
         * reattach the same instance.
         */
        var filterChangeListener = FilterChipCheckedListener()

        fun bind(storiesMode: String) {
            this@CommunitiesParentAdapter.selectedPosition = adapterPosition
            itemView.filter_chip_group.setOnCheckedChangeListener(filterChangeListener)
            itemView.visibility = View.VISIBLE

            // Adds a chip only for keys with no view tagged with them yet, so rebinding does not
            // duplicate chips; chips for keys later removed from filters remain.
            if (::filters.isInitialized) {
                filters.forEach { key ->
                    val chipView = itemView.filter_chip_group.findViewWithTag<View>(key)
                    if (chipView == null) {
                        val chip = LayoutInflater.from(context).inflate(R.layout.filter_chip_layout, null, true) as Chip
                        chip.text = key
                        chip.tag = key
                        itemView.filter_chip_group.addView(chip)
                    }
                }
            }
            // In "all" mode every chip is unchecked. Otherwise only the chip tagged with the mode
            // is checked, and the others keep their state. The listener attached above is already
            // active, so these changes reach FilterChipCheckedListener.
            when(storiesMode) {
                "all" -> itemView.filter_chip_group.children.forEach { view -> if(view is Chip) view.isChecked = false }
                else ->itemView.filter_chip_group.children.forEach { view -> if(view is Chip && storiesMode == view.tag) view.isChecked = true }
            }

            // The switch and its on/off labels stay hidden; the row shows only the fixed title,
            // the chips and the loading indicator.
            itemView.switch_toggle.visibility = View.GONE
            itemView.text_view_switch_state_on.visibility = View.GONE
            itemView.text_view_switch_state_off.visibility = View.GONE
            itemView.text_view_switch_title.text = "Neighbourhood Wall"
            itemView.loading.visibility = if(loading) View.VISIBLE else View.INVISIBLE
            // Clicking the row opens the current stories with the mode passed to bind.
            itemView.setOnClickListener { view -> listener.openStories(stories, storiesMode) }

        }

        /**
         * Turns a chip change into a new storiesMode: it clears stories, notifies the listener and
         * rebinds the row.
         */
        inner class FilterChipCheckedListener : ChipGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
                // The listener detaches itself while it runs, and bind reattaches it. A nested
                // call caused by bind's own chip checks finds storiesMode already equal to the key
                // and changes nothing, and the last line restores the listener.
                itemView.filter_chip_group.setOnCheckedChangeListener(null)
                // With nothing checked, checkedChipId is View.NO_ID, so the lookup returns null
                // and the second branch falls back to "all".
                val checkedChip = group.findViewById<Chip>(group.checkedChipId)
                when {
                    checkedChip != null -> {
                        val key = checkedChip.tag as String
                        // Re-selecting the current mode does nothing. A new key clears stories
                        // before notifying, so story rows count as 0 until the list is refilled.
                        if(storiesMode != key) {
                            storiesMode = key
                            stories.clear()
                            listener.onStoriesModeChanged(key)
                            bind(key)
                        }
                    }
                    storiesMode != "all" -> {
                        storiesMode = "all"
                        stories.clear()
                        listener.onStoriesModeChanged(storiesMode)
                        bind(storiesMode)
                    }
                }
                itemView.filter_chip_group.setOnCheckedChangeListener(this)
            }
        }
    }

    /**
     * Looks up the three cells and their parts once per holder; index i in every list refers to
     * the same cell, item_1 to item_3.
     */
    inner class StoriesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val storyViews = arrayListOf<View>(
            itemView.findViewById(R.id.item_1),
            itemView.findViewById(R.id.item_2),
            itemView.findViewById(R.id.item_3)
        )
        val storyImageViews = arrayListOf<ImageView>(
            storyViews[0].findViewById(R.id.image_view_story),
            storyViews[1].findViewById(R.id.image_view_story),
            storyViews[2].findViewById(R.id.image_view_story)
        )
        val storyTextViews = arrayListOf<TextView>(
            storyViews[0].findViewById(R.id.text_view_story),
            storyViews[1].findViewById(R.id.text_view_story),
            storyViews[2].findViewById(R.id.text_view_story)
        )

        val storyViewCountTextViews = arrayListOf<TextView>(
            storyViews[0].findViewById(R.id.story_view_count),
            storyViews[1].findViewById(R.id.story_view_count),
            storyViews[2].findViewById(R.id.story_view_count)
        )

        val storyCommentCountTextViews = arrayListOf<TextView>(
            storyViews[0].findViewById(R.id.comment_count),
            storyViews[1].findViewById(R.id.comment_count),
            storyViews[2].findViewById(R.id.comment_count)
        )

        val storyCommentIconImageViews = arrayListOf<ImageView>(
            storyViews[0].findViewById(R.id.comment_icon),
            storyViews[1].findViewById(R.id.comment_icon),
            storyViews[2].findViewById(R.id.comment_icon)
        )

        /**
         * INVISIBLE rather than GONE, so hidden cells still take their space in the layout.
         */
        fun hideStories() {
            storyViews.forEach { view -> view.visibility = View.INVISIBLE }
        }
    }

    inner class FallbackStoriesViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class NeedLocationAccessViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            ButterKnife.bind(this, itemView)
        }

        @OnClick(R.id.tv_allow)
        fun onLocationAccessAllowClick(view: View) {
            listener.requestLocationAccess()
        }
    }
}

/**
 * Each of these properties calls findViewById on every read, with no caching, so each repeated
 * access in onBindViewHolder repeats the lookup.
 */
internal val View.fallback_stories_header_text: android.widget.TextView get() = findViewById(R.id.fallback_stories_header_text)
internal val View.filter_chip_group: com.google.android.material.chip.ChipGroup get() = findViewById(R.id.filter_chip_group)
internal val View.join_button: android.widget.Button get() = findViewById(R.id.join_button)
internal val View.loading: android.widget.ProgressBar get() = findViewById(R.id.loading)
internal val View.my_circles_divider: android.view.View get() = findViewById(R.id.my_circles_divider)
internal val View.my_circles_recycler_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.my_circles_recycler_view)
internal val View.my_sections_title_container: android.view.View get() = findViewById(R.id.my_sections_title_container)
internal val View.neighbourhood_circle_card: androidx.cardview.widget.CardView get() = findViewById(R.id.neighbourhood_circle_card)
internal val View.neighbourhood_circle_card_image: android.widget.ImageView get() = findViewById(R.id.neighbourhood_circle_card_image)
internal val View.neighbourhood_circle_card_text: android.widget.TextView get() = findViewById(R.id.neighbourhood_circle_card_text)
internal val View.neighbourhood_map_card: androidx.cardview.widget.CardView get() = findViewById(R.id.neighbourhood_map_card)
internal val View.neighbourhood_map_card_image: android.widget.ImageView get() = findViewById(R.id.neighbourhood_map_card_image)
internal val View.neighbourhood_map_card_text: android.widget.TextView get() = findViewById(R.id.neighbourhood_map_card_text)
internal val View.progress_bar_loading: android.widget.ProgressBar get() = findViewById(R.id.progress_bar_loading)
internal val View.recycler_view_child_communities: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler_view_child_communities)
internal val View.switch_toggle: androidx.appcompat.widget.SwitchCompat get() = findViewById(R.id.switch_toggle)
internal val View.text_view_description_text: android.widget.TextView get() = findViewById(R.id.text_view_description_text)
internal val View.text_view_footer_container: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.text_view_footer_container)
internal val View.text_view_header_text: android.widget.TextView get() = findViewById(R.id.text_view_header_text)
internal val View.text_view_switch_state_off: android.widget.TextView get() = findViewById(R.id.text_view_switch_state_off)
internal val View.text_view_switch_state_on: android.widget.TextView get() = findViewById(R.id.text_view_switch_state_on)
internal val View.text_view_switch_title: android.widget.TextView get() = findViewById(R.id.text_view_switch_title)
