/*
 * Feeds a RecyclerView for a community tab: four fixed rows (manage members, join suggestion,
 * banner, stories switch), then nearby stories three to a row, then an optional header and city
 * stories three to a row, then one footer. getItemCount and getItemViewType work out every row
 * from the two post lists, storiesMode, headerPosition and the show flags. onBindViewHolder uses
 * the same arithmetic to map a story row's position back to a slice of nearbyPosts or cityPosts.
 * Callers change those public fields and must then call a notify method, because nothing here
 * observes them; the join suggestion's close button is the only place that notifies itself. Clicks
 * and view counts go out through CommunityListener and MetricsRepository.
 */
package mobi.dalmetix.app.features_v3.newhomepage.presentation.communitytab

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.google.android.material.chip.ChipGroup

import java.util.ArrayList
import java.util.HashSet

import app.util.AppUtils

import mobi.dalmetix.app.R
import app.ViewIds
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import mobi.dalmetix.app.domain.models.BannerSection
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Post
import app.metrics.MetricsRepository
import app.ui.banner.BannerViewHolder
import app.ui.home.listeners.ChildCommunitiesAdapter
import app.community.tab.CommunityListener

/**
 * showStories must be true for the stories header row or the footer type to be produced.
 */
class CommunityTabAdapter(
    val context: Context,
    val mediaPlayerFactory: MediaPlayerFactory,
    val metricsManager: MetricsRepository,
    val listener: CommunityListener,
    val showStories: Boolean,
    enabled: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stories for the nearby block, three to a row starting at position 4; bound cells index
     * straight into this list.
     */
    val nearbyPosts: MutableList<Post> = arrayListOf()
    /**
     * Stories for the city block, which comes after the nearby rows and one extra header row.
     */
    val cityPosts: MutableList<Post> = arrayListOf()
    /**
     * While true, the stories switch row shows its spinner; it is read only at bind time, so a
     * change appears only after a rebind.
     */
    var isLoading: Boolean = true
    /**
     * Read by the footer to choose between its text container and its loading spinner.
     */
    var isFullyLoaded: Boolean = true
    /**
     * Compared against the literals "Nearby" and "City"; any other value suppresses the stories
     * header row and the city empty-state row, and is also passed to the story and header click
     * callbacks.
     */
    var storiesMode: String = "Nearby"
    /**
     * The single footer row counted at the end of getItemCount.
     */
    val footerCount = 1
    val communities: ArrayList<Community> = arrayListOf()
    companion object {
        // Each value is both what getItemViewType returns and the key onCreateViewHolder inflates
        // by, so the values must stay distinct.
        private const val VIEW_TYPE_TEXT_FOOTER = -1
        private const val VIEW_TYPE_SUGGESTION_JOINING_CIRCLES_ROW = 2
        private const val VIEW_TYPE_SPOTLIGHTS = 3
        private const val VIEW_TYPE_MANAGE_MEMBERS = 7
        private const val VIEW_TYPE_SWITCH = 11
        private const val VIEW_TYPE_STORIES_ROW = 13
        private const val VIEW_TYPE_NEED_LOCATION_ACCESS = 15
        private const val VIEW_TYPE_STORIES_HEADER_ROW = 16
        private const val VIEW_TYPE_BANNER_VIEW = 17
        private const val VIEW_TYPE_BANNER_PADDING = 18

        // Positions 0 to 3 are the manage-members, join-suggestion, banner and switch rows, so
        // story rows start at 4; the adapter argument is not consulted.
        fun getFixedRowCount(adapter: CommunityTabAdapter): Int {
            return 4
        }
    }
    fun getNearbyRowCount(): Int {
        // Ceiling of size / 3: 7 posts give 2 + 1 = 3 rows, 6 give 2, and 0 give none.
        return nearbyPosts.size / 3 + if (nearbyPosts.size % 3 > 0) 1 else 0
    }

    fun getCityRowCount(): Int {
        // An empty city list still takes one row in Nearby or City mode when showEmptyState is
        // set; otherwise it takes none.
        if ((storiesMode == "Nearby" || storiesMode == "City") && cityPosts.size == 0 && showEmptyState) {
            return 1
        } else if (cityPosts.size == 0) {
            return 0
        }
        // One extra row for the header shown above the city stories
        return cityPosts.size / 3 + (if (cityPosts.size % 3 > 0) 1 else 0) + 1
    }

    /**
     * Example: 7 nearby and 4 city posts give 4 + 3 + (1 + 1 + 1) + 1 = 11 rows, at positions 0 to
     * 10.
     */
    override fun getItemCount(): Int {
        return getFixedRowCount(this) + getNearbyRowCount() + getCityRowCount() + footerCount
    }

    override fun getItemViewType(position: Int): Int {
        // The checks run in this order, so a headerPosition equal to the last position yields the
        // header rather than the footer; headerPosition starts at -2 and matches no position until
        // it is assigned.
        if (position == headerPosition && showStories && (storiesMode == "City" || storiesMode == "Nearby")) {
            return VIEW_TYPE_STORIES_HEADER_ROW
        } else if (position == itemCount - 1 && showStories) {
            return VIEW_TYPE_TEXT_FOOTER
        } else if (position == 0) {
            return VIEW_TYPE_MANAGE_MEMBERS
        }  else if (position == 1) {
            return VIEW_TYPE_SUGGESTION_JOINING_CIRCLES_ROW
        } else if (position == 2) {
            return VIEW_TYPE_BANNER_VIEW
        } else if (position == 3) {
            return VIEW_TYPE_SWITCH
        } else {
            // Every remaining position, including the city rows after the header, is a story row.
            return VIEW_TYPE_STORIES_ROW
        }
    }

    /**
     * Ids whose view metric this adapter has already sent, so rebinding on scroll does not report
     * the same post twice.
     */
    val viewedPostIds = HashSet<String>()
    private val items = ArrayList<Any>()
    private val handler = Handler()
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            VIEW_TYPE_MANAGE_MEMBERS -> {
                // Shows the name of whatever community the listener reports at bind time.
                with((holder as ManageMembersViewHolder)) {
                    val circle = listener.getCurrentCommunity()
                    itemView.findViewById<TextView>(ViewIds.manage_members_text).text = circle.name
                }
            }

            VIEW_TYPE_SWITCH -> {
                with(holder as SwitchWithTextViewHolder) {
                    selectedPosition = adapterPosition
                    // The shared switch layout is reduced to a title and a spinner: the chips, the
                    // toggle and both state labels are hidden.
                    itemView.findViewById<ChipGroup>(ViewIds.filter_chip_group).visibility = View.GONE
                    itemView.visibility = View.VISIBLE
                    itemView.findViewById<SwitchCompat>(ViewIds.switch_toggle).visibility = View.GONE
                    itemView.findViewById<TextView>(ViewIds.text_view_switch_state_on).visibility = View.GONE
                    itemView.findViewById<TextView>(ViewIds.text_view_switch_state_off).visibility = View.GONE
                    itemView.findViewById<TextView>(ViewIds.text_view_switch_title).text = "Stories"

                    itemView.findViewById<TextView>(ViewIds.text_view_switch_title)
                        .setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                    // INVISIBLE keeps the spinner's space in the layout when loading ends.
                    itemView.findViewById<ProgressBar>(ViewIds.loading).visibility =
                        if (isLoading) View.VISIBLE else View.INVISIBLE
                    // The mode is captured now, so a later storiesMode change reaches this click
                    // only after the row is rebound.
                    itemView.setOnClickListener(StoryHeaderClickListener(this, storiesMode))
                }
            }

            VIEW_TYPE_STORIES_HEADER_ROW -> {
                with(holder as FallbackStoriesHeaderViewHolder) {
                    // Records the position this header was bound at; getItemViewType and the
                    // footer both read headerPosition.
                    headerPosition = position
                    // An empty nearby list gets the "showing other stories" text and a non-empty
                    // one gets the "all stories done" text, each formatted with the mode name.
                    if (nearbyPosts.size == 0) {
                        if (storiesMode == "Nearby") {
                            itemView.findViewById<TextView>(ViewIds.fallback_stories_header_text).text =
                                context.getString(R.string.no_stories_showing_other_stories, "Nearby")
                        } else if (storiesMode == "City") {
                            itemView.findViewById<TextView>(ViewIds.fallback_stories_header_text).text =
                                context.getString(R.string.no_stories_showing_other_stories, "City")
                        }
                    } else {
                        if (storiesMode == "Nearby") {
                            itemView.findViewById<TextView>(ViewIds.fallback_stories_header_text).text =
                                context.getString(R.string.all_stories_done, "Nearby")
                        } else if (storiesMode == "City") {
                            itemView.findViewById<TextView>(ViewIds.fallback_stories_header_text).text =
                                context.getString(R.string.all_stories_done, "City")
                        }
                    }
                }
            }

            VIEW_TYPE_STORIES_ROW -> {
                with(holder as StoryRowViewHolder) {
                    // Maps the adapter position to the first post index of this row. With 7 nearby
                    // posts (rows 4 to 6) and the header at 7, position 8 is past 4 + 3, so it
                    // reads cityPosts at (8 - 4 - (3 + 1)) * 3 = index 0.
                    var localPosition = position
                    var posts = nearbyPosts
                    localPosition -= getFixedRowCount(this@CommunityTabAdapter)
                    // Strictly greater, because the slot at 4 + nearbyRows is the city header row,
                    // not a story row.
                    if (position > getFixedRowCount(this@CommunityTabAdapter) + getNearbyRowCount()) {
                        posts = cityPosts
                        localPosition -= getNearbyRowCount() + 1
                    }
                    localPosition *= 3
                    // All three cells are hidden first so that a recycled row with fewer posts
                    // left shows no stale cell; INVISIBLE keeps their space.
                    storyViews.forEach { it.visibility = View.INVISIBLE }
                    for (i in 0 until 3) {
                        // The last row may hold only one or two posts; the loop stops at the end
                        // of the list.
                        if (localPosition + i >= posts.size)
                            break
                        storyViews[i].visibility = View.VISIBLE
                        val storyView = storyViews[i]
                        // Example: with 7 nearby posts, the first city cell gets tag 0 + 0 + 7 =
                        // 7.
                        if (position > getFixedRowCount(this@CommunityTabAdapter) + getNearbyRowCount())
                            storyView.setTag(localPosition + i + nearbyPosts.size)
                        else
                            storyView.setTag(localPosition + i)
                        storyView.setOnClickListener(StoryClickListener(this, posts))
                        val post = posts[localPosition + i]
                        val postImageView = storyImageViews[i]
                        val postTextView = storyTextViews[i]
                        val storyViewCountTextView = storyViewCountTextViews[i]
                        val storyCommentCountTextView = storyCommentCountTextViews[i]
                        val storyCommentIconImageView = storyCommentIconImageViews[i]
                        val storyLikeCountTextView = storyLikeCountTextViews[i]
                        val storyLikeIconImageView = storyLikeIconImageViews[i]
                        // Only "text" posts draw styled text; every other type loads a thumbnail.
                        when (post.postType) {
                            "text" -> {
                                // Color.parseColor throws IllegalArgumentException when
                                // backgroundColor is not a colour it can parse, so text posts need
                                // a valid one.
                                val isStylePresent =
                                    AppUtils.applyPostStyle(
                                        postTextView,
                                        ColorDrawable(Color.parseColor(post.backgroundColor)),
                                        post
                                    )
                                // The style flag passed on is 1 only when applyPostStyle returned
                                // non-null and textStyle is 1; otherwise it is 0.
                                AppUtils.styleViews(
                                    postTextView,
                                    if (isStylePresent != null && post.textStyle != null && post.textStyle == 1) 1 else 0,
                                    0,
                                    postImageView,
                                    View.GONE
                                )
                            }
                            else -> {
                                // Non-text posts need at least one media entry, whose player the
                                // factory must return as an OpenableMediaPlayer or the cast
                                // throws; R.drawable.default_media is passed along with it.
                                val mediaUrlHolder = post.mediaList
                                (mediaPlayerFactory.create(mediaUrlHolder.get(0)) as OpenableMediaPlayer)
                                    .loadThumbnail(context, postImageView, R.drawable.default_media)
                                // Both visibilities are set explicitly because the cell may last
                                // have shown a text post.
                                postImageView.visibility = View.VISIBLE
                                postTextView.visibility = View.GONE
                            }
                        }

                        // The view count is shown even when it is zero, unlike comments and likes.
                        storyViewCountTextView.text =  "" +post.views
                        if (post.comments > 0) {
                            storyCommentCountTextView.visibility = View.VISIBLE
                            storyCommentIconImageView.visibility = View.VISIBLE
                            storyCommentCountTextView.text = post.comments.toString()
                        } else {
                            storyCommentCountTextView.visibility = View.GONE
                            storyCommentIconImageView.visibility = View.GONE
                        }

                        // Likes show only when there are no comments or the view and comment
                        // counts together have fewer than 5 digits: views 120 and comments 3 give
                        // "1203" (4 digits, shown), while views 1200 and comments 3 give "12003"
                        // (5, hidden).
                        if (post.likes > 0 && (post.comments <= 0 || ("" + post.views + post.comments).length < 5)) {
                            if (post.likes > 0) {
                                storyLikeCountTextView.visibility = View.VISIBLE
                                storyLikeIconImageView.visibility = View.VISIBLE
                                storyLikeCountTextView.text = post.likes.toString()
                            }
                        } else {
                            storyLikeCountTextView.visibility = View.GONE
                            storyLikeIconImageView.visibility = View.GONE
                        }
                        // post.id must not be null, or !! throws before any metric is sent.
                        if (!viewedPostIds.contains(post.id!!)) {
                            viewedPostIds.add(post.id!!)
                            metricsManager.sendPostViewMetric(post.id!!)
                        }
                    }
                }
            }

            VIEW_TYPE_TEXT_FOOTER -> {
                with(holder as TextFooterViewHolder) {
                    // When showFooter is false the whole row is hidden; otherwise exactly one of
                    // the text container and the spinner is visible.
                    if (showFooter) {
                        itemView.visibility = View.VISIBLE
                        // All is loaded once the last page came and, in Nearby or City, the pass
                        // beyond the radius (its header recorded) has started.
                        if (isFullyLoaded && (headerPosition != -2 || (storiesMode != "Nearby" && storiesMode != "City"))) {
                            itemView.findViewById<ConstraintLayout>(ViewIds.text_view_footer_container).visibility =
                                View.VISIBLE
                            itemView.findViewById<ProgressBar>(ViewIds.progress_bar_loading).visibility =
                                View.GONE
                        } else {
                            itemView.findViewById<ConstraintLayout>(ViewIds.text_view_footer_container).visibility =
                                View.GONE
                            itemView.findViewById<ProgressBar>(ViewIds.progress_bar_loading).visibility =
                                View.VISIBLE
                        }
                    } else {
                        itemView.visibility = View.GONE
                    }
                }
            }

            // banner is passed as it stands, so it may be null here.
            VIEW_TYPE_BANNER_VIEW -> {
                (holder as BannerViewHolder).bind(banner)
            }

            VIEW_TYPE_SPOTLIGHTS -> {
                with(holder as SpotlightsViewHolder) {
                    itemView.findViewById<TextView>(ViewIds.text_view_header_text).visibility = View.GONE
                    itemView.findViewById<RecyclerView>(ViewIds.recycler_view_child_communities).adapter =
                        ChildCommunitiesAdapter(context, mediaPlayerFactory, communities, listener, false)
                }
            }

            VIEW_TYPE_SUGGESTION_JOINING_CIRCLES_ROW -> {
                with(holder as JoinSuggestionViewHolder) {
                    // Position 1 always exists, so this row is always bound; the flags only decide
                    // whether it is shown.
                    itemView.findViewById<TextView>(ViewIds.join_suggestion_text).setText("You are not on your community map yet")
                    if (!suggestionDismissed && showJoinSuggestion) {
                        itemView.findViewById<ConstraintLayout>(ViewIds.join_suggestion_root).visibility = View.VISIBLE
                        // 88 dp, converted to pixels for this screen's density, caps the height of
                        // the visible row.
                        itemView.findViewById<ConstraintLayout>(ViewIds.join_suggestion_root).maxHeight = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            88f,
                            context.resources.displayMetrics
                        ).toInt()
                    } else {
                        // INVISIBLE still takes space, so maxHeight 1 is what squeezes the hidden
                        // row to a single pixel; both values are set on every bind because holders
                        // are reused.
                        itemView.findViewById<ConstraintLayout>(ViewIds.join_suggestion_root).visibility = View.INVISIBLE
                        itemView.findViewById<ConstraintLayout>(ViewIds.join_suggestion_root).maxHeight = 1
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Views are inflated with attachToRoot false because RecyclerView attaches them itself.
        val inflater = LayoutInflater.from(context)
        val viewHolder = when (viewType) {
            VIEW_TYPE_STORIES_ROW -> {
                val view = inflater.inflate(R.layout.row_landing_page_wall, parent, false)
                StoryRowViewHolder(view)
            }

            VIEW_TYPE_STORIES_HEADER_ROW -> {
                val view = inflater.inflate(R.layout.fallback_stories_header_row, parent, false)
                FallbackStoriesHeaderViewHolder(view)
            }

            VIEW_TYPE_TEXT_FOOTER -> {
                val view = inflater.inflate(R.layout.layout_text_footer, parent, false)
                TextFooterViewHolder(view)
            }

            VIEW_TYPE_SWITCH -> {
                val view = inflater.inflate(R.layout.layout_switch_with_text, parent, false)
                SwitchWithTextViewHolder(view)
            }

            VIEW_TYPE_BANNER_VIEW -> {
                val view = inflater.inflate(R.layout.layout_trending_section, parent, false)
                BannerViewHolder(view, context, listener)
            }

            VIEW_TYPE_SPOTLIGHTS -> {
                val view = inflater.inflate(R.layout.layout_spotlights_row, parent, false)
                SpotlightsViewHolder(view)
            }

            VIEW_TYPE_NEED_LOCATION_ACCESS -> {
                val view = inflater.inflate(R.layout.layout_wall_need_location_access, parent, false)
                NeedLocationAccessViewHolder(view)
            }

            VIEW_TYPE_BANNER_PADDING -> {
                val view = inflater.inflate(R.layout.layout_community_banner_padding, parent, false)
                BannerPaddingViewHolder(view)
            }

            VIEW_TYPE_SUGGESTION_JOINING_CIRCLES_ROW -> {
                val view = inflater.inflate(R.layout.suggest_joining_circle_item, parent, false)
                JoinSuggestionViewHolder(view)
            }

            VIEW_TYPE_MANAGE_MEMBERS -> {
                val view = inflater.inflate(R.layout.layout_admin_manage_avatars, parent, false)
                ManageMembersViewHolder(view)
            }


            else -> {
                null
            }
        }
        // A type without a branch yields null and the !! throws NullPointerException, so any new
        // view type needs a branch here.
        return viewHolder!!
    }
    var selectedPosition: Int = -1
    /**
     * -2 means no header position yet: there is no stories header row and, in Nearby or City mode,
     * the footer keeps its spinner.
     */
    var headerPosition: Int = -2
    /**
     * False hides the footer's content, though the row still counts in getItemCount.
     */
    var showFooter: Boolean = false
    /**
     * Bound into the banner row at position 2; a change shows only after a notify.
     */
    var banner: BannerSection? = null
    /**
     * Both flags are read when the join-suggestion row binds; suggestionDismissed is also set by
     * that row's own close button.
     */
    var showJoinSuggestion: Boolean = false
    var suggestionDismissed: Boolean = false
    /**
     * Lets an empty city list still take one row in Nearby or City mode.
     */
    var showEmptyState: Boolean = false
    /**
     * Listeners are set once per created holder rather than per bind, because they need no row
     * data.
     */
    inner class JoinSuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<TextView>(ViewIds.suggestion_join_button).setOnClickListener(JoinSuggestionClickListener(0, this))
            itemView.findViewById<ImageView>(ViewIds.suggestion_close_button).setOnClickListener(JoinSuggestionClickListener(1, this))
        }

        /**
         * Action 0 forwards a join click to the listener; action 1 sets suggestionDismissed, which
         * the next bind reads to collapse the row, and then rebinds every row.
         */
        inner class JoinSuggestionClickListener(
            private val action: Int,
            private val holder: JoinSuggestionViewHolder
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                when (action) {
                    0 -> {
                        listener.onJoinClick()
                    }

                    1 -> {
                        suggestionDismissed = true
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    inner class SpotlightsViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class FallbackStoriesHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class BannerPaddingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class TextFooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class NeedLocationAccessViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // ButterKnife.bind finds this holder's ViewBinding class, which connects the allow
            // button to onLocationAccessAllowClick.
            ButterKnife.bind(this, itemView)
        }

        fun onLocationAccessAllowClick() {
            listener.onLocationAccessAllowClick()
        }
    }

    /**
     * Each list holds the views of cells 1 to 3 in order, so index i in every list belongs to the
     * same cell; the lookups run once per holder, not on every bind.
     */
    inner class StoryRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val storyViews = arrayListOf<View>(
            view.findViewById(R.id.item_1),
            view.findViewById(R.id.item_2),
            view.findViewById(R.id.item_3)
        )
        val storyImageViews = arrayListOf(
            storyViews[0].findViewById<ImageView>(R.id.image_view_story),
            storyViews[1].findViewById<ImageView>(R.id.image_view_story),
            storyViews[2].findViewById<ImageView>(R.id.image_view_story)
        )
        val storyTextViews = arrayListOf(
            storyViews[0].findViewById<TextView>(R.id.text_view_story),
            storyViews[1].findViewById<TextView>(R.id.text_view_story),
            storyViews[2].findViewById<TextView>(R.id.text_view_story)
        )
        val storyViewCountTextViews = arrayListOf(
            storyViews[0].findViewById<TextView>(R.id.story_view_count),
            storyViews[1].findViewById<TextView>(R.id.story_view_count),
            storyViews[2].findViewById<TextView>(R.id.story_view_count)
        )
        val storyCommentCountTextViews = arrayListOf(
            storyViews[0].findViewById<TextView>(R.id.comment_count),
            storyViews[1].findViewById<TextView>(R.id.comment_count),
            storyViews[2].findViewById<TextView>(R.id.comment_count)
        )
        val storyCommentIconImageViews = arrayListOf(
            storyViews[0].findViewById<ImageView>(R.id.comment_icon),
            storyViews[1].findViewById<ImageView>(R.id.comment_icon),
            storyViews[2].findViewById<ImageView>(R.id.comment_icon)
        )
        val storyLikeCountTextViews = arrayListOf(
            storyViews[0].findViewById<TextView>(R.id.like_count),
            storyViews[1].findViewById<TextView>(R.id.like_count),
            storyViews[2].findViewById<TextView>(R.id.like_count)
        )
        val storyLikeIconImageViews = arrayListOf(
            storyViews[0].findViewById<ImageView>(R.id.like_icon),
            storyViews[1].findViewById<ImageView>(R.id.like_icon),
            storyViews[2].findViewById<ImageView>(R.id.like_icon)
        )
    }

    inner class ManageMembersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            with(itemView) {
                // The whole row is clickable and always forwards to onManageMembersClick; its text
                // is set at bind time.
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        listener.onManageMembersClick()
                    }
                })
            }
        }
    }

    inner class SwitchWithTextViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /** A story cell: its tag is the story's index over the nearby and then the city stories. */
    inner class StoryClickListener(val holder: StoryRowViewHolder, val posts: List<Post>) : View.OnClickListener {
        override fun onClick(view: View) {
            // A view whose tag is not an Int, such as a cell that was never bound, does nothing.
            val position = view.tag as? Int ?: return
            listener.onStoryClick(posts, position, storiesMode)
        }
    }

    /** The stories header opens the wall with the stories of the mode. */
    inner class StoryHeaderClickListener(val holder: SwitchWithTextViewHolder, val mode: String) : View.OnClickListener {
        override fun onClick(view: View) {
            // Always passes nearbyPosts, together with the mode captured when the switch row was
            // bound.
            listener.showStoriesMode(nearbyPosts, mode)
        }
    }
}
