/*
 * Builds a scrolling wall for one community with these parts in order: an about section, a filter
 * row of chips, rows of three story tiles from posts, an optional fallback header followed by rows
 * from aggregatedPosts, and a footer. getItemCount and getItemViewType derive positions from the
 * sizes of both lists, and bindStoryRow maps a row position back to a list index with the same
 * arithmetic, so the three must change together. Filter chips write storiesMode and clear posts,
 * and storiesMode then decides the header text, the footer state and whether the fallback header
 * appears. Taps go out through the AggregatedCommunityViewActions listener, and the lists are only
 * cleared here, never filled.
 */
package mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.skyhope.showmoretextview.ShowMoreTextView
import app.community.aggregated.callbacks.AggregatedCommunityViewActions
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Post
import com.bumptech.glide.request.RequestOptions

class AggregatedCommunityDetailsAdapter(val context: Context, val mediaPlayerFactory: MediaPlayerFactory,
                                        val listener: AggregatedCommunityViewActions,
                                        val showFooter: Boolean, var communityProvider: CommunityProvider?,
                                        val showFilters: Boolean) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Always one slot for the footer, even when showFooter is false; getItemViewType then
         * gives the last position STORY_ROW.
         */
        private val footerCount: Int = 1
        /**
         * Posts of the chosen filter, shown three per row starting at position 2; cleared here
         * whenever the filter changes.
         */
        val posts: MutableList<Post> = mutableListOf()
        /**
         * Read by the filter row to show or hide its spinner.
         */
        var showLoading: Boolean = true
        /**
         * While false, the footer shows its text container instead of the progress bar, provided
         * there are aggregated posts or the mode is neither Nearby nor City.
         */
        var isEndOfList: Boolean = true
        /**
         * Posts shown below the fallback header; their tile tags continue counting after
         * posts.size.
         */
        val aggregatedPosts: MutableList<Post> = mutableListOf()
        /**
         * Current filter tag; "Nearby" and "City" enable the fallback header and its texts, and
         * "all" means no chip is checked.
         */
        var storiesMode: String = "Nearby"
        /**
         * When there are no aggregated posts in Nearby or City mode, still reserves one position
         * for the fallback header.
         */
        var isFallbackMode = false
        /**
         * When false, every story row is bound with all its tiles hidden.
         */
        var showStories = true
        /**
         * Position of the fallback header; -2 matches no position until it is set, and
         * bindFallback rewrites it with the position it binds.
         */
        var fallbackPosition = -2
        /**
         * Adapter position of the filter row, recorded each time that row is bound.
         */
        var filterPosition = -1
        /**
         * Chip tags for the filter row; it may stay uninitialised, which bindStoriesMode checks
         * before reading it.
         */
        lateinit var filters: List<String>
        private val handler = Handler()

        /**
         * NEED_LOCATION_ACCESS has no branch here, so such a holder gets no binding.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (getItemViewType(position)) {
                ViewType.ABOUT_SECTION -> bindAbout(holder as AboutSectionViewHolder)
                ViewType.STORY_ROW -> bindStoryRow(holder as StoryRowViewHolder, position)
                ViewType.STORIES_MODE_FILTER -> (holder as StoriesFilterViewHolder).bindStoriesMode(storiesMode)
                ViewType.LOADING_FOOTER -> bindFooter(holder as FooterViewHolder)
                ViewType.FALLBACK_HEADER -> bindFallback(holder as FallbackHeaderViewHolder, position)
            }
        }

        /**
         * The text depends on whether the filtered posts list is empty. For example, empty posts
         * in City mode give no_stories_showing_other_stories with "City", while three posts in
         * Nearby mode give all_stories_done with "Nearby".
         */
        private fun bindFallback(holder: FallbackHeaderViewHolder, position: Int) {
            fallbackPosition = position
            val txt = holder.itemView.findViewById<TextView>(R.id.fallback_stories_header_text)
            //if results count is 0 then show no stories
            if (posts.size == 0) {
                if (storiesMode == "Nearby") {
                    txt.text = context.getString(R.string.no_stories_showing_other_stories, "Nearby")
                } else {
                    if (storiesMode == "City") {
                        txt.text = context.getString(R.string.no_stories_showing_other_stories, "City")
                    }
                }
            }
            //else indicate the end of filtered stories
            else
            {
                if (storiesMode == "Nearby") {
                    txt.text = context.getString(R.string.all_stories_done, "Nearby")
                } else {
                    if (storiesMode == "City") {
                        txt.text = context.getString(R.string.all_stories_done, "City")
                    }
                }
            }
        }

        /**
         * Example: isEndOfList false, aggregatedPosts empty and mode "all" shows the text
         * container; the same state in Nearby mode shows the progress bar.
         */
        private fun bindFooter(holder: FooterViewHolder) {
            holder.itemView.visibility = View.VISIBLE

            if (!isEndOfList && (aggregatedPosts.size != 0 || (storiesMode != "Nearby" && storiesMode != "City"))) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.text_view_footer_container).visibility = View.VISIBLE
                holder.itemView.findViewById<ProgressBar>(R.id.progress_bar_loading).visibility = View.GONE
            } else {
                holder.itemView.findViewById<ConstraintLayout>(R.id.text_view_footer_container).visibility = View.GONE
                holder.itemView.findViewById<ProgressBar>(R.id.progress_bar_loading).visibility = View.VISIBLE
            }
        }

        /**
         * Nothing is bound while no community is available, so the views keep their inflated or
         * last bound state.
         */
        private fun bindAbout(holder: AboutSectionViewHolder) {
            val community = communityProvider?.getCommunity() ?: return
            holder.itemView.findViewById<TextView>(R.id.text_view_title).text = community.name
            // Missing counts are taken as 0, so people 3, business null, events 2 and cause 0 give
            // 5.
            val communityMembers: Int = (community.peopleCount ?: 0) + (community.businessCount ?: 0) + (community.eventsCount ?: 0) + (community.causeCount ?: 0)
            val communityNearby: Int = (community.peopleNearbyCount ?: 0) + (community.businessNearbyCount ?: 0) + (community.eventsNearbyCount ?: 0) + (community.causeNearbyCount ?: 0)
            var members = "$communityMembers Members, $communityNearby Nearby"
            var boldSpannable= SpannableString(members)
            // members always contains a comma, so for "5 Members, 2 Nearby" the span bolds ", 2
            // Nearby" from the comma to the end.
            boldSpannable.setSpan(StyleSpan(Typeface.BOLD), members.indexOf(',', 0, false),members.length, 0)
            holder.itemView.findViewById<TextView>(R.id.total_avatars_count).setText(boldSpannable, TextView.BufferType.SPANNABLE)
            holder.itemView.findViewById<ShowMoreTextView>(R.id.text_view_description).apply {
                setText(community.description)
                setShowingLine(2)
                addShowMoreText(" show more")
                addShowLessText(" show less")
                setShowMoreColor(this@AggregatedCommunityDetailsAdapter.context.resources.getColor(R.color.light_blue))
                setShowLessTextColor(this@AggregatedCommunityDetailsAdapter.context.resources.getColor(R.color.light_blue))
            }
            com.bumptech.glide.Glide.with(context).load(community.imageUrl).centerCrop().apply(RequestOptions.circleCropTransform()).into(holder.itemView.findViewById<ImageView>(R.id.image_view_community_pic))

            // Contact us needs both an email and a phone; this code only ever makes its group
            // visible and never hides it.
            val isContactUsAvailable =
                    !community.email.isNullOrEmpty() && !community.phone.isNullOrEmpty()
            if (isContactUsAvailable) {
                holder.itemView.findViewById<androidx.constraintlayout.widget.Group>(R.id.constraint_group_contact_us).visibility = View.VISIBLE
            }
            var isAvailable = false
            if (community.isMember == true) {
                holder.itemView.findViewById<TextView>(R.id.text_view_join).text = context.getText(R.string.manage_avatars)
                holder.itemView.findViewById<TextView>(R.id.text_view_join).background = context.getDrawable(R.drawable.rounded_rectangle_green_button)
                isAvailable = true
            } else {
                // Joining is offered only when the permission role is above 0; a null permissions
                // object or a null role hides the button.
                val isJoinAvailable =
                        community.permissions != null && (community.permissions?.role) != null &&
                                (community.permissions?.role) as Int > 0
                if (isJoinAvailable) {
                    holder.itemView.findViewById<TextView>(R.id.text_view_join).text = context.getText(R.string.join)
                    holder.itemView.findViewById<TextView>(R.id.text_view_join).background = context.getDrawable(R.drawable.rounded_rectangle_green_button)
                    isAvailable = true
                } else {
                    holder.itemView.findViewById<TextView>(R.id.text_view_join).visibility = View.GONE
                }
            }
            // When the join button is gone and the contact-us group is GONE, 24 dp of bottom
            // padding is added to the button container, converted to pixels for the screen
            // density.
            if (holder.itemView.findViewById<TextView>(R.id.text_view_join).visibility == View.GONE ) {
                if (holder.itemView.findViewById<androidx.constraintlayout.widget.Group>(R.id.constraint_group_contact_us).visibility == View.GONE) {
                    val pxTol: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24F, context.resources.displayMetrics).toInt()
                    holder.itemView.findViewById<ConstraintLayout>(R.id.action_buttons_container).setPadding(0,0,0,pxTol)
                }
            }
            // When exactly one of join and contact us is available, the container wraps its
            // content and sits at the start edge.
            if ((!isAvailable && isContactUsAvailable) || (isAvailable && !isContactUsAvailable)) {
                        val param: ConstraintLayout.LayoutParams = holder.itemView.findViewById<ConstraintLayout>(R.id.action_buttons_container).layoutParams as ConstraintLayout.LayoutParams
                        param.horizontalBias = 0.0f
                        param.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_WRAP
                        holder.itemView.findViewById<ConstraintLayout>(R.id.action_buttons_container).layoutParams = param
            }
        }


        /**
         * Each row shows up to three tiles, and the remaining tiles stay invisible.
         */
        private fun bindStoryRow(holder: StoryRowViewHolder, position: Int) {
            //if loading stories hide the rows
            if (!showStories) {
                holder.hideStoryViews()
                return
            }

            val dataSet: MutableList<Post>
            // Positions 0 and 1 are the about and filter rows, hence the offset of 2.
            var dataPosition = position - 2

            //load aggregated posts in rows after the fallback row
            if (position > getPostRowCount()+2) {
                dataSet = aggregatedPosts
                dataPosition -= getPostRowCount() + 1
            }
            //else load normal posts
            else {
                dataSet = posts
            }

            // Converts the row index to the first item index; with 7 posts, row 2 starts at item 6
            // and stops after one tile.
            dataPosition *= 3
            // Tiles are hidden first so that a recycled row shows none of its old items past the
            // end of the data.
            holder.hideStoryViews()
            for (i in 0..2) {
                //check if the data has finished...
                if (dataPosition + i >= dataSet.size) {
                    break
                }
                val story = holder.storyViews[i]
                story.visibility = View.VISIBLE
                // Aggregated tiles are tagged with posts.size plus their index, so with 7 posts,
                // aggregated item 3 carries tag 10; StoryClickListener passes this tag as the
                // start position.
                if (position > getPostRowCount()+2) {
                    //get the post index based on main wall
                    story.tag = posts.size + (dataPosition + i)
                } else {
                    story.tag = (dataPosition + i)
                }
                story.setOnClickListener(StoryClickListener(holder, dataSet))
                val post = dataSet[(dataPosition + i)]
                val storyImageView = holder.storyImageViews.get(i)
                val storyTextView = holder.storyTextViews.get(i)
                val storyViewCountView = holder.storyViewCountViews.get(i)
                val storyCommentCountView = holder.storyCommentCountViews.get(i)
                val storyCommentIconView = holder.storyCommentIconViews.get(i)

                // Non-text posts take a thumbnail from their first media item through a player
                // made by mediaPlayerFactory; text posts paint their message on backgroundColor,
                // in bold only when textStyle is 1.
                if (post.postType != "text") {
                    var media: Media = post.mediaList?.get(0) as Media
                    var mediaPlayer =
                        mediaPlayerFactory.create(media) as OpenableMediaPlayer
                    mediaPlayer.loadThumbnail(context, storyImageView, R.drawable.default_media)
                    storyImageView.visibility = View.VISIBLE
                    storyTextView.visibility = View.GONE
                } else {
                    storyTextView.background = ColorDrawable(Color.parseColor(post.backgroundColor))
                    storyTextView.text = post.message
                    val bold = post.textStyle != null && post.textStyle == 1
                    storyTextView.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
                    storyTextView.visibility = View.VISIBLE
                    storyImageView.visibility = View.GONE
                }
                storyViewCountView.text = post.views.toString();
                // The comment count and icon appear only for posts with at least one comment.
                if (post.comments > 0) {
                    storyCommentCountView.visibility = View.VISIBLE
                    storyCommentIconView.visibility = View.VISIBLE
                    storyCommentCountView.text = post.comments.toString()
                } else {
                    storyCommentCountView.visibility = View.GONE
                    storyCommentIconView.visibility = View.GONE
                }
            }
        }

        /**
         * Opens stories from the tapped tile's tag within the row's data set, using the current
         * mode; a tile whose tag is not an Int does nothing.
         */
        inner class StoryClickListener(val holder: StoryRowViewHolder, val dataSet: MutableList<Post>) : View.OnClickListener {
            override fun onClick(view: View?) {
                val position = view?.tag as? Int
                if (position != null) {
                    listener.openStories(dataSet, position, storiesMode)
                }
            }
        }

        /**
         * Each view type gets its own layout; any other value reaches null!! and throws a
         * NullPointerException.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                ViewType.STORY_ROW -> StoryRowViewHolder(LayoutInflater.from(context).inflate(R.layout.row_landing_page_wall, parent, false))
                ViewType.ABOUT_SECTION -> AboutSectionViewHolder(LayoutInflater.from(context).inflate(R.layout.about_section, parent, false))
                ViewType.STORIES_MODE_FILTER -> StoriesFilterViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_switch_with_text, parent, false))
                ViewType.LOADING_FOOTER -> FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_text_footer, parent, false))
                ViewType.NEED_LOCATION_ACCESS -> NeedLocationAccessViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_wall_need_location_access, parent, false))
                ViewType.FALLBACK_HEADER -> FallbackHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.fallback_stories_header_row, parent, false))
                else -> null
            }!!

        }

        /**
         * Example: 7 posts and 4 aggregated posts give 3 + 2 + 3 + 1 = 9 items, and the last of
         * them is the footer.
         */
        override fun getItemCount(): Int {
            //include about section and filter row
            return (getPostRowCount() + 2) + (getStoryItemCount()) + footerCount
        }

        /**
         * Ceiling of posts.size / 3: 7 posts give 2 + 1 = 3 rows, 6 give 2, and 0 give 0.
         */
        fun getPostRowCount(): Int {
            return (posts.size / 3) + (if (posts.size % 3 > 0) 1 else 0)
        }

        /**
         * Example: 4 aggregated posts give 1 header + 1 + 1 = 3 positions; with none in fallback
         * Nearby or City mode, there is only the header.
         */
        fun getStoryItemCount(): Int {
            return if (isFallbackMode && aggregatedPosts.size == 0 && (storiesMode == "City" || storiesMode == "Nearby" )) {
                1
            } else if (aggregatedPosts.size == 0) {
                0
            } else {
                //include fallback header and rows
                1 + (aggregatedPosts.size / 3) + (if (aggregatedPosts.size % 3 > 0) 1 else 0)
            }
        }

        /**
         * The fallback check runs before the footer check, and any unmatched position is a story
         * row. The header and the footer appear only when showFooter is set, and the header only
         * in City or Nearby mode.
         */
        override fun getItemViewType(position: Int): Int {
            when {
                position == 0 -> return ViewType.ABOUT_SECTION
                position == 1 -> return ViewType.STORIES_MODE_FILTER
                position == fallbackPosition && showFooter && (storiesMode == "City" || storiesMode == "Nearby") -> return ViewType.FALLBACK_HEADER
                position == itemCount - 1 && showFooter -> return ViewType.LOADING_FOOTER
                else -> return ViewType.STORY_ROW
            }
        }


        inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        inner class NeedLocationAccessViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            init {
                // Wires the tv_allow click to onLocationAccessAllowClick, which calls
                // listener.showLoading2.
                ButterKnife.bind(this, itemView)
            }

            @OnClick(R.id.tv_allow)
            fun onLocationAccessAllowClick() {
                listener.showLoading2()
            }
        }

        inner class FallbackHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        /**
         * The four listeners carry fixed indices that AboutClickListener maps to listener actions.
         */
        inner class AboutSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            init {
                itemView.findViewById<TextView>(R.id.text_view_join).setOnClickListener(AboutClickListener(0, this))
                itemView.findViewById<TextView>(R.id.text_view_contact_us).setOnClickListener(AboutClickListener(1, this))
                itemView.findViewById<ConstraintLayout>(R.id.layout_about_fragment).setOnClickListener(AboutClickListener(2, this))
                itemView.findViewById<View>(R.id.text_view_description_overlay).setOnClickListener(AboutClickListener(3, this))
            }
            /**
             * Initialised after the init block runs; the click listeners read it only when a click
             * arrives, and by then it is set.
             */
            val adapter: AggregatedCommunityDetailsAdapter = this@AggregatedCommunityDetailsAdapter
        }


        inner class StoryRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Each list holds the matching subview of the three tiles in order, so index i in
             * every list refers to the same tile.
             */
            val storyViews: ArrayList<View> = arrayListOf<View>(view.findViewById<View>(R.id.item_1), view.findViewById<View>(R.id.item_2), view.findViewById<View>(R.id.item_3))
            val storyImageViews: ArrayList<ImageView> = arrayListOf<ImageView>(storyViews[0].findViewById(R.id.image_view_story),
                storyViews[1].findViewById(R.id.image_view_story),
                storyViews[2].findViewById(R.id.image_view_story))
            val storyTextViews: ArrayList<TextView> = arrayListOf<TextView>(storyViews[0].findViewById(R.id.text_view_story),
                storyViews[1].findViewById(R.id.text_view_story),
                storyViews[2].findViewById(R.id.text_view_story))
            val storyViewCountViews: ArrayList<TextView> = arrayListOf<TextView>(storyViews[0].findViewById(R.id.story_view_count),
                storyViews[1].findViewById(R.id.story_view_count),
                storyViews[2].findViewById(R.id.story_view_count))
            val storyCommentCountViews: ArrayList<TextView> = arrayListOf<TextView>(storyViews[0].findViewById(R.id.comment_count),
                storyViews[1].findViewById(R.id.comment_count),
                storyViews[2].findViewById(R.id.comment_count))
            val storyCommentIconViews: ArrayList<ImageView> = arrayListOf<ImageView>(storyViews[0].findViewById(R.id.comment_icon),
                storyViews[1].findViewById(R.id.comment_icon),
                storyViews[2].findViewById(R.id.comment_icon))

            /**
             * INVISIBLE keeps each hidden tile's space in the layout.
             */
            fun hideStoryViews() {
                for (view in storyViews) {
                    view.visibility = View.INVISIBLE
                }
            }
        }

        inner class StoriesFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val checkedListener = FilterCheckedListener()

            /**
             * Attaches the chip listener before checking chips, then adds a chip only for each
             * filter whose tag is not yet found, so rebinding never duplicates chips.
             */
            fun bindStoriesMode(storiesMode: String) {
                filterPosition = adapterPosition
                itemView.findViewById<ChipGroup>(R.id.filter_chip_group).setOnCheckedChangeListener(checkedListener)

                if (showFilters) {
                    itemView.findViewById<ChipGroup>(R.id.filter_chip_group).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<ChipGroup>(R.id.filter_chip_group).visibility = View.GONE
                }
                itemView.visibility = View.VISIBLE

                //create any missing filter chips
                if (this@AggregatedCommunityDetailsAdapter::filters.isInitialized) {
                    for (filter in filters) {
                        val filterChipGroup = itemView.findViewById<ChipGroup>(R.id.filter_chip_group)
                        val chipView = filterChipGroup.findViewWithTag<View>(filter)
                        if (chipView == null) {
                            val filterChip = LayoutInflater.from(context).inflate(R.layout.filter_chip_layout, null, true) as Chip
                            filterChip.text = filter
                            filterChip.tag = filter
                            filterChipGroup.addView(filterChip)
                        }
                    }
                }
                // A mode other than "all" checks the chip whose tag equals it; "all" unchecks
                // every chip.
                if (storiesMode != "all") {
                    for (filterChipView in itemView.findViewById<ChipGroup>(R.id.filter_chip_group).children) {
                        if (filterChipView is Chip) {
                            if (storiesMode == filterChipView.tag) {
                                filterChipView.isChecked = true
                            }
                        }
                    }
                } else {
                    for (filterChipView in itemView.findViewById<ChipGroup>(R.id.filter_chip_group).children) {
                        if (filterChipView is Chip) {
                            filterChipView.isChecked = false
                        }
                    }
                }

                itemView.findViewById<SwitchCompat>(R.id.switch_toggle).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.text_view_switch_state_on).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.text_view_switch_state_off).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.text_view_switch_title).text = "Stories"
                itemView.findViewById<ProgressBar>(R.id.loading).visibility = if (!showLoading) View.INVISIBLE else View.VISIBLE

                // Tapping the row asks the listener to append to posts for the mode passed to this
                // bind.
                itemView.setOnClickListener {
                    listener.appendPosts(posts, storiesMode)
                }
            }

            /**
             * A checked chip's tag becomes storiesMode, and no checked chip means "all". Each real
             * change clears posts, calls listener.showError with the new mode and rebinds the row.
             */
            inner class FilterCheckedListener : ChipGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(chipGroup: ChipGroup, checkedId: Int) {
                    // Detaching first keeps chip changes made while handling this event from
                    // re-entering; bindStoriesMode reattaches the listener, and a nested call then
                    // finds storiesMode already equal and changes nothing.
                    itemView.findViewById<ChipGroup>(R.id.filter_chip_group).setOnCheckedChangeListener(null)
                    val chip = chipGroup.findViewById<Chip>(chipGroup.checkedChipId)
                    if (chip != null) {
                        val tag = chip.tag as String
                        if (storiesMode != tag) {
                            storiesMode = tag
                            posts.clear()
                            listener.showError(tag)
                            bindStoriesMode(tag)
                        }
                    }
                    else
                    { if (storiesMode != "all") {
                        storiesMode = "all"
                        posts.clear()
                        listener.showError("all")
                        bindStoriesMode(storiesMode)
                    }
                    }
                    // Reattached in every case, including when the mode did not change.
                    itemView.findViewById<ChipGroup>(R.id.filter_chip_group).setOnCheckedChangeListener(this)
                }
            }
        }

        /**
         * Supplies the community at the moment it is needed, so about-section binding and clicks
         * read the current one and do nothing while it returns null.
         */
        interface CommunityProvider {
            fun getCommunity(): Community?
        }
    }

    /**
     * onCreateViewHolder and onBindViewHolder dispatch on these values, so two types sharing a
     * value would get the wrong holder.
     */
    object ViewType {
        val STORY_ROW = 13
        val ABOUT_SECTION = 1
        val STORIES_MODE_FILTER = 11
        val LOADING_FOOTER = -1
        val NEED_LOCATION_ACCESS = 15
        val FALLBACK_HEADER = 16
    }
