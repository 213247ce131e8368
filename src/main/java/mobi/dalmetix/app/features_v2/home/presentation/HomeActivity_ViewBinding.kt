/*
 * Wires a HomeActivity's views when constructed. It looks up required views by id, stores four of
 * them in the activity's fields, and attaches listeners to one filter checkbox and twelve
 * clickable views. Every listener reaches the activity's presenter by casting it to
 * HomePresenterImpl, then reads or changes that presenter's state (filter, tab positions,
 * additional info, active tab controller) or calls back into the activity. Because the casts
 * happen inside the callbacks, the presenter must be of that type by the time any click or check
 * arrives, not at construction.
 */
package mobi.dalmetix.app.features_v2.home.presentation

import android.util.Log

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.annotation.UiThread
import butterknife.Unbinder
import com.github.clans.fab.FloatingActionMenu
import app.ViewIds
import app.log.Logger
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.features_v2.broadcast.presentation.BroadcastActivity
import mobi.dalmetix.app.features_v2.custom.customtablayout.CustomTabLayout
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

class HomeActivity_ViewBinding @UiThread constructor(activity: HomeActivity, view: View) : Unbinder {
    init {
        // A required lookup fails with an error naming the quoted field when the id is missing
        // from the view tree, so the layout must contain every id used here.
        activity.customTabLayout = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'customTabLayout'", CustomTabLayout::class.java)
        activity.floatingActionMenu = Utils.findRequiredViewAsType(view, R.id.floating_menu, "field 'floatingActionMenu'", FloatingActionMenu::class.java)
        activity.menuActions = Utils.findRequiredViewAsType(view, R.id.floating_menu_actions, "field 'menuActions'", FloatingActionMenu::class.java)
        activity.storyPostFloatingActionMenu = Utils.findRequiredViewAsType(view, R.id.floating_menu_create_post, "field 'storyPostFloatingActionMenu'", FloatingActionMenu::class.java)

        (Utils.findRequiredView(view, R.id.filter_donate, "method 'onDonateFilterCheckedChange'") as CompoundButton).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(checkBox: CompoundButton?, isChecked: Boolean) {
                (activity.presenter as HomePresenterImpl).filter.donationOnly = isChecked
                // Checking sets donationOnly and reapplies the filter; unchecking resets the whole
                // filter, not just the donation flag, before reapplying, so other filter choices
                // are dropped too.
                if (isChecked)
                    (activity.presenter as HomePresenterImpl).applyCynoDexFilter()
                else {
                    (activity.presenter as HomePresenterImpl).filter.reset()
                    (activity.presenter as HomePresenterImpl).applyCynoDexFilter()

                }//Reset filter action.
            }

        })

        // Butterknife's DebouncingOnClickListener ignores clicks that arrive before the previous
        // click has been posted through, so rapid double taps run doClick once.
        Utils.findRequiredView(view, R.id.material_button_fab, "method 'onFabClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                val p = activity.presenter as HomePresenterImpl
                // Each tab checks its own stored position: nonzero shows that tab's avatars (or
                // hides the keyboard for CAUSE), zero falls back. For example, PEOPLE with
                // peoplePosition 3 calls showPeopleAvatars, while 0 re-sends the active tab to
                // onTabChanged.
                when (p.view.getActiveTab()) {
                    Tab.PEOPLE -> {
                        if (p.peoplePosition != 0)
                            activity.showPeopleAvatars()
                        else
                            p.view.onTabChanged(p.view.getActiveTab())
                    }
                    Tab.CAUSE -> {
                        if (p.causePosition != 0)
                            p.view.hideKeyboard()
                        else
                            p.view.showWall()
                    }
                    Tab.BUSINESS -> {
                        if (p.businessPosition != 0)
                            activity.showBusinessAvatars()
                        else
                            p.view.onTabChanged(p.view.getActiveTab())
                    }
                    Tab.EVENT -> {
                        if (p.eventPosition != 0)
                            activity.showEventAvatars()
                        else
                            p.view.showTabs()
                    }
                    else -> throw IllegalStateException("Invalid tab")
                }
            }
        })

        Utils.findRequiredView(view, R.id.fab_send_query, "method 'onSendQueryClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                val p = activity.presenter as HomePresenterImpl
                // A null additionalInfo makes the click do nothing; if it exists but
                // queryRecipientId or queryRecipientName is null, the !! throws.
                p.additionalInfo?.let { p.view.showAvatarInfo(it.queryRecipientId!!, it.queryRecipientName!!, "Write To Us", "Query", AvatarType.AVATAR_TYPE_PEOPLE) }
            }
        })

        Utils.findRequiredView(view, R.id.fab_story_post, "method 'onCreateStoryFabClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                val p = activity.presenter as HomePresenterImpl
                // The stored flag defaults to false when unset, and its negation is what
                // openStoryPost receives.
                val confirmed = p.preferenceHelper.getBoolean("pref_21", false)
                activity.openStoryPost(!confirmed)
                // The spinner is shown after the post screen is asked to open, so it relies on
                // later code to hide it.
                p.view.showSpinner()
            }

        })

        Utils.findRequiredView(view, R.id.fab_text_post, "method 'onTextPostFabClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                val p = activity.presenter as HomePresenterImpl
                val confirmed = p.preferenceHelper.getBoolean("pref_21", false)
                activity.openTextPost(!confirmed)
                p.view.showSpinner()
            }
        })

        Utils.findRequiredView(view, R.id.fab_view_iamhere_avatar, "method 'onViewIamHereAvatarClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?) {
                val p = activity.presenter as HomePresenterImpl
                // As with the query button, nothing happens without additionalInfo, and a null
                // landmark or donationLink throws.
                p.additionalInfo?.let { p.view.showAvatar(it.landmark!!, it.donationLink!!) }
            }
        })

        Utils.findRequiredView(view, R.id.fab_collection_centre, "method 'onViewCollectionCentresClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun  doClick(v: View?){
                (activity.presenter as HomePresenterImpl).applySearch("Collection Centre", "subcategory")
                // Passing false closes the actions menu without animation once the search has been
                // applied.
                activity.menuActions.close(false)
            }
        })

        Utils.findRequiredView(view, R.id.fab_live_truck, "method 'onViewLiveTrucksClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?){
                (activity.presenter as HomePresenterImpl).applySearch("Live Truck", "subcategory")
                activity.menuActions.close(false)
            }
        })

        Utils.findRequiredView(view, R.id.image_view_navigation, "method 'onNavigationIconClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?){
                val buttonNav: ImageView = activity.findViewById(ViewIds.image_view_navigation)
                // The navigation icon's tag picks the action: the drawer tag hides details, the
                // back tag navigates back, and any other string does nothing; a non-String tag
                // makes the cast throw.
                val tag = buttonNav.tag as String
                if (tag == activity.getString(R.string.tag_nav_drawer))
                {
                    (activity.presenter as HomePresenterImpl).view.hideDetails()
                }
                else if (tag == activity.getString(R.string.tag_back))
                {
                    activity.presenter.navigateBack()
                }
            }
        })

        Utils.findRequiredView(view, R.id.location_fab, "method 'onLocationFabClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?){
                (activity.presenter as HomePresenterImpl).requestLocationPermission()
            }
        })

        Utils.findRequiredView(view, R.id.refresh, "method 'onRefreshClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?){
                // Logged at ERROR level, although it only marks a refresh click before the last
                // search is restored.
                Logger.log("Refresh", Log.ERROR)
                (activity.presenter as HomePresenterImpl).activatedTabController.restoreLastSearch()
            }
        })

        Utils.findRequiredView(view, R.id.text_view_new_broadcast, "method 'onNewBroadcastClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?){
                val v = (activity.presenter as HomePresenterImpl).view
                // The broadcast screen receives lannoBex from the presenter's view as it is at the
                // moment of the click.
                BroadcastActivity.start(activity, v.lannoBex)
            }
        })

        Utils.findRequiredView(view, R.id.text_view_filters, "method 'onFilterIconClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View?){
                val p = activity.presenter as HomePresenterImpl
                // The presenter's current filter object, not a copy made here, is handed to the
                // view.
                p.view.applyFilter(p.filter)
            }

        })
    }

    /**
     * Unbinding does nothing, so the activity keeps its view fields and every listener stays
     * attached.
     */
    override fun unbind() {}
}
