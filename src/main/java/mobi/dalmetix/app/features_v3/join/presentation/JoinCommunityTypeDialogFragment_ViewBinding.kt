/*
 * Wires the four avatar-type rows of JoinCommunityTypeDialogFragment to click handlers; it is the
 * class that ButterKnife.bind(this, view) in that fragment attaches. Each handler reads the
 * target's activity, community id, request code and the category list for its type, starts a
 * creation screen with them, then dismisses the dialog. The people and business rows open the
 * avatar screen on different tabs. The cause row builds its own Intent, and the events row opens
 * the event screen.
 */
package mobi.dalmetix.app.features_v3.join.presentation

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.features_v2.cause.presentation.create.CreateCauseActivity
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarActivity
import mobi.dalmetix.app.features.event.presentation.creation.CreateEventActivity

class JoinCommunityTypeDialogFragment_ViewBinding @UiThread
constructor(target: JoinCommunityTypeDialogFragment, source: View) : Unbinder {

    init {
        var view: View
        // findRequiredView throws if source lacks the id, and the method string only names this
        // binding in that error message.
        view = Utils.findRequiredView(
            source,
            R.id.layout_avatar_type_people,
            "method 'onPeopleTypeClick'"
        )
        // The debouncing listener drops clicks that arrive before the previous click has been
        // re-enabled on the main thread, so a quick double tap does not start two screens.
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                // activity!! throws if the fragment is no longer attached, and a type with no
                // entry in the map passes a null category array.
                CreateAvatarActivity.startForResult(
                    target.activity!!,
                    Tab.PEOPLE,
                    target.communityId,
                    target.avatarsByType["people"]?.toTypedArray(),
                    target.requestCode
                )
                // Dismissal comes after the launch, which needs the attached activity.
                target.dismiss()
            }
        })
        view = Utils.findRequiredView(
            source,
            R.id.layout_avatar_type_business,
            "method 'onBusinessTypeClick'"
        )
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                // Same flow as the people row, using the business tab and the business categories.
                CreateAvatarActivity.startForResult(
                    target.activity!!,
                    Tab.BUSINESS,
                    target.communityId,
                    target.avatarsByType["business"]?.toTypedArray(),
                    target.requestCode
                )
                target.dismiss()
            }

        })
        view = Utils.findRequiredView(
            source,
            R.id.layout_avatar_type_causes,
            "method 'onCauseTypeClick'"
        )
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                val activity: Activity = target.activity!!
                // Unlike the people and business rows, a missing community id throws here instead
                // of passing null.
                val communityId = target.communityId!!
                val categories = target.avatarsByType["cause"]?.toTypedArray()
                val requestCode = target.requestCode
                val intent = Intent(activity, CreateCauseActivity::class.java)
                intent.putExtra("community_id", communityId)
                intent.putExtra("categories", categories)
                // requestCode comes from Bundle.getInt, so it is 0 rather than null when none was
                // stored, and the screen is still started for a result.
                if (requestCode != null) {
                    activity.startActivityForResult(intent, requestCode)
                }
                target.dismiss()
            }
        })
        view = Utils.findRequiredView(
            source,
            R.id.layout_avatar_type_events,
            "method 'onEventTypeClick'"
        )
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                // The community id is forced non-null here, as in the cause row, and the event
                // categories are passed as an array or null.
                CreateEventActivity.start(
                    target.activity!!,
                    null,
                    target.communityId!!,
                    target.avatarsByType["event"]?.toTypedArray(),
                    0,
                    target.requestCode
                )
                target.dismiss()
            }
        })
    }

    // The binding keeps no fields, so there is nothing to clear; the listeners stay on the views.
    override fun unbind() {
    }
}
