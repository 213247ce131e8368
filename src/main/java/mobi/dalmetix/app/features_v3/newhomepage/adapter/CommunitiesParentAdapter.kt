/*
 * Lays out a home feed in a RecyclerView: three fixed rows (join suggestion, banner, story filter
 * chips), rows of up to three story tiles, an optional fallback header with a second list of
 * stories, and a footer. Callers push data through showStories, addMoreStories, updateTags and
 * updateBanner, which store it in the adapter's mutable fields and rebind everything with
 * notifyDataSetChanged. getItemCount and getItemViewType derive each row position from the sizes
 * of featuredPosts and storyPosts. onBindViewHolder repeats that arithmetic to map a position back
 * to a slice of one list. Inner holders and click listeners read and change this shared state and
 * call its CommunityListener.
 */
package mobi.dalmetix.app.features_v3.newhomepage.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import mobi.dalmetix.app.R
import app.ViewIds
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import mobi.dalmetix.app.domain.models.BannerSection
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Post
import app.metrics.MetricsRepository
import app.ui.banner.BannerViewHolder
import app.ui.home.listeners.HomeSectionClickListener
import mobi.dalmetix.app.ui.home.listeners.StoryClickListener
import mobi.dalmetix.app.ui.square.communities.CommunityListener
import app.square.communities.CommunityListAdapter
import app.ui.home.listeners.ChildCommunitiesAdapter as CommunityRowAdapter

/**
 * Nothing observes the public lists and flags, so a direct change to them needs
 * notifyDataSetChanged. The holders are inner classes so they can reach these fields. showFooter
 * gates both the footer type and the fallback header type.
 */
