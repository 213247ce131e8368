/*
 * Binds the avatar-details header row. It looks up views in the inflated item view, stores them on
 * AvatarDetailsViewHolder and attaches debounced click handlers, which drop rapid repeat taps.
 * Each handler reads adapter state (avatar, community, reviews, websiteUrl, emailAddress,
 * avatarDetailsListener) when tapped, not when bound, so it sees whatever the adapter holds at
 * that moment. Most handlers act only when the item view's context is an AvatarDetailsActivity,
 * which they use to start other screens or to reach its fragment manager and analytics. Each
 * findRequired lookup throws if its id is missing from the layout, so the layout and this binding
 * have to change together.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation.adapter.avatardetails

import android.util.Log

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.UiThread
import app.links.dialPhone
import app.log.logE
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import com.borjabravo.readmoretextview.ReadMoreTextView
import com.github.aakira.expandablelayout.ExpandableLinearLayout
import com.github.aakira.expandablelayout.ExpandableRelativeLayout
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Entity
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity
import mobi.dalmetix.app.features_v2.causedetails.presentation.MoreInfoDetailFragment
import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar.EditAvatarActivity
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity

/**
 * All binding happens once, in init, against the given source view, on the UI thread as the
 * annotation requires; nothing is rebound afterwards.
 */
