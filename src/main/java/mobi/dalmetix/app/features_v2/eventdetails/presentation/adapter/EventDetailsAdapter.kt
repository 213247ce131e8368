/*
 * Drives the RecyclerView on an event's detail screen. It shows a header card with the event's
 * facts and join button, a stories section laid out three per row, the viewer's own review row, a
 * reviews header and one row per review. The adapter keeps the state that every bind reads: event,
 * community, join status, stories, reviews and the edit flag. getItemCount and getItemViewType
 * work out the row layout from the story and review counts; onCreateViewHolder inflates one holder
 * class per type and onBindViewHolder fills it. The inner holders read that shared state directly
 * and pass user actions to the StoryListener or to the hosting EventDetailsActivity and its
 * EventPresenterImpl. The context must be an EventDetailsActivity, because binding and click
 * handling cast it to that type.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.event.details.EventDetailsView
import app.image.MediaImageLoader
import app.links.DateParser
import app.log.Logger
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import app.media.service.MediaService
import butterknife.BindView
import butterknife.ButterKnife
import com.borjabravo.readmoretextview.ReadMoreTextView
import com.github.aakira.expandablelayout.ExpandableRelativeLayout
import com.google.common.base.Strings
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.domain.models.JoinEvent
import mobi.dalmetix.app.domain.models.Phone
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.Review
import mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.JoinDropDownAdapter
import mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.review.EmptyReviewViewHolder
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventPresenterImpl
import mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity

/**
 * The grid cards store indexes into stories as their tags, so changing the list without a refresh
 * leaves those tags pointing at other posts. isGridView is flipped by the section header icons.
 * canJoin is read only in the owner branch of the header bind, where it decides whether the EDIT
 * EVENT button shows.
 */