class CommunitiesParentAdapter(
    private val context: Context,
    val mediaPlayerFactory: MediaPlayerFactory,
    val metricsManager: MetricsRepository,
    val listener: CommunityListener,
    val showFooter: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Labels and tags for the filter chips; null adds no chips. The filter row's bind adds one
     * chip for each entry whose tag is not yet in the group.
     */
    var filters: List<String>? = null
    var bannerSection: BannerSection? = null
    /**
     * Set by the close button of the suggestion card; together with suggestionAvailable it decides
     * whether row 0 is shown or collapsed.
     */
    var suggestionClosed = false
    var suggestionAvailable = false
    /**
     * Adapter position of the filter row, written each time that row is bound; it stays -1 until
     * then.
     */
    var switchPosition = -1
    /**
     * -2 matches no adapter position. The fallback header bind writes the index of the header
     * here.
     */
    var fallbackPosition = -2
    /**
     * Read only by the section row types, indexed by adapter position, so both lists must reach at
     * least the bound position.
     */
    var sections: List<CommunitySection> = ArrayList()
    var searchResponses: List<CommunitySearchResponse> = ArrayList()
    /**
     * A flag, separate from the method of the same name, which does not change it; false hides
     * every story tile and the footer.
     */
    var showStories = true
    val handler = Handler()
    /**
     * Drives the spinner on the filter row; starts true and is cleared by the first showStories
     * call.
     */
    var loading: Boolean = true
    /**
     * When true the footer shows its end text, otherwise its progress bar.
     */
    var allStoriesLoaded: Boolean = true
    /**
     * Stories of the current mode, shown right after the three header rows.
     */
    val featuredPosts: MutableList<Post> = ArrayList()
    /**
     * Stories shown below the fallback header; filled only while fallbackEnabled is true.
     */
    val storyPosts: MutableList<Post> = ArrayList()
    /**
     * The current filter: a chip tag, or "all" when no chip is checked. Only "City" and "Nearby"
     * allow the fallback header.
     */
    var storiesMode = "Nearby"
    /**
     * Ids whose view metric was already sent, so each post is reported at most once for the life
     * of this adapter, however often its row is rebound.
     */
    val viewedPostIds: HashSet<String> = HashSet()

    /**
     * Positions 0, 1 and 2 are the suggestion, banner and filter rows; the suggestion row is
     * counted even when its card is hidden.
     */
    private val headerCount = 3
    /**
     * Set by showStories when a first page arrives for the same mode while featured stories exist;
     * from then on, pages go to storyPosts.
     */
    var fallbackEnabled = false
    /**
     * Counted by getItemCount even when showFooter is false.
     */
    private val footerCount = 1

    /**
     * Rows for the fallback section, header included. With fallbackEnabled but no fallback posts
     * in City or Nearby mode, the result is 1, just the header. With no fallback posts otherwise,
     * it is 0. Otherwise it is ceil(size / 3) plus 1, so 4 posts give 1 + 1 + 1 = 3.
     */
    private fun storyRows(): Int {
        return if (fallbackEnabled && storyPosts.size == 0 && (storiesMode == "City" || storiesMode == "Nearby")) {
            1
        } else if (storyPosts.size == 0) {
            0
        } else
            (if (storyPosts.size % 3 > 0) 1 else 0) + storyPosts.size / 3 + 1// this is header
    }


    /**
     * Rows of three featured tiles, rounded up: 7 posts give 1 + 2 = 3 rows, 6 give 2, none give
     * 0.
     */
    private fun featuredRows(): Int {
        return (if ( featuredPosts.size % 3 > 0) 1 else 0) + featuredPosts.size / 3
    }

    /**
     * Example: 7 featured and 4 fallback posts in Nearby mode give 3 + 3 + 3 + 1 = 10 positions.
     * Positions 0 to 2 are the header rows, 3 to 5 are featured, 6 is the fallback header, 7 and 8
     * are fallback tiles and 9 is the footer.
     */
    override fun getItemCount(): Int {
        return headerCount + featuredRows() + storyRows() + footerCount
    }

    /** The tags of the post filter, shown as chips of the stories row. */
    fun updateTags(tags: List<String>) {
        // Only stores the list; chips are created on the next bind of the filter row, and no code
        // here removes an existing chip.
        filters = tags
        notifyDataSetChanged()
    }

    fun updateBanner(section: BannerSection?) {
        // The BannerViewHolder at position 1 receives this value, null included, on its next bind.
        bannerSection = section
        notifyDataSetChanged()
    }

    fun refreshStories() {
        notifyDataSetChanged()
    }

    /**
     * A first page of stories. A new mode, or no stories yet, replaces the featured stories; a
     * first page while featured stories are shown is the search beyond the first radius and goes
     * below them.
     */
    fun showStories(stories: List<Post>, mode: String, fullyLoaded: Boolean) {
        // Clears the filter row spinner and records whether more pages can follow, which the
        // footer reads.
        loading = false
        allStoriesLoaded = fullyLoaded
        // A filter change clears featuredPosts, so the first page after it always takes this
        // branch.
        if (storiesMode != mode || featuredPosts.isEmpty()) {
            storiesMode = mode
            fallbackEnabled = false
            featuredPosts.clear()
            storyPosts.clear()
            featuredPosts.addAll(stories)
        } else {
            fallbackEnabled = true
            storyPosts.clear()
            storyPosts.addAll(stories)
        }
        notifyDataSetChanged()
    }

    /** A further page of the stories shown last. */
    fun addMoreStories(stories: List<Post>, fullyLoaded: Boolean) {
        allStoriesLoaded = fullyLoaded
        // The target list follows fallbackEnabled, so a page must belong to the list whose first
        // page came last.
        if (fallbackEnabled) storyPosts.addAll(stories) else featuredPosts.addAll(stories)
        notifyDataSetChanged()
    }

    /**
     * The fallback header sits right after the featured rows, for example at position 6 with 3
     * featured rows. It exists only while storyRows is above 0 in City or Nearby mode with
     * showFooter set. Any unmatched position becomes a stories row, including the last one when
     * showFooter is false.
     */
    override fun getItemViewType(position: Int): Int {

        return if (position == headerCount + featuredRows() && storyRows() > 0 && showFooter && (storiesMode == "City" || storiesMode == "Nearby")) {// fallback header
            FALLBACK_STORIES_HEADER
        } else if (position == itemCount - 1 && showFooter) {//footer
            FOOTER_TYPE
        } else if (position == 0) {// join suggestion card
            SUGGESTION
        } else if (position == 1) {// banner card
            BANNER_TYPE
        } else if (position == 2) {    //switch
            SWITCH_TYPE
        } else {// views
            STORIES_ROW_TYPE    //stories row
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType: Int = getItemViewType(position)

        when (itemType) {
            BANNER_TYPE -> (holder as BannerViewHolder)
            .bind(bannerSection)


            FOOTER_TYPE -> {
                val footerHolder = holder as FooterViewHolder

                // With the flag false, the whole footer is hidden. Otherwise allStoriesLoaded
                // picks between the end text and the spinner, showing one and removing the other.
                if (showStories) {
                    footerHolder.itemView.visibility = View.VISIBLE

                    if (allStoriesLoaded) {
                        footerHolder.itemView.findViewById<ConstraintLayout>(ViewIds.text_view_footer_container).visibility = View.VISIBLE
                        footerHolder.itemView.findViewById<ProgressBar>(ViewIds.progress_bar_loading).visibility = View.GONE
                    } else {
                        footerHolder.itemView.findViewById<ConstraintLayout>(ViewIds.text_view_footer_container).visibility = View.GONE
                        footerHolder.itemView.findViewById<ProgressBar>(ViewIds.progress_bar_loading).visibility = View.VISIBLE
                    }
                } else {
                    footerHolder.itemView.visibility = View.GONE
                }


            }
            NEIGHBOURHOOD_TYPE -> {
                val neighbourhoodViewHolder = holder as NeighbourhoodViewHolder
                // Both lists are indexed by the adapter position itself, not by a separate section
                // index.
                val section = sections[position]
                val response = searchResponses[position]

                if (section.title != null && section.title != "") {
                    neighbourhoodViewHolder.itemView.findViewById<TextView>(ViewIds.text_view_header_text).visibility = View.VISIBLE
                    neighbourhoodViewHolder.itemView.findViewById<TextView>(ViewIds.text_view_header_text).text = section.title
                }

                if (section.description != null && section.description != "") {
                    neighbourhoodViewHolder.itemView.findViewById<TextView>(ViewIds.text_view_description_text).visibility = View.VISIBLE
                    neighbourhoodViewHolder.itemView.findViewById<TextView>(ViewIds.text_view_description_text).text = section.description
                }else{
                    neighbourhoodViewHolder.itemView.findViewById<TextView>(ViewIds.text_view_description_text).visibility = View.GONE
                    neighbourhoodViewHolder.itemView.findViewById<TextView>(ViewIds.text_view_description_text).text = section.description
                }

                // The first community fills the circle card and the second fills the map card; a
                // card with no community behind it is hidden.
                if (section.communities.isNotEmpty()) {
                    neighbourhoodViewHolder.itemView.findViewById<TextView>(ViewIds.neighbourhood_circle_card_text).text = section.communities[0].name

                    mediaPlayerFactory.create("image/*").loadUrlImage(context, neighbourhoodViewHolder.itemView
                            .findViewById(ViewIds.neighbourhood_circle_card_image), section.communities[0].imageUrl)
                } else
                    neighbourhoodViewHolder.itemView.findViewById<CardView>(ViewIds.neighbourhood_circle_card).visibility = View.GONE

                if (section.communities.size > 1) {
                    neighbourhoodViewHolder.itemView.findViewById<TextView>(ViewIds.neighbourhood_map_card_text).text = section.communities[1].name

                    mediaPlayerFactory.create("image/*").loadUrlImage(context, neighbourhoodViewHolder.itemView
                            .findViewById(ViewIds.neighbourhood_map_card_image), section.communities[1].imageUrl)

                } else
                    neighbourhoodViewHolder.itemView.findViewById<CardView>(ViewIds.neighbourhood_map_card).visibility = View.GONE

                // The join button and map card both use NewHomeCommunitiesClickListener, told
                // apart by index 0 or 1; the circle card's listener gets the whole section
                // instead.
                neighbourhoodViewHolder.itemView.findViewById<Button>(ViewIds.join_button).setOnClickListener(
                        NewHomeCommunitiesClickListener(
                                0
                                , neighbourhoodViewHolder
                        )
                )

                neighbourhoodViewHolder.itemView.findViewById<CardView>(ViewIds.neighbourhood_circle_card).setOnClickListener(
                        HomeSectionClickListener(
                                neighbourhoodViewHolder,
                                section
                        )
                )
                neighbourhoodViewHolder.itemView.findViewById<CardView>(ViewIds.neighbourhood_map_card).setOnClickListener(
                        NewHomeCommunitiesClickListener(
                                1,
                                neighbourhoodViewHolder
                        )
                )
            }
            STORIES_ROW_TYPE -> {
                val storyHolder = holder as StoriesRowViewHolder
                if (showStories) {

                    // Positions up to the last featured row read featuredPosts. Positions after
                    // the fallback header read storyPosts and skip the header's own position.
                    var posts: MutableList<Post> = featuredPosts
                    var index = position - headerCount
                    if (position > headerCount + featuredRows()) {
                        posts = storyPosts
                        // Example with 3 featured rows: position 8 gives 8 - 3 - 3 - 1 = 1, the
                        // second fallback row.
                        index = position - headerCount - featuredRows() - 1 // this one is header
                    }

                    // Converts the row number to its first post index: row 1 starts at post 3.
                    index *= 3

                    // All three tiles are hidden first, and only those with a post are shown
                    // again. A last row with 1 or 2 posts therefore keeps its empty slots
                    // invisible, still holding their space.
                    storyHolder.hideStories()
                    for (itemCount in 0..2) {
                        // Here itemCount is the loop's slot index, 0 to 2, shadowing the adapter's
                        // itemCount.
                        if (index + itemCount < posts.size && itemCount < 3) {
                            val storyView = storyHolder.storyViews[itemCount]
                            storyView.visibility = View.VISIBLE


                            // story rows after the featured ones continue the tag numbering after all featured posts
                            if (position > headerCount + featuredRows()) {
                                // Example with 7 featured posts: the first tile of fallback row
                                // index 1 (post 3) gets tag 3 + 0 + 7 = 10.
                                storyView.tag = index + itemCount + featuredPosts.size
                            } else storyView.tag = index + itemCount

                            // Each tile gets a new listener bound to the list this row reads from,
                            // featured or fallback.
                            storyView.setOnClickListener(StoryClickListener(storyHolder, posts))

                            val post = posts[index + itemCount]

                            val storyImageView = storyHolder.storyImageViews[itemCount]
                            val textStory = storyHolder.storyTextViews[itemCount]
                            val storyViewCountTextView = storyHolder.storyViewCountTextViews[itemCount]
                            val storyCommentCountTextView = storyHolder.storyCommentCountTextViews[itemCount]
                            val storyCommentCountImageView = storyHolder.storyCommentIconImageViews[itemCount]
                            val storyLikeCountTextView = storyHolder.storyLikeCountTextViews[itemCount]
                            val storyLikeCountImageView = storyHolder.storyLikeIconImageViews[itemCount]


                            // Any type other than "text" is shown as a thumbnail of its first
                            // media item. This expects a non-empty mediaList, and the cast expects
                            // the factory to return an OpenableMediaPlayer for it.
                            if (post.postType != "text") {
                                (mediaPlayerFactory.create(
                                        post.mediaList[0]
                                ) as OpenableMediaPlayer).loadThumbnail(context, storyImageView, R.drawable.default_media)

                                storyImageView.visibility = View.VISIBLE
                                textStory.visibility = View.GONE
                            } else {
                                // Text stories are drawn as a coloured block, so backgroundColor
                                // must be a string Color.parseColor accepts, such as #RRGGBB, or
                                // parsing throws.
                                val backgroundColor = Color.parseColor(post.backgroundColor)

                                textStory.background = ColorDrawable(backgroundColor)
                                textStory.text = post.message
                                // Only a textStyle of exactly 1 is bold; null or any other value
                                // is normal.
                                val bold = post.textStyle != null && post.textStyle == 1
                                textStory.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
                                textStory.visibility = View.VISIBLE
                                storyImageView.visibility = View.GONE
                            }
                            //Set views
                            storyViewCountTextView.text = post.views.toString()

                            //Set comments
                            if (post.comments > 0) {
                                storyCommentCountTextView.visibility = View.VISIBLE
                                storyCommentCountImageView.visibility = View.VISIBLE
                                storyCommentCountTextView.text = post.comments.toString()
                            } else {
                                storyCommentCountTextView.visibility = View.GONE
                                storyCommentCountImageView.visibility = View.GONE
                            }

                            // Likes show only when above zero and either there are no comments or
                            // the view and comment counts together have fewer than 5 digits. For
                            // example, 12 views and 3 comments give "123" and show likes, while
                            // 120 views and 34 comments give "12034" and hide them.
                            if (post.likes > 0 && (post.comments <= 0 || ("" + post.views + "" + post.comments).length < 5)) {
                                if (post.likes > 0) {
                                    storyLikeCountTextView.visibility = View.VISIBLE
                                    storyLikeCountImageView.visibility = View.VISIBLE
                                    storyLikeCountTextView.text = post.likes.toString()
                                }
                            } else {
                                storyLikeCountTextView.visibility = View.GONE
                                storyLikeCountImageView.visibility = View.GONE
                            }

                            // A null post id throws at the !!. A repeated id is skipped, so
                            // rebinding or scrolling back sends no second metric.
                            if (!viewedPostIds.contains(post.id!!)) {
                                viewedPostIds.add(post.id!!)
                                metricsManager.sendPostViewMetric(post.id!!)
                            }
                        }
                    }
                } else {
                    // With the flag false, every tile in the row stays invisible.
                    storyHolder.hideStories()
                }
            }
            COMMUNITIES_ROW_TYPE -> {
                val communitiesRowViewHolder = holder as CommunitiesRowViewHolder
                // Same position-indexed lookup as the neighbourhood branch;
                // searchResponse.communities must not be null here.
                val section = sections[position]
                val searchResponse = searchResponses[position]

                if (section.title != null && section.title != "") {
                    communitiesRowViewHolder.itemView.findViewById<TextView>(ViewIds.text_view_header_text).visibility = View.VISIBLE
                    communitiesRowViewHolder.itemView.findViewById<TextView>(ViewIds.text_view_header_text).text = section.title
                }

                if (section.description != null && section.description != "") {
                    communitiesRowViewHolder.itemView.findViewById<TextView>(ViewIds.text_view_description_text).visibility = View.VISIBLE
                    communitiesRowViewHolder.itemView.findViewById<TextView>(ViewIds.text_view_description_text).text = section.description
                }else{
                    communitiesRowViewHolder.itemView.findViewById<TextView>(ViewIds.text_view_description_text).visibility = View.GONE
                    communitiesRowViewHolder.itemView.findViewById<TextView>(ViewIds.text_view_description_text).text = section.description
                }

                communitiesRowViewHolder.itemView.findViewById<RecyclerView>(ViewIds.recycler_view_child_communities)
                        .adapter = CommunityRowAdapter(
                        context, mediaPlayerFactory, searchResponse.communities!!
                        , listener
                )
            }
            COMMUNITIES_LIST_TYPE -> {
                val communitiesRowViewHolder = holder as CommunitiesListViewHolder
                val section = sections[position]
                val searchResponse = searchResponses[position]

                if (section.title != null && section.title != "") {
                    communitiesRowViewHolder.itemView.findViewById<TextView>(ViewIds.text_view_header_text).visibility = View.VISIBLE
                    communitiesRowViewHolder.itemView.findViewById<TextView>(ViewIds.text_view_header_text).text = section.title
                }

                if (section.description != null && section.description != "") {
                    communitiesRowViewHolder.itemView.findViewById<TextView>(ViewIds.text_view_description_text).visibility = View.VISIBLE
                    communitiesRowViewHolder.itemView.findViewById<TextView>(ViewIds.text_view_description_text).text = section.description
                }else{
                    communitiesRowViewHolder.itemView.findViewById<TextView>(ViewIds.text_view_description_text).visibility = View.GONE
                    communitiesRowViewHolder.itemView.findViewById<TextView>(ViewIds.text_view_description_text).text = section.description
                }

                communitiesRowViewHolder.itemView.findViewById<RecyclerView>(ViewIds.recycler_view_child_communities)
                        .adapter = CommunityListAdapter(
                        context, mediaPlayerFactory, searchResponse.communities!!,
                        listener
                )
            }
            SPOTLIGHT_TYPE -> {
                val spotlightsViewHolder = holder as SpotlightsViewHolder
                val section = sections[position]
                val searchResponse = searchResponses[position]

                // The spotlight row and its header are always hidden when bound.
                spotlightsViewHolder.itemView.findViewById<ConstraintLayout>(ViewIds.layout_spotlights_row).visibility = View.GONE
                spotlightsViewHolder.itemView.findViewById<TextView>(ViewIds.text_view_header_text).visibility = View.GONE
            }
            FALLBACK_STORIES_HEADER -> {
                val fallbackStoriesHeaderViewHolder = holder as FallbackStoriesHeaderViewHolder
                // Records the header's position on each bind; nothing here resets it when the
                // header leaves the list.
                fallbackPosition = position
                // With nothing featured, the header uses no_stories_showing_other_stories,
                // otherwise all_stories_done; each is formatted with the mode name.
                if (featuredPosts.size == 0) {
                    if (storiesMode == "Nearby") {
                        fallbackStoriesHeaderViewHolder.itemView.findViewById<TextView>(
                                ViewIds.fallback_stories_header_text).text = context.getString(R.string.no_stories_showing_other_stories, "Nearby")
                    } else if (storiesMode == "City") {
                        fallbackStoriesHeaderViewHolder.itemView.findViewById<TextView>(
                                ViewIds.fallback_stories_header_text).text = context.getString(R.string.no_stories_showing_other_stories, "City")
                    }
                } else if (storiesMode == "Nearby") {
                    fallbackStoriesHeaderViewHolder.itemView.findViewById<TextView>(
                            ViewIds.fallback_stories_header_text).text = context.getString(R.string.all_stories_done, "Nearby")
                } else if (storiesMode == "City") {
                    fallbackStoriesHeaderViewHolder.itemView.findViewById<TextView>(
                            ViewIds.fallback_stories_header_text).text = context.getString(R.string.all_stories_done, "City")
                }
            }


            SWITCH_TYPE -> (holder as SwitchViewHolder).bind(storiesMode)
            SUGGESTION -> {
                val suggestionViewHolder = holder as SuggestJoiningViewHolder
                // The card stays in row 0 either way, so the header count never changes. Hiding it
                // sets INVISIBLE and caps the root's height at 1 px instead of removing the row.
                if (!suggestionClosed && suggestionAvailable) {
                    suggestionViewHolder.itemView.findViewById<ConstraintLayout>(ViewIds.join_suggestion_root).visibility = View.VISIBLE
                    // Converts 88 dp with the screen density, giving 176 px at a density of 2.
                    suggestionViewHolder.itemView.findViewById<ConstraintLayout>(ViewIds.join_suggestion_root).maxHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 88f, context.resources.displayMetrics).toInt()
                } else {
                    suggestionViewHolder.itemView.findViewById<ConstraintLayout>(ViewIds.join_suggestion_root).visibility = View.INVISIBLE
                    suggestionViewHolder.itemView.findViewById<ConstraintLayout>(ViewIds.join_suggestion_root).maxHeight = 1
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Each view type maps to its own layout and holder, except that the row and list types
        // share one layout. An unknown type makes the when return null, and the !! then throws.
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            COMMUNITIES_ROW_TYPE ->
                CommunitiesRowViewHolder(inflater.inflate(R.layout.layout_communities_parent_row, parent, false))
            COMMUNITIES_LIST_TYPE ->
                CommunitiesListViewHolder(inflater.inflate(R.layout.layout_communities_parent_row, parent, false))
            SPOTLIGHT_TYPE ->
                SpotlightsViewHolder(inflater.inflate(R.layout.layout_spotlights_row, parent, false))
            NEIGHBOURHOOD_TYPE ->
                NeighbourhoodViewHolder(inflater.inflate(R.layout.neighbourhood_wall_row, parent, false))
            STORIES_ROW_TYPE ->
                StoriesRowViewHolder(inflater.inflate(R.layout.row_landing_page_wall, parent, false))
            SUGGESTION ->
                SuggestJoiningViewHolder(inflater.inflate(R.layout.suggest_joining_circle_item, parent, false))
            NEED_LOCATION_ACCESS ->
                NeedLocationAccessViewHolder(inflater.inflate(R.layout.layout_wall_need_location_access, parent, false))
            FOOTER_TYPE ->
                FooterViewHolder(inflater.inflate(R.layout.layout_text_footer, parent, false))
            SWITCH_TYPE ->
                SwitchViewHolder(inflater.inflate(R.layout.layout_switch_with_text, parent, false))
            FALLBACK_STORIES_HEADER ->
                FallbackStoriesHeaderViewHolder(inflater.inflate(R.layout.fallback_stories_header_row, parent, false))
            BANNER_TYPE ->
                BannerViewHolder(inflater.inflate(R.layout.layout_trending_section, parent, false), context, listener)
            else -> null
        }!!
    }


    inner class CommunitiesRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class CommunitiesListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
    inner class SpotlightsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class NeighbourhoodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /** Gives the top-level click listeners of the row a way back to this adapter. */
        val adapter: CommunitiesParentAdapter = this@CommunitiesParentAdapter

        val parentAdapter: CommunitiesParentAdapter = this@CommunitiesParentAdapter
    }

    inner class SuggestJoiningViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Read by SuggestJoinClickListener to reach the listener, suggestionClosed and
         * notifyDataSetChanged.
         */
        val adapter: CommunitiesParentAdapter
            get() = this@CommunitiesParentAdapter

        /**
         * Listeners are set once per holder, not on each bind, since they carry only the holder
         * and a click type.
         */
        init {
            itemView.findViewById<TextView>(ViewIds.suggestion_join_button).setOnClickListener(SuggestJoinClickListener(SuggestJoinClickListener.CLICK_TYPE_JOIN, this))
            itemView.findViewById<ImageView>(ViewIds.suggestion_close_button).setOnClickListener(SuggestJoinClickListener(SuggestJoinClickListener.CLICK_TYPE_CLOSE, this))
        }
    }

    inner class SwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * One listener per holder, reused across binds and registered again by each bind.
         */
        var checkedChangeListener = FilterCheckedChangeListener()

        fun bind(storiesMode: String) {
            // Records where the filter row is now; this is the only write to switchPosition.
            switchPosition = adapterPosition
            itemView.findViewById<ChipGroup>(ViewIds.filter_chip_group).setOnCheckedChangeListener(checkedChangeListener)
            itemView.visibility = View.VISIBLE
            // Chips are looked up by tag, so a tag already in the group is not added twice across
            // binds.
            if (filters !== null)
                for (s in filters!!)
                    if (itemView.findViewById<ChipGroup>(ViewIds.filter_chip_group).findViewWithTag<View>(s) == null) {
                        // Each chip is inflated from filter_chip_layout, whose root must be a
                        // Chip. It is labelled and tagged with the filter name and padded by 10 dp
                        // on each side.
                        val chip = LayoutInflater.from(context).inflate(R.layout.filter_chip_layout, null, true) as Chip
                        chip.text = s
                        chip.tag = s
                        chip.chipStartPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics)
                        chip.chipEndPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics)
                        itemView.findViewById<ChipGroup>(ViewIds.filter_chip_group).addView(chip)
                    }
            // "all" unchecks every chip; any other mode checks the chip whose tag equals it and
            // leaves the rest as they are.
            when (storiesMode) {
                "all" -> itemView.findViewById<ChipGroup>(ViewIds.filter_chip_group).children.forEach { view ->
                    if (view is Chip)
                        view.isChecked = false
                }
                else -> itemView.findViewById<ChipGroup>(ViewIds.filter_chip_group).children.forEach { view ->
                    if (view is Chip)
                        if (storiesMode == view.tag)
                            view.isChecked = true
                }
            }
            // The switch and its on and off labels are always hidden, so the row serves as a
            // titled chip filter with a loading spinner.
            itemView.findViewById<SwitchCompat>(ViewIds.switch_toggle).visibility = View.GONE
            itemView.findViewById<TextView>(ViewIds.text_view_switch_state_on).visibility = View.GONE
            itemView.findViewById<TextView>(ViewIds.text_view_switch_state_off).visibility = View.GONE
            itemView.findViewById<TextView>(ViewIds.text_view_switch_title).text = "Stories"
            itemView.findViewById<TextView>(ViewIds.text_view_switch_title).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            // INVISIBLE rather than GONE keeps the spinner's space in the layout.
            itemView.findViewById<ProgressBar>(ViewIds.loading).visibility = if (loading) View.VISIBLE else View.INVISIBLE
            // A tap on the row passes the featured posts and the current mode to the listener.
            itemView.setOnClickListener { listener.onStoriesOpened(featuredPosts, storiesMode) }
        }

        inner class FilterCheckedChangeListener : ChipGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(chipGroup: ChipGroup, checkedId: Int) {
                // The listener is removed while this handler runs and set back as its last step.
                itemView.findViewById<ChipGroup>(ViewIds.filter_chip_group).setOnCheckedChangeListener(null)
                // checkedChipId is View.NO_ID when no chip is checked, so the lookup returns null
                // and the else branch switches to "all".
                val view = chipGroup.findViewById<Chip>(chipGroup.checkedChipId)
                if (view != null) {
                    val name = view.tag as String
                    // Checking the chip that already matches storiesMode does nothing.
                    if (storiesMode != name) {
                        storiesMode = name
                        // Drops the old mode's posts, asks the listener to load the new mode, then
                        // rebinds the chip row.
                        featuredPosts.clear()
                        listener.onStoriesFilterChanged(storiesMode)

                        bind(storiesMode)
                    }
                } else if (storiesMode != "all") {
                    storiesMode = "all"
                    featuredPosts.clear()
                    // In "all" mode, setting allStoriesLoaded makes the footer show its end text
                    // at once.
                    this@CommunitiesParentAdapter.allStoriesLoaded = true
                    listener.onStoriesFilterChanged(storiesMode)

                    bind(storiesMode)
                }
                itemView.findViewById<ChipGroup>(ViewIds.filter_chip_group).setOnCheckedChangeListener(this)
            }
        }
    }

    inner class StoriesRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** Gives the top-level StoryClickListener a way back to this adapter. */
        val adapter: CommunitiesParentAdapter
            get() = this@CommunitiesParentAdapter

        /**
         * The three tiles of a row. Index i of every list below belongs to tile i, and each list
         * is filled once when the holder is created.
         */
        val storyViews: ArrayList<View> = arrayListOf(
                itemView.findViewById<View>(R.id.item_1),
                itemView.findViewById<View>(R.id.item_2),
                itemView.findViewById<View>(R.id.item_3)
        )
        val storyImageViews: ArrayList<ImageView> = arrayListOf(
                storyViews[0].findViewById<ImageView>(R.id.image_view_story),
                storyViews[1].findViewById<ImageView>(R.id.image_view_story),
                storyViews[2].findViewById<ImageView>(R.id.image_view_story)
        )
        val storyTextViews: ArrayList<TextView> = arrayListOf(
                storyViews[0].findViewById<TextView>(R.id.text_view_story),
                storyViews[1].findViewById<TextView>(R.id.text_view_story),
                storyViews[2].findViewById<TextView>(R.id.text_view_story)
        )
        val storyViewCountTextViews: ArrayList<TextView> = arrayListOf(
                storyViews[0].findViewById<TextView>(R.id.story_view_count),
                storyViews[1].findViewById<TextView>(R.id.story_view_count),
                storyViews[2].findViewById<TextView>(R.id.story_view_count)
        )
        val storyCommentCountTextViews: ArrayList<TextView> = arrayListOf(
                storyViews[0].findViewById<TextView>(R.id.comment_count),
                storyViews[1].findViewById<TextView>(R.id.comment_count),
                storyViews[2].findViewById<TextView>(R.id.comment_count)
        )
        val storyCommentIconImageViews: ArrayList<ImageView> = arrayListOf(
                storyViews[0].findViewById<ImageView>(R.id.comment_icon),
                storyViews[1].findViewById<ImageView>(R.id.comment_icon),
                storyViews[2].findViewById<ImageView>(R.id.comment_icon)
        )
        val storyLikeCountTextViews: ArrayList<TextView> = arrayListOf(
                storyViews[0].findViewById<TextView>(R.id.like_count),
                storyViews[1].findViewById<TextView>(R.id.like_count),
                storyViews[2].findViewById<TextView>(R.id.like_count)
        )
        val storyLikeIconImageViews: ArrayList<ImageView> = arrayListOf(
                storyViews[0].findViewById<ImageView>(R.id.like_icon),
                storyViews[1].findViewById<ImageView>(R.id.like_icon),
                storyViews[2].findViewById<ImageView>(R.id.like_icon)
        )

        /**
         * Uses INVISIBLE rather than GONE, so hidden tiles keep their place in the row.
         */
        fun hideStories() {
            for (view in storyViews)
                view.visibility = View.INVISIBLE
        }
    }

    inner class NeedLocationAccessViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val adapter: CommunitiesParentAdapter
            get() = this@CommunitiesParentAdapter

        init {
            // ButterKnife creates the binding class named after this holder, which sets the
            // tv_allow click to call the adapter's listener.
            ButterKnife.bind(this, itemView)
        }
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class FallbackStoriesHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; they must stay distinct, and
     * FOOTER_TYPE is negative.
     */
    companion object {
        private const val FOOTER_TYPE = -1
        private const val COMMUNITIES_ROW_TYPE = 1
        private const val SUGGESTION = 2
        private const val SPOTLIGHT_TYPE = 3
        private const val COMMUNITIES_LIST_TYPE = 4
        private const val NEIGHBOURHOOD_TYPE = 6
        private const val SWITCH_TYPE = 11
        private const val STORIES_ROW_TYPE = 13
        private const val NEED_LOCATION_ACCESS = 15
        private const val FALLBACK_STORIES_HEADER = 16
        private const val BANNER_TYPE = 17
    }
}
