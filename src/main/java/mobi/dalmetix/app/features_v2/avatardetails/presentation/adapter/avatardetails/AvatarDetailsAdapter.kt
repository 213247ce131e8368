/*
 * Builds the avatar profile screen as one RecyclerView list: a details header, a stories header,
 * rows of three story cards, the viewer's own review editor, a reviews header, then one row per
 * review or an empty-reviews row. getItemViewType maps each position to a row type from the story
 * count, rounded up to whole rows of three. onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it from shared adapter state such as avatar, community, stories, reviews
 * and myReview. The inner holders read and write that same state directly, and user actions leave
 * through AvatarDetailsListener or through calls on the hosting AvatarDetailsActivity.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.avatardetails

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
import android.util.Log
import android.view.LayoutInflater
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

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import app.log.Logger
import app.media.service.MediaService
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import app.data.util.AvatarUtil
import app.image.MediaImageLoader
import app.imageslider.menu.DefaultMenuItemListener

import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Availability
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Phone
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.Review
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity
import mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.review.EmptyReviewViewHolder
import mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity

/**
 * Adapter for the avatar details list. The context must be an AvatarDetailsActivity, because
 * several bind paths cast it to that type to toggle the FAB and the options menu and to launch
 * stories. isGridMode is a var because the tab holder flips it on click. stories is shared with
 * the grid holders, which index into it by story position.
 */
