/*
 * Attaches click handlers to the home screen's views as soon as it is constructed with the
 * activity and its root view. Each handler is a Butterknife DebouncingOnClickListener, so a second
 * tap that lands before the re-enable posted to the main thread has run is ignored. Most handlers
 * either call a method on the activity or take the fragment on the ViewPager's current page from
 * tabsAdapter, cast it to CommunityTabListener and act on it. The add button opens and closes one
 * popup container, and the story, text, avatar and event buttons inside it close it after acting.
 */
package mobi.dalmetix.app.features_v3.newhomepage.presentation

import android.app.Activity
import android.view.View
import android.widget.Toast
import kotlin.jvm.internal.Ref
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import com.google.android.material.appbar.AppBarLayout
import java.util.TreeMap
import mobi.dalmetix.app.R
import app.ViewIds
import app.ui.home.presentation.CommunityTabListener
import app.ui.home.presentation.TextPostPolicyCallback
import app.ui.home.presentation.WallPostPolicyCallback
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.features.event.presentation.creation.CreateEventActivity
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity
import mobi.dalmetix.app.features_v2.stories.presentation.policy.PostPolicyDialogFragment
import app.community.tab.CommunityTabFragment as CommunityFragment
import app.ui.home.presentation.CommunityNameOrderComparator
import app.ui.search.RevealAnimation
import mobi.dalmetix.app.features_v3.utils.searchdialog.SearchDialog

/**
 * Must be constructed on the UI thread. All binding happens in init, so every listener is live
 * once the constructor returns, and nothing else has to be called first.
 */