class EventDetailsAdapter(
    val context: Context,
    val fragmentManager: FragmentManager,
    val mediaManager: MediaService,
    val mediaPlayerFactory: MediaPlayerFactory,
    var isGridView:Boolean,
    var stories:ArrayList<Post>,
    val listener: StoryListener,
    val canJoin:Boolean
): RecyclerView.Adapter<RecyclerView.ViewHolder>(),EmptyReviewViewHolder.EmptyReviewListener{
    /**
     * While this is null, the header row is not filled and bindStoryRow skips the long-press
     * setup.
     */
    var event: Event? = null
    var community: Community? = null
    /**
     * When non-null, the my-review row shows this review or the form to edit it; when null, it
     * shows the empty "Add Review" form.
     */
    var myReview: Review? = null
    /**
     * Read only when myReview is non-null; true shows the rating form with the stored rating and
     * comment filled in.
     */
    var isEditingMyReview = false
    /**
     * Reassigned to the header holder every time row 0 is bound.
     */
    var lastEventHolder: EventDetailsViewHolder? = null
    /**
     * When non-null, the header button shows the join state from its first entry and the dropdown
     * offers only "Leave".
     */
    var joinEvent: JoinEvent? = null
    /**
     * A blank value leaves the distance view as it is.
     */
    var distance = ""
    /**
     * Each review takes one row; an empty list still takes one row, which holds the empty-state
     * view.
     */
    var reviews: List<Review> = ArrayList()
    val joinOptions =
        listOf(
            "Joined as Participant",
            "Joined as Business", "Interested",
        )

    /**
     * Both values are filled during the header bind and nothing shown clears them, so once either
     * is set, moreInfo stays visible on later binds.
     */
    var websiteUrl: String = ""
    var emailAddress: String = ""

    /**
     * Total = story rows + stories header + my-review row + reviews header + review rows. Example:
     * 7 stories and 2 reviews give 3 + 1 + 1 + 2 + 2 = 9. An empty stories list and an empty
     * reviews list still count one row each, for their placeholders.
     */
    override fun getItemCount(): Int {
        val mSectionCount = 1
        // Rows of three, rounded up: 7 stories give 7/3 = 2, plus 1 for the remainder, so 3 rows;
        // no stories gives a single row.
        var count =
            if (stories.size == 0) 1 else stories.size / 3 + if (stories.size % 3 > 0) 1 else 0
        // One section row, the stories header, plus one more for the header card at position 0;
        // the 2 added next are the my-review row and the reviews header.
        count = count + mSectionCount +mSectionCount
        count += 2
        count  = count+ if(reviews.size!=0) reviews.size else 1
        Logger.log("ItemCount $count", Log.ERROR)
        return count
    }

    /**
     * Maps positions to types: 0 header card, 1 stories header, then the story rows (type 2, or
     * type 6 when there are no stories), then my review (4), then the reviews header (1), then the
     * reviews (5, or a single 6). With 7 stories and 2 reviews: 0→0, 1→1, 2–4→2, 5→4, 6→1, 7–8→5.
     * Type 3 has a holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val hasGridView = 2 //Type 2
        val emptyView = 6 //Type 6
        var gridViewRows = if (stories.size == 0) 1 else stories.size / 3 + if (stories.size % 3 > 0) 1 else 0
        Logger.log("getItemViewType $gridViewRows", Log.ERROR)
        if(position == 0)
        {
            return 0
        }
        else if(position==1)
        {
            return 1
        }
        else if (position in 2..gridViewRows + 1) {
            Logger.log("position $position", Log.ERROR)
            return if (stories.size != 0) hasGridView else emptyView
        }
        else if(position==gridViewRows+2)
        {
            return 4
        }
        // After adding 3, gridViewRows equals the reviews header position (6 in the example
        // above); every later position is a review or the empty view.
        gridViewRows+=3
        return if(position==gridViewRows)
            1
        else
            if(reviews.size!=0) 5 else 6
    }

    /**
     * The empty placeholder's create action is routed to onAddReview, for both empty sections.
     */
    override fun onCreateStoryClicked() {
        listener.onAddReview()
    }

    /**
     * Callbacks to the host: story deletion receives the story's index in stories, and the other
     * three are plain requests for the host to act on.
     */
    interface StoryListener {
        fun onStoryDelete(post: Post, position: Int)
        fun onAddStory()
        fun onAddReview()
        fun onRegistrationClicked()
    }

    /**
     * Dispatches on the same type numbers as onCreateViewHolder, so each cast below matches the
     * holder created for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val evh = holder as EventDetailsViewHolder
                // Every header field is filled only when event is set; distance and
                // lastEventHolder are still updated when it is null.
                event?.let {
                    evh.eventTitle.text = it.name

                    evh.eventCategory.text = it.category
                    // The community line appears only when the name holds at least one non-space
                    // character; otherwise it is removed from the layout.
                    if(community?.name?.trim()?.isNotEmpty() == true){
                        evh.communityName.text = context.getString(R.string.append_circle_text, community?.name)
                        evh.communityName.visibility = View.VISIBLE
                    }else{
                        evh.communityName.visibility = View.GONE
                    }
                    evh.linearTimings.visibility = View.GONE
                    // Reads the "is_my_event" attribute as a Boolean, taking false when attributes
                    // is null or lacks that key.
                    val isMyEvent = (it.attributes?.get("is_my_event") as? Boolean) == true
                    // The owner sees EDIT EVENT with the activity's FAB turned on and the action
                    // row hidden. Other viewers see REGISTER when additionalDetails.notes exists,
                    // PARTICIPATE when the event is open, and JOIN otherwise, with the FAB off.
                    // Only JOIN adds the down-arrow drawable.
                    if(isMyEvent) {
                        evh.eventJoin.text = "EDIT EVENT"
                        evh.eventJoin.setBackgroundResource(R.drawable.edit_avatar_gradient)
                        evh.layoutActions.visibility = View.GONE
                        (context as EventDetailsActivity).setFabVisibility(true)
                        evh.eventJoin.visibility = if (canJoin) View.VISIBLE else View.GONE
                        evh.eventJoin.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                    }
                    else{
                        if(it.additionalDetails!=null && it.additionalDetails?.notes!=null) {
                            Logger.log("Entered Additional Details "+it.additionalDetails?.notes,Log.ERROR)
                            evh.eventJoin.text = "REGISTER"
                            evh.eventJoin.setBackgroundResource(R.drawable.follow_gradient)
                            evh.layoutActions.visibility = View.VISIBLE
                            (context as EventDetailsActivity).setFabVisibility(false)
                            evh.eventJoin.visibility = View.VISIBLE
                        }
                        else if (it.open) {
                            Logger.log("Entered participate",Log.ERROR)
                            evh.eventJoin.text = "PARTICIPATE"
                            evh.eventJoin.setBackgroundResource(R.drawable.follow_gradient)
                            evh.layoutActions.visibility = View.VISIBLE
                            (context as EventDetailsActivity).setFabVisibility(false)
                            evh.eventJoin.visibility = View.VISIBLE
                        }
                        else {
                            evh.eventJoin.text = "JOIN"
                            evh.eventJoin.setBackgroundResource(R.drawable.follow_gradient)
                            evh.layoutActions.visibility = View.VISIBLE
                            (context as EventDetailsActivity).setFabVisibility(false)
                            evh.eventJoin.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_event_join_down_arrow,0)
                            evh.eventJoin.setCompoundDrawablePadding(2)
                            evh.eventJoin.visibility = View.VISIBLE
                        }
                    }

                    Logger.log("UpdateJoinStatus",Log.ERROR)

                    // A new popup and dropdown adapter are built on each bind of this row and
                    // stored on the holder, where the eventJoin click handler shows them.
                    val popup = PopupWindow(context)
                    val inflater =
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val layout = inflater.inflate(R.layout.layout_event_join_dropdown, null)
                    val dropdownListView =
                        layout.findViewById<View>(R.id.join_recycler_view) as RecyclerView

                    evh.joinAdapter = JoinDropDownAdapter(
                        context
                    )
                    Logger.log("Adapter joinEvent $joinEvent",Log.ERROR)
                    // An existing joinEvent replaces the text set above with the current join
                    // state. Its first entry is read, so getEvents() must not be empty.
                    // The join type is kept in the entry's email field (the constructor's fourth argument).
                    joinEvent?.let{it
                            ->
                        if(it.getEvents()[0].email.equals("Interested",true)) {
                            evh.eventJoin.text = "Interested"
                        }
                        else if(joinEvent!!.getEvents()[0].email.equals("Pending",true)) {
                            evh.eventJoin.text = "Pending"
                        }
                        else {
                            evh.eventJoin.text = "Joined as ${joinEvent!!.getEvents()[0].email.capitalize()}"
                        }
                        // A joined user can only leave the event
                        evh.joinAdapter!!.apply {
                            items.clear()
                            items.add("Leave")
                            notifyDataSetChanged()
                        }
                    } ?:
                    run{
                        if(isMyEvent) {
                            evh.eventJoin.text = "EDIT EVENT"
                        }
                        else{
                            if(event!!.additionalDetails!=null && event!!.additionalDetails?.notes!=null) {
                                evh.eventJoin.text = "REGISTER"
                            }
                            else if (event!!.open) {
                                evh.eventJoin.text = "PARTICIPATE"
                            }
                            else {
                                evh.eventJoin.text = "JOIN"
                            }
                        }
                        evh.joinAdapter!!.apply {
                            items.clear()
                            items.addAll(event!!.tags)
                            notifyDataSetChanged()
                        }
                    }
                    // The dropdown list is attached to the popup, and a pick goes to the holder's
                    // onItemClick, which dismisses the popup.
                    dropdownListView.setHasFixedSize(true)
                    dropdownListView.adapter = evh.joinAdapter
                    evh.joinAdapter!!.itemClickListener = evh
                    // The popup takes focus, sizes itself to its content and has a transparent
                    // background.
                    popup.isFocusable = true
                    popup.width = LinearLayout.LayoutParams.WRAP_CONTENT
                    popup.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    popup.contentView = layout
                    popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    evh.joinPopup = popup

                    // The powered-by logo shows only when additionalDetails has a reference; that
                    // value is loaded as an image URL through the "image" player. In every other
                    // case the logo is hidden.
                    it.additionalDetails?.let {
                        if(it.reference!=null ) {
                            evh.poweredByLogo.visibility = View.VISIBLE
                            (mediaPlayerFactory.create("image") as OpenableMediaPlayer)
                                .loadUrlImage(
                                    context,
                                    evh.poweredByLogo,
                                    event!!.additionalDetails.reference
                                )
                        }
                        else{
                            evh.poweredByLogo.visibility = View.GONE
                        }
                    } ?: kotlin.run {
                        evh.poweredByLogo.visibility = View.GONE
                    }

                    // The organizer text becomes the description. Its trim length is capped at
                    // 150, so 400 characters trim at 150 and 80 characters trim at 80. Trim mode 1
                    // is set when there is text and mode 0 when there is none.
                    var orgnizer = it.organizer
                    val orgndesc =
                        if (!orgnizer.isNullOrEmpty()) {
                            evh.eventDescription.setTrimLength(
                                if (orgnizer.length > 150) 150 else orgnizer.length)
                            evh.eventDescription.setTrimMode(1)
                            "$orgnizer\n"
                        } else {
                            evh.eventDescription.setTrimMode(0)
                            ""
                        }
                    // Starts with one space, then the first primary number, then ", " and the
                    // first alternate number. Example: primary 555 and alternate 777 give " 555,
                    // 777". Both lookups run only when contactInfo is set and phones is non-empty.
                    var phones = " "
                    it.contactInfo?.let { _ ->
                        it.phones?.let { phone ->
                            if (phone.size > 0) {
                                // getPhonesByType's result is cast to ArrayList before use.
                                val pp = event!!.getPhonesByType("primary") as ArrayList<Phone>
                                if (pp.size > 0) {
                                    phones += pp[0].number
                                }
                                val pa = event!!.getPhonesByType("alternate") as ArrayList<Phone>
                                if (pa.size > 0) {
                                    phones += ", ${pa[0].number}"
                                }
                            }
                        }
                    }

                    val builder = SpannableStringBuilder().append(orgndesc)
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    // The span starts at the end of the organizer text, so only the phone line is
                    // bold and the trailing newline is not.
                    var start = builder.length
                    builder.append("\n${context.getString(R.string.phone_number,phones)}")
                    builder.setSpan(boldSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    builder.append("\n")

                    evh.eventDescription.text = builder

                    // websiteUrl is taken from the event's timezone field.
                    it.timezone?.let {
                        websiteUrl = it
                    }

                    it.contactInfo?.let {
                        if(it.getEmailId() != null)
                            emailAddress = event!!.contactInfo!!.getEmailId()
                    }

                    if(websiteUrl != "" || emailAddress != "")
                        evh.moreInfo.visibility = View.VISIBLE

                    // ticketLimit serves as the review count and must be non-null. price serves as
                    // the rating total, and the average is price divided by that count.
                    val tCount = it.ticketLimit!!
                    evh.tvReviewsCount.text = Html.fromHtml(
                        context.resources.getString(
                            R.string.reviews,
                            tCount
                        )
                    )
                    // Guards the division. Example: price 9.0 and count 2 give 4.5, shown as
                    // "4.5". With a count of 0, the rating view keeps its previous text.
                    if (tCount > 0) {
                        var average = it.price!! / tCount.toDouble()
                        evh.averageRatingTextView.text = java.lang.String.format("%.1f", average)
                    }

                    // The short address line is locality followed by a space, then city; a part
                    // that is empty or "undefined" is dropped.
                    it.contactInfo?.let {
                            data ->
                        val city = if(evh.isValidField(event!!.contactInfo!!.locality)) event!!.contactInfo!!.locality + " " else ""
                        val locality = if(evh.isValidField(event!!.contactInfo!!.city)) event!!.contactInfo!!.city else ""
                        evh.address.text = city + locality

                        // The full address is address1, ", address2", ", locality", ", city" and
                        // then " zip", each added only when isValidField accepts it.
                        val addressBuilder = StringBuilder()
                        if (evh.isValidField(data.getAddress1())) {
                            addressBuilder.append(data.getAddress1())
                        }
                        if (evh.isValidField(data.getAddress2())) {
                            addressBuilder.append(", ").append(data.getAddress2())
                        }
                        if (evh.isValidField(data.getLocality())) {
                            addressBuilder.append(", ").append(data.getLocality())
                        }
                        if (evh.isValidField(data.getCity())) {
                            addressBuilder.append(", ").append(data.getCity())
                        }

                        if (evh.isValidField(data.getZip())) {
                            addressBuilder.append(" ").append(data.getZip())
                        }

                        val address = addressBuilder.toString()
                        // Each ",," in the result becomes "," before display, so "A,, B" shows as
                        // "A, B".
                        evh.expandableLocation.text = Regex(",,").replace(address, ",")
                    }

                    evh.tv_dates.visibility = View.VISIBLE
                    Logger.log(
                        "EventDetails Adapter startdate ${event!!.status}",
                        Log.ERROR
                    )
                    Logger.log(
                        "EventDetails Adapter enddate ${event!!.website}",
                        Log.ERROR
                    )

                    // Shown as "start date - end date, start time - end time" (the event keeps its
                    // dates in status and website).
                    var dateText =
                        DateParser.formatDate(event!!.status) + " - " + DateParser.formatDate(event!!.website) + ", " + DateParser.formatTime(
                            event!!.status
                        ) + " - " + DateParser.formatTime(
                            event!!.website
                        )
                    evh.tv_dates.text = context.getString(R.string.text_view_dates, dateText)
                }

                // The distance text is set only when it holds non-space characters.
                if(distance!="" && distance.trim().isNotEmpty()) {
                    evh.distance.text = distance
                }
                lastEventHolder = evh
            }
            // The same holder type serves the stories header at position 1 and the reviews header
            // further down. Only position 1 gets the stories title and the icon click handlers.
            1 -> {
                val h = holder as StoryHeaderViewHolder
                if (position == 1) {
                    h.myStoriesText.text = context.getString(R.string.post_header_stories)
                    h.gridIcon.setOnClickListener(h)
                    h.listIcon.setOnClickListener(h)
                } else {
                    h.myStoriesText.text = context.getString(R.string.avatar_detail_adapter_reviews)
                }
                // Both icons are always hidden. Their activated state still follows isGridView, so
                // whichever is active matches the current mode.
                h.gridIcon.visibility = View.GONE
                h.listIcon.visibility = View.GONE
                if (isGridView) {
                    h.gridIcon.isActivated = true
                    h.listIcon.isActivated = false
                } else {
                    h.gridIcon.isActivated = false
                    h.listIcon.isActivated = true
                }
            }
            // Type 2 is only produced when stories is non-empty, so the row index from position
            // always covers real stories.
            2 -> {
                Logger.log("Binding Grid Stories ",Log.ERROR)
                val h = holder as StoryImagesGridView
                h.bindStoryRow(position)
            }
            // Only the menu button's click handler is set for this type.
            3 -> {
                Logger.log("Binding List Stories",Log.ERROR)
                val holder1 = holder as StoryListViewHolder
                holder1.menuButton.setOnClickListener(holder1)
            }
            4->{
                val holder = holder as MyReviewViewHolder
                // The rating listener is attached before the rating is set below, so a
                // programmatic rating change can also run onRatingChanged and update the submit
                // state.
                holder.ratingBar.setOnRatingBarChangeListener(holder)
                myReview?.let{
                        review ->
                    holder.textTitle.setText(R.string.msg_avatar_details_your_rate)
                    if(isEditingMyReview){
                        holder.threeDotMenu.visibility = View.GONE
                        holder.myReviewDetails.visibility = View.GONE
                        holder.ratingAndReview.visibility = View.VISIBLE
                        holder.tvSubmit.visibility = View.VISIBLE
                        // Edit mode shows the stored rating and, when there is one, the stored
                        // comment in the input.
                        holder.ratingBar.rating = myReview!!.rating.toFloat()
                        if (!Strings.isNullOrEmpty(myReview!!.comment)) {
                            holder.editReview.setText(myReview!!.comment)
                        }
                    }else{
                        holder.threeDotMenu.visibility = View.VISIBLE
                        holder.tvRating.text = "" + myReview!!.rating
                        holder.myReviewDetails.visibility = View.VISIBLE
                        holder.ratingAndReview.visibility = View.GONE
                        holder.tvMyReview.setText(myReview!!.comment)
                        // The reviewer picture is loaded through the media service:
                        // createMediaFromUrl receives the review's createdAt, userId, userName and
                        // placeId, and resolveLinks must return a MediaImageLoader for the cast to
                        // succeed.
                        val media = mediaManager.createMediaFromUrl(
                            review.createdAt,
                            "image/*",
                            review.userId,
                            review.userName,
                            review.placeId
                        )
                        val imageLoader = mediaManager.resolveLinks(media) as MediaImageLoader
                        imageLoader.media = media
                        imageLoader.loadThumbnail(context, holder.profilePic, R.drawable.default_media);
                        holder.tvSubmit.visibility = View.GONE
                    }
                }?: kotlin.run{
                    holder.textTitle.setText("Add Review")
                    holder.threeDotMenu.visibility = View.GONE
                    holder.ratingBar.rating = 0.0f
                    holder.ratingBar.setIsIndicator(false)
                    holder.myReviewDetails.visibility = View.GONE
                    holder.ratingAndReview.visibility = View.VISIBLE
                    holder.tvSubmit.visibility = View.VISIBLE
                }
            }
            // Reviews fill the last reviews.size rows, so the index into reviews is position minus
            // their first row.
            5 -> {
                val holder1 = holder as ReviewsHolder
                Logger.log("itemCount ${itemCount} position $position ",Log.ERROR)
                // With 9 rows and 2 reviews, start is 7, so position 7 reads reviews[0] and
                // position 8 reads reviews[1].
                var start = itemCount - reviews.size
                val itemCount = position - start
                Logger.log("itemCount $itemCount ",Log.ERROR)
                val review: Review = reviews[itemCount]
                holder1.review = review

                val media = mediaManager.createMediaFromUrl(
                    review.createdAt,
                    "image/*",
                    review.userId,
                    review.userName,
                    review.placeId
                )
                val imageLoader = mediaManager.resolveLinks(media) as MediaImageLoader
                imageLoader.media = media
                imageLoader.loadThumbnail(context, holder1.ivReviewerPic, R.drawable.default_contact);

                // The reviewer name line shows createdAt.
                holder1.reviewerAvatarName.text = holder1.review.createdAt
                holder1.rating.text = "" + holder1.review.rating
                holder1.textReview.text = holder1.review.comment
            }
            // Serves both the empty stories row and the empty reviews row. The position and the
            // event's "is_my_event" attribute are handed to the holder; that attribute must be a
            // Boolean or absent for the cast to succeed.
            6 -> {
                val holder = holder as EmptyReviewViewHolder
                val isMyEvent = event?.attributes?.get("is_my_event")
                holder.updateEmptyState(position, isMyEvent as Boolean?)
            }
        }
    }

    /**
     * Each view type gets one holder class and layout; the type numbers must match those from
     * getItemViewType and the cases in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            0 -> viewHolder = EventDetailsViewHolder(
                inflater.inflate(
                    R.layout.layout_business_avatar_details, parent, false
                )
            )
            1 -> viewHolder = StoryHeaderViewHolder(
                inflater.inflate(
                    R.layout.layout_my_profile_my_stories_row, parent, false
                )
            )
            2 -> viewHolder = StoryImagesGridView(
                inflater.inflate(
                    R.layout.layout_my_profile_grid_view, parent, false
                )
            )
            3 -> viewHolder = StoryListViewHolder(
                inflater.inflate(
                    R.layout.layout_my_profile_list_view, parent, false
                )
            )
            4 -> viewHolder = MyReviewViewHolder(
                inflater.inflate(
                    R.layout.layout_myreview,
                    parent,
                    false
                )
            )

            5 -> viewHolder = ReviewsHolder(
                inflater.inflate(
                    R.layout.layout_review_item,
                    parent, false
                )
            )
            6 -> viewHolder = EmptyReviewViewHolder(context,
                inflater.inflate(
                    R.layout.layout_no_reviews,
                    parent, false
                ), this
            )
        }
        // An unknown view type leaves viewHolder null, and this line throws.
        return viewHolder!!
    }

    /**
     * Holds the header card's views and its join dropdown. As an inner class, it reads the
     * adapter's context and listener.
     */
    inner class EventDetailsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), JoinDropDownAdapter.OnItemClickListener {

        /**
         * Both are replaced on every bind of row 0; joinPopup stays null until the first bind.
         */
        var joinAdapter: JoinDropDownAdapter? = null
        var joinPopup: PopupWindow? = null
        /**
         * Each view is looked up once, on first access.
         */
        val distance by lazy { itemView.findViewById<TextView>(R.id.text_view_distance) }
        val expandableLocation by lazy { itemView.findViewById<TextView>(R.id.expandable_location) }
        val address by lazy { itemView.findViewById<TextView>(R.id.text_view_address) }
        val expandabalLayout by lazy { itemView.findViewById<ExpandableRelativeLayout>(R.id.expandableLayout) }
        val linearTimings by lazy { itemView.findViewById<LinearLayout>(R.id.linear_timings) }
        val layoutActions by lazy { itemView.findViewById<LinearLayout>(R.id.layout_actions) }
        val timimgs by lazy { itemView.findViewById<ImageView>(R.id.image_view_timings_arrow) }
        val locationArrow by lazy { itemView.findViewById<ImageView>(R.id.image_view_location_arrow) }
        val poweredByLogo by lazy { itemView.findViewById<ImageView>(R.id.image_view_powered_by) }
        val moreInfo by lazy { itemView.findViewById<TextView>(R.id.text_view_more_info) }
        val eventJoin by lazy { itemView.findViewById<TextView>(R.id.text_view_join) }
        val eventTitle by lazy { itemView.findViewById<TextView>(R.id.text_view_avatar_title) }
        val eventCategory by lazy { itemView.findViewById<TextView>(R.id.auto_complete_edit_text_view_category) }
        val communityName by lazy { itemView.findViewById<TextView>(R.id.text_view_community_name) }
        val eventDescription by lazy { itemView.findViewById<ReadMoreTextView>(R.id.text_view_description) }
        val tv_dates by lazy { itemView.findViewById<TextView>(R.id.text_view_dates) }
        val tvReviewsCount by lazy { itemView.findViewById<TextView>(R.id.text_view_reviews_count) }
        val averageRatingTextView by lazy { itemView.findViewById<TextView>(R.id.text_view_rating) }

        /**
         * Handles a pick from the join dropdown. The popup is dismissed, and the picked text is
         * stored as the presenter's eventId. What happens next depends on that text: "Leave", when
         * the presenter already has a join state, only hides progress; "Interested" submits an
         * interested join at once; any other text asks the view to open the avatar selector.
         */
        override fun onItemClick(selected: String, view: View) {
            if (joinPopup != null) joinPopup!!.dismiss()
            val activity = context as EventDetailsActivity
            Logger.log("EventDetails position $selected", Log.ERROR)
            val presenter =
                activity.presenter as EventPresenterImpl
            presenter.eventId = selected

            Logger.log(
                "JoinClick $selected Event ${presenter.joinEvent}",
                Log.ERROR
            )

            // A "Leave" pick while presenter.joinEvent is null falls through to the last branch.
            // Example: "business" opens the selector titled "Join as Business".
            if (selected.equals("Leave", ignoreCase = true) && presenter.joinEvent != null) (presenter.view as EventDetailsView).hideProgress()
            else if (selected.equals("Interested", ignoreCase = true)) {
                // The JoinEvent is built from the event's type, the user's userId and language,
                // and "interested". The first entry then receives the user's first name, the
                // event's name, attendeeCount, startTime, status and website; attendeeCount and
                // startTime must be non-null.
                val joinEvent = JoinEvent(
                    presenter.event!!.type,
                    presenter.user!!.userId,
                    presenter.user!!.language,
                    "interested"
                )
                joinEvent.getEvents()[0].countryCode = presenter.user!!.firstName
                joinEvent.getEvents()[0].phone = presenter.event?.name
                joinEvent.getEvents()[0].ticketCount = presenter.event?.attendeeCount!!
                joinEvent.getEvents()[0].phoneNumber = presenter.event?.startTime!!
                joinEvent.getEvents()[0].address = presenter.event?.status
                joinEvent.getEvents()[0].note = presenter.event?.website
                // The avatar's fields are taken from userId, language and firstName. The user's
                // phone is added as the primary phone when present.
                val avatar = Avatar()
                avatar.firstName = presenter.user!!.userId
                avatar.avatarId = presenter.user!!.language
                avatar.nickname = presenter.user!!.firstName
                presenter.user!!.phone?.let {
                        data ->
                    avatar.getPhones().add(Phone("primary", data.getCountryCode(), presenter.user!!.phone!!.getNumber()))
                }


                presenter.handleEventWithAvatar(
                    presenter.event!!,
                    avatar,
                    joinEvent,
                    "interested"
                )
            }
            else (presenter.view as EventDetailsView).showAvatarSelector("Join as " + selected.capitalize())
        }


        /**
         * ButterKnife binds any annotated fields. The timings panel starts collapsed.
         */
        init {
            ButterKnife.bind(this, itemView)
            expandabalLayout.visibility = View.GONE
            // REGISTER opens the registration link; the join states open the options popup built in
            // the last bind. The owner's EDIT EVENT label has no action here.
            eventJoin.setOnClickListener {
                when (eventJoin.text.toString()) {
                    "REGISTER" -> listener.onRegistrationClicked()
                    "EDIT EVENT" -> {}
                    else -> joinPopup?.showAsDropDown(eventJoin)
                }
            }
        }

        /**
         * The arrow points up (180°) while the timings panel is open; it is read before toggle(),
         * so it shows the state that toggle() switches to.
         */
        fun toggleTimings() {
            if (expandabalLayout.isExpanded) {
                timimgs.rotation = 0f
            } else {
                timimgs.rotation = 180f
            }
            expandabalLayout.toggle()
        }

        /**
         * The arrow's rotation is the only record of whether the location is open: 0° means
         * closed, and a tap opens it.
         */
        fun toggleLocation() {
            if (locationArrow.rotation == 0f) {
                locationArrow.rotation = 180f
                expandableLocation.visibility = View.VISIBLE
            } else {
                locationArrow.rotation = 0f
                expandableLocation.visibility = View.GONE
            }
        }

        /**
         * Accepts text that is non-empty and not "undefined" in any case; null fails the isEmpty
         * check.
         */
        fun isValidField(field: String?): Boolean {
            return (!TextUtils.isEmpty(field) && !field.equals(
                "undefined",
                ignoreCase = true
            ))
        }
    }

    /**
     * One grid row shows up to three stories. Each card's tag holds the index of its story in
     * stories, which the long-press handler reads to find the post.
     */
    inner class StoryImagesGridView(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnLongClickListener {
        @BindView(R.id.image_view_grid_1) lateinit var firstItemPic: ImageView

        @BindView(R.id.text_view_grid_1) lateinit var firstItemTextView: TextView

        @BindView(R.id.card_grid_1) lateinit var firstCardItem: CardView

        @BindView(R.id.image_view_grid_2) lateinit var secondItemPic: ImageView

        @BindView(R.id.card_grid_2) lateinit var secondCardItem: CardView

        @BindView(R.id.text_view_grid_2) lateinit var secondItemTextView: TextView

        @BindView(R.id.image_view_grid_3) lateinit var thirdItemPic: ImageView

        @BindView(R.id.card_grid_3) lateinit var thirdCardItem: CardView

        @BindView(R.id.text_view_grid_3) lateinit var thirdItemTextView: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * The tag is set on every bind, and the card is made visible again in case this recycled
         * row last showed a partial row.
         */
        private fun bindCell(post: Post, pic: ImageView, text: TextView, card: CardView, index: Int) {
            bindStoryCell(post, pic, text)
            card.tag = index
            card.visibility = View.VISIBLE
        }

        /**
         * Works out the row's slice of stories from its position and fills the three cards.
         */
        fun bindStoryRow(position: Int) {
            if (stories.size == 0) return
            val gridViewRows = stories.size / 3 + if (stories.size % 3 > 0) 1 else 0
            // Story rows begin at position 2, so row k covers indexes 3k to 3k+2. With 7 stories,
            // position 4 has start 6, and 7 % 3 == 1 fills only the first card.
            val start = (position - 2) * 3

            // Only the last row may be partially filled
            when {
                // Rows before the last one are always full; the last row is full only when the
                // count is a multiple of 3.
                position != gridViewRows + 1 -> {
                    bindCardsFull(start)
                }
                stories.size % 3 == 0 -> {
                    bindCardsFull(start)
                }
                stories.size % 3 == 1 -> {
                    val post = stories[start]
                    bindCell(post, firstItemPic, firstItemTextView, firstCardItem, start)
                    // Empty cells are made INVISIBLE rather than GONE, so the row's filled cells
                    // keep their place.
                    secondCardItem.visibility = View.INVISIBLE
                    thirdCardItem.visibility = View.INVISIBLE
                }
                stories.size % 3 == 2 -> {
                    val post = stories[start]
                    bindCell(post, firstItemPic, firstItemTextView, firstCardItem, start)

                    val secPost = stories[start+1]
                    bindCell(secPost, secondItemPic, secondItemTextView, secondCardItem, start+1)

                    thirdCardItem.visibility = View.INVISIBLE
                }
            }
            // Long-press delete is offered only on the user's own event, read from the same
            // "is_my_event" attribute (false when missing).
            event?.let{
                val isMyEvent = (it.attributes?.get("is_my_event") as? Boolean) == true
                if(isMyEvent) {
                    firstCardItem.setOnLongClickListener(this)
                    secondCardItem.setOnLongClickListener(this)
                    thirdCardItem.setOnLongClickListener(this)
                }
            }
        }

        /**
         * Reads three stories from start, so stories must hold at least start+3 items.
         */
        private fun bindCardsFull(start: Int) {
                val post = stories[start]
                bindCell(post, firstItemPic, firstItemTextView, firstCardItem, start)

                val secPost = stories[start+1]
                bindCell(secPost, secondItemPic, secondItemTextView, secondCardItem,start+1)

                val thirdPost = stories[start+2]
                bindCell(thirdPost, thirdItemPic, thirdItemTextView, thirdCardItem, start+2)
        }

        /**
         * Text posts show their message in the text view and hide the image; other posts show a
         * thumbnail and hide the text.
         */
        private fun bindStoryCell(post: Post, imageView: ImageView, textView: TextView) {
            when (post.postType) {
                "text" -> {
                    // backgroundColor must be a string Color.parseColor can read, or parsing
                    // throws.
                    textView.background = ColorDrawable(
                        Color.parseColor(post.backgroundColor))
                    textView.text = post.message
                    // A textStyle of 1 makes the text bold; null or any other value makes it
                    // normal.
                    val style = if (post.textStyle != null && post.textStyle == 1) Typeface.BOLD else Typeface.NORMAL
                    textView.setTypeface(textView.typeface, style)
                    textView.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                }
                else -> {
                    // The player is chosen from the first media item, so mediaList must be
                    // non-empty.
                    val player = mediaPlayerFactory.create(post.mediaList[0]) as OpenableMediaPlayer
                    player.loadThumbnail(context, imageView, R.drawable.default_media);
                    imageView.visibility = View.VISIBLE
                    textView.visibility = View.GONE
                }
            }
        }

        /**
         * Wraps each story in its own PostGroup and opens the story viewer at pos, using the
         * activity's event name as the title.
         */
        fun openStories(pos: Int) {
            val context:EventDetailsActivity = context as EventDetailsActivity;
            val posts = mutableListOf<PostSearchResult.PostGroup>()

            for(i in stories.indices){
                val feed = PostSearchResult.PostGroup("", "")
                feed.posts = arrayListOf(stories[i])
                posts.add(feed)
            }
            StoriesViewActivity.start(context, context.getEventName(), posts, pos, 7000, false);
        }

        /**
         * The tag is read to find which story the pressed card shows. Returning true consumes the
         * long press.
         */
        override fun onLongClick(v: View?): Boolean {
            if(v == firstCardItem){
                val post = stories[firstCardItem.tag as Int]
                showStoryMenu(v, post,firstCardItem.tag as Int)
            }else if(v == secondCardItem){
                val post = stories[secondCardItem.tag as Int]
                showStoryMenu(v, post,secondCardItem.tag as Int)
            }else if(v == thirdCardItem){
                val post = stories[thirdCardItem.tag as Int]
                showStoryMenu(v, post,thirdCardItem.tag as Int)
            }
            return true;
        }
        /**
         * Shows the popup menu over the pressed card. Picking delete sends the post and its index
         * in stories to the listener, and every item pick is consumed.
         */
        fun showStoryMenu(view: View?, post: Post, position: Int) {
            val popup: PopupMenu? = PopupMenu(context, view)
            popup!!.getMenuInflater().inflate(R.menu.my_profile_popup_menu, popup.getMenu())

            popup!!.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
                if (item?.itemId == R.id.delete) {
                    listener.onStoryDelete(post,position);
                }
                return@OnMenuItemClickListener true
            })
            popup!!.show()
        }

    }

    /**
     * The menu button opens the same popup menu as the grid cards; every item pick returns true
     * and calls nothing else.
     */
    inner class StoryListViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val menuButton: ImageView = view.findViewById(R.id.button_menu)

        override fun onClick(view: View?) {
            if (view == menuButton) {
                val popup = PopupMenu(context, menuButton)
                popup.menuInflater.inflate(R.menu.my_profile_popup_menu, popup.menu)
                popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { true })
                popup.show()
            }
        }

    }

    /**
     * Views are found lazily; review is set by onBindViewHolder before any of its fields are read.
     */
    inner class ReviewsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var review: Review
        val ivReviewerPic by lazy { itemView.findViewById<ImageView>(R.id.iv_review_pic) }
        val reviewerAvatarName by lazy { itemView.findViewById<TextView>(R.id.tv_reviewer_name) }
        val rating by lazy { itemView.findViewById<TextView>(R.id.text_view_rating) }
        val textReview by lazy { itemView.findViewById<TextView>(R.id.text_view_review) }

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Tapping an icon switches isGridView and rebinds every row through notifyDataSetChanged; the
     * icons only respond once position 1 has set the click handlers.
     */
    inner class StoryHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val myStoriesText: TextView = view.findViewById(R.id.text_view_my_stories)
        val gridIcon: ImageView = view.findViewById(R.id.image_view_grid_view_icon)
        val listIcon: ImageView = view.findViewById(R.id.image_view_list_view_icon)

        override fun onClick(view: View?) {
            if (view == gridIcon) {
                isGridView = true
                notifyDataSetChanged()
            } else if (view == listIcon) {
                isGridView = false
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Holds the my-review form and the read-only review view; onBindViewHolder decides which one
     * is visible.
     */
    inner class MyReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), RatingBar.OnRatingBarChangeListener {
        val myReviewDetails by lazy { itemView.findViewById<LinearLayout>(R.id.linear_my_review_details) }
        val ratingAndReview by lazy { itemView.findViewById<LinearLayout>(R.id.linear_rating_review) }
        val textTitle by lazy { itemView.findViewById<TextView>(R.id.text_title) }
        val ratingBar by lazy { itemView.findViewById<AppCompatRatingBar>(R.id.rating_bar_avatar) }
        val editReview by lazy { itemView.findViewById<EditText>(R.id.edit_text_review) }
        val tvMyReview by lazy { itemView.findViewById<TextView>(R.id.tv_myreview) }
        val tvRating by lazy { itemView.findViewById<TextView>(R.id.text_view_rating) }
        val tvSubmit by lazy { itemView.findViewById<TextView>(R.id.text_view_submit) }
        val profilePic by lazy { itemView.findViewById<ImageView>(R.id.review_profile_pic) }
        val threeDotMenu by lazy { itemView.findViewById<ImageView>(R.id.iv_three_dot_menu) }

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * A rating above 0 enables submit in the full color and shows the comment input. A rating
         * of 0 disables submit, dims it and hides the input; a fresh "Add Review" form therefore
         * starts locked until a star is picked.
         */
        override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
            if(rating>0){
                tvSubmit.isEnabled=true
                tvSubmit.setTextColor(context.resources.getColor(R.color.bright_blue))
                editReview.visibility = View.VISIBLE
            }
            else {
                tvSubmit.isEnabled = false
                tvSubmit.setTextColor(context.resources.getColor(R.color.bright_blue_reduced_opacity))
                editReview.visibility = View.GONE
            }
        }
    }
}