class AvatarDetailsAdapter(
    private val context: Context, val avatarDetailsListener: AvatarDetailsListener,
    private val fragmentManager: FragmentManager, private val mMediaManager: MediaService,
    private val mediaPlayerFactory: MediaPlayerFactory,
    private val avatarUtil: AvatarUtil, private var isGridMode: Boolean,
    @JvmField var stories: ArrayList<Post>, private val canEdit: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), EmptyReviewViewHolder.EmptyReviewListener {
    /**
     * Reviews listed after the reviews header. An empty list still takes one row in the count, and
     * that row binds as the empty-reviews holder.
     */
    @JvmField var reviews: List<Review> = ArrayList()
    /**
     * Avatar being shown. While it is null, the details row binds only the distance, and
     * getItemCount falls back to the people layout.
     */
    @JvmField var avatar: Avatar? = null
    /**
     * Only the community name is read, and only when it has non-blank text; otherwise the
     * community line is hidden.
     */
    @JvmField var community: Community? = null
    /**
     * Distance text is written to the details row only when it is non-blank, and this happens even
     * while avatar is still null.
     */
    @JvmField var distance = ""
    /**
     * Filled from the avatar's contact URL during a non-people bind and kept across later binds. A
     * non-empty value makes the "more info" view visible.
     */
    var websiteUrl = ""
    /**
     * Filled from the contact email during a non-people bind, in the same way as websiteUrl, and
     * also counts toward showing "more info".
     */
    var emailAddress = ""
    /**
     * The viewer's own review. When it is null, the my-review row shows an empty "Add Review"
     * form; otherwise it shows that review.
     */
    @JvmField var myReview: Review? = null
    /**
     * Chooses which form a present myReview takes: true shows the editable rating-and-comment form
     * prefilled with it, false shows it read-only with a thumbnail.
     */
    @JvmField var isReviewSubmitted = false
    /**
     * Callback from the empty-reviews holder, passed on as a request to add a review.
     */
    override fun onCreateStoryClicked() {
        avatarDetailsListener.onAddReviewRequested()
    }

    /**
     * Row count for the current avatar type. For business avatars it counts the story rows (at
     * least 1), plus 2 for the details and stories-header rows, plus the my-review row, the
     * reviews header, and the reviews (at least 1 row). Example: 7 stories and 2 reviews give
     * ceil(7/3)=3, plus 2 gives 5, then 5+1+1+2 = 9 rows. For people avatars it is the story rows
     * plus the two top rows, with no review section.
     */
    override fun getItemCount(): Int {
        // A null avatar is counted as a people avatar.
        var type = AvatarType.AVATAR_TYPE_PEOPLE
        if (avatar != null) type = avatar!!.avatarType
        Logger.log("returnCount " + type, Log.ERROR)
        var count = 1
        if (type == AvatarType.AVATAR_TYPE_BUSINESS) {
            // Number of three-card story rows, that is ceil(size/3). It is never 0, so with no
            // stories one row is still reserved, and that row binds as an empty row.
            var gridLimit = if (stories.size == 0) 1 else stories.size / 3 + if (stories.size % 3 > 0) 1 else 0
            gridLimit = gridLimit + 2
            // Adds the my-review row, the reviews header, and either one row per review or a
            // single empty-state row.
            count = gridLimit + 1 + 1 + (if (reviews.size != 0) reviews.size else 1)
            Logger.log("ItemCount " + count, Log.ERROR)
            return count
        }
        if (type == AvatarType.AVATAR_TYPE_PEOPLE) {
            // With no stories, count keeps its starting value of 1, which stands for one empty
            // story row. Example: 0 stories gives 1+1+1 = 3 rows, and 7 stories gives 3+1+1 = 5
            // rows.
            if (stories.size != 0) {
                count = stories.size / 3 + if (stories.size % 3 > 0) 1 else 0
            }

            // Show tab, Grid View, List View buttons
            count = count + 1

            // Avatar details row
            count = count + 1
        }

        return count
    }

    /**
     * Fills a recycled holder according to the type that getItemViewType gives for this position.
     * The cast in each branch relies on onCreateViewHolder having built the holder for that same
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                // Details row: fills title, category, community, description with the phone,
                // contact links, rating, today's availability, the weekly timetable, address, and
                // the owner-or-visitor action state.
                val detailsHolder = holder as AvatarDetailsViewHolder
                if (avatar != null) {
                    detailsHolder.avatarTitle.text = avatar!!.nickname
                    detailsHolder.avatarCategory.text = avatar!!.gender
                    // Shows "circle" text only when the community name has non-whitespace
                    // characters; a null or blank name hides the line.
                    if (community?.name != null && community?.name?.trim()?.length!! > 0) {
                        detailsHolder.communityName.text =
                            context.getString(R.string.append_circle_text, community?.name)
                        detailsHolder.communityName.visibility = View.VISIBLE
                    } else detailsHolder.communityName.visibility = View.GONE
                    var des = ""
                    // An empty description sets trim mode 0 and hides the description view for
                    // people avatars. Business avatars keep the view, because the phone line is
                    // added below.
                    if (TextUtils.isEmpty(avatar!!.description)) {
                        detailsHolder.avatarDescription.setTrimMode(0)
                        if (avatar!!.avatarType == AvatarType.AVATAR_TYPE_PEOPLE) detailsHolder.avatarDescription.visibility =
                            View.GONE
                        des = ""
                    } else {
                        detailsHolder.avatarDescription.setTrimMode(1)
                        // Descriptions longer than 150 characters get a trim length of 150.
                        // Shorter ones get their own length, and people avatars also switch back
                        // to trim mode 0.
                        if (avatar!!.description!!.length > 150) {
                            detailsHolder.avatarDescription.setTrimLength(150)
                        } else {
                            if (avatar!!.avatarType == AvatarType.AVATAR_TYPE_PEOPLE) detailsHolder.avatarDescription.setTrimMode(
                                0
                            )
                            detailsHolder.avatarDescription.setTrimLength(avatar!!.description!!.length)
                        }
                        var str = avatar!!.description
                        // The separator after the description differs by type. Business avatars
                        // get a newline before the phone block, and others get two spaces.
                        if (avatar!!.avatarType == AvatarType.AVATAR_TYPE_BUSINESS) {
                            des = str + "\n"
                        } else {
                            des = str + "  "
                        }
                    }
                    Logger.log("Avatar Details contactInfo " + avatar!!.contactInfo, Log.ERROR)
                    Logger.log("Avatar Details getPhones " + avatar!!.phones, Log.ERROR)
                    var number: String = ""
                    // Builds "primary, alternate" from the first phone of each type. Example:
                    // primary 555-1000 and alternate 555-2000 give "555-1000, 555-2000". When only
                    // an alternate exists, the text starts with ", ". When contactInfo is null or
                    // there are no phones, the string stays empty.
                    if (avatar!!.contactInfo != null && avatar!!.phones != null && avatar!!.phones.size > 0
                    ) {
                        var primaryPhones = avatar!!.getPhonesByType("primary") as ArrayList<Phone>
                        if (primaryPhones.size > 0) number = "" + primaryPhones[0]!!.number
                        var secondaryPhones = avatar!!.getPhonesByType("alternate") as ArrayList<Phone>
                        if (secondaryPhones.size > 0) number = number + ", " + secondaryPhones[0]!!.number
                    }
                    val phoneNumber = number
                    val builder = SpannableStringBuilder().append(des)
                    // Non-people avatars get a bold phone line after the description. phoneStart
                    // marks where the bold span begins, so the description itself stays in normal
                    // weight.
                    if (avatar!!.avatarType != AvatarType.AVATAR_TYPE_PEOPLE) {
                        val phoneStart = builder.length
                        builder.append(StringBuilder().append('\n').append(context.getString(R.string.phone_number, phoneNumber)).toString())
                        builder.setSpan(
                            StyleSpan(Typeface.BOLD), phoneStart, builder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        builder.append("\n")
                    }
                    detailsHolder.avatarDescription.text = builder
                    // Contact URL and email are copied into the adapter fields. "More info" is
                    // only ever switched to visible here, and only when at least one of them is
                    // non-empty.
                    if (avatar!!.avatarType != AvatarType.AVATAR_TYPE_PEOPLE) {
                        val avatarContact = avatar!!.contactInfo
                        if (avatarContact.url != null) websiteUrl = avatar!!.contactInfo.url.toString()
                        if (avatarContact.emailId != null) emailAddress = avatar!!.contactInfo.emailId.toString()
                        if (!"" .equals(websiteUrl) || !"" .equals(emailAddress))
                            detailsHolder.moreInfo.visibility = View.VISIBLE
                    }
                    // Writes a one-decimal figure only when rating is positive. This guards the
                    // division, and with a zero rating the view keeps whatever text it already
                    // had.
                    if (avatar!!.rating!! > 0) {
                        val average = avatar!!.distance!! / avatar!!.rating!!
                        val roundOff = String.format("%.1f", average)
                        detailsHolder.averageRatingTextView.text = roundOff
                    }
                    // Availability for today. If it is enabled and all-day, the "always available"
                    // string is shown. If it is enabled with hours, "start - end" goes into
                    // currentDayTime. If it is missing or disabled, the label is hidden and the
                    // "not available now" string is shown.
                    val availabilityToday: Availability? =
                        avatarUtil.getCurrentAvailability(avatar)
                    if (availabilityToday != null && availabilityToday.isEnabled) {
                        if (availabilityToday.isAllAvailable) detailsHolder.tv_available_now.text =
                            context.getString(R.string.title_avatar_details_always_available) else
                            detailsHolder.currentDayTime.text =
                                availabilityToday.startTime + " - " + availabilityToday.endTime
                    } else {
                        detailsHolder.tv_available_now.visibility = View.GONE
                        detailsHolder.currentDayTime.text =
                            context.getString(R.string.title_avatar_details_not_available_now)
                    }
                    // An empty currentDayTime happens in the all-day branch, which never writes
                    // it. In that case the whole availability row is hidden.
                    if (detailsHolder.currentDayTime.text.length == 0) {
                        detailsHolder.tv_available_now.text = "Always available"
                        detailsHolder.linearAvailable.visibility = View.GONE
                    }
                    val availability = avatar!!.availabilities
                    val sb = StringBuilder()
                    var strS = 0
                    var strE = 0
                    // Builds the weekly timetable, one line per availability entry. An enabled
                    // "All" entry replaces everything after it with a single "Always Available"
                    // line and stops the loop. Entries before it stay in the text.
                    for (x in availability) {
                        if ("All".equals(x.day, ignoreCase = true) && x.isEnabled) {
                            sb.append("Always Available")
                            break
                        }
                        // Today's full weekday name in the device locale. It is compared
                        // case-insensitively with each entry's day to find today's line.
                        val day = Calendar.getInstance().getDisplayName(
                            Calendar.DAY_OF_WEEK,
                            Calendar.LONG,
                            Locale.getDefault()
                        )
                        // Today's line is bracketed by strS and strE so that it can be made bold
                        // and coloured below. Each day must have at least three characters,
                        // because its first three characters form the prefix, for example "Mon :
                        // ".
                        if (day.equals(x.day, ignoreCase = true)) {
                            strS = sb.length
                            sb.append(x.day.subSequence(0, 3).toString() + " : ")
                            // Parses now, start and end with the same "h:mm a" English pattern, so
                            // all three carry only a time of day and compare on the clock alone.
                            // Example: "9:00 am" to "5:00 pm" with now at 10:30 AM falls inside
                            // the range, so the hours are shown. At 6:00 PM the line shows "Not
                            // Available". Both ends count as inside.
                            if (x.isEnabled) try {
                                val format = SimpleDateFormat("h:mm a", Locale.ENGLISH)
                                val date = Date()
                                val now = format.format(date)
                                // Lowercase am/pm is upper-cased before parsing with the English
                                // "a" pattern.
                                val start: String = x.startTime.replace("am", "AM").replace(
                                    "pm",
                                    "PM"
                                )
                                val end: String = x.endTime.replace("am", "AM").replace(
                                    "pm",
                                    "PM"
                                )
                                val d1 = format.parse(now)
                                val s = format.parse(start)
                                val e = format.parse(end)
                                Logger.log("Now " + date + " Start " + s + " End " + e, Log.ERROR)
                                if (d1.compareTo(s) >= 0 && d1.compareTo(e) <= 0) {
                                    sb.append(x.startTime + " - " + x.endTime)
                                } else {
                                    sb.append("Not Available")
                                }
                            } catch (e: ParseException) {
                                e.printStackTrace()
                                throw java.lang.RuntimeException(
                                    "FIXME:: Invalid date format " + e.message
                                )
                            } else sb.append("Not Available")
                            strE = sb.length
                        } else {
                            sb.append(x.day.subSequence(0, 3).toString() + " : ")
                            if (x.isEnabled) sb.append(x.startTime + " - " + x.endTime) else sb.append("Not available")
                        }
                        sb.append("\n")
                    }
                    // Today's line gets a bold span and a colour span over strS to strE. When no
                    // entry matched today, both stay 0 and the spans cover nothing.
                    val s = SpannableString(sb)
                    s.setSpan(StyleSpan(Typeface.BOLD), strS, strE, 0)
                    s.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_2_0)),
                        strS,
                        strE,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    detailsHolder.expandableTimings.text = s
                    val contact = avatar!!.contactInfo
                    var address = ""
                    // The short address is locality and city joined with a space. isUsableText
                    // drops empty parts and "undefined" parts.
                    var locality =
                        if (detailsHolder.isUsableText(contact!!.locality)) contact.locality + " " else ""
                    var city = if (detailsHolder.isUsableText(contact.city)) contact.city else ""
                    Logger.log("locality " + locality, Log.ERROR)
                    Logger.log("locality city $city", Log.ERROR)
                    detailsHolder.address.text = locality + city
                    // The full address is built as "address1, address2, locality, city zip",
                    // leaving out unusable parts. Example: "12 Main St", "Old Town", "Springfield"
                    // and "12345" give "12 Main St, Old Town, Springfield 12345".
                    val stringBuilder1 = StringBuilder()
                    if (detailsHolder.isUsableText(contact.address1)) stringBuilder1.append(contact.address1)
                    if (detailsHolder.isUsableText(contact.address2)) {
                        stringBuilder1.append(", ")
                        stringBuilder1.append(contact.address2)
                    }
                    if (detailsHolder.isUsableText(contact.locality)) {
                        stringBuilder1.append(", ")
                        stringBuilder1.append(contact.locality)
                    }
                    if (detailsHolder.isUsableText(contact.city)) {
                        stringBuilder1.append(", ")
                        stringBuilder1.append(contact.city)
                    }
                    if (detailsHolder.isUsableText(contact.zip)) {
                        stringBuilder1.append(" ")
                        stringBuilder1.append(contact.zip)
                    }
                    address = stringBuilder1.toString()
                    // Collapses any ",," in the joined text to a single comma.
                    address = address.replace(",,".toRegex(), ",")
                    detailsHolder.expandableLocation.text = address
                    // The avatar's rating value is passed as the argument of the reviews string
                    // resource and rendered as HTML.
                    val totalReview = avatar!!.rating!!
                    detailsHolder.tvReviewsCount.text =
                        Html.fromHtml(context.resources.getString(R.string.reviews, totalReview))
                    // The "is_my_avatar" attribute must be present as a Boolean. A missing key or
                    // null attributes make this non-null cast fail.
                    val isMyAvatar = avatar!!.attributes?.get("is_my_avatar") as Boolean
                    // Owner view: the action button becomes an edit button, shown only when
                    // canEdit is true. The FAB is shown only while status is null, and the
                    // activity's options menu is hidden and rebuilt.
                    if (isMyAvatar) {
                        detailsHolder.avatarFollow.text = "EDIT BUSINESS"
                        detailsHolder.avatarFollow.setBackgroundResource(R.drawable.edit_avatar_gradient)
                        detailsHolder.layoutActions.visibility = View.GONE
                        if (canEdit) {
                            detailsHolder.avatarFollow.visibility = View.VISIBLE
                        } else {
                            detailsHolder.avatarFollow.visibility = View.GONE
                        }
                        if (avatar!!.status == null) {
                            (context as AvatarDetailsActivity).setFabVisible(true)
                        } else {
                            (context as AvatarDetailsActivity).setFabVisible(false)
                        }
                        (context as AvatarDetailsActivity).menuVisible = false
                        (context as AvatarDetailsActivity).invalidateOptionsMenu()
                        // People avatars have no address, timings, rating or weekly-hours rows, so
                        // those are hidden for the owner as well.
                        if (avatar!!.avatarType == AvatarType.AVATAR_TYPE_PEOPLE) {
                            detailsHolder.avatarFollow.text = "EDIT AVATAR"
                            detailsHolder.layoutAddressDot.visibility = View.GONE
                            detailsHolder.linearTimings.visibility = View.GONE
                            detailsHolder.linearRating.visibility = View.GONE
                            detailsHolder.expandableLocation.visibility = View.GONE
                            detailsHolder.linearExpandableTimings.visibility = View.GONE
                        }
                    } else {
                        // Visitor view: follow styling and the action row are applied, the FAB is
                        // hidden, and the options menu is turned on and rebuilt. The follow button
                        // itself ends up GONE, because a later line overrides the earlier VISIBLE.
                        detailsHolder.avatarFollow.visibility = View.VISIBLE
                        detailsHolder.avatarFollow.text = "FOLLOW"
                        detailsHolder.avatarFollow.setBackgroundResource(R.drawable.follow_gradient)
                        detailsHolder.layoutActions.visibility = View.VISIBLE
                        (context as AvatarDetailsActivity).setFabVisible(false)
                        (context as AvatarDetailsActivity).menuVisible = true
                        (context as AvatarDetailsActivity).invalidateOptionsMenu()
                        detailsHolder.avatarFollow.visibility = View.GONE
                        // Visitors of people avatars also lose the address, timings, rating and
                        // weekly-hours rows.
                        if (avatar!!.avatarType == AvatarType.AVATAR_TYPE_PEOPLE) {
                            detailsHolder.layoutAddressDot.visibility = View.GONE
                            detailsHolder.linearTimings.visibility = View.GONE
                            detailsHolder.linearRating.visibility = View.GONE
                            detailsHolder.expandableLocation.visibility = View.GONE
                            detailsHolder.linearExpandableTimings.visibility = View.GONE
                        }
                    }
                }
                if (distance != "" && distance.trim().length != 0) detailsHolder.distance.text =
                    distance
            }
            1 -> {
                // Type 1 binds both the stories header at position 1 and the reviews header
                // further down. Its label is hidden only at position 1 when the avatar has a
                // non-null status. Only position 1 gets the stories title and the tab click
                // listeners.
                val avatarTabHolder = holder as StoryTabViewHolder
                if (position != 1 || (if (avatar != null) avatar!!.status else null) == null) {
                    avatarTabHolder.myStoriesLabel.visibility = View.VISIBLE
                    if (position == 1) {
                        avatarTabHolder.myStoriesLabel.text = context.getString(R.string.post_header_stories)
                        avatarTabHolder.gridTab.setOnClickListener(avatarTabHolder)
                        avatarTabHolder.listTab.setOnClickListener(avatarTabHolder)
                    } else avatarTabHolder.myStoriesLabel.text =
                        context.getString(R.string.avatar_detail_adapter_reviews)
                } else avatarTabHolder.myStoriesLabel.visibility = View.GONE
                // Grid and list tabs are always hidden here. Their activated state still follows
                // isGridMode, so it is correct whenever they are shown.
                avatarTabHolder.gridTab.visibility = View.GONE
                avatarTabHolder.listTab.visibility = View.GONE
                if (isGridMode) {
                    avatarTabHolder.gridTab.isActivated = true
                    avatarTabHolder.listTab.isActivated = false
                } else {
                    avatarTabHolder.gridTab.isActivated = false
                    avatarTabHolder.listTab.isActivated = true
                }
            }
            2 -> {
                Logger.log("Binding Grid Stories ", Log.ERROR)
                // Each grid row binds three stories, chosen from its adapter position.
                val viewHolder2 = holder as StoryImagesGridView
                viewHolder2.bindStories(position)
            }
            3 -> {
                Logger.log("Binding List Stories", Log.ERROR)
                // Only attaches the popup-menu click handler; this row has no other content to
                // bind.
                val button = holder as ButtonMenuViewHolder
                button.menuButton.setOnClickListener(button)
            }
            4 -> {
                // The my-review row renders from myReview and isReviewSubmitted.
                val myReviewViewHolder = holder as MyReviewViewHolder
                myReviewViewHolder.bindReviewState()
            }
            5 -> {
                val reviewHolder = holder as ReviewsHolder
                Logger.log("itemCount $itemCount position $position ", Log.ERROR)
                // Maps the adapter position to a review index by subtracting the rows that come
                // before the reviews. Example: with 9 rows and 2 reviews, positions 7 and 8 map to
                // reviews 0 and 1. This relies on getItemCount's business layout, where the
                // reviews are the last rows.
                val reviewNum = position - (itemCount - reviews.size)
                Logger.log("itemCount $reviewNum ", Log.ERROR)
                val genericReview = reviews[reviewNum]
                reviewHolder.review = genericReview
                // The reviewer thumbnail goes through the media service. The review's fields build
                // a media item, resolveLinks must give back a MediaImageLoader, and a default
                // drawable is used as placeholder.
                val media = mMediaManager.createMediaFromUrl(
                    genericReview.createdAt,
                    "image/*",
                    genericReview.userId,
                    genericReview.userName,
                    genericReview.placeId
                )
                val imageLoader: MediaImageLoader =
                    mMediaManager.resolveLinks(media) as MediaImageLoader
                imageLoader.media = media
                imageLoader.loadThumbnail(context, reviewHolder.ivReviewerPic, R.drawable.default_media)
                // The review's createdAt value fills the reviewer-name slot, and the numeric
                // rating is shown as plain text.
                reviewHolder.reviewerAvatarName.text = genericReview.createdAt
                reviewHolder.rating.text = "" + genericReview.rating
                reviewHolder.textReview.text = genericReview.comment
            }
            // The empty state receives the position, the owner flag and the status. The owner flag
            // may be null here, because this cast is to a nullable Boolean.
            6 -> {
                (holder as EmptyReviewViewHolder).updateEmptyState(
                    position,
                    avatar?.attributes?.get("is_my_avatar") as Boolean?,
                    avatar?.status
                )
            }
        }
    }

    /**
     * Lays out the positions as: 0 details, 1 stories header, 2 to gridLimit+1 story rows,
     * gridLimit+2 my review, gridLimit+3 reviews header, then reviews. Example: 7 stories give
     * gridLimit 3, so positions 2 to 4 are story rows, 5 is my review, 6 is the reviews header,
     * and 7 onward are reviews. Story and review slots fall back to type 6 when their list is
     * empty.
     */
    override fun getItemViewType(position: Int): Int {
        var gridLimit = if (stories.size == 0) 1 else stories.size / 3 + if (stories.size % 3 > 0) 1 else 0
        Logger.log("getItemViewType " + gridLimit + " Position " + position, Log.ERROR)
        return when (position) {
            0    -> 0
            1    -> 1
            in 2..(gridLimit + 1) -> {
                Logger.log("position " + position, Log.ERROR)
                // With no stories, gridLimit is 1, so only position 2 is reserved, and it becomes
                // an empty row.
                if (stories.size != 0) 2 else 6
            }
            gridLimit + 2   -> 4
            gridLimit + 3   -> 1
            else -> if (reviews.size != 0) 5 else 6
        }
    }

    /**
     * Inflates one holder per view type. Type 6 also gets the adapter as its listener. A type
     * outside 0 to 6 leaves the holder null, and the final non-null assertion then throws.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        var holder: RecyclerView.ViewHolder? = null
        when (viewType) {
            0 -> holder = AvatarDetailsViewHolder(
                inflater.inflate(R.layout.layout_business_avatar_details, parent, false)
            )
            1 -> holder = StoryTabViewHolder(
                inflater.inflate(R.layout.layout_my_profile_my_stories_row, parent, false)
            )
            2 -> holder = StoryImagesGridView(
                inflater.inflate(R.layout.layout_my_profile_grid_view, parent, false)
            )
            3 -> holder = ButtonMenuViewHolder(
                inflater.inflate(R.layout.layout_my_profile_list_view, parent, false)
            )
            4 -> holder = MyReviewViewHolder(
                inflater.inflate(R.layout.layout_myreview, parent, false)
            )
            5 -> holder = ReviewsHolder(
                inflater.inflate(R.layout.layout_review_item, parent, false)
            )
            6 -> holder = EmptyReviewViewHolder(
                context,
                inflater.inflate(R.layout.layout_no_reviews, parent, false), this
            )
        }
        return holder!!
    }

    /**
     * Callbacks the host supplies for actions that leave the adapter: adding a review, deleting a
     * story at its index in stories, editing, and opening a review.
     */
    interface AvatarDetailsListener {
        fun onAddReviewRequested()
        fun onPostDeleteRequested(post: Post?, position: Int)
        fun onEditRequested()
        fun onReviewSelected(genericReview: Review)
    }

    /**
     * Holds the details row's views, bound by ButterKnife from layout_business_avatar_details, and
     * small helpers used while binding.
     */
    internal inner class AvatarDetailsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /** The generated binding reaches the adapter's avatar, community and reviews through this. */
        val adapter: AvatarDetailsAdapter
            get() = this@AvatarDetailsAdapter

        @BindView(R.id.avatarCategory)
        lateinit var avatarCategory: TextView

        @BindView(R.id.avatarFollow)
        lateinit var avatarFollow: TextView

        @BindView(R.id.avatarDescription)
        lateinit var avatarDescription: ReadMoreTextView

        @BindView(R.id.avatarTitle)
        lateinit var avatarTitle: TextView

        @BindView(R.id.communityName)
        lateinit var communityName: TextView

        @BindView(R.id.address)
        lateinit var address: TextView

        @BindView(R.id.moreInfo)
        lateinit var moreInfo: TextView

        @BindView(R.id.averageRatingTextView)
        lateinit var averageRatingTextView: TextView

        @BindView(R.id.linearAvailable)
        lateinit var linearAvailable: LinearLayout

        @BindView(R.id.tv_available_now)
        lateinit var tv_available_now: TextView

        @BindView(R.id.currentDayTime)
        lateinit var currentDayTime: TextView

        @BindView(R.id.linearTimings)
        lateinit var linearTimings: LinearLayout

        @BindView(R.id.timimgs)
        lateinit var timimgs: ImageView

        @BindView(R.id.linearExpandableTimings)
        lateinit var linearExpandableTimings: LinearLayout

        @BindView(R.id.expandableTimings)
        lateinit var expandableTimings: TextView

        @BindView(R.id.expandableLocation)
        lateinit var expandableLocation: TextView

        @BindView(R.id.distance)
        lateinit var distance: TextView

        @BindView(R.id.tvReviewsCount)
        lateinit var tvReviewsCount: TextView

        @BindView(R.id.layoutActions)
        lateinit var layoutActions: LinearLayout

        @BindView(R.id.linearRating)
        lateinit var linearRating: LinearLayout

        @BindView(R.id.layoutAddressDot)
        lateinit var layoutAddressDot: LinearLayout

        /**
         * The arrow's rotation doubles as the open/closed state. At 0 degrees the timetable
         * expands and the arrow turns to 180; any other angle collapses it and resets the arrow to
         * 0.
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
         * Treats null, empty and the literal "undefined" (in any case) as missing, so such contact
         * fields are left out of the address text.
         */
        fun isUsableText(text: String?): Boolean {
            return !TextUtils.isEmpty(text) && !text.equals("undefined", ignoreCase = true)
        }

        /**
         * Binding happens in init, so every lateinit view is set before onBindViewHolder reads it.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Header row for the stories and reviews sections. As its own click listener, it switches
     * between grid and list mode.
     */
    internal inner class StoryTabViewHolder(view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
        val myStoriesLabel: TextView
        val gridTab: ImageView
        val listTab: ImageView
        /**
         * Compares by identity with the two tab views. A mode change calls notifyDataSetChanged,
         * so every row binds again with the new isGridMode.
         */
        override fun onClick(view: View?) {
            if (view === gridTab) {
                isGridMode = true
                notifyDataSetChanged()
            } else if (view === listTab) {
                isGridMode = false
                notifyDataSetChanged()
            }
        }

        init {
            myStoriesLabel = view.findViewById<View>(R.id.text_view_my_stories) as TextView
            gridTab = view.findViewById<View>(R.id.image_view_grid_view_icon) as ImageView
            listTab = view.findViewById<View>(R.id.image_view_list_view_icon) as ImageView
        }
    }

    /**
     * Row with a single overflow button. Clicking it opens the profile popup menu, and
     * DefaultMenuItemListener handles the chosen item.
     */
    internal inner class ButtonMenuViewHolder(view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
        val menuButton: ImageView
        override fun onClick(view: View?) {
            if (view === menuButton) {
                val popupMenu = PopupMenu(this@AvatarDetailsAdapter.context, menuButton)
                val inflater = popupMenu.menuInflater
                inflater.inflate(R.menu.my_profile_popup_menu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(DefaultMenuItemListener.INSTANCE)
                popupMenu.show()
            }
        }

        init {
            menuButton = view.findViewById<View>(R.id.button_menu) as ImageView
        }
    }

    /**
     * One row of up to three story cards. Each card's tag holds the index of its story in stories,
     * so the long-click handler can find the post later.
     */
    internal inner class StoryImagesGridView(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ), View.OnLongClickListener {
        @BindView(R.id.firstCardItem)
        lateinit var firstCardItem: androidx.cardview.widget.CardView

        @BindView(R.id.firstItemTextView)
        lateinit var firstItemTextView: TextView

        @BindView(R.id.firstItemPic)
        lateinit var firstItemPic: ImageView

        @BindView(R.id.secondCardItem)
        lateinit var secondCardItem: androidx.cardview.widget.CardView

        @BindView(R.id.secondItemTextView)
        lateinit var secondItemTextView: TextView

        @BindView(R.id.secondItemPic)
        lateinit var secondItemPic: ImageView

        @BindView(R.id.thirdCardItem)
        lateinit var thirdCardItem: androidx.cardview.widget.CardView

        @BindView(R.id.thirdItemTextView)
        lateinit var thirdItemTextView: TextView

        @BindView(R.id.thirdItemPic)
        lateinit var thirdItemPic: ImageView

        /**
         * Fills three cards starting at story (position-2)*3. Every row but the last gets three
         * stories. The last row, at gridLimit+1, gets size%3 stories, or three when the size
         * divides evenly. Unused cards are made INVISIBLE, not GONE, so they still take up their
         * space in the row. Example: 7 stories give position 3 stories 3 to 5, and position 4 only
         * story 6.
         */
        fun bindStories(position: Int) {
            // An empty list has no cards to fill. This placeholder row is normally bound as type 6
            // instead.
            if (stories.size == 0) return
            val gridLimit = stories.size / 3 + if (stories.size % 3 > 0) 1 else 0
            Logger.log("Stroies limit $gridLimit", Log.ERROR)
            Logger.log("Stroies pos $position", Log.ERROR)
            var storyPos = (position - 2) * 3
            if (position == gridLimit + 1) {
                when (stories.size % 3) {
                    1 -> {
                        var mediaList = stories[storyPos]!!
                        bindStoryCell(mediaList, firstItemPic, firstItemTextView)
                        firstCardItem.tag = storyPos
                        firstCardItem.visibility = View.VISIBLE
                        secondCardItem.visibility = View.INVISIBLE
                        thirdCardItem.visibility = View.INVISIBLE
                    }
                    2 -> {
                        var first = stories[storyPos]!!
                        bindStoryCell(first, firstItemPic, firstItemTextView)
                        firstCardItem.tag = storyPos
                        firstCardItem.visibility = View.VISIBLE
                        storyPos++
                        var second = stories[storyPos]!!
                        bindStoryCell(second, secondItemPic, secondItemTextView)
                        secondCardItem.tag = storyPos
                        secondCardItem.visibility = View.VISIBLE
                        thirdCardItem.visibility = View.INVISIBLE
                    }
                    else -> {
                        var postMedia = stories[storyPos]!!
                        bindStoryCell(postMedia, firstItemPic, firstItemTextView)
                        firstCardItem.tag = storyPos
                        firstCardItem.visibility = View.VISIBLE
                        storyPos++
                        var second = stories[storyPos]!!
                        bindStoryCell(second, secondItemPic, secondItemTextView)
                        secondCardItem.tag = storyPos
                        secondCardItem.visibility = View.VISIBLE
                        storyPos++
                        var third = stories[storyPos]!!
                        bindStoryCell(third, thirdItemPic, thirdItemTextView)
                        thirdCardItem.tag = storyPos
                        thirdCardItem.visibility = View.VISIBLE
                    }
                }
            } else {
                val postMedia = stories[storyPos]!!
                bindStoryCell(postMedia, firstItemPic, firstItemTextView)
                firstCardItem.tag = storyPos
                storyPos++
                firstCardItem.visibility = View.VISIBLE
                var second = stories[storyPos]!!
                bindStoryCell(second, secondItemPic, secondItemTextView)
                secondCardItem.tag = storyPos
                secondCardItem.visibility = View.VISIBLE
                storyPos++
                var third = stories[storyPos]!!
                bindStoryCell(third, thirdItemPic, thirdItemTextView)
                thirdCardItem.tag = storyPos
                thirdCardItem.visibility = View.VISIBLE
            }

            // Long-press menus are attached only when the avatar belongs to the viewer. The
            // attribute must be a non-null Boolean for this cast.
            if (avatar != null && avatar!!.attributes?.get("is_my_avatar") as Boolean) {
                firstCardItem.setOnLongClickListener(this)
                secondCardItem.setOnLongClickListener(this)
                thirdCardItem.setOnLongClickListener(this)
            }

        }

        /**
         * Text posts show their message on a background from backgroundColor, which
         * Color.parseColor must be able to read, and textStyle 1 means bold. Other posts show a
         * thumbnail of their first media item. With an empty media list, no thumbnail is loaded,
         * but the image view is still shown.
         */
        private fun bindStoryCell(post: Post, imageView: ImageView, textView: TextView) {
            if ("text" == post.postType) {
                val backgroundDrawable = ColorDrawable(Color.parseColor(post.backgroundColor))
                textView.background = backgroundDrawable
                textView.text = post.message

                val isTextBold = null != post.textStyle && post.textStyle == 1
                textView.setTypeface(textView.typeface, if (isTextBold) Typeface.BOLD else Typeface.NORMAL)
                textView.visibility = View.VISIBLE
                imageView.visibility = View.GONE
            } else {
                val mediaList = post.mediaList
                if (mediaList.size > 0) {
                    // The player the factory returns must be both an OpenableMediaPlayer and a
                    // MediaImageLoader, because it is cast to each in turn.
                    val processedMedia = mediaPlayerFactory.createPlayer(mediaList[0]) as OpenableMediaPlayer
                    (processedMedia as MediaImageLoader).loadThumbnail(
                        context,
                        imageView,
                        R.drawable.default_media
                    )
                }
                imageView.visibility = View.VISIBLE
                textView.visibility = View.GONE
            }
        }

        /**
         * Wraps each story in its own single-post group, in list order, and opens the story viewer
         * at storyTag within the activity's community. storyTag is therefore an index into
         * stories.
         */
        fun openStories(storyTag: Int) {
            val activity = context as AvatarDetailsActivity
            val groups: MutableList<PostSearchResult.PostGroup> = ArrayList()

            for (i in stories.indices) {
                val group = PostSearchResult.PostGroup("", "")
                val posts = ArrayList<Post>()
                group.posts = posts
                posts.add(stories[i])
                groups.add(group)
            }

            StoriesViewActivity.launch(
                activity, activity.communityId, groups, storyTag,
                7000L, false
            )
        }

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Reads the story index from the pressed card's tag and opens its menu. Returning true
         * marks the long press as handled.
         */
        override fun onLongClick(v: View?): Boolean {
            if (v === firstCardItem) {
                var post: Post? = stories[firstCardItem.tag as Int]
                showStoryMenu(v, post, firstCardItem.tag as Int)
            } else if (v === secondCardItem) {
                var post: Post? = stories[secondCardItem.tag as Int]
                showStoryMenu(v, post, secondCardItem.tag as Int)
            } else if (v === thirdCardItem) {
                var post: Post? = stories[thirdCardItem.tag as Int]
                showStoryMenu(v, post, thirdCardItem.tag as Int)
            }
            return true
        }

        /**
         * Shows the profile popup menu on the card. Choosing delete asks the listener to delete
         * this post, passing its index in stories, not its adapter position. Every item click is
         * reported as handled.
         */
        private fun showStoryMenu(view: View?, post: Post?, position: Int) {
            val popupMenu = PopupMenu(context, view)
            val inflater = popupMenu.menuInflater
            inflater.inflate(R.menu.my_profile_popup_menu, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { item ->
                if (item?.itemId != null && item.itemId == R.id.delete) {
                    avatarDetailsListener.onPostDeleteRequested(post, position)
                }
                true
            }
            popupMenu.show()
        }
    }

    /**
     * Row for the viewer's own review. It shows either an editable rating-and-comment form or a
     * read-only summary, depending on myReview and isReviewSubmitted.
     */
    internal inner class MyReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        RatingBar.OnRatingBarChangeListener {

        @BindView(R.id.threeDotMenu)
        lateinit var threeDotMenu: ImageView

        @BindView(R.id.profilePic)
        lateinit var profilePic: ImageView

        @BindView(R.id.textTitle)
        lateinit var textTitle: TextView

        @BindView(R.id.myReviewDetails)
        lateinit var myReviewDetails: LinearLayout

        @BindView(R.id.tvRating)
        lateinit var tvRating: TextView

        @BindView(R.id.tvMyReview)
        lateinit var tvMyReview: TextView

        @BindView(R.id.ratingBar)
        lateinit var ratingBar: AppCompatRatingBar

        @BindView(R.id.tvSubmit)
        lateinit var tvSubmit: TextView

        @BindView(R.id.ratingAndReview)
        lateinit var ratingAndReview: LinearLayout

        @BindView(R.id.editReview)
        lateinit var editReview: EditText

        /**
         * Chooses one of three states. With a review that is submitted, the form is prefilled with
         * its rating and any comment. With a review that is not submitted, a read-only summary
         * with rating, comment and thumbnail is shown. With no review, an empty form is shown with
         * a rating of 0 and an interactive rating bar.
         */
        fun bindReviewState() {
            ratingBar.onRatingBarChangeListener = this
            if (myReview != null) {
                textTitle.setText(R.string.msg_avatar_details_your_rate)
                if (isReviewSubmitted) {
                    threeDotMenu.visibility = View.GONE
                    myReviewDetails.visibility = View.GONE
                    ratingAndReview.visibility = View.VISIBLE
                    tvSubmit.visibility = View.VISIBLE
                    ratingBar.rating = myReview!!.rating.toFloat()
                    if (!Strings.isNullOrEmpty(myReview!!.comment)) {
                        editReview.setText(myReview!!.comment)
                    }
                } else {
                    threeDotMenu.visibility = View.VISIBLE
                    tvRating.text = "" + myReview!!.rating
                    myReviewDetails.visibility = View.VISIBLE
                    ratingAndReview.visibility = View.GONE
                    tvMyReview.text = myReview!!.comment
                    val media = mMediaManager.createMediaFromUrl(
                        myReview!!.createdAt,
                        "image/*",
                        myReview!!.userId,
                        myReview!!.userName,
                        myReview!!.placeId
                    )
                    val imageLoader: MediaImageLoader =
                        mMediaManager.resolveLinks(media) as MediaImageLoader
                    imageLoader.media = media
                    imageLoader.loadThumbnail(context, profilePic, R.drawable.default_media)
                    tvSubmit.visibility = View.GONE
                }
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

        /**
         * The rating gates the form. Any positive rating enables submit in full blue and shows the
         * comment box. A rating of 0 disables submit in reduced-opacity blue and hides the box.
         */
        override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
            if (rating > 0) {
                tvSubmit.isEnabled = true
                tvSubmit.setTextColor(context.resources.getColor(R.color.bright_blue))
                editReview.visibility = View.VISIBLE
            } else {
                tvSubmit.isEnabled = false
                tvSubmit.setTextColor(context.resources.getColor(R.color.bright_blue_reduced_opacity))
                editReview.visibility = View.GONE
            }
        }

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Row for one listed review. Tapping the reviewer's picture reports the review to the
     * listener.
     */
    inner class ReviewsHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        @BindView(R.id.ivReviewerPic)
        lateinit var ivReviewerPic: ImageView

        @BindView(R.id.reviewerAvatarName)
        lateinit var reviewerAvatarName: TextView

        @BindView(R.id.rating)
        lateinit var rating: TextView

        @BindView(R.id.textReview)
        lateinit var textReview: TextView

        /**
         * Set in onBindViewHolder before the row is shown, so the click handler can read it.
         */
        lateinit var review: Review
        override fun onClick(v: View) {
            if (v === ivReviewerPic) {
                avatarDetailsListener.onReviewSelected(review)
            }
        }

        init {
            ButterKnife.bind(this, itemView)
            // The click listener is attached once per holder, and each later bind changes only
            // which review it reports.
            ivReviewerPic.setOnClickListener(this)
        }
    }
}
