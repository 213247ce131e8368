/*
 * Feeds a RecyclerView wall of story posts, built from a primary post list, an optional fallback
 * list and a map of suggested avatar cards. rebuildItems flattens these into items, a list of
 * ViewTypeInfo pairs (row kind, list index). getItemCount, getItemViewType and onBindViewHolder
 * read only that list, and a list index at or past the primary size selects from fallbackPosts.
 * Setters such as setPosts, clearStories, resetStories and setRecommendations change the lists and
 * then call rebuildItems, which notifies the RecyclerView itself. Taps on rows and filter chips go
 * to WallListener; a chip change also updates storiesMode, which later setPosts calls compare
 * against.
 */
package mobi.dalmetix.app.features_v2.home.presentation.adapter

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.iterator
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.applozic.mobicomkit.uiwidgets.DimensionsUtils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList
import java.util.HashMap
import java.util.Random
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import app.metrics.MetricsRepository
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.models.CynoDex
import app.links.DateParser
import app.timeago.TimeAgoFormatter
import mobi.dalmetix.app.features_v3.customview.span.CustomFontTypefaceSpan
import mobi.dalmetix.app.domain.abstractions.mediaplayer.ImageMediaPlayer
import app.feedback.dialog.OrientationCropTransformation
import app.feedback.dialog.TextLinkTransformation
import app.store.DataStores as GlobalDataHolder
import com.bumptech.glide.Glide
import app.log.Logger
import app.image.MediaImageLoader

/**
 * storiesMode is the current filter mode. "Nearby" and "City" turn on the fallback header, "all"
 * means no chip is checked, and reset and clear set it to "none".
 */
