/*
 * Builds the cause-detail screen as one RecyclerView list: a header with the cause's info, a
 * stories header, rows of three story tiles, the user's own review, a reviews header and then the
 * other reviews. getItemCount and getItemViewType derive this layout from the sizes of stories and
 * reviews. onCreateViewHolder and onBindViewHolder map each view type to an inner holder, and
 * every holder reads the adapter's shared fields (cause, community, myReview, stories, reviews,
 * distance) at bind time. Holders act through CauseDetailsListener, by casting context to
 * CauseDetailsActivity, or by changing adapter state and calling notifyDataSetChanged. The
 * header's bind fills the link fields that its onMoreInfoClick later passes on, so the header must
 * be bound before that button works.
 */
package mobi.dalmetix.app.features_v2.causedetails.presentation.adapter

import android.util.Log

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.borjabravo.readmoretextview.ReadMoreTextView
import com.google.common.base.Strings
import app.log.Logger
import app.media.service.MediaService
import app.image.MediaImageLoader
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import mobi.dalmetix.app.domain.abstractions.mediaplayer.ImageMediaPlayer
import app.data.util.AvatarUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Phone
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.Review
import mobi.dalmetix.app.features_v2.causedetails.presentation.CauseDetailsActivity
import mobi.dalmetix.app.features_v2.causedetails.presentation.CausePresenterImpl
import mobi.dalmetix.app.features_v2.causedetails.presentation.MoreInfoDetailFragment
import mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCauseActivity
import app.links.dialPhone
import app.links.openUrl
import mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity

/**
 * Keeps the screen's data in mutable fields that the inner holders read whenever they bind.
 * showingStories is flipped by the stories header's icons. canEditCause only decides whether the
 * owner sees the edit button in the header.
 */
