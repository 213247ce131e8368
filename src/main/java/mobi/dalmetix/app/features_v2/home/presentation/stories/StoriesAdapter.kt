/*
 * Shows a row of story groups led by a fixed add entry, with a placeholder when there are none.
 * Position 0 is always the header; with groups, position n binds postGroups[n - 1], and with none,
 * position 1 shows a message chosen by the tab's ordinal. Story rows draw the first post's
 * thumbnail or background colour, the creator's picture, and a dashed ring split by post count.
 * The _ViewBinding classes wire clicks: the header calls onAddStoryClick, and a story image calls
 * onStoryClick with the whole list and the group's index.
 */
package mobi.dalmetix.app.features_v2.home.presentation.stories

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import app.ViewIds
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.image.MediaImageLoader

import de.hdodenhof.circleimageview.CircleImageView

import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.Tab

import app.log.Logger

class StoriesAdapter(
    private val context: Context,
    var tab: Tab,
    private val mediaPlayerFactory: MediaPlayerFactory,
    val listener: StoryActionListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read from position 1 onward and replaced wholesale by setDetails.
     */
    var postGroups: MutableList<PostSearchResult.PostGroup> = mutableListOf()

    /** Shows the given stories for a tab. */
    fun setDetails(tab: Tab, postGroups: List<PostSearchResult.PostGroup>) {
        // Only swaps the tab and a copy of the list; nothing here notifies RecyclerView, so a
        // redraw depends on the caller.
        this.tab = tab
        this.postGroups = postGroups.toMutableList()
    }
    override fun getItemCount(): Int {
        // Three groups give 4 rows, the header plus three; an empty list gives 2, the header and
        // the placeholder.
        return if (postGroups.isNotEmpty()) {
            postGroups.size + 1
        } else {
            2
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is the header, 1 a story group and 2 the placeholder, and onCreateViewHolder and
        // onBindViewHolder switch on the same codes.
        return when {
            position == 0 -> {
                0
            }
            postGroups.size == 0 -> {
                2
            }
            else -> 1 // Stories available
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (i) {
            0 -> StoriesMyItemHolder(inflater.inflate(R.layout.layout_story_home_add_item, viewGroup, false))
            1 -> {
                StoriesItemHolder(inflater.inflate(R.layout.layout_story_home_item, viewGroup, false))
            }
            2 -> {
                NoStoriesHolder(inflater.inflate(R.layout.layout_no_stories, viewGroup, false))
            }
            else -> {
                // Only a view type outside 0 to 2 reaches this, and getItemViewType returns none.
                throw NullPointerException()
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        Logger.log("Stories Adapter viewType " + getItemViewType(i), Log.ERROR)
        when (getItemViewType(i)) {
            0 -> {

                val holder = viewHolder as StoriesMyItemHolder

                // tabs at ordinal 1 and 3 show stories, the others posts
                when (holder.outer.tab.ordinal) {
                    1, 3 -> {
                        (holder.itemView.findViewById(ViewIds.text_view_add_story) as TextView).text = "My Stories"
                    }
                    else -> {
                        (holder.itemView.findViewById(ViewIds.text_view_add_story) as TextView).text = "My Posts"
                    }
                }
            }
            1 -> {
                val holder = viewHolder as StoriesItemHolder
                // Shifts past the header, so position 3 binds postGroups[2]. The stored index is
                // what the click binding passes to onStoryClick.
                holder.storyPosition = i - 1
                holder.postGroup = holder.outer.postGroups[holder.storyPosition]
                (holder.itemView.findViewById(ViewIds.text_view_story_title) as TextView).text =
                    holder.postGroup.category

                // Only a group's first post is shown, so each group needs at least one post, and a
                // non-text post at least one media item. Color.parseColor throws
                // IllegalArgumentException for an unrecognised colour string.
                when (holder.postGroup.posts[0].postType) {
                    "text" -> {
                        (holder.itemView.findViewById(ViewIds.image_story) as CircleImageView)
                            .setCircleBackgroundColor(Color.parseColor(holder.postGroup.posts[0].backgroundColor))
                    }
                    else -> {
                        val player = holder.outer.mediaPlayerFactory.createPlayer(holder.postGroup.posts[0].mediaList[0]) as MediaImageLoader
                        player.loadThumbnail(
                            holder.outer.context,
                            holder.itemView.findViewById(ViewIds.image_story) as CircleImageView,
                            R.drawable.default_media
                        )
                    }
                }

                Logger.log("creator pic ${holder.postGroup.posts[0].creatorPic}", Log.ERROR)
                // Without a creator picture the profile image is set to the empty avatar, so a
                // reused row does not keep another group's picture.
                if (holder.postGroup.posts[0].creatorPic != null) {
                    val creatorPic = holder.outer.mediaPlayerFactory.createPlayer(holder.postGroup.posts[0].creatorPic!!) as MediaImageLoader
                    creatorPic.loadThumbnail(
                        holder.outer.context,
                        holder.itemView.findViewById(ViewIds.image_profile) as CircleImageView,
                        R.drawable.default_media
                    )
                } else {
                    (holder.itemView.findViewById(ViewIds.image_profile) as CircleImageView)
                        .setImageResource(R.drawable.ic_avatar_empty_pic)
                }

                // Density times 160, truncated to a whole number: 320 at density 2.
                var dpValue: Float =
                    context.resources.displayMetrics.density.let { (it * 160f).toInt().toFloat() }

                var color: Int =
                    context.resources.getColor(R.color.home_story_border_color)
                // Treats that value as dp and converts it to pixels, so at density 2 it becomes
                // 640.
                var strokeDP: Float =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, dpValue,
                        context.resources.displayMetrics
                    )


                var gap: Float = 0f

                // Several posts split the length into dashes with 10 px gaps; 4 posts at density 2
                // give 640 / 4 = 160.
                if (holder.postGroup.posts.size > 1) {
                    gap = 10f
                    strokeDP /= holder.postGroup.posts.size.toFloat()
                }

                ((holder.itemView.findViewById(ViewIds.image_story) as ImageView)
                    .getBackground().mutate() as GradientDrawable).apply {
                        // The stroke is 5 px wide, and the dash length is divided by densityDpi /
                        // 160, which is the density. With four posts that gives 160 / 2 - 10 = 70,
                        // while a single post gets 640 / 2 = 320 with no gap, an unbroken ring.
                        // The mutate() call keeps this change off other views sharing the same
                        // background state.
                        setStroke(
                            5,
                            color,
                            (strokeDP / (context.resources.displayMetrics.densityDpi.toFloat() / 160) - gap),
                            gap
                        )
                    }
            }
            2 -> {
                val holder = viewHolder as NoStoriesHolder

                // Uses the same ordinals as the header: 1 gives the stories message, 3 the
                // promotions one, and anything else the posts one.
                when (tab.ordinal) {
                    1 -> {
                        (holder.itemView.findViewById(ViewIds.tv_stories) as TextView).text =
                            context.getString(R.string.no_stories_around)
                    }
                    3 -> {
                        (holder.itemView.findViewById(ViewIds.tv_stories) as TextView).text =
                            context.getString(R.string.no_promotions_around)
                    }
                    else -> {
                        (holder.itemView.findViewById(ViewIds.tv_stories) as TextView).text =
                            context.getString(R.string.no_posts_around)
                    }
                }
            }
        }
    }

    /**
     * Both callbacks are fired from the _ViewBinding classes, onAddStoryClick by the header image
     * and onStoryClick by a story image.
     */
    interface StoryActionListener {
        fun onAddStoryClick()
        fun onStoryClick(postGroups: MutableList<PostSearchResult.PostGroup>, position: Int)
    }

    /**
     * Carries only outer; ButterKnife.bind builds the binding that wires the add-story tap.
     */
    inner class StoriesMyItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val outer: StoriesAdapter = this@StoriesAdapter

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Has no binding, as the placeholder handles no clicks.
     */
    inner class NoStoriesHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class StoriesItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Gives the binding class access to the adapter's listener and current postGroups.
         */
        val outer: StoriesAdapter
        /**
         * Index into postGroups, one less than the adapter position; set on every bind.
         */
        var storyPosition: Int = 0
        /**
         * Set on every bind of a story row; reading it before the first bind throws.
         */
        lateinit var postGroup: PostSearchResult.PostGroup

        init {
            outer = this@StoriesAdapter
            ButterKnife.bind(this, itemView)
        }
    }
}