class StoryWallAdapter(
    val context: Context,
    val mediaPlayerFactory: MediaPlayerFactory,
    val listener: WallListener,
    wallActionsListener: WallActionsListener,
    posts: List<PostSearchResult.PostGroup>,
    val metricsManager: MetricsRepository,
    private var storiesMode : String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SuggestedWallAvatarsAdapter.CardActionListener {
    /**
     * Set by setPosts and read only when the footer row binds, where it picks the progress bar
     * over the text footer.
     */
    private var isLoading: Boolean = false
    /**
     * Set when a mode's first batch comes back empty. While it is true, later setPosts calls in
     * the same mode send their posts to fallbackPosts and leave postResults alone.
     */
    private var reachedEnd: Boolean = false
    private var filterTags: List<String> = mutableListOf<String>()
    private var filterPosition: Int = 0
    /**
     * A value of -2 means no fallback rows. rebuildItems adds fallback rows only when this is
     * above -1. setPosts sets it to the incoming primary count plus one (3 posts gives 4), and
     * binding the fallback header overwrites it with the header's adapter position.
     */
    private var fallbackStartIndex: Int = -2
    /**
     * One AnimatorSet shared by every post row. Each like tap retargets it to the tapped heart and
     * restarts it, so a tap on another row moves the running animation there.
     */
    lateinit var heartAnimator: AnimatorSet
    /**
     * Picks where suggestion rows are inserted, so their positions can change on every rebuild.
     */
    private val random: Random = Random()
    /**
     * resetStories replaces this list with a new instance, while clearStories empties it in place.
     * A reference taken earlier from posts therefore keeps the old contents after a reset.
     */
    private var postResults: ArrayList<Post> = ArrayList()
    var fallbackPosts:ArrayList<Post> = ArrayList()
    /**
     * Read while binding post rows, so a change shows only after the rows rebind, for example
     * after refresh.
     */
    var showCategory : Boolean = false
    /** The primary posts on the wall; the fallback ones are in fallbackPosts. */
    val posts: ArrayList<Post> get() = postResults
    /** The filter chips offered above the posts. */
    var filters: List<String>
        get() = filterTags
        set(value) { filterTags = value }
    /**
     * One entry per adapter row, in display order. The adapter position is the index here.
     */
    private val items = mutableListOf<ViewTypeInfo>()

    /**
     * Where listener methods take both values, adapterPosition is the row in items and
     * listPosition indexes the primary list followed by the fallback list.
     */
    interface WallListener {
        fun onLikesClick(post: Post, adapterPosition: Int, listPosition: Int)
        fun onShare(post: Post)
        fun onCynoDexClick(card: CynoDex, tab: Tab)
        fun onAvatarClick(post: Post)
        fun onChatClick(post: Post)
        fun onLike(post: Post, adapterPosition: Int, listPosition: Int)
        fun onComment(post: Post)
        fun onPostPositionChanged(post: Post, position: Int)
        fun onCommunityClick(communityId: String?)
        fun onPostClick(post: Post)
        fun onCynoDexAction(card: CynoDex, tab: Tab)
        fun onViewMapClick(tab: Tab)
        fun onPostMenuClick(post: Post)
        fun onStoryModeChanged(storyMode:String)
        fun onLocationAccessAllowed()
    }

    /**
     * Makes sendPostViewMetric fire at most once per post id for the life of this adapter. Neither
     * reset nor clear empties it, so a post seen before a reset is not reported again.
     */
    private val viewedPostIds = hashSetOf<String>()

    /**
     * Unlike clearStories, this also drops the suggestion cards and swaps in new list objects
     * instead of clearing the old ones.
     */
    fun resetStories(){
        storiesMode = "none"
        postResults = ArrayList()
        fallbackPosts = ArrayList()
        fallbackStartIndex = -2
        recommendations.clear()
        reachedEnd = false
        rebuildItems()
    }

    /**
     * When non-null, bound post rows show the chat button and the menu. The menu handler compares
     * its userId with the post's creator to choose which menu to inflate.
     */
    var currentUser: User? = null

    /**
     * While true, rebuildItems shows only the location prompt and the footer and ignores all posts
     * and suggestions.
     */
    private var needLocationAccess = false

    /** The home screen's switch for the location prompt. */
    var mapVisible: Boolean
        get() = needLocationAccess
        set(value) { needLocationAccess = value }

    /** Rebuilds the rows and redraws them. */
    fun refresh() {
        rebuildItems()
        notifyDataSetChanged()
    }

    /**
     * Reads the filter chip labels once from the shared data store. After construction only the
     * filters setter changes them.
     */
    init {
        heartAnimator = AnimatorInflater.loadAnimator(
            context,
            R.animator.heart_icon_scale_animation
        ) as AnimatorSet
        val viewPool = RecyclerView.RecycledViewPool()
        val handler = Handler()
        val dataStore = GlobalDataHolder.getInstance()
        filterTags = dataStore.postFiltersDataHolder.filter.tags
    }

    /**
     * Empties the post lists in place and keeps the suggestion cards, so the suggestion rows
     * remain after the rebuild.
     */
    fun clearStories(){
        storiesMode = "none"
        postResults.clear()
        fallbackPosts.clear()
        fallbackStartIndex = -2
        reachedEnd = false
        rebuildItems()
    }

    /**
     * Has three paths. If the mode changed, both lists are replaced from the arguments. If the
     * mode is the same and primary posts already exist or the end was reached, the posts argument
     * replaces fallbackPosts. Otherwise this is the first batch for the mode and fills
     * postResults. In the first two paths an empty batch can set reachedEnd only on a mode change.
     */
    fun setPosts(
        posts: List<Post>,
        storyMode: String,
        isLoading: Boolean,
        fallbackPosts: List<Post>
    ) {
        Logger.log("PostsSize: ${posts.size} mode $storyMode", Log.ERROR)

        Log.e("DEVTAG", "posts size =" + posts.size + " - fallbackPosts size =" + fallbackPosts.size)
        // Stored before rebuildItems, whose notifyDataSetChanged rebinds the footer with this
        // value.
        this.isLoading = isLoading;
        // Runs before the mode check. The mode-change branch below clears the fallback list and
        // copies it again, while fallbackStartIndex stays set.
        if(fallbackPosts.isNotEmpty()){
            // The fallback start is computed from the incoming posts count, not from
            // postResults.size. Example: 3 incoming posts give 4.
            this.fallbackPosts.clear();
            this.fallbackPosts.addAll(fallbackPosts);
            fallbackStartIndex = posts.size+1
        }
        if(storiesMode != storyMode){
            storiesMode = storyMode;
            postResults.clear();
            this.fallbackPosts.clear();
            this.fallbackPosts.addAll(fallbackPosts)
            postResults.addAll(posts)
            if(posts.isEmpty()) reachedEnd = true;
        }else if(!postResults.isEmpty() || reachedEnd){
            this.fallbackPosts.clear();
            this.fallbackPosts.addAll(posts)
        }else{
            storiesMode = storyMode;
            postResults.clear();
            postResults.addAll(posts)
            if(posts.isEmpty()) reachedEnd = true;
        }
        rebuildItems()
    }

    /**
     * Row order is the location prompt alone (kind 4), or primary posts (kind 0, index i), then an
     * optional fallback header (kind 16) and fallback posts. Suggestion rows (kind 2) are then
     * inserted among the first rows, and the footer (kind 5) always comes last.
     */
    fun rebuildItems() {
        items.clear()
        if(needLocationAccess){
            // location access prompt
            this.items.add(
                ViewTypeInfo(
                    4,
                    -1
                )
            )
        }else{
            if (!postResults.isEmpty()) {
                for ((i, j) in postResults.withIndex()) {
                    items.add(
                        ViewTypeInfo(
                            0,
                            i
                        )
                    )
                }
            }

            if(fallbackStartIndex > -1){
                if(storiesMode == "Nearby" || storiesMode == "City") {
                    // header shown above the fallback stories
                    items.add(ViewTypeInfo(16, -1))
                }
                // Fallback indexes continue after the primary ones. Example: with 3 primary and 2
                // fallback posts the indexes are 0 to 4, and index 3 binds fallbackPosts[0].
                val startOffset = postResults.size;
                for ((i, j) in fallbackPosts.withIndex()) {
                    items.add(
                        ViewTypeInfo(
                            0,
                            i+startOffset
                        )
                    )
                }
            }

            Logger.log("Reco Size ${recommendations.size}", Log.ERROR)

            // Caps the insertion range at the first 15 rows. Example: with 20 rows, recoStartPos
            // is 15 and each suggestion goes at a random index from 2 to 14.
            val recoStartPos = if (items.size > 15) 15 else items.size

            // suggested avatar rows are placed at random positions among the first items
            for ((idx, key) in recommendations.keys.withIndex()) {
                val randIdx = if (recoStartPos > 2) {
                    val randIdx = recoStartPos - 2
                    // nextInt(recoStartPos - 2) returns 0 to recoStartPos - 3, so adding 2 keeps
                    // the first two rows in place and stays within the list size.
                    val randOffset = 2 + random.nextInt(randIdx)
                    Logger.log("RandIdx $randOffset $recoStartPos", Log.ERROR)
                    randOffset
                } else {
                    // With too few rows for a random slot, suggestions go in sequence after the
                    // existing rows. Example: with 1 row, keys 0 and 1 go at indexes 1 and 2. Each
                    // insert grows the list, so the index stays valid.
                    idx + recoStartPos
                }
                items.add(
                    randIdx,
                    ViewTypeInfo(
                        2,
                        idx
                    )
                )
            }
        }
        // footer
        items.add(
            ViewTypeInfo(
                5,
                -1
            )
        )
        // Rebuilding always redraws every row, so the setters need no separate notify call.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * Each branch casts the holder to the class that onCreateViewHolder made for the same kind
     * code.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (items[position].viewType) {
            0 -> {
                val vh = holder as PostViewHolder
                vh.listPosition = items[position].listPosition
                vh.menuButton.setOnClickListener(vh)
                // Maps the combined index back to the list that holds it.
                val post = if (vh.listPosition >= postResults.size) {
                    fallbackPosts[vh.listPosition - postResults.size]
                } else {
                    postResults[vh.listPosition]
                }
                vh.post = post

                when (post.postType) {
                    "text" -> {
                        vh.storyText.setBackgroundColor(Color.parseColor(post.backgroundColor))
                        vh.storyText.setText(post.message)
                        // textStyle 1 picks the bold font and any other value the regular one. The
                        // font is loaded from assets on every bind.
                        val typeface: Typeface = when (post.textStyle) {
                            1 -> {
                                Typeface.createFromAsset(context.assets, "fonts/Muli-Bold.ttf")
                            }
                            else -> {
                                Typeface.createFromAsset(context.assets, "fonts/Muli-Regular.ttf")
                            }
                        }
                        vh.storyText.setTypeface(typeface)
                        vh.storyText.setVisibility(View.VISIBLE)
                        vh.storyImage.setVisibility(View.GONE)
                        vh.storyText.setTransformationMethod(TextLinkTransformation(context))
                        // LinkMovementMethod lets clickable spans in the transformed text respond
                        // to taps.
                        vh.storyText.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    else -> {
                        // Only the first media item is shown. The factory's result for it must be
                        // an ImageMediaPlayer for the casts to succeed.
                        val media = post.mediaList[0]
                        val mediaPlayer = mediaPlayerFactory.create(media) as OpenableMediaPlayer
                        val imagePlayer = mediaPlayer as ImageMediaPlayer
                        val url = imagePlayer.resolveThumbnailUrl(media)
                        Logger.log("Attachment Url(showFitCenterOrSquare): $url", Log.ERROR)
                        // The placeholder shows until Glide delivers the image, and dontAnimate
                        // skips the fade-in.
                        Glide.with(context)
                            .load(url)
                            .transform(OrientationCropTransformation())
                            .dontAnimate()
                            .placeholder(R.drawable.default_media)
                            .into(vh.storyImage)
                        vh.storyImage.setVisibility(View.VISIBLE)
                        vh.storyText.setVisibility(View.GONE)
                    }
                }

                vh.viewCountText.text = post.views.toString()

                if (vh.post.creatorPic != null) {
                    (mediaPlayerFactory.create(vh.post.creatorPic!!) as OpenableMediaPlayer as ImageMediaPlayer)
                        .loadAttachmentPlaceholder(context, vh.avatarImage)
                } else {
                    vh.avatarImage.setImageResource(R.drawable.ic_default_avatar_pic)
                }

                // Text posts already show their message in storyText, so the caption is blanked
                // and fixed at 19 dp converted to pixels. Example: a density of 2.0 gives 38 px.
                if (vh.post.message == null || vh.post.message == "" || vh.post.postType == "text") {
                    vh.itemView.findViewById<TextView>(R.id.text_view_post_caption).text = ""
                    vh.itemView.findViewById<TextView>(R.id.text_view_post_caption)
                        .layoutParams.height = (19 * context.resources.displayMetrics.density).toInt()
                } else {
                    // The leading newline puts a blank line above the caption text.
                    vh.itemView.findViewById<TextView>(R.id.text_view_post_caption).text =
                        "\n" + vh.post.message
                    vh.itemView.findViewById<TextView>(R.id.text_view_post_caption)
                        .layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    vh.itemView.findViewById<TextView>(R.id.text_view_post_caption)
                        .setTransformationMethod(TextLinkTransformation(context))
                    vh.itemView.findViewById<TextView>(R.id.text_view_post_caption)
                        .setMovementMethod(LinkMovementMethod.getInstance());
                }

                // Only ever set to VISIBLE here, so the visibility from an earlier bind or the
                // layout default otherwise remains.
                if (currentUser != null) {
                    vh.itemView.findViewById<TextView>(R.id.material_button_chat).visibility = View.VISIBLE
                    vh.menuButton.visibility = View.VISIBLE
                }

                if (vh.post.addressTag == null || vh.post.addressTag == "") {
                    vh.itemView.findViewById<TextView>(R.id.text_view_location_tag).visibility =
                        View.GONE
                } else {
                    vh.itemView.findViewById<TextView>(R.id.text_view_location_tag).text = vh.post.addressTag
                    vh.itemView.findViewById<TextView>(R.id.text_view_location_tag).visibility =
                        View.VISIBLE
                }

                vh.itemView.findViewById<TextView>(R.id.text_view_avatar_name).text =
                    vh.post.creatorName

                // The parsed start date becomes epoch milliseconds for the relative-time text.
                vh.itemView.findViewById<TextView>(R.id.text_view_time_stamp).text =
                    TimeAgoFormatter(context).getTimeAgo(DateParser.parse(vh.post.startDate).time)

                // Prefers "locality,city" with no space, then whichever of the two is non-empty,
                // then address1 unless it is empty or "undefined" in any case. Example: locality
                // "Old Town" and city "Riverside" give "Old Town,Riverside". A null contactInfo
                // gives an empty string.
                vh.itemView.findViewById<TextView>(R.id.text_view_post_location).text =
                    vh.post.contactInfo?.let {
                        val locality =
                            if (it.locality != null && it.locality!!.isNotEmpty()) it.locality!! else ""
                        val city = if (it.city != null && it.city!!.isNotEmpty()) it.city!! else ""

                        if (locality.isNotEmpty() && city.isNotEmpty()) "$locality,$city"
                        else if (locality.isNotEmpty()) locality else if (city.isNotEmpty()) city else StringBuilder().apply {
                            if (!TextUtils.isEmpty(it.address1) && !it.address1.equals("undefined", true)) {
                                append(it.address1)
                            }
                        }.toString()
                    } ?: ""

                vh.itemView.findViewById<TextView>(R.id.text_view_like).text =
                    vh.post.likes.toString()
                vh.itemView.findViewById<ImageView>(R.id.image_view_like).isActivated =
                    vh.post.likeStatus
                // The comment icon is shown active whenever the post has at least one comment.
                vh.itemView.findViewById<ImageView>(R.id.image_view_comment).isActivated =
                    vh.post.comments != 0
                vh.itemView.findViewById<TextView>(R.id.text_view_comment).text =
                    vh.post.comments.toString()

                // Every clickable view uses the holder as its listener, and PostViewHolder.onClick
                // tells them apart by view identity.
                vh.storyImage.setOnClickListener(vh)
                vh.storyText.setOnClickListener(vh)
                vh.itemView.findViewById<ImageView>(R.id.image_view_like).setOnClickListener(vh)
                vh.itemView.findViewById<CircleImageView>(R.id.image_view_avatar_pic)
                    .setOnClickListener(vh)
                vh.itemView.findViewById<TextView>(R.id.text_view_avatar_name).setOnClickListener(vh)
                vh.itemView.findViewById<TextView>(R.id.text_view_like).setOnClickListener(vh)
                vh.itemView.findViewById<TextView>(R.id.text_view_comment).setOnClickListener(vh)
                vh.itemView.findViewById<ImageView>(R.id.image_view_comment).setOnClickListener(vh)
                vh.itemView.findViewById<ImageView>(R.id.image_view_share).setOnClickListener(vh)
                vh.itemView.findViewById<TextView>(R.id.text_view_share).setOnClickListener(vh)
                vh.itemView.findViewById<TextView>(R.id.material_button_chat).setOnClickListener(vh)
                vh.topicText.setOnClickListener(vh)

                // The size span covers the prefix plus its space, and the font span covers the
                // category. Example: a 9-character prefix with "Food" gives a 14-character string,
                // with 11 sp over 0 to 10 and bold over 10 to 14.
                if (showCategory) {
                    val category = vh.post.category
                    if (category != null) {
                        val prefix = context.getString(R.string.prefix_posted_in)
                        val topicText = "$prefix $category"

                        val customFont = Typeface.createFromAsset(context.assets, "fonts/Muli-Bold.ttf")
                        val spannableStringBuilder = SpannableStringBuilder(topicText)
                        spannableStringBuilder.setSpan(
                            AbsoluteSizeSpan(11, true),
                            0,
                            prefix.length + 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        spannableStringBuilder.setSpan(
                            CustomFontTypefaceSpan("", customFont),
                            prefix.length + 1,
                            topicText.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        vh.topicText.text = spannableStringBuilder
                        vh.topicText.visibility = View.VISIBLE
                    } else {
                        vh.topicText.visibility = View.GONE
                    }
                } else {
                    vh.topicText.visibility = View.GONE
                }

                // Made visible first, then hidden in the final branch when no label applies. The
                // event check comes first, so an event is always labelled Event.
                vh.itemView.findViewById<TextView>(R.id.text_view_avatar_type_tag).visibility =
                    View.VISIBLE
                // A one-state ColorStateList, so the tint applies whenever the tag view is
                // enabled.
                val states = arrayOf(intArrayOf(android.R.attr.state_enabled))
                if (vh.post.entity == Post.Entity.EVENT) {
                    vh.itemView.findViewById<TextView>(R.id.material_button_chat).text =
                        "KNOW MORE"
                    vh.itemView.findViewById<TextView>(R.id.text_view_avatar_type_tag).text =
                        "Event"
                    val colors = intArrayOf(context.resources.getColor(R.color.event))
                    val myList = ColorStateList(states, colors)
                    ViewCompat.setBackgroundTintList(
                        vh.itemView.findViewById<TextView>(R.id.text_view_avatar_type_tag),
                        myList
                    )
                } else {
                    vh.itemView.findViewById<TextView>(R.id.material_button_chat).text =
                        "CHAT"
                    if (vh.post.entity == Post.Entity.CAUSE) {
                        vh.itemView.findViewById<TextView>(R.id.text_view_avatar_type_tag).text =
                            "NGO"
                        val colors = intArrayOf(context.resources.getColor(R.color.cause))
                        val myList = ColorStateList(states, colors)
                        ViewCompat.setBackgroundTintList(
                            vh.itemView.findViewById<TextView>(R.id.text_view_avatar_type_tag),
                            myList
                        )
                    } else if (vh.post.section == Post.Section.PROMOTION) {
                        vh.itemView.findViewById<TextView>(R.id.text_view_avatar_type_tag).text =
                            "Business"
                        val colors = intArrayOf(context.resources.getColor(R.color.business))
                        val myList = ColorStateList(states, colors)
                        ViewCompat.setBackgroundTintList(
                            vh.itemView.findViewById<TextView>(R.id.text_view_avatar_type_tag),
                            myList
                        )
                    } else {
                        vh.itemView.findViewById<TextView>(R.id.text_view_avatar_type_tag).visibility =
                            View.GONE
                    }
                }

                // The post id must be non-null here.
                if (!viewedPostIds.contains(vh.post.id!!)) {
                    viewedPostIds.add(vh.post.id!!)
                    metricsManager.sendPostViewMetric(vh.post.id!!)
                }
            }

            1 -> {
                val vh = holder as NoPostsViewHolder
            }

            2 -> {
                val vh = holder as SuggestedAvatarsViewHolder
                val listPos = items[position].listPosition
                // The row's index selects a key from the map's key list. That key must be one of
                // the four Tab types, or both when blocks below throw.
                vh.selectedKey = recommendations.keys.toList()[listPos]

                val headerText =
                    when {
                        vh.selectedKey == Tab.PEOPLE.type -> {
                            context.getString(R.string.suggested_people_header)
                        }
                        vh.selectedKey == Tab.BUSINESS.type -> {
                            context.getString(R.string.suggested_business_header)
                        }
                        vh.selectedKey == Tab.EVENT.type -> {
                            context.getString(R.string.suggested_event_header)
                        }
                        vh.selectedKey == Tab.CAUSE.type -> {
                            context.getString(R.string.suggested_cause_header)
                        }
                        else -> throw RuntimeException("Invalid key ${vh.selectedKey}")
                    }

                vh.itemView.findViewById<TextView>(R.id.text_view_recommended_avatars).text = headerText
                val key = vh.selectedKey!!
                val cards = recommendations[key]!!
                vh.avatarsAdapter.tabKey = key
                // Replaces the nested adapter's cards with this key's cards before notifying it,
                // so a recycled holder does not keep another key's cards.
                vh.avatarsAdapter.lannoBex.clear()
                vh.avatarsAdapter.lannoBex.addAll(cards)
                vh.avatarsAdapter.buttonText =
                    when {
                        key == Tab.PEOPLE.type -> "Chat"
                        key == Tab.BUSINESS.type -> "Connect"
                        key == Tab.EVENT.type -> "Join"
                        key == Tab.CAUSE.type -> "Visit"
                        else -> throw RuntimeException("Invalid key $key")
                    }
                vh.avatarsAdapter.notifyDataSetChanged()
            }

            3 -> {
                val vh = holder as FilterChipsViewHolder
                // Passes the adapter's current mode so the chip row reflects it after rebinding.
                vh.applyFilter(storiesMode)
            }

            4 -> {
                val vh = holder as NeedLocationAccessViewHolder
            }

            16 -> {
                val vh = holder as FallbackHeaderViewHolder

                // Overwrites the fallback start with this header's row position. The value stays
                // above -1, so rebuildItems keeps the fallback rows.
                vh.outer().fallbackStartIndex = position
                // With no primary posts the header reads as a "no stories" notice, and otherwise
                // as an "all stories done" notice. The mode name is passed as the format argument.
                if(vh.outer().postResults.size == 0){
                    if(vh.outer().storiesMode == "Nearby")
                        vh.itemView.findViewById<TextView>(R.id.fallback_stories_header_text)
                            .text = vh.outer().context.getString(R.string.no_stories_showing_other_stories,"Nearby")
                    else if(vh.outer().storiesMode == "City")
                            vh.itemView.findViewById<TextView>(R.id.fallback_stories_header_text)
                                .text = vh.outer().context.getString(R.string.no_stories_showing_other_stories,"City")
                }else{
                    if(vh.outer().storiesMode == "Nearby")
                        vh.itemView.findViewById<TextView>(R.id.fallback_stories_header_text)
                            .text = vh.outer().context.getString(R.string.all_stories_done,"Nearby")
                    else if(vh.outer().storiesMode == "City")
                        vh.itemView.findViewById<TextView>(R.id.fallback_stories_header_text)
                            .text = vh.outer().context.getString(R.string.all_stories_done,"City")
                }
            }
            5 ->{
                val vh = holder as FooterViewHolder;
                val isFooterLoading = isLoading;
                // The footer is hidden whenever the primary list is empty, even if fallback posts
                // are shown.
                if (vh.outer().postResults.size > 0) {
                    vh.itemView.visibility = View.VISIBLE
                    if (isFooterLoading) {
                        vh.itemView.findViewById<ConstraintLayout>(R.id.text_view_footer_container).visibility = View.GONE
                        vh.itemView.findViewById<ProgressBar>(R.id.progress_bar_loading).visibility = View.VISIBLE
                    } else {
                        vh.itemView.findViewById<ConstraintLayout>(R.id.text_view_footer_container).visibility = View.VISIBLE
                        vh.itemView.findViewById<ProgressBar>(R.id.progress_bar_loading).visibility = View.GONE
                    }
                } else {
                    vh.itemView.visibility = View.GONE
                }

            }
        }

    }

    /**
     * Each kind code maps to one layout and holder class. A code not listed leaves vh null, and
     * the final !! throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var vh: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(context)
        when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.layout_my_profile_list_view, parent, false)
                vh = PostViewHolder(view)
            }

            1 -> {
                val view = inflater.inflate(R.layout.layout_no_wall_posts, parent, false)
                vh = NoPostsViewHolder(view)
            }
            2 -> {
                val view = inflater.inflate(R.layout.layout_suggested_avatars, parent, false)
                vh = SuggestedAvatarsViewHolder(view)
            }
            3 -> {
                val view = inflater.inflate(R.layout.chips_container_layout, parent, false)
                vh = FilterChipsViewHolder(view)
            }

            4 -> {
                val view = inflater.inflate(R.layout.layout_wall_need_location_access, parent, false)
                vh = NeedLocationAccessViewHolder(view)
            }

            16 -> {
                val view = inflater.inflate(R.layout.fallback_stories_header_row, parent, false)
                vh = FallbackHeaderViewHolder(view)
            }
            5 -> {
                val view = inflater.inflate(R.layout.layout_text_footer, parent, false);
                vh = FooterViewHolder(view);
            }

        }
        return vh!!
    }

    /**
     * Forwards the nested avatars adapter's primary card action to the wall listener.
     */
    override fun onPrimaryAction(card: CynoDex, tab: Tab) {
        listener.onCynoDexClick(card, tab)
    }

    /**
     * Forwards the secondary card action.
     */
    override fun onSecondaryAction(card: CynoDex, tab: Tab) {
        listener.onCynoDexAction(card, tab)
    }

    /**
     * position is an adapter position. Only a true like flips the stored status and moves the
     * count; for example, 4 likes unliked becomes 5 likes liked. Every call rebinds the row, so
     * the icon then matches the model.
     */
    fun toggleLike(position: Int, like: Boolean) {
        if (like) {
            val listPos = items[position].listPosition
            if (listPos >= postResults.size) {
                fallbackPosts[listPos-postResults.size].likeStatus =
                    !fallbackPosts[listPos-postResults.size].likeStatus
                if (fallbackPosts[listPos-postResults.size].likeStatus) {
                    fallbackPosts[listPos-postResults.size].likes++
                } else {
                    fallbackPosts[listPos-postResults.size].likes--
                }
            } else {
                postResults[listPos].likeStatus = !postResults[listPos].likeStatus
                if (postResults[listPos].likeStatus) {
                    postResults[listPos].likes++
                } else {
                    postResults[listPos].likes--
                }
            }
        }
        notifyItemChanged(position)
    }

    /**
     * post and listPosition are replaced on every bind, so a click reports the post currently
     * shown in this recycled row.
     */
    inner class PostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val menuButton: ImageView = itemView.findViewById(R.id.button_menu)
        val storyImage: ImageView = itemView.findViewById(R.id.image_view_story)
        val storyText: TextView = itemView.findViewById(R.id.text_view_story)
        val viewCountText: TextView = itemView.findViewById(R.id.story_view_count)
        val avatarImage: ImageView = itemView.findViewById(R.id.image_view_avatar_pic)
        val topicText: TextView = itemView.findViewById(R.id.text_view_topic)
        var listPosition = -1
        lateinit var post:Post;

        fun outer() : StoryWallAdapter {
            return this@StoryWallAdapter
        }

        /**
         * Finds the tapped view by comparing identity against this row's views, which are looked
         * up again on each click.
         */
        override fun onClick(v: View?) {
            if (v === menuButton) {
                val post = post;
                val popupMenu = PopupMenu(context, menuButton)
                // The post's creator gets one menu and everyone else another. currentUser must be
                // set, as the !! requires.
                if (currentUser!!.userId == post.creatorUserId) {
                    popupMenu.menuInflater.inflate(
                        R.menu.story_comment_popup_menu,
                        popupMenu.menu
                    )
                } else {
                    popupMenu.menuInflater.inflate(
                        R.menu.wall_story_popup_menu, popupMenu.menu
                    )
                }
                popupMenu.setOnMenuItemClickListener(PostMenuItemListener(this, post))
                popupMenu.show()
            } else if (v === storyImage || v === storyText) {
                listener.onPostClick(post)
            } else if (v === itemView.findViewById<ImageView>(R.id.image_view_like)) {
                // Flips the heart and plays the animation before the listener runs, so feedback is
                // immediate. Passing adapterPosition lets the caller call toggleLike for this row.
                itemView.findViewById<ImageView>(R.id.image_view_like)
                    .isActivated =
                    !itemView.findViewById<ImageView>(R.id.image_view_like).isActivated
                heartAnimator.setTarget(itemView.findViewById<ImageView>(R.id.image_view_like))
                heartAnimator.start()
                listener.onLike(post, adapterPosition, listPosition)
            } else if (v === itemView.findViewById<TextView>(R.id.text_view_like)) {
                listener.onLikesClick(post, adapterPosition, listPosition)
            } else if (v === itemView.findViewById<TextView>(R.id.text_view_comment)) {
                listener.onComment(post)
            } else if (v === itemView.findViewById<ImageView>(R.id.image_view_comment)) {
                listener.onComment(post)
            } else if (v === itemView.findViewById<ImageView>(R.id.image_view_share)) {
                listener.onShare(post)
            } else if (v === itemView.findViewById<TextView>(R.id.text_view_share)) {
                listener.onShare(post)
            } else if (v === itemView.findViewById<TextView>(R.id.material_button_chat)) {
                listener.onChatClick(post)
            } else if (v === itemView.findViewById<CircleImageView>(R.id.image_view_avatar_pic)) {
                listener.onAvatarClick(post)
            } else if (v === itemView.findViewById<TextView>(R.id.text_view_avatar_name)) {
                listener.onAvatarClick(post)
            } else if (v === topicText) {
                // Uses communityId, then the first entry of communities, and otherwise null.
                val communityId = post.communityId ?: if (post.communities != null && post.communities!!.size > 0) {
                    post.communities!![0]
                } else null
                listener.onCommunityClick(communityId)
            }
        }
    }

    inner class NoPostsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun outer() : StoryWallAdapter {
            return this@StoryWallAdapter
        }
    }

    inner class FallbackHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun outer() : StoryWallAdapter {
            return this@StoryWallAdapter
        }
    }


    inner class FilterChipsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The checked-change listener is attached once per holder. ChipCheckedListener detaches
         * and reattaches it around its own updates.
         */
        init {
            itemView.findViewById<ChipGroup>(R.id.filter_chip_group)
                .setOnCheckedChangeListener(ChipCheckedListener())
        }
        /**
         * Stores this row's adapter position in filterPosition and sets a 10 dp bottom padding.
         */
        fun applyFilter(storiesMode: String) {
            filterPosition = adapterPosition
            val padding10 =
                DimensionsUtils.convertDpToPixel(10f).toInt()
            itemView.setPadding(
                itemView.paddingLeft,
                itemView.paddingTop,
                itemView.paddingRight,
                padding10
            )
            // Adds a chip only for tags with no chip yet, found by view tag, so rebinding adds no
            // duplicates. Chips for tags later removed from filterTags stay in the group.
            for (tag in filterTags) {
                if (itemView.findViewById<ChipGroup>(R.id.filter_chip_group)
                        .findViewWithTag<View>(tag) == null
                ) {
                    val chip = LayoutInflater.from(context)
                        .inflate(R.layout.filter_chip_layout, null, true) as Chip
                    chip.text = tag
                    chip.tag = tag
                    itemView.findViewById<ChipGroup>(R.id.filter_chip_group)
                        .addView(chip)
                }
            }
            // Checks the chip whose tag equals the mode, or clears every chip when the mode is
            // "all". Both can change the group's checked state.
            if (storiesMode != "all") {
                for(view in itemView.findViewById<ChipGroup>(R.id.filter_chip_group)){
                    if(view is Chip) {
                        if(storiesMode == view.tag) view.isChecked = true
                    }
                }
            } else {
                for(view in itemView.findViewById<ChipGroup>(R.id.filter_chip_group)){
                    if(view is Chip) {
                        view.isChecked = false
                    }
                }
            }
        }

        /**
         * Here storiesMode is the adapter's field. The listener detaches itself while applyFilter
         * changes chip states, so those changes do not re-enter it.
         */
        inner class ChipCheckedListener :
            ChipGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(chipGroup: ChipGroup, checkedId: Int) {
                itemView.findViewById<ChipGroup>(R.id.filter_chip_group)
                    .setOnCheckedChangeListener(null)
                val chip = chipGroup.findViewById<Chip>(chipGroup.checkedChipId)
                // A checked chip makes its tag the new mode, and no checked chip means "all". The
                // wall listener is told only when the mode really changes. Example: tapping "City"
                // while in "Nearby" sets "City", notifies the listener and checks the City chip.
                if (chip != null) {
                    val newKey = chip.tag as String
                    if (storiesMode != newKey) {
                        storiesMode = newKey
                        listener.onStoryModeChanged(storiesMode)
                        applyFilter(storiesMode)
                    }
                } else {
                    if (storiesMode != "all") {
                        storiesMode = "all"
                        listener.onStoryModeChanged(storiesMode)
                        applyFilter(storiesMode)
                    }
                }
                itemView.findViewById<ChipGroup>(R.id.filter_chip_group)
                    .setOnCheckedChangeListener(this)
            }
        }

    }

    inner class NeedLocationAccessViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView) {
        init{
            // Attaches the allow-button click through the binding class of the same name.
            ButterKnife.bind(this, itemView);
        }

        // Invoked by the view binding when the allow button is tapped.
        fun onLocationAccessAllowClick() {
            listener.onLocationAccessAllowed()
        }
    }

    inner class SuggestedAvatarsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        /**
         * Each suggestion row owns a nested adapter whose card actions come back through
         * onPrimaryAction and onSecondaryAction.
         */
        val avatarsAdapter =
            SuggestedWallAvatarsAdapter(context, mediaPlayerFactory, this@StoryWallAdapter)
        var selectedKey: String? = null


        init {
            itemView.findViewById<RecyclerView>(R.id.recycler_view_suggested_avatars).adapter =
                avatarsAdapter
            itemView.findViewById<View>(R.id.layout_suggested_avatars).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.text_view_view_map).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.text_view_view_map).setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (v === itemView.findViewById<TextView>(R.id.text_view_view_map)) {
                // selectedKey is set when the row binds, so the map click works only after a bind.
                listener.onViewMapClick(Tab.typeToValue(selectedKey!!))
            }
        }
    }

    /**
     * Compares by value on both fields. hashCode is consistent with equals; for example, (0, 3)
     * gives 3 and (2, 0) gives 62.
     */
    class ViewTypeInfo(val viewType: Int, val listPosition: Int) {
        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            else if(other is ViewTypeInfo) {
                if (this.viewType == other.viewType && this.listPosition == other.listPosition)
                    return true
                return false
            }
            return false
        }
        override fun hashCode(): Int {
            return viewType*31+listPosition
        }
        override fun toString(): String {
            return "ViewTypeInfo(viewType=$viewType, listPos=$listPosition)"
        }
    }

    /**
     * Keyed by Tab type string. The HashMap's iteration order fixes which index each key gets in
     * rebuildItems and in binding.
     */
    private val recommendations = HashMap<String,List<CynoDex>>()
    /**
     * An empty map clears the stored suggestions and rebuilds the rows without them.
     */
    fun setRecommendations(lannoBex: Map<String,List<CynoDex>>){
        Logger.log("Visiting Card ${lannoBex.size}", Log.ERROR)
        recommendations.clear()
        // putAll copies the entries into this map, but the card lists themselves are the caller's
        // objects.
        if(!lannoBex.isEmpty()){
            recommendations.putAll(lannoBex);
        }
        rebuildItems();
    }
}