class CauseDetailsAdapter(
    val context: Context,
    val listener: CauseDetailsListener,
    val fragmentManager: FragmentManager,
    val mediaManager: MediaService,
    val mediaPlayerFactory: MediaPlayerFactory,
    val causeUtil: AvatarUtil,
    var showingStories: Boolean,
    var stories: ArrayList<Post>,
    val canEditCause: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    EmptyReviewViewHolder.EmptyReviewClickListener {

    /**
     * View type ids returned by getItemViewType. MY_STORIES is used for both the stories header
     * and the reviews header. EMPTY_REVIEWS is used for both the empty-stories row and the
     * empty-reviews row, and showEmptyState tells them apart by position. The values of MY_STORIES
     * and GRID_IMAGES are also used as positions in the holders' arithmetic, so changing them
     * shifts that math.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val MY_STORIES = 1
        private const val GRID_IMAGES = 2
        private const val LIST_ITEM = 3
        private const val MY_REVIEW = 4
        private const val OTHER_REVIEWS = 5
        private const val EMPTY_REVIEWS = 6
    }

    /**
     * Assigning cause, community, distance or reviews only stores the value. Nothing here calls
     * notify, so the caller must refresh the list after a change.
     */
    var cause: Cause? = null
        set(cause) {
            field = cause
        }
    var community: Community? = null
        set(community) {
            field = community
        }
    /**
     * A null myReview makes MyReviewViewHolder show the add-review form. A review shows either the
     * read-only view or, when isEditingMyReview is true, the prefilled edit form.
     */
    var myReview: Review? = null
    var isEditingMyReview: Boolean = false
    /**
     * The header's bind reads this with !!, so it must not be null by then. A blank value leaves
     * the distance text view untouched.
     */
    var distance: String? = ""
        set(distance) {
            field = distance
        }
    /**
     * The size of this list feeds getItemCount and the index arithmetic in ReviewsHolder. An empty
     * list still yields one row, the empty-state row.
     */
    var reviews: List<Review> = ArrayList<Review>()
        set(reviews) {
            field = reviews
        }

    /**
     * The header's bind fills these four fields only when the cause has the matching value, and
     * onMoreInfoClick passes them to MoreInfoDetailFragment. A value left from an earlier cause
     * stays when a newer cause lacks it.
     */
    var websiteUrl: String? = ""
    var emailAddress: String? = ""
    var extraInfoUrl: String? = ""
    var extraInfoLink: String? = ""

    /**
     * The row count is story rows + 4 + max(1, reviews.size). The four fixed rows are the header,
     * the stories header, my review and the reviews header. Example: 7 stories and 2 reviews give
     * 3 + 4 + 2 = 9 rows.
     */
    override fun getItemCount(): Int {
        val count = 1
        // Story rows are ceil(stories.size / 3): 7 stories give 7/3 = 2, plus 1 for the remainder,
        // so 3 rows. An empty list still counts 1 row, which holds the empty-stories state.
        val storyCardrow =
            if (stories.size == 0) 1 else stories.size / 3 + (if (stories.size % 3 > 0) 1 else 0)
        // header, stories header, story rows, my review, reviews header, reviews (or empty state)
        val count1 = storyCardrow + 2 + count + count + (if (reviews.isEmpty()) count else reviews.size)
        Logger.log("ItemCount $count1", Log.ERROR)
        return count1
    }

    /**
     * Must stay in step with getItemCount. With 7 stories and 2 reviews the positions are: 0
     * header, 1 stories header, 2–4 grid rows, 5 my review, 6 reviews header, 7–8 reviews. With no
     * stories the positions are: 2 empty-stories row, 3 my review, 4 reviews header, 5 a review or
     * the empty state.
     */
    override fun getItemViewType(position: Int): Int {
        val storyCardrow =
            if (stories.size == 0) 1 else stories.size / 3 + (if (stories.size % 3 > 0) 1 else 0)
        Logger.log("getItemViewType " + storyCardrow + " " + "Position " + position, Log.ERROR)
        return when {
            position == 0 -> TYPE_HEADER
            position == 1 -> MY_STORIES
            // The story rows occupy positions 2 through storyCardrow + 1. When the list is empty,
            // its single row gets EMPTY_REVIEWS instead of a grid row.
            2 <= position && (storyCardrow + 1) >= position -> {
                Logger.log("position $position", Log.ERROR)
                if (stories.size == 0) EMPTY_REVIEWS else GRID_IMAGES
            }
            // My review comes right after the last story row. The row after it reuses the
            // MY_STORIES header type, and MyStoriesViewHolder titles that row as reviews.
            position == storyCardrow + 2 -> MY_REVIEW
            position == storyCardrow + 3 -> MY_STORIES

            else -> if (!reviews.isEmpty()) OTHER_REVIEWS else EMPTY_REVIEWS
        }
    }

    /**
     * Called back by EmptyReviewViewHolder and forwarded to the host as a request to add a review.
     */
    override fun onEmptyReviewClick() {
        listener.onAddReviewRequested();
    }

    /**
     * Implemented by the host screen. onStoryDeleteRequested receives the story together with its
     * index in stories, which the grid holder reads from the card's tag.
     */
    interface CauseDetailsListener {
        fun onMoreRequested()
        fun onStoryDeleteRequested(post: Post, position: Int)
        fun onReviewClicked(review: Review)
        fun onAddReviewRequested()
    }

    /**
     * The type is recomputed from position, so each cast below relies on onCreateViewHolder having
     * built the matching holder class for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> (holder as CauseDetailsViewHolder).bind()
            MY_STORIES -> (holder as MyStoriesViewHolder).bind(position)
            GRID_IMAGES -> {
                Logger.log("Binding Grid Stories ", Log.ERROR)
                (holder as StoryImagesGridView).bind(position)
            }
            LIST_ITEM -> {
                Logger.log("Binding List Stories", Log.ERROR)
                (holder as ListStoriesViewHolder).bind()
            }
            MY_REVIEW -> (holder as MyReviewViewHolder).bind()
            OTHER_REVIEWS -> {
                (holder as ReviewsHolder).bind(position)
            }

            // The nullable cast yields null when the extras lack "is_my_cause", so the empty-state
            // holder gets null rather than a crash.
            EMPTY_REVIEWS -> (holder as EmptyReviewViewHolder).showEmptyState(
                position,
                cause?.extras?.get("is_my_cause") as Boolean?
            )
        }
    }

    /**
     * An unknown view type makes the when return null, and the trailing !! then throws
     * NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_HEADER -> CauseDetailsViewHolder(
                inflater.inflate(
                    R.layout.layout_cause_avatar_details,
                    parent,
                    false
                )
            )
            GRID_IMAGES -> StoryImagesGridView(
                inflater.inflate(
                    R.layout.layout_my_profile_grid_view,
                    parent,
                    false
                )
            )
            MY_STORIES -> MyStoriesViewHolder(
                inflater.inflate(
                    R.layout.layout_my_profile_my_stories_row,
                    parent,
                    false
                )
            )
            LIST_ITEM -> ListStoriesViewHolder(
                inflater.inflate(
                    R.layout.layout_my_profile_list_view,
                    parent,
                    false
                )
            )
            OTHER_REVIEWS -> ReviewsHolder(inflater.inflate(R.layout.layout_review_item, parent, false))
            MY_REVIEW -> MyReviewViewHolder(inflater.inflate(R.layout.layout_myreview, parent, false))
            EMPTY_REVIEWS -> EmptyReviewViewHolder(context, inflater.inflate(R.layout.layout_no_reviews, parent, false), this)

            else -> null
        }!!
    }

    inner class CauseDetailsViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.image_view_timings_arrow) internal lateinit var timimgs: ImageView

        @BindView(R.id.text_view_avatar_title) internal lateinit var causeTitle: TextView

        @BindView(R.id.text_view_rating) internal lateinit var averageRatingTextView: TextView

        @BindView(R.id.text_view_avatar_category) internal lateinit var causeCategory: TextView

        @BindView(R.id.text_view_community_name) internal lateinit var communityName: TextView

        @BindView(R.id.text_view_sub_categories) internal lateinit var subCategories: TextView

        @BindView(R.id.text_view_distance) internal lateinit var distance: TextView

        @BindView(R.id.text_view_description) internal lateinit var causeDescription: ReadMoreTextView

        @BindView(R.id.text_view_reviews_count) internal lateinit var tvReviewsCount: TextView

        @BindView(R.id.image_view_has_donate_link) internal lateinit var donateLogo: ImageView

        @BindView(R.id.text_view_follow) internal lateinit var causeFollow: TextView

        @BindView(R.id.text_view_address) internal lateinit var address: TextView

        @BindView(R.id.layout_actions) internal lateinit var layoutActions: LinearLayout

        @BindView(R.id.text_view_more_info) internal lateinit var moreInfo: TextView

        @BindView(R.id.expandable_timings) internal lateinit var expandableTimings: TextView

        @BindView(R.id.expandable_location) internal lateinit var expandableLocation: TextView

        @BindView(R.id.linear_available) internal lateinit var linearAvailable: LinearLayout

        @BindView(R.id.current_day_time) internal lateinit var currentDayTime: TextView

        @BindView(R.id.tv_available_now) internal lateinit var tv_available_now: TextView


        init {
            ButterKnife.bind(this, itemView)
        }


        /**
         * When cause is set, its secondaryCategories, subCategories, availabilities, contactInfo,
         * additionalInfo, noOfReviews and "is_my_cause" extra are read with !! or a hard cast, so
         * a missing value throws. The distance line at the end runs even when there is no cause.
         */
        fun bind() {
            if (cause != null) {
                causeTitle.text = cause!!.name
                // The community line appears only when the name is non-blank, formatted through
                // R.string.append_circle_text. Otherwise the line is removed with GONE.
                if (community != null && community?.name != null && community?.name!!.trim().isNotEmpty()) {
                    communityName.text = context.getString(R.string.append_circle_text, community?.name)
                    communityName.visibility = View.VISIBLE
                } else {
                    communityName.visibility = View.GONE
                }
                // The primary category comes first and each secondary category is appended with ",
                // ". For example, "Food" with ["Health", "Shelter"] gives "Food, Health, Shelter".
                var categories = cause!!.category
                for (category in cause!!.secondaryCategories!!) {
                    categories = categories + ", $category"
                }
                causeCategory.text = categories

                var subCategoryStbuilder = ""
                // The separator is added after every item except the last, found by comparing the
                // counter i to size - 1. For example, ["A", "B"] gives "A, B", and an empty list
                // gives "".
                var i = 0
                for (subCat in cause!!.subCategories!!) {
                    subCategoryStbuilder = subCategoryStbuilder + subCat
                    if (i != cause!!.subCategories!!.size - 1) {
                        subCategoryStbuilder = subCategoryStbuilder + ", "

                    }
                    i++
                }
                subCategories.text = subCategoryStbuilder

                var phoneNumber = ""
                var description = ""
                // The trim length is the shorter of 150 and the description length, so a short
                // description is not cut. The description is followed by a newline so the phone
                // line starts on its own line.
                if (!cause!!.description.isNullOrEmpty()) {
                    if (cause!!.description!!.length > 150) {
                        causeDescription.setTrimLength(150)
                    } else {
                        causeDescription.setTrimLength(cause!!.description!!.length)
                    }
                    causeDescription.setTrimMode(1)
                    description = cause!!.description + "\n"
                } else {
                    causeDescription.setTrimMode(0)
                }

                // The phone text joins the first "primary" phone and the first "alternate" phone,
                // each as countryCode followed by number and separated by ", ". With no primary
                // phone the text starts with ", ".
                if (cause!!.contactInfo != null && cause!!.phones != null && cause!!.phones!!.size > 0) {
                    val primaryPhones = cause!!.findPhonesByType("primary") as ArrayList<Phone>
                    if (primaryPhones.size > 0) {
                        phoneNumber =
                            primaryPhones[0].countryCode + primaryPhones[0].number.toString()
                    }
                    val secondaryPhones = cause!!.findPhonesByType("alternate") as ArrayList<Phone>
                    if (secondaryPhones.size > 0) {
                        phoneNumber = phoneNumber + ", " + secondaryPhones[0].countryCode +
                            secondaryPhones[0].number.toString()
                    }
                }
                // beforelen marks where the phone line begins, so the bold span covers only that
                // line and the description keeps normal weight. The phone line is appended even
                // when phoneNumber is empty.
                val builder =
                    SpannableStringBuilder().append(description)
                val boldSpan = StyleSpan(Typeface.BOLD)
                val beforelen = builder.length
                builder.append("\n" + context.getString(
                    R.string.phone_number,
                    phoneNumber
                ))
                builder.setSpan(
                    boldSpan,
                    beforelen,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.append("\n")
                causeDescription.text = builder
                // contactInfo!! throws here when contactInfo is null, even though the phone check
                // above allowed a null.
                if (cause!!.contactInfo!!.url != null)
                    websiteUrl = cause!!.contactInfo!!.url.toString()
                if (cause!!.contactInfo != null && cause!!.contactInfo!!.emailId != null)
                    emailAddress = cause!!.contactInfo!!.emailId
                if (cause!!.additionalInfo!!.givingTuesdayUrl != null)
                    extraInfoLink = cause!!.additionalInfo!!.givingTuesdayUrl
                if (cause!!.additionalInfo!!.guideStarUrl != null)
                    extraInfoUrl = cause!!.additionalInfo!!.guideStarUrl
                if (!websiteUrl.equals("") || !emailAddress.equals("") || !extraInfoLink.equals("") || !extraInfoUrl.equals(
                        ""
                    )
                ) {
                    moreInfo.visibility = View.VISIBLE
                }
                // A cause with zero reviews skips the average, so no division by zero happens. The
                // rating text then keeps whatever the layout shows.
                val avg = cause!!.noOfReviews!!
                if (avg > 0){
                    val average = cause!!.totalRatingsScore!!.div(avg)
                    averageRatingTextView.text = String.format("%.1f", average)
                }
                // The summary line comes from causeUtil. When the cause is open all day, the
                // "always available" text is used; otherwise the line shows the open and close
                // times of the current slot.
                val timings = causeUtil.getCurrentAvailability(cause!!.availabilities)
                if (timings != null && timings.enabled){
                    if (timings.isAllAvailable()){
                        tv_available_now.text = context.getString(R.string.title_avatar_details_always_available)
                    }else{
                        currentDayTime.text = timings.openTime + " - " + timings.closeTime
                    }
                }else {
                    //show -- Not Available - in the place of available_now by hiding the availability view
                    tv_available_now.visibility = View.GONE
                    currentDayTime.text = context.getString(R.string.title_avatar_details_not_available_now)
                }

                // In the all-available branch currentDayTime is not set here. If it is still
                // empty, the label switches to "Always available" and the availability row is
                // hidden.
                if (currentDayTime.text.isEmpty()) {
                    tv_available_now.text = "Always available"
                    linearAvailable.visibility = View.GONE
                }
                // Expandable timings view -- single view containing concatinated values
                val avail = cause!!.availabilities!!
                val builderTimings = StringBuilder()
                var start = 0
                var end = 0
                for (currentDayAvailability in avail) {
                    if (currentDayAvailability.day.equals("All", true) && currentDayAvailability.enabled) {
                        builderTimings.append("Always Available")
                        break
                    } else {
                        // Today's name comes from the default locale, so it must match the stored
                        // day string, ignoring case, for today's line to be found.
                        val current =
                            Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
                        if (currentDayAvailability.day.equals(current, true)) {
                            start = builderTimings.length
                            builderTimings.append(currentDayAvailability.day.subSequence(0, 3).toString() + " : ")
                            var startTime = ""
                            if (currentDayAvailability.enabled) {
                                try {
                                    // The current time is formatted and then re-parsed with the
                                    // same "h:mm a" pattern, so all three Dates fall on the same
                                    // date and only the clock times are compared. For example, at
                                    // 2:30 PM against 9:00 AM to 5:00 PM, today's line shows the
                                    // hours; at 6:00 PM it shows "Not Available".
                                    val sdf = SimpleDateFormat("h:mm a", Locale.ENGLISH)
                                    val now = Date()
                                    val currentTime = sdf.format(now)
                                    // Lowercase am and pm are upper-cased so a value like "9:00
                                    // am" parses under the English AM/PM pattern.
                                    val openingTime =
                                        currentDayAvailability.openTime.replace("am", "AM", false).replace("pm", "PM", false)
                                    val closingTime = currentDayAvailability.closeTime.replace("am", "AM", false)
                                        .replace("pm", "PM", false)
                                    val systemTime = sdf.parse(currentTime)
                                    val timeStartObj = sdf.parse(openingTime)
                                    val timeEndObj = sdf.parse(closingTime)
                                    Logger.log("Now $now Start $timeStartObj End $timeEndObj", Log.ERROR)
                                    // Both bounds are inclusive, so the exact opening or closing
                                    // minute counts as open.
                                    if (systemTime.compareTo(timeStartObj) >= 0 && systemTime.compareTo(
                                            timeEndObj
                                        ) <= 0
                                    ) {
                                        startTime =
                                            currentDayAvailability.openTime + " - " + currentDayAvailability.closeTime
                                    } else {
                                        startTime = "Not Available"
                                    }
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                    throw RuntimeException("FIXME:: Invalid date format " + e.message)
                                }
                            } else {
                                startTime = "Not Available"
                            }
                            builderTimings.append(startTime)
                            end = builderTimings.length
                        } else {
                            // Other days show their hours or "Not available" without checking the
                            // clock. subSequence(0, 3) requires each day name to be at least three
                            // characters long.
                            builderTimings.append(currentDayAvailability.day.subSequence(0, 3).toString() + " : ")
                            if (currentDayAvailability.enabled) {
                                builderTimings.append(currentDayAvailability.openTime + " - " + currentDayAvailability.closeTime)
                            } else {
                                builderTimings.append("Not available")
                            }
                        }

                    }
                    // A newline follows each day's line. The "All" branch breaks before reaching
                    // this line, so its text has no trailing newline.
                    builderTimings.append("\n")
                }
                // Today's line is made bold and coloured from start to end. If today is not
                // listed, both offsets stay 0 and the spans cover nothing.
                val changedStatus = SpannableString(builderTimings)
                changedStatus.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
                changedStatus.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_2_0)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                expandableTimings.text = changedStatus
                //build address
                val locality = if (hasUsableText(cause!!.contactInfo!!.locality)) cause!!.contactInfo!!.locality + " " else ""
                val city = if (hasUsableText(cause!!.contactInfo!!.city)) cause!!.contactInfo!!.city else ""
                Logger.log("locality $locality", Log.ERROR)
                Logger.log("locality city $city", Log.ERROR)
                address.text = locality+city
                // The full address is address1, then ", address2", ", locality", ", city" and "
                // zip", each included only when usable. If address1 is missing the text begins
                // with ", ".
                val addressBuilder = StringBuilder()
                if (hasUsableText(cause!!.contactInfo!!.address1)) {
                    addressBuilder.append(cause!!.contactInfo!!.address1)
                }
                if (hasUsableText(cause!!.contactInfo!!.address2)) {
                    addressBuilder.append(", ")
                    addressBuilder.append(cause!!.contactInfo!!.address2)
                }
                if (hasUsableText(cause!!.contactInfo!!.locality)) {
                    addressBuilder.append(", ")
                    addressBuilder.append(cause!!.contactInfo!!.locality)
                }
                if (hasUsableText(cause!!.contactInfo!!.city)) {
                    addressBuilder.append(", ")
                    addressBuilder.append(cause!!.contactInfo!!.city)
                }
                if (hasUsableText(cause!!.contactInfo!!.zip)) {
                    addressBuilder.append(" ")
                    addressBuilder.append(cause!!.contactInfo!!.zip)
                }

                // Collapses doubled commas from parts that already end in one. For example,
                // address1 "12 Main St," followed by ", " becomes "12 Main St, ".
                val output = addressBuilder.toString().replace(",,".toRegex(), ",")
                expandableLocation.text = output
                // The count is formatted into R.string.reviews and parsed as HTML, so markup in
                // that string resource is rendered.
                tvReviewsCount.text = Html.fromHtml(context.resources.getString(R.string.reviews, cause!!.noOfReviews!!))
                // The hard cast throws when the extra is missing. context must be a
                // CauseDetailsActivity in both branches below.
                val isMyCause = cause!!.extras["is_my_cause"] as Boolean
                // For the owner, post creation is enabled on the activity and the button becomes
                // "EDIT CAUSE". The action row is hidden, and the button shows only when
                // canEditCause is true.
                if (isMyCause) {
                    val causeDetailsActivity = context as CauseDetailsActivity
                    causeDetailsActivity.setCreatePostVisible(true)
                    causeFollow.text = "EDIT CAUSE"
                    causeFollow.setBackgroundResource(R.drawable.edit_avatar_gradient)
                    layoutActions.visibility = View.GONE
                    causeFollow.visibility = if (canEditCause) View.VISIBLE else View.GONE
                } else {
                    val causeDetailsActivity = context as CauseDetailsActivity
                    causeDetailsActivity.setCreatePostVisible(false)
                    // Other users get a "DONATE" button only when a donation link exists. The
                    // donation logo loads separately, whenever a logo URL is present.
                    if (!Strings.isNullOrEmpty(cause!!.additionalInfo!!.donationLink)) {
                        causeFollow.text = "DONATE"
                        causeFollow.setBackgroundResource(R.drawable.follow_gradient)
                        layoutActions.visibility = View.VISIBLE
                        causeFollow.visibility = View.VISIBLE
                    }

                    if (!Strings.isNullOrEmpty(cause!!.additionalInfo!!.donationLogo)) {
                        mediaPlayerFactory.forMimeType("image/*").loadUrlImageWithMode(context, donateLogo, cause!!.additionalInfo!!.donationLogo, OpenableMediaPlayer.ScaleType.FIT_CENTER)
                    }
                }
            }
            // Runs whether or not a cause is set. The !! requires distance to be non-null, and
            // blank text is not applied.
            val dist = this@CauseDetailsAdapter.distance!!
            if (dist != "" && dist.trim().length != 0) {
                distance.text = dist
            }
        }

        /** The owner's button edits the cause; for everyone else it opens the donation link. */
        fun onFollowClicked() {
            // Nothing happens when no cause is set.
            val shown = cause ?: return
            // The button label set in bind acts as the mode flag. Changing the "EDIT CAUSE" text
            // in bind without changing it here would send owners to the donation link.
            if (causeFollow.text == "EDIT CAUSE") {
                EditCauseActivity.start(context, shown.causeId!!, (context as CauseDetailsActivity).communityName ?: "")
            } else {
                openUrl(context, shown.additionalInfo?.donationLink)
            }
        }

        /**
         * Null link fields are passed as empty strings.
         */
        fun onMoreInfoClick() {
            MoreInfoDetailFragment.showMoreInfo(fragmentManager, websiteUrl ?: "", emailAddress ?: "",
                extraInfoUrl ?: "", extraInfoLink ?: "")
        }

        /** Shows or hides the full address under the distance. */
        fun onDistanceClick() {
            // Each click flips the full address between VISIBLE and GONE.
            expandableLocation.visibility = if (expandableLocation.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        /** The reviews are the last rows, so the list scrolls to its end. */
        fun onReviewsClicked() {
            (context as CauseDetailsActivity).recyclerViewCauseDetails.smoothScrollToPosition(itemCount - 1)
        }

        /**
         * Tapping the timings text and tapping the arrow have the same effect.
         */
        fun onTimingsTextClick() = toggleTimings()

        fun onTimingsArrowClick() = toggleTimings()

        /**
         * Hands the request to the host through the listener.
         */
        fun onMessageClick() = listener.onMoreRequested()

        /** Opens the dialer with the cause's primary phone, if it has one. */
        fun onCallClick() {
            // Only the first "primary" phone is dialled. Without one, the click does nothing.
            val phone = cause?.findPhonesByType("primary")?.firstOrNull() ?: return
            // The country code and number are joined with no separator.
            dialPhone(context, phone.getCountryCode() + phone.getNumber())
        }

        /**
         * The arrow's rotation stores the state: 0 means collapsed, and 180 means the timings are
         * shown.
         */
        fun toggleTimings() {
            if (timimgs.rotation == 0f) {
                timimgs.rotation = 180f
                expandableTimings.visibility = View.VISIBLE
            } else {
                timimgs.rotation = 0f
                expandableTimings.visibility = View.GONE
            }
        }

        /**
         * Treats null, empty and any casing of "undefined" as missing, so these values never
         * appear in the address texts.
         */
        fun hasUsableText(value: String?): Boolean {
            return !TextUtils.isEmpty(value) && !value.equals("undefined", true)
        }
    }

    /**
     * The current user's review row, which has three states: an add form when myReview is null, a
     * prefilled edit form when isEditingMyReview is true, and a read-only view otherwise.
     */
    inner class MyReviewViewHolder (itemView: View) :
        RecyclerView.ViewHolder(itemView), RatingBar.OnRatingBarChangeListener {
        @BindView(R.id.linear_my_review_details) internal lateinit var myReviewDetails: LinearLayout

        @BindView(R.id.rating_bar_avatar) internal lateinit var ratingBar: AppCompatRatingBar

        @BindView(R.id.edit_text_review) internal lateinit var editReview: EditText

        @BindView(R.id.text_view_submit) internal lateinit var tvSubmit: TextView

        @BindView(R.id.review_profile_pic) internal lateinit var profilePic: ImageView

        @BindView(R.id.iv_three_dot_menu) internal lateinit var threeDotMenu: ImageView

        @BindView(R.id.text_view_rating) internal lateinit var tvRating: TextView

        @BindView(R.id.linear_rating_review) internal lateinit var ratingAndReview: LinearLayout

        @BindView(R.id.text_title) internal lateinit var textTitle: TextView

        @BindView(R.id.tv_myreview) internal lateinit var tvMyReview: TextView

        init {
            ButterKnife.bind(this, itemView)
        }


     fun bind () {
        // The listener is attached first, so setting the rating below also runs onRatingChanged
        // and updates the submit button and comment field to match.
        ratingBar.setOnRatingBarChangeListener(this)
        if (myReview != null) {
            textTitle.setText(R.string.msg_avatar_details_your_rate)
            // The edit form reuses the rating and comment inputs, prefilled from myReview. The
            // early return skips the read-only setup and its avatar load.
            if (isEditingMyReview) {
                threeDotMenu.visibility = View.GONE
                myReviewDetails.visibility = View.GONE
                ratingAndReview.visibility = View.VISIBLE
                tvSubmit.visibility = View.VISIBLE
                ratingBar.rating = myReview!!.rating.toFloat()
                if (!Strings.isNullOrEmpty(myReview!!.comment))
                    editReview.setText(myReview!!.comment)
                return
            }
            threeDotMenu.visibility = View.VISIBLE
            tvRating.text = "" + myReview!!.rating
            myReviewDetails.visibility = View.VISIBLE
            ratingAndReview.visibility = View.GONE
            tvMyReview.text = myReview!!.comment
            // The avatar is built from the review's createdAt, userId, userName and placeId. The
            // resolved loader is cast to MediaImageLoader, so any other loader type throws here.
            val myReivewMedia = mediaManager.createMediaFromUrl(
                myReview!!.createdAt, "image/*", myReview!!.userId, myReview!!.userName, myReview!!.placeId
            )
            val myProfilePlayer = mediaManager.resolveLinks(myReivewMedia) as MediaImageLoader
            myProfilePlayer.media = myReivewMedia
            myProfilePlayer.loadThumbnail(
                context,
                profilePic,
                R.drawable.default_media
            )
            tvSubmit.visibility = View.GONE
        } else {
            textTitle.text = "Add Review"
            threeDotMenu.visibility = View.GONE
            ratingBar.rating = 0f
            ratingBar.setIsIndicator(false)
            myReviewDetails.visibility = View.GONE
            ratingAndReview.visibility = View.VISIBLE
            tvSubmit.visibility = View.VISIBLE
        }


    }

        /** Offers edit and delete of the own review; the activity handles the chosen item. */
        fun onClickOnThreeDotMenu() {
            val activity = context as CauseDetailsActivity
            val popupMenu = androidx.appcompat.widget.PopupMenu(activity, threeDotMenu)
            popupMenu.menuInflater.inflate(R.menu.rating_edit_delete, popupMenu.menu)
            // The activity handles the chosen edit or delete item, which requires context to be a
            // CauseDetailsActivity.
            popupMenu.setOnMenuItemClickListener(activity)
            popupMenu.show()
        }

        /** Submits the chosen rating with the typed comment as the user's review of the cause. */
        fun onClickOnSubmit() {
            // The rating and comment go to the presenter, which must be a CausePresenterImpl or
            // the cast throws.
            val activity = context as CauseDetailsActivity
            (activity.presenter as CausePresenterImpl).onRatedReview(ratingBar.rating, editReview.text.toString())
        }

        override fun onRatingChanged(ratingBar: RatingBar, rating: Float, bool: Boolean) {
            // Any rating above zero enables submit, shows it in full blue and reveals the comment
            // field. A rating of zero disables submit, dims it and hides the comment field.
            if (rating > 0) {
                tvSubmit.isEnabled = true
                tvSubmit.setTextColor(this@CauseDetailsAdapter.context.resources.getColor(R.color.bright_blue))
                editReview.visibility = View.VISIBLE
            } else {

                tvSubmit.isEnabled = false
                tvSubmit.setTextColor(
                    this@CauseDetailsAdapter.context.resources.getColor(
                        R.color.bright_blue_reduced_opacity
                    )
                )
                editReview.visibility = View.GONE
            }
        }
    }

    /**
     * One row per review of other users. A tap on the avatar is reported through onReviewClicked
     * with the review bound last.
     */
    inner class ReviewsHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        /**
         * Set in bind and read by onClick, so each click reports the review currently shown in
         * this row.
         */
        lateinit var review: Review

        @BindView(R.id.text_view_review) lateinit var textReview: TextView

        @BindView(R.id.text_view_rating) lateinit var rating: TextView

        @BindView(R.id.iv_review_pic) lateinit var ivReviewerPic: ImageView

        @BindView(R.id.tv_reviewer_name) lateinit var reviewerCauseName: TextView

        init {
            ButterKnife.bind(this, itemView)
            ivReviewerPic.setOnClickListener(this)
        }


        fun bind(position: Int) {
            Logger.log("itemCount " + itemCount + " " + "position " + position + " ", Log.ERROR)
            // reviews are the last items of the list
            val size = itemCount - this@CauseDetailsAdapter.reviews.size
            // This local shadows the adapter's itemCount; the log line above still prints the
            // adapter's value.
            val itemCount = position - size
            Logger.log("itemCount $itemCount ", Log.ERROR)
            review = this@CauseDetailsAdapter.reviews[itemCount]
            // To show user profile pic from media
            val myReivewMedia = mediaManager.createMediaFromUrl(
                review.createdAt, "image/*", review.userId, review.userName, review.placeId
            )
            val myProfilePlayer = mediaManager.resolveLinks(myReivewMedia) as MediaImageLoader
            myProfilePlayer.media = myReivewMedia
            myProfilePlayer.loadThumbnail(
                context,
                ivReviewerPic,
                R.drawable.default_media
            )
            // The name slot shows the review's createdAt value.
            reviewerCauseName.text = review.createdAt
            rating.text = "" + review.rating
            textReview.text = review.comment
        }

        override fun onClick(v: View) {
            if (v == ivReviewerPic) {
                listener.onReviewClicked(review)
            }
        }
    }


    // Stories viewholders
    inner class MyStoriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val gridIcon: ImageView = itemView.findViewById(R.id.image_view_grid_view_icon)
        val listIcon: ImageView = itemView.findViewById(R.id.image_view_list_view_icon)
        val titleText: TextView = itemView.findViewById(R.id.text_view_my_stories)

        /**
         * Serves both header rows. Only position 1 is the stories header; the reviews header sits
         * at storyCardrow + 3, which is at least 4, so it gets the reviews title.
         */
        fun bind(position: Int) {
            if (position == MY_STORIES) {
                titleText.text = context.getString(R.string.post_header_stories)
                gridIcon.setOnClickListener(this)
                listIcon.setOnClickListener(this)
            } else {
                titleText.text = context.getString(R.string.avatar_detail_adapter_reviews)
            }
            // Both icons are hidden on every bind. Their activated state still mirrors
            // showingStories.
            gridIcon.visibility = View.GONE
            listIcon.visibility = View.GONE
            if (showingStories) {
                gridIcon.isActivated = true
                listIcon.isActivated = false
            } else {
                gridIcon.isActivated = false
                listIcon.isActivated = true
            }
        }

        /**
         * Either icon flips showingStories and rebinds the whole list through
         * notifyDataSetChanged.
         */
        override fun onClick(view: View?) {
            if (view == gridIcon) {
                showingStories = true
                notifyDataSetChanged()
            } else if (view == listIcon) {
                showingStories = false
                notifyDataSetChanged()
            }
        }

    }


    /**
     * One row of up to three story cards. Each card's tag holds its index in stories, which
     * onLongClick and showStoryMenu rely on.
     */
    inner class StoryImagesGridView(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnLongClickListener {
        @BindView(R.id.image_view_grid_1) lateinit var firstItemPic: ImageView

        @BindView(R.id.card_grid_1) lateinit var firstCardItem: CardView

        @BindView(R.id.image_view_grid_2) lateinit var secondItemPic: ImageView

        @BindView(R.id.card_grid_2) lateinit var secondCardItem: CardView

        @BindView(R.id.image_view_grid_3) lateinit var thirdItemPic: ImageView

        @BindView(R.id.card_grid_3) lateinit var thirdCardItem: CardView

        @BindView(R.id.text_view_grid_1) lateinit var firstItemTextView: TextView

        @BindView(R.id.text_view_grid_2) lateinit var secondItemTextView: TextView

        @BindView(R.id.text_view_grid_3) lateinit var thirdItemTextView: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * A "text" post fills the text tile and hides the image. Any other type loads the
         * thumbnail of its first media item, so such posts need a non-empty mediaList.
         */
        private fun bindStoryItem(post: Post, item_pic: ImageView, view_text: TextView) {
            when (post.postType) {
                "text" -> {
                    // parseColor throws on a colour string it cannot read.
                    view_text.background = ColorDrawable(Color.parseColor(post.backgroundColor))
                    view_text.text = post.message
                    view_text.setTypeface(
                        null,
                        if (post.textStyle != null && post.textStyle == Typeface.BOLD) Typeface.BOLD else Typeface.NORMAL
                    )
                    view_text.visibility = View.VISIBLE
                    item_pic.visibility = View.GONE
                }
                else -> {
                    val mediaPlayer = mediaPlayerFactory.forMedia(post.mediaList.get(0)) as OpenableMediaPlayer
                    mediaPlayer.loadThumbnail(
                        context,
                        item_pic,
                        R.drawable.default_media
                    )
                    item_pic.visibility = View.VISIBLE
                    view_text.visibility = View.GONE
                }
            }
        }

        /**
         * Returns early when stories is empty; getItemViewType gives that row the empty-state type
         * instead of this holder.
         */
        fun bind(position: Int) {
            if (stories.size == 0) {
                return
            }

            val storyCardsLimit =
                if (stories.size == 0) 1 else stories.size / 3 + (if (stories.size % 3 > 0) 1 else 0)
            Logger.log("Stroies limit $storyCardsLimit", Log.ERROR)
            Logger.log("Stroies pos $position", Log.ERROR)
            val count = 3
            // The first grid row is at position 2, the value of GRID_IMAGES, so each row's first
            // story index is (position - 2) * 3. For example, position 4 starts at story 6.
            val storyCol = (position - GRID_IMAGES) * count
            // Only the last row can be partial. With 7 stories the last row is at position 4, and
            // 7 % 3 = 1 shows one card.
            if (position == storyCardsLimit + 1) {
                when (stories.size % 3) {
                    0 -> {
                        val firstPost = stories.get(storyCol)
                        bindStoryItem(firstPost, firstItemPic, firstItemTextView)
                        firstCardItem.setTag(storyCol)
                        firstCardItem.visibility = View.VISIBLE
                        val secondPost = stories.get(storyCol + 1)
                        bindStoryItem(secondPost, secondItemPic, secondItemTextView)
                        secondCardItem.setTag(storyCol + 1)
                        secondCardItem.visibility = View.VISIBLE
                        val thirdPost = stories.get(storyCol + 2)
                        bindStoryItem(thirdPost, thirdItemPic, thirdItemTextView)
                        thirdCardItem.setTag(storyCol + 2)
                        thirdCardItem.visibility = View.VISIBLE
                    }

                    1 -> {
                        val post = stories.get(storyCol)
                        bindStoryItem(post, firstItemPic, firstItemTextView)
                        firstCardItem.setTag(storyCol)
                        firstCardItem.visibility = View.VISIBLE
                        // Unused cards are made INVISIBLE rather than GONE, so the remaining cards
                        // keep their width. Every branch sets each card's visibility, so a
                        // recycled row never keeps a stale layout.
                        secondCardItem.visibility = View.INVISIBLE
                        thirdCardItem.visibility = View.INVISIBLE
                    }

                    2 -> {
                        val post = stories.get(storyCol)
                        bindStoryItem(post, firstItemPic, firstItemTextView)
                        firstCardItem.setTag(storyCol)
                        firstCardItem.visibility = View.VISIBLE
                        val secondPost = stories.get(storyCol + 1)
                        bindStoryItem(secondPost, secondItemPic, secondItemTextView)
                        secondCardItem.setTag(storyCol + 1)
                        secondCardItem.visibility = View.VISIBLE
                        thirdCardItem.visibility = View.INVISIBLE
                    }

                }
            } else {
                val post = stories.get(storyCol)
                bindStoryItem(post, firstItemPic, firstItemTextView)
                firstCardItem.setTag(storyCol)
                firstCardItem.visibility = View.VISIBLE
                val secondPost = stories.get(storyCol + 1)
                bindStoryItem(secondPost, secondItemPic, secondItemTextView)
                secondCardItem.setTag(storyCol + 1)
                secondCardItem.visibility = View.VISIBLE
                val thirdPost = stories.get(storyCol + 2)
                bindStoryItem(thirdPost, thirdItemPic, thirdItemTextView)
                thirdCardItem.setTag(storyCol + 2)
                thirdCardItem.visibility = View.VISIBLE
            }

            // Edit cause and single post deletion enabling
            cause?.let {
                // Long-press deletion is attached only when the cause belongs to the user. The
                // hard cast throws when the extra is missing.
                if (it.extras["is_my_cause"] as Boolean)
                    bindLongClickListeners()
            }

        }

        private fun bindLongClickListeners() {
            firstCardItem.setOnLongClickListener(this)
            secondCardItem.setOnLongClickListener(this)
            thirdCardItem.setOnLongClickListener(this)
        }

        /**
         * Each story is wrapped in its own group, so the viewer receives one group per story and
         * starts at the given index.
         */
        fun openStoryViewer(position: Int) {
            val activity = context as CauseDetailsActivity
            val streams = ArrayList<PostSearchResult.PostGroup>()
            for (i in stories.indices) {
                val group = PostSearchResult.PostGroup("", "")
                val groupStories = ArrayList<Post>()
                group.posts = groupStories
                groupStories.add(stories.get(i))
                streams.add(group)
            }
        StoriesViewActivity.start(
            activity, activity.communityName,
                streams, position, 7000L, false
            )
        }

        /**
         * The pressed card's tag gives the story index used for the menu. Returning true consumes
         * the long press.
         */
        override fun onLongClick(v: View?): Boolean {
            if (v == firstCardItem) {
                showStoryMenu(
                    v,
                    stories.get(firstCardItem.getTag() as Int),
                    firstCardItem.getTag() as Int
                )
            } else if (v == secondCardItem) {
                showStoryMenu(
                    v,
                    stories.get(secondCardItem.getTag() as Int),
                    secondCardItem.getTag() as Int
                )
            } else if (v == thirdCardItem) {
                showStoryMenu(
                    v,
                    stories.get(thirdCardItem.getTag() as Int),
                    thirdCardItem.getTag() as Int
                )
            }
            return true
        }

        /**
         * Only the delete item acts, passing the post and its index to the listener. Other items
         * are swallowed by returning true.
         */
        private fun showStoryMenu(view: View?, post: Post, storyIndex: Int) {
            val popup = PopupMenu(context, view)
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.my_profile_popup_menu, popup.menu)
            popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem?): Boolean {
                    when (item?.itemId) {
                        R.id.delete -> listener.onStoryDeleteRequested(post, storyIndex)
                    }
                    return true
                }
            })
            popup.show()
        }
    }

    /**
     * Binds a menu button whose popup handler only returns true, so choosing an item has no
     * further effect.
     */
    inner class ListStoriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        val menuButton: ImageView = itemView.findViewById(R.id.button_menu)

        fun bind() {
            menuButton.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            when (view) {
                menuButton -> {
                    val popup = PopupMenu(context, menuButton)
                    val inflater = popup.menuInflater
                    inflater.inflate(R.menu.my_profile_popup_menu, popup.menu)
                    popup.setOnMenuItemClickListener { true }
                    popup.show()
                }

            }
        }
    }

}
