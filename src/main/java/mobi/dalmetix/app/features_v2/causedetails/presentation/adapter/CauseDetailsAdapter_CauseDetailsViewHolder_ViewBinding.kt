/*
 * Binds the cause-details row's views into the CauseDetailsAdapter.CauseDetailsViewHolder passed
 * in. Each view is looked up by id under the source view, cast to the type of its holder field and
 * stored there. Eight of the views also get a debounced click listener that calls back into the
 * holder. All lookups run once, in the constructor, in the order written, so the first missing or
 * wrongly typed view stops construction with an exception that carries that lookup's description
 * string. The binding keeps no fields of its own, and unbind does no work.
 */
package mobi.dalmetix.app.features_v2.causedetails.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder

import com.borjabravo.readmoretextview.ReadMoreTextView
import com.github.aakira.expandablelayout.ExpandableRelativeLayout

import mobi.dalmetix.app.R

import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

class `CauseDetailsAdapter$CauseDetailsViewHolder_ViewBinding` @UiThread constructor(
        target: CauseDetailsAdapter.CauseDetailsViewHolder, source: View) : Unbinder {

    init {
        target.causeTitle = Utils.findRequiredViewAsType(source, R.id.text_view_avatar_title, "field 'causeTitle'", TextView::class.java)
        target.communityName = Utils.findRequiredViewAsType(source, R.id.text_view_community_name, "field 'communityName'", TextView::class.java)
        // The untyped lookup is held in view so that one reference can both be cast into
        // causeFollow and receive the click listener. If text_view_follow is absent, Utils puts
        // the description string into the exception.
        var view = Utils.findRequiredView(source, R.id.text_view_follow, "field 'causeFollow' and method 'onFollowClicked'")
        target.causeFollow = Utils.castView(view, R.id.text_view_follow, "field 'causeFollow'",
                TextView::class.java)
        // DebouncingOnClickListener turns clicks off when one arrives and turns them back on
        // through a post to the main thread. A second quick tap therefore calls onFollowClicked
        // only once.
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.onFollowClicked()
            }
        })
        target.causeCategory = Utils.findRequiredViewAsType(source, R.id.text_view_avatar_category, "field 'causeCategory'", TextView::class.java)
        target.subCategories = Utils.findRequiredViewAsType(source, R.id.text_view_sub_categories, "field 'subCategories'", TextView::class.java)
        target.causeDescription = Utils.findRequiredViewAsType(source, R.id.text_view_description, "field 'causeDescription'", ReadMoreTextView::class.java)
        // Reusing view is safe: each listener is attached to the value view holds at that moment,
        // and its callback refers only to target.
        view = Utils.findRequiredView(source, R.id.text_view_more_info, "field 'moreInfo' and method 'onMoreInfoClick'")
        target.moreInfo = Utils.castView(view, R.id.text_view_more_info, "field 'moreInfo'", TextView::class.java)
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.onMoreInfoClick()
            }
        })
        view = Utils.findRequiredView(source, R.id.text_view_distance, "field 'distance' and method 'onDistanceClick'")
        target.distance = Utils.castView(view, R.id.text_view_distance, "field 'distance'", TextView::class.java)
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.onDistanceClick()
            }
        })
        view = Utils.findRequiredView(source, R.id.text_view_reviews_count, "field 'tvReviewsCount' and method 'onReviewsClicked'")
        target.tvReviewsCount = Utils.castView(view, R.id.text_view_reviews_count, "field 'tvReviewsCount'",
                TextView::class.java)
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.onReviewsClicked()
            }
        })
        target.averageRatingTextView = Utils.findRequiredViewAsType(source, R.id.text_view_rating, "field 'averageRatingTextView'",
                TextView::class.java)
        // The day-time text and the arrow below are both clickable but call different holder
        // methods, onTimingsTextClick and onTimingsArrowClick.
        view = Utils.findRequiredView(source, R.id.current_day_time, "field 'currentDayTime' and method 'onTimingsTextClick'")
        target.currentDayTime = Utils.castView(view, R.id.current_day_time, "field 'currentDayTime'", TextView::class.java)
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.onTimingsTextClick()
            }
        })
        view = Utils.findRequiredView(source, R.id.image_view_timings_arrow, "field 'timimgs' and method 'onTimingsArrowClick'")
        target.timimgs = Utils.castView(view, R.id.image_view_timings_arrow, "field 'timimgs'", ImageView::class.java)
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.onTimingsArrowClick()
            }
        })
        // Looked up only to verify the view is present; the holder keeps no reference to it
        Utils.findRequiredViewAsType(source, R.id.image_view_location_arrow, "field 'locationArrow'", ImageView::class.java)
        // Like the location arrow above, the expandable layout and the three LinearLayout rows
        // further down are only checked for presence; no holder field receives them.
        Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandabalLayout'", ExpandableRelativeLayout::class.java)
        target.expandableTimings = Utils.findRequiredViewAsType(source, R.id.expandable_timings, "field 'expandableTimings'", TextView::class.java)
        target.address = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'address'", TextView::class.java)
        target.expandableLocation = Utils.findRequiredViewAsType(source, R.id.expandable_location, "field 'expandableLocation'", TextView::class.java)
        target.layoutActions = Utils.findRequiredViewAsType(source, R.id.layout_actions, "field 'layoutActions'", LinearLayout::class.java)
        Utils.findRequiredViewAsType(source, R.id.linear_timings, "field 'linearTimings'", LinearLayout::class.java)
        Utils.findRequiredViewAsType(source, R.id.linear_expandable_timings, "field 'linearExpandableTimings'",
                LinearLayout::class.java)
        Utils.findRequiredViewAsType(source, R.id.linear_rating, "field 'linearRating'", LinearLayout::class.java)
        target.linearAvailable = Utils.findRequiredViewAsType(source, R.id.linear_available, "field 'linearAvailable'", LinearLayout::class.java)
        target.tv_available_now = Utils.findRequiredViewAsType(source, R.id.tv_available_now, "field 'tv_available_now'", TextView::class.java)
        target.donateLogo = Utils.findRequiredViewAsType(source, R.id.image_view_donate_logo, "field 'donateLogo'", ImageView::class.java)
        // The message and call views are found only so that listeners can be attached, which is
        // why their descriptions name just a method.
        view = Utils.findRequiredView(source, R.id.text_view_message, "method 'onMessageClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.onMessageClick()
            }
        })
        view = Utils.findRequiredView(source, R.id.text_view_call, "method 'onCallClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                target.onCallClick()
            }
        })
    }

    /**
     * Clears nothing: the holder's fields still point at the row views, and the listeners stay
     * attached.
     */
    override fun unbind() {
    }
}
