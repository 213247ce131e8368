/*
 * Attaches click handlers from the details screen's layout to actions on the target activity.
 * Every lookup goes through findRequiredView, which fails if the id is absent from the layout.
 * Every handler is a DebouncingOnClickListener, so rapid repeated taps on one of these views
 * collapse into one doClick. The two post buttons read a stored flag and either show a policy
 * dialog or start the post screen directly. Both then call openFloatingMenu, as the event button
 * does. The map overlay, search views and back button record analytics or forward to the target's
 * own navigation and focus.
 */
package mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation

import android.view.View
import androidx.annotation.UiThread
import app.community.aggregated.callbacks.CustomiseStoryPolicyCallback
import app.community.aggregated.callbacks.TextPostPolicyCallback
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.features.event.presentation.creation.CreateEventActivity
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity
import mobi.dalmetix.app.features_v2.stories.presentation.policy.PostPolicyDialogFragment
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity

/**
 * All listeners are attached once, here, and each keeps a reference to target for as long as its
 * view holds it.
 */
class AggregatedCommunityDetailsActivity_ViewBinding @UiThread constructor(target: AggregatedCommunityDetailsActivity, source: View): Unbinder {
    init {
        // The quoted text only names the handler in the error raised when the view is missing.
        Utils.findRequiredView(source, R.id.fab_story_post, "method 'onCreateStoryFabClick'")
                .setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(clickedView: View) {
                        // The post policy dialog comes first while "pref_21" is not set
                        val showPolicy = !target.dialogHelper.getBoolean("pref_21", false)
                        val communityId = target.getCommunityId()
                        val communityName = target.getCommunity()?.name
                        // A community that is null or has no categories yields an empty map, so
                        // the callee never receives null here.
                        val restrictedCategories = (target.getCommunity()?.categories ?: HashMap())
                        if (showPolicy) {
                            PostPolicyDialogFragment.show(target.supportFragmentManager,
                                    CustomiseStoryPolicyCallback(target, communityId, communityName, restrictedCategories))
                        } else {
                            // This takes the same id, name and categories that the dialog callback
                            // receives, so both paths pass matching data.
                            CustomiseStoryActivity.startWithCommunityForResult(target, communityId, communityName, null, Tab.WALL, restrictedCategories, 10)
                        }
                        // This runs after either branch, so it happens whether or not the dialog
                        // is shown.
                        target.openFloatingMenu()
                    }
                })

        Utils.findRequiredView(source, R.id.fab_text_post, "method 'onTextPostFabClick'")
                .setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(clickedView: View) {
                        // The post policy dialog comes first while "pref_21" is not set
                        val showPolicy = !target.dialogHelper.getBoolean("pref_21", false)
                        val communityId = target.getCommunityId()
                        val communityName = target.getCommunity()?.name
                        val restrictedCategories = (target.getCommunity()?.categories ?: HashMap())
                        if (showPolicy) {
                            PostPolicyDialogFragment.show(target.supportFragmentManager,
                                    TextPostPolicyCallback(target, communityId, communityName, restrictedCategories))
                        } else {
                            // This mirrors the story button, but the text-post screen is started
                            // with the same arguments.
                            TextPostActivity.startForResult(target, communityId, communityName, null, Tab.WALL, restrictedCategories, 10)
                        }
                        target.openFloatingMenu()
                    }
                })

        Utils.findRequiredView(source, R.id.fab_create_event, "method 'onCreateEventFabClick'")
                .setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(clickedView: View) {
                        val communityId = target.getCommunityId()
                        val restrictedCategories = (target.getCommunity()?.categories ?: HashMap())
                        // Only the "event" entry is used. For example, {"event": [a, b]} gives
                        // arrayOf(a, b), and a missing key gives null.
                        val eventCategories = restrictedCategories["event"]?.toTypedArray()
                        // Unlike the post buttons, event creation never checks the policy flag.
                        CreateEventActivity.start(target, null, communityId, eventCategories, 0, 234)
                        target.openFloatingMenu()
                    }
                })

        Utils.findRequiredView(source, R.id.map_view_overlay, "method 'onMapPreviewClick'")
                .setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(clickedView: View) {
                        // The map click is recorded before either navigation call, using the same
                        // community id.
                        target.analytics.trackCircleMapClick(target.getCommunityId())
                        val selectedSuggestion = target.getSelectedSuggestion()
                        // A suggestion is passed only when the page has one selected. Otherwise
                        // the page opens without it.
                        if (selectedSuggestion != null) {
                            // The two start methods order their arguments differently: here 2
                            // comes before the location, while startCommunity takes it last.
                            CommunityPageActivity.startWithSuggestion(target, target.getCommunityId(),
                                    selectedSuggestion, 2, target.getLocation())
                        } else {
                            CommunityPageActivity.startCommunity(target, target.getCommunityId(), target.getLocation(), 2)
                        }
                    }
                })

        // The container and the bar itself share the same tracking and focus behaviour, so a tap
        // on either ends with the bar focused.
        Utils.findRequiredView(source, R.id.search_bar_container, "method 'onSearchIconClick'")
                .setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(clickedView: View) {
                        // The click is tracked, then the search field takes the focus.
                        target.analytics.trackCircleSearchClick(target.getCommunityId())
                        // The search field of the page takes the focus.
                        target.findViewById<View>(R.id.search_bar).requestFocus()
                    }
                })

        Utils.findRequiredView(source, R.id.search_bar, "method 'onSearchBarClick'")
                .setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(clickedView: View) {
                        target.analytics.trackCircleSearchClick(target.getCommunityId())
                        // The search field of the page takes the focus.
                        target.findViewById<View>(R.id.search_bar).requestFocus()
                    }
                })

        Utils.findRequiredView(source, R.id.back_button, "method 'onBackButtonClick'")
                .setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(clickedView: View) {
                        // Delegating to onBackPressed makes this button behave like the system
                        // back action.
                        target.onBackPressed()
                    }
                })
    }

    /**
     * Nothing is cleared here, so the listeners and their target references stay on the views
     * after unbind.
     */
    override fun unbind() {
    }

}
