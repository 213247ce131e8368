/*
 * Lists a story's comments, or a single placeholder row that reads as loading while comments is
 * null and as no comments when the list is empty. Each comment row shows the author's name in bold
 * and tappable ahead of the message, the author's picture, a relative posting time and a menu icon
 * that appears only for the comment's author or the admin. Taps on the picture or the name go to
 * CommentListActionsListener.onCommentClick, while the menu icon gets a CommentMenuClickListener
 * that routes deletion to onCommentDelete. comments, currentUserId and adminUserId are plain
 * properties, so callers must notify the adapter after changing them.
 */
package story.comments

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.links.DateParser
import app.timeago.TimeAgoFormatter
import de.hdodenhof.circleimageview.CircleImageView
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import mobi.dalmetix.app.domain.models.Comment

class CommentAdapter(
    internal val context: Context,
    internal val commentListActionsListener: CommentListActionsListener,
    private val mediaPlayerFactory: MediaPlayerFactory,
    private var defaultImageRes: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null means still loading and empty means no comments; both produce one placeholder row.
     */
    var comments: List<Comment>? = null
    var currentUserId: String? = null
    var adminUserId: String? = null
    /**
     * Example: 5 comments give 5 rows, while null or empty gives 1 placeholder row.
     */
    override fun getItemCount(): Int {
        return if (comments != null && comments!!.isNotEmpty()) {
            comments!!.size
        } else {
            1
        }
    }

    /**
     * The type depends only on the list's state, so every row shares one type and position is not
     * consulted.
     */
    override fun getItemViewType(position: Int): Int {
        if (comments == null) {
            return VIEW_TYPE_EMPTY
        }
        return if (comments!!.isNotEmpty()) VIEW_TYPE_REVIEW else VIEW_TYPE_EMPTY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_REVIEW -> {
                val commentHolder = holder as CommentHolder
                // Positions index the list directly because there is no header row.
                val comment = comments!![position]
                commentHolder.comment = comment
                var comText: SpannableString
                if (comment.userName != null) {
                    // The two spaces separate name and message; the spans cover the name plus both
                    // spaces, so for "Ann" they run from 0 to 5.
                    comText = SpannableString(comment.userName + "  " + comment.message)
                    comText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        comment.userName!!.length + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // ClickableSpan reacts to taps only when the TextView has a link movement
                    // method.
                    comText.setSpan(
                        commentHolder.CommentAuthorSpan(comment),
                        0,
                        comment.userName!!.length + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    // Without a user name the text is the plain message with no tappable region.
                    comText= SpannableString(comment.message)
                }


                // Set the text and move on!
                commentHolder.itemView.findViewById<TextView>(ViewIds.text_view_comment).text = comText
                val picture = comment.picture
                if(picture!=null){
                    // The player must be an OpenableMediaPlayer or the cast throws; its
                    // thumbnailUrl is loaded into the round profile image.
                    val player = mediaPlayerFactory.getPlayer(picture) as OpenableMediaPlayer
                    player.loadUrlImage(context,commentHolder.itemView.findViewById<CircleImageView>(ViewIds.image_profile),player.thumbnailUrl)
                }else{
                    commentHolder.itemView.findViewById<CircleImageView>(ViewIds.image_profile).setImageResource(defaultImageRes)

                }

                // Calculate and format the time ago text
                val date = DateParser.parse(comment.createTime)
                // A new formatter is built on every bind.
                val timeAgoFormatter = TimeAgoFormatter(context)
                val timeAgo = timeAgoFormatter.getTimeAgo(date.time)
                commentHolder.itemView.findViewById<TextView>(ViewIds.text_view_posted_time).setText(timeAgo)
                // The menu is only shown to the comment's author or the admin
                if (currentUserId != comment.userID && (currentUserId == null || currentUserId != adminUserId))
                {
                    // INVISIBLE keeps the icon's space in the layout so rows stay aligned; e.g.
                    // viewer "u1", author "u2" and admin "u1" leaves the icon visible.
                    commentHolder.itemView.findViewById<ImageView>(ViewIds.image_view_menu).visibility = View.INVISIBLE
                } else {
                    commentHolder.itemView.findViewById<ImageView>(ViewIds.image_view_menu).visibility = View.VISIBLE
                }
                // The listener captures position and comment at bind time, and each rebind
                // replaces it with fresh values.
                commentHolder.itemView.findViewById<ImageView>(ViewIds.image_view_menu).setOnClickListener(CommentMenuClickListener(commentHolder,position,comment))
            }
            VIEW_TYPE_EMPTY -> {
                val emptyHolder = holder as NoCommentsHolder
                // Distinguishes loading from an empty result using the same null-versus-empty rule
                // as getItemCount.
                if (comments == null) {
                    emptyHolder.itemView.findViewById<TextView>(ViewIds.tv_reviews).text =
                        emptyHolder.context.getString(R.string.message_loading)
                } else {
                    emptyHolder.itemView.findViewById<TextView>(ViewIds.tv_reviews).text =
                        emptyHolder.context.getString(R.string.no_comments)
                }
            }
        }
    }

    /**
     * An unknown viewType leaves holder null and the final !! throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(context)
        when (viewType) {
            VIEW_TYPE_EMPTY -> {
                val emptyHolder = NoCommentsHolder(
                    context,
                    inflater.inflate(R.layout.layout_no_reviews, parent, false)
                )
                holder = emptyHolder
            }
            VIEW_TYPE_REVIEW -> {
                val compHolder = CommentHolder(
                    inflater.inflate(
                        R.layout.layout_comment_item, parent, false
                    )
                )
                holder = compHolder
            }
        }
        return holder!!
    }

    /**
     * Carries a Context so the bind step can look up the placeholder strings.
     */
    inner class NoCommentsHolder(val context: Context, itemView: View) :
        RecyclerView.ViewHolder(itemView)

    /**
     * comment is assigned on every bind before the row is shown, so clicks always use the current
     * row's comment.
     */
    inner class CommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        lateinit var comment: Comment
        override fun onClick(v: View) {
            if (v.id == R.id.image_profile) {
                commentListActionsListener.onCommentClick(comment)
            }
        }

        /**
         * Gives CommentMenuClickListener access to the outer adapter's context and listener.
         */
        internal val adapter: CommentAdapter
            get() = this@CommentAdapter

        /**
         * Makes the bolded author name tappable without the default link underline.
         */
        inner class CommentAuthorSpan(private val comment: Comment) : ClickableSpan() {
            override fun onClick(widget: View) {
                commentListActionsListener.onCommentClick(comment)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        /**
         * The picture's click listener is registered once per holder, while the comment it reports
         * changes on each bind.
         */
        init {
            itemView.findViewById<CircleImageView>(ViewIds.image_profile).setOnClickListener(this)
        }

    }


    interface CommentListActionsListener {
        fun onCommentClick(comment: Comment?)
        fun onCommentDelete(position: Int, comment: Comment?)
    }

    /**
     * Only distinctness matters for these view types.
     */
    companion object {
        private const val VIEW_TYPE_REVIEW = 0
        private const val VIEW_TYPE_EMPTY = 2
    }
}