internal class `AvatarDetailsAdapter$AvatarDetailsViewHolder_ViewBinding` @UiThread constructor(target: AvatarDetailsAdapter.AvatarDetailsViewHolder, source: View) : Unbinder {
    init {
        target.avatarTitle = Utils.findRequiredViewAsType(source, R.id.text_view_avatar_title, "field 'avatarTitle'", TextView::class.java)
        // The raw view is kept so the click listener goes on the same instance that castView
        // stores in avatarFollow.
        val followView = Utils.findRequiredView(source, R.id.text_view_follow, "field 'avatarFollow' and method 'onFollowClicked'")
        target.avatarFollow = Utils.castView(followView, R.id.text_view_follow, "field 'avatarFollow'", TextView::class.java)
        followView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                // The action depends on the label's trimmed text: only "EDIT AVATAR" or "EDIT
                // BUSINESS" opens the editor, and any other label makes this tap do nothing;
                // avatarFollow was assigned just above, so the `!!` holds.
                val string = target.avatarFollow!!.text
                if (string.trim() == "EDIT AVATAR" ||
                        string.trim() == "EDIT BUSINESS") {
                    // Click on Edit Avatar
                    val avt = target.adapter.avatar
                    // If the adapter has no avatar loaded yet, the tap is ignored.
                    if (avt != null) {
                        val activity = target.itemView.context
                        if (activity is AvatarDetailsActivity) {
                            // The editor gets the avatar's type and id plus the community id held
                            // by the hosting activity.
                            EditAvatarActivity.start3(activity, avt.avatarType,
                                    avt.avatarId, activity.communityId)
                        }
                    }
                }
            }
        })
        target.avatarCategory = Utils.findRequiredViewAsType(source, R.id.text_view_avatar_category, "field 'avatarCategory'", TextView::class.java)
        val communityNameView = Utils.findRequiredView(source, R.id.text_view_community_name, "field 'communityName' and method 'onCommunityNameClick'")
        target.communityName = Utils.castView(communityNameView, R.id.text_view_community_name, "field 'communityName'", TextView::class.java)
        communityNameView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                val activity = target.itemView.context
                if (activity is AvatarDetailsActivity) {
                    // Navigation needs both a community and a non-null id on it; if either is
                    // missing, nothing happens, and the remaining arguments are fixed values.
                    target.adapter.community?.let {
                        val communityId = it.id
                        communityId?.let {
                            CommunityPageActivity.startCommunity(activity, communityId, null, 1, null)
                        }
                    }
                }
            }
        })
        target.avatarDescription = Utils.findRequiredViewAsType(source, R.id.text_view_description, "field 'avatarDescription'", ReadMoreTextView::class.java)
        val distanceView = Utils.findRequiredView(source, R.id.text_view_distance, "field 'distance' and method 'onDistanceClick'")
        target.distance = Utils.castView(distanceView, R.id.text_view_distance, "field 'distance'", TextView::class.java)
        distanceView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                val avt = target.adapter.avatar
                if (avt != null) {
                    val activity = target.itemView.context
                    if (activity is AvatarDetailsActivity) {
                        val avatarName = avt.nickname
                        val avatarLonLat = avt.location
                        // Builds a map query from the avatar's location, with the nickname in
                        // parentheses as the label; for example, location values 10.5 and 20.25
                        // with nickname Cafe give "...loc:10.5,20.25 (Cafe)". The avatar must have
                        // a location here, or the `!!` throws.
                        val uri = StringBuilder("http://maps.google.com/maps?q=loc:")
                                        .append(avatarLonLat!!.longitude).append(",")
                                        .append(avatarLonLat.latitude).append(" (")
                                        .append(avatarName).append(")")
                                        .toString()

                        // An ACTION_VIEW intent with an http URI lets the system choose which
                        // installed app opens it.
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                    }
                }
            }
        })
        val reviewsCountView = Utils.findRequiredView(source, R.id.text_view_reviews_count, "field 'tvReviewsCount' and method 'onReviewsClicked'")
        target.tvReviewsCount = Utils.castView(reviewsCountView, R.id.text_view_reviews_count, "field 'tvReviewsCount'", TextView::class.java)
        reviewsCountView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                val activity = target.itemView.context
                if (activity is AvatarDetailsActivity) {
                    // scrollPos is the number of rows that aren't reviews; for example, 7 adapter
                    // items with 4 reviews give 3.
                    val scrollPos = target.adapter.itemCount - target.adapter.reviews.size
                    logE("scrollpos $scrollPos", Log.ERROR)
                }
            }
        })
        target.averageRatingTextView = Utils.findRequiredViewAsType(source, R.id.text_view_rating, "field 'averageRatingTextView'", TextView::class.java)
        val currentDayTimeView = Utils.findRequiredView(source, R.id.current_day_time, "field 'currentDayTime' and method 'onTimingsTextClick'")
        target.currentDayTime = Utils.castView(currentDayTimeView, R.id.current_day_time, "field 'currentDayTime'", TextView::class.java)
        currentDayTimeView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                // The day-time text and the arrow below both call toggleTimings, so tapping either
                // one toggles the same timings section.
                target.toggleTimings()
            }
        })
        val timingsArrowView = Utils.findRequiredView(source, R.id.image_view_timings_arrow, "field 'timimgs' and method 'onTimingsArrowClick'")
        target.timimgs = Utils.castView(timingsArrowView, R.id.image_view_timings_arrow, "field 'timimgs'", ImageView::class.java)
        timingsArrowView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.toggleTimings()
            }
        })
        // These views must be present in the layout even though the holder keeps no reference to them
        Utils.findRequiredViewAsType(source, R.id.image_view_location_arrow, "field 'locationArrow'", ImageView::class.java)
        Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandabalLayout'", ExpandableRelativeLayout::class.java)
        val moreInfoView = Utils.findRequiredView(source, R.id.text_view_more_info, "field 'moreInfo' and method 'onMoreInfoClick'")
        target.moreInfo = Utils.castView(moreInfoView, R.id.text_view_more_info, "field 'moreInfo'", TextView::class.java)
        moreInfoView.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                // The context is cast directly, so this row must sit inside an
                // AvatarDetailsActivity; the adapter's website and email are passed, and the last
                // two arguments are empty strings.
                MoreInfoDetailFragment.showMoreInfo((target.itemView.context as AvatarDetailsActivity).supportFragmentManager, target.adapter.websiteUrl, target.adapter.emailAddress, "", "")
            }
        })
        target.expandableTimings = Utils.findRequiredViewAsType(source, R.id.expandable_timings, "field 'expandableTimings'", TextView::class.java)
        // Like the views checked above, this layout is only required to exist and is not stored on
        // the holder.
        Utils.findRequiredViewAsType(source, R.id.expandableLocationLayout, "field 'expandableLocationLayout'", ExpandableLinearLayout::class.java)
        target.address = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'address'", TextView::class.java)
        target.expandableLocation = Utils.findRequiredViewAsType(source, R.id.expandable_location, "field 'expandableLocation'", TextView::class.java)
        target.layoutActions = Utils.findRequiredViewAsType(source, R.id.layout_actions, "field 'layoutActions'", LinearLayout::class.java)
        target.linearTimings = Utils.findRequiredViewAsType(source, R.id.linear_timings, "field 'linearTimings'", LinearLayout::class.java)
        target.linearExpandableTimings = Utils.findRequiredViewAsType(source, R.id.linear_expandable_timings, "field 'linearExpandableTimings'", LinearLayout::class.java)
        target.layoutAddressDot = Utils.findRequiredViewAsType(source, R.id.layout_address_dot, "field 'layoutAddressDot'", LinearLayout::class.java)
        target.linearRating = Utils.findRequiredViewAsType(source, R.id.linear_rating, "field 'linearRating'", LinearLayout::class.java)
        target.linearAvailable = Utils.findRequiredViewAsType(source, R.id.linear_available, "field 'linearAvailable'", LinearLayout::class.java)
        target.tv_available_now = Utils.findRequiredViewAsType(source, R.id.tv_available_now, "field 'tv_available_now'", TextView::class.java)

        // A tap on the message button goes to the adapter's listener as onEditRequested; what that
        // does is decided by the listener.
        Utils.findRequiredView(source, R.id.text_view_message, "method 'onMessageClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.adapter.avatarDetailsListener.onEditRequested()
            }
        })
        Utils.findRequiredView(source, R.id.text_view_call, "method 'onCallClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                val activity = target.itemView.context
                if (activity is AvatarDetailsActivity) {
                    if (target.adapter.avatar != null) {
                        // Dials only when both the country code and the number are present, joined
                        // with no separator; for example, "1" and "5550100" give "15550100". If
                        // either is missing, a toast is shown instead.
                        if (target.adapter.avatar!!.countryCode2 != null && target.adapter.avatar!!.phoneNumber != null) {
                            dialPhone(activity, target.adapter.avatar!!.countryCode2 + target.adapter.avatar!!.phoneNumber)
                        } else {
                            Toast.makeText(activity, R.string.err_avatar_call_disabled, Toast.LENGTH_LONG).show()
                        }
                        // The call metric is sent after either branch, so it counts a tap even
                        // when dialing was not possible.
                        activity.analytics.sendCallMetric(Entity.AVATAR, target.adapter.avatar!!.avatarId)
                    }
                }
            }
        })
    }

    /**
     * Releases nothing: the fields and listeners set in init stay attached to the holder's views.
     */
    override fun unbind() {
    }
}