class NewHomePageActivity_ViewBinding @UiThread constructor(
        activity: NewHomePageActivity,
        view: View
) : Unbinder {

    init {
        // findRequiredView throws if the id is missing from the root view, and the description
        // string is used in its error message.
        Utils.findRequiredView(view, R.id.map_view_overlay,
                "method 'onMapPreviewClick'"
        ).setOnClickListener(object : DebouncingOnClickListener() {

            override fun doClick(v: View) {
                activity.onMapPreviewClick()
            }
        })

        Utils.findRequiredView(view, R.id.add_button,
                "method 'onAddButtonClick'"
        ).setOnClickListener(object : DebouncingOnClickListener() {

            override fun doClick(v: View) {
                // The popup container's visibility is the toggle state. If it is visible, this tap
                // closes it; any other visibility counts as closed, and this tap opens it.
                val findViewById =
                        activity.findViewById<ConstraintLayout>(ViewIds.post_types_popup_container)


                if (findViewById.visibility == View.VISIBLE) {
                    activity.analytics.trackHomeAddCloseClick()
                    // The close path tracks the close click and then hands visibility to
                    // setPostTypesVisible instead of setting it directly.
                    activity.setPostTypesVisible(true)
                } else {
                    activity.analytics.trackHomeAddClick()

                    val postTypesPopupContainer =
                            activity.findViewById<ConstraintLayout>(ViewIds.post_types_popup_container)
                    // Opening sets VISIBLE directly and does not call setPostTypesVisible, so only
                    // closing goes through the activity's method.
                    postTypesPopupContainer.visibility = View.VISIBLE
                }
            }
        })

        // Only taps on the container itself reach this listener; taps on its child buttons go to
        // their own listeners. This one closes the popup the same way the add button's close path
        // does.
        Utils.findRequiredView(view, R.id.post_types_popup_container,
                "method 'onPostPopupBackgroundClick'"
        ).setOnClickListener(object : DebouncingOnClickListener() {

            override fun doClick(v: View) {
                activity.analytics.trackPopupBackgroundClick()
                activity.setPostTypesVisible(true)
            }
        })

        Utils.findRequiredView(view, R.id.home_button,
                "method 'onHomeButtonClick'"
        ).setOnClickListener(object : DebouncingOnClickListener() {

            override fun doClick(v: View) {
                activity.analytics.trackHomeHomeClick()
                // The pager's currentItem picks the adapter page. tabsAdapter!! throws if no
                // adapter is set, and the cast throws ClassCastException if that page is not a
                // CommunityTabListener.
                val fragment =
                        activity.tabsAdapter!!.getItem(activity.findViewById<ViewPager>(ViewIds.pager).currentItem) as CommunityTabListener
                fragment.scrollToTop()
                // The app bar is expanded as well, so the toolbar comes back together with the
                // list that was scrolled to the top.
                activity.findViewById<AppBarLayout>(ViewIds.app_bar_layout).setExpanded(true);
            }
        })

        Utils.findRequiredView(view, R.id.chat_button,
                "method 'onChatClick'"
        ).setOnClickListener(object : DebouncingOnClickListener() {

            override fun doClick(v: View) {
                activity.onChatClick()
            }
        })

        Utils.findRequiredView(view, R.id.notification_button,
                "method 'onNotificationButtonClick'"
        ).setOnClickListener(object : DebouncingOnClickListener() {

            override fun doClick(v: View) {
                activity.onNotificationButtonClick()
            }
        })

        Utils.findRequiredView(view, R.id.more_button,
                "method 'onMoreButtonClick'"
        ).setOnClickListener(object : DebouncingOnClickListener() {

            override fun doClick(v: View) {
                activity.onMoreButtonClick()
            }
        })

        Utils.findRequiredView(view, R.id.location_change_button_container,
                "method 'onLocationTextClick'"
        ).setOnClickListener(object : DebouncingOnClickListener() {

            override fun doClick(v: View) {
                activity.analytics.trackHomeLocationBubbleClick()
                // The presenter must be a CommunitiesPresenterImpl whose view is an Activity, or
                // these casts throw. The picked place comes back through onActivityResult (201).
                val presenter = activity.presenter as CommunitiesPresenterImpl
                val presenterView = presenter.view
                presenter.locationFacade.openLocationSearch(
                        presenterView as Activity,
                        null
                )
            }
        })

        Utils.findRequiredView(view, R.id.image_view_toolbar_menu_search_container,
                "method 'onSearchIconClick'"
        ).setOnClickListener(object : DebouncingOnClickListener() {

            override fun doClick(v: View) {
                // With no current community, or a null communityId, the click is still tracked,
                // with an empty id.
                activity.analytics.trackCircleSearchClick(activity.currentCommunity?.communityId.orEmpty())

                val tabsAdapter = activity.tabsAdapter
                // With no adapter, or a current page that is not a CommunityFragment, the tap ends
                // after the analytics call without opening anything.
                if (tabsAdapter != null) {
                    val currentFragment =
                            tabsAdapter.getItem(activity.findViewById<ViewPager>(ViewIds.pager).currentItem)
                    if (currentFragment is CommunityFragment) {
                        val currentCommunityDialog =
                                activity.tabsAdapter!!.getItem(activity.findViewById<ViewPager>(ViewIds.pager).currentItem) as CommunityTabListener
                        // If the tab is not ready, no dialog is created and searchActive is left
                        // unchanged; only the toast below is shown.
                        if (currentCommunityDialog.isReady()) {
                            // this boolean is only set to on when the community is setup correctly

                            activity.searchActive = true

                            // The TreeMap is ordered by CommunityNameOrderComparator, so the
                            // dialog's items keep that order. The dialog is fullscreen, selects
                            // one item per click, and both autocompletes and filters its list.
                            val dialog: SearchDialog<Community, List<String>, String> = SearchDialog(
                                    activity,
                                    null,
                                    TreeMap<Community, List<String>>(CommunityNameOrderComparator.INSTANCE as Comparator<Community>),
                                    activity,
                                    SearchDialog.DialogStyle.FULLSCREEN_DIALOG,
                                    SearchDialog.SelectionMode.SINGLE_ITEM_CLICK,
                                    SearchDialog.SearchMode.AUTOCOMPLETE_AND_FILTER_THE_LIST,
                                    true,
                                    "Search for Circles or Categories"
                            )

                            // Storing the dialog on the activity makes every later
                            // activity.searchDialog access in this handler refer to this new
                            // instance.
                            activity.searchDialog = dialog

                            activity.searchDialog.closeButton.visibility = View.GONE
                            activity.searchDialog.setHeaderVisibility(View.VISIBLE)

                            // The search field's dropdown uses the community autocomplete adapter,
                            // while the dialog's suggestion list uses the global suggestions
                            // adapter configured below.
                            activity.searchDialog.searchField.setAdapter(activity.communityAutoCompleteAdapter)
                            val communitySuggestionsAdapter = activity.globalSearchSuggestionsAdapter


                            val currentCommunity = activity.currentCommunity
                            // A current community whose communityId equals the fixed id takes the
                            // else branch, like having no community; either way the filter ends up
                            // scoped to one community. the first branch uses id, not communityId, and
                            // id!! throws if it is null.
                            if (currentCommunity != null && (currentCommunity.communityId != "5cd29ef3f625a6f3912158d3")) {
                                communitySuggestionsAdapter.avatarFilter.setCommunityId(
                                        currentCommunity.id!!)

                            } else {
                                communitySuggestionsAdapter.avatarFilter.setCommunityId(
                                        ("5cd29ef3f625a6f3912158d3"))
                            }
                            // The adapter is handed over only after its avatar filter has been
                            // scoped, so its first results already use that community id.
                            activity.searchDialog.setAutoCompleteAdapter(communitySuggestionsAdapter)


                            // Initiating animation values
                            val loc = IntArray(2)

                            // getLocationOnScreen writes the icon's screen x into loc[0] and y
                            // into loc[1]; RevealAnimation receives these along with the dialog.
                            activity.findViewById<View>(R.id.image_view_toolbar_menu_search)
                                    .getLocationOnScreen(
                                            loc
                                    )


                            // The suggestion cap of 5 is set on the shared adapter before show, so
                            // the first list shown already respects it.
                            activity.globalSearchSuggestionsAdapter.maxItems = 5

                            activity.searchDialog.show()
                            // Posting to the content view queues the animation until after show
                            // has attached the dialog's views, so it does not run before the
                            // dialog is on screen.
                            dialog.contentView.post(
                                    RevealAnimation(dialog, loc)
                            )

                            // reset the search list
                            val fragmentCurrentCommunityDialog =
                                    activity.tabsAdapter!!.getItem(activity.findViewById<ViewPager>(ViewIds.pager).currentItem) as CommunityTabListener
                            // The current tab is asked to filter with an empty query and a null
                            // second argument, and results are delivered to a SearchListener built
                            // on the activity.
                            fragmentCurrentCommunityDialog.filter(
                                    "",
                                    null,
                                    SearchListener(activity)
                            )
                        } else {
                            Toast.makeText(
                                    activity,
                                    "This community is loading, please wait...",
                                    Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        })

        Utils.findRequiredView(view, R.id.fab_story_post,
                "method 'onCreateStoryFabClick'"
        ).setOnClickListener(object : DebouncingOnClickListener() {

            override fun doClick(v: View) {
                // The pending flag is cleared before any branch runs, so it starts false whether
                // or not the policy dialog appears next.
                activity.isPostPolicyPending = false
                // getBoolean defaults to false, so a missing pref_21 key also makes flag true and
                // shows the policy dialog.
                val flag = !activity.preferenceHelper.getBoolean("pref_21", false)

                val currentFragment =
                        activity.tabsAdapter!!.getItem(activity.findViewById<ViewPager>(ViewIds.pager).currentItem)
                val fragment: CommunityTabListener = currentFragment as CommunityTabListener
                val community: Community? = fragment.currentCommunity

                if (flag) {
                    // The community, which may be null, is wrapped in an ObjectRef and handed to
                    // WallPostPolicyCallback; what happens after the dialog is decided there.
                    PostPolicyDialogFragment.show(activity.supportFragmentManager, WallPostPolicyCallback(activity, Ref.ObjectRef<Any?>().apply { element = community }))
                } else if (community != null) {
                    // Only a community with a non-null id starts the for-result variant with that
                    // id. A null community or a null id both fall back to startWithTab, and every
                    // path uses Tab.WALL.
                    val communityId = community.id
                    if (communityId != null) {
                        CustomiseStoryActivity.startWithCommunityForResult(activity, null, communityId, null, Tab.WALL, null)
                    } else {
                        CustomiseStoryActivity.startWithTab(activity, Tab.WALL)
                    }
                } else {
                    CustomiseStoryActivity.startWithTab(activity, Tab.WALL)
                }
                // The popup is closed on every path, including when only the policy dialog was
                // shown.
                activity.setPostTypesVisible(false)
            }
        })

        Utils.findRequiredView(view, R.id.fab_create_avatar,
                "method 'onCreateAvatarFabClick'"
        ).setOnClickListener(object : DebouncingOnClickListener() {

            override fun doClick(v: View) {

                val currentFragment =
                        activity.tabsAdapter!!.getItem(activity.findViewById<ViewPager>(ViewIds.pager).currentItem)
                // The popup closes only when createAvatar returns true; if it returns false, the
                // popup stays open.
                if ((currentFragment as app.ui.home.presentation.CommunityTabListener).createAvatar()){
                    activity.setPostTypesVisible(false)
                }
            }
        })

        Utils.findRequiredView(view, R.id.fab_explore_circles,
                "method 'onExploreCirclesClick'"
        ).setOnClickListener(object : DebouncingOnClickListener() {

            override fun doClick(v: View) {
                // Unlike the other buttons in the popup, this one leaves the popup's visibility
                // unchanged after exploreCircles.
                val currentFragment =
                        activity.tabsAdapter!!.getItem(activity.findViewById<ViewPager>(ViewIds.pager).currentItem)
                (currentFragment as app.ui.home.presentation.CommunityTabListener).exploreCircles()
            }
        })

        Utils.findRequiredView(view, R.id.fab_text_post,
                "method 'onTextPostFabClick'"
        ).setOnClickListener(object : DebouncingOnClickListener() {

            override fun doClick(v: View) {
                activity.isPostPolicyPending = false
                // This is the same policy check as the story button, but it routes to
                // TextPostPolicyCallback and TextPostActivity.
                val flag = !activity.preferenceHelper.getBoolean("pref_21", false)
                val currentFragment =
                        activity.tabsAdapter!!.getItem(activity.findViewById<ViewPager>(ViewIds.pager).currentItem)
                val fragment: CommunityTabListener = currentFragment as CommunityTabListener
                val community: Community? = fragment.currentCommunity

                if (flag) {
                    PostPolicyDialogFragment.show(activity.supportFragmentManager, TextPostPolicyCallback(activity, Ref.ObjectRef<Any?>().apply { element = community }))
                } else if (community != null) {
                    val communityId = community.id
                    if (communityId != null) {
                        // As with stories, only a community with a non-null id reaches
                        // startForResult; otherwise startDefault opens on Tab.WALL.
                        TextPostActivity.startForResult(activity, null, communityId, null, Tab.WALL, null)
                    } else {
                        TextPostActivity.startDefault(activity, Tab.WALL)
                    }
                } else {
                    TextPostActivity.startDefault(activity, Tab.WALL)
                }
                activity.setPostTypesVisible(false)
            }
        })

        Utils.findRequiredView(view, R.id.fab_create_event,
                "method 'onCreateEventFabClick'"
        ).setOnClickListener(object : DebouncingOnClickListener() {

            override fun doClick(v: View) {
                // The event screen starts with fixed arguments and never reads the current tab or
                // community, so it opens the same way on any page.
                CreateEventActivity.start(activity, null, "", null, 0, 234)

                activity.setPostTypesVisible(false)
            }
        })
    }

    /**
     * This class keeps no fields, so there is nothing to clear here, and the listeners set in init
     * remain on their views.
     */
    override fun unbind() {
    }
}
