/*
 * Runs a community page with three pager tabs: about, wall, and a search tab backed by
 * MapFragment. Bottom navigation switches the tabs, and the toolbar holds a search field, a join
 * button or avatars icon, and an overflow menu for sharing and reporting. The companion start
 * functions put launch data into intent extras, and the View getters read it back for the
 * presenter. onCreate wires the views and attaches the presenter. The presenter later calls
 * setTabVisibility, which builds the adapter and selects the landing tab. Pager callbacks keep
 * currentFragment pointed at the settled page, so page-directed calls reach it.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation

import android.util.Log

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.ActionMenuView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import butterknife.ButterKnife

import app.chat.ChatNotifier
import app.feedback.dialog.FeedbackChatGroup
import app.feedback.dialog.HideSearchListener
import app.feedback.dialog.ShowSearchListener
import app.links.ShareLinks
import app.log.Logger
import app.community.page.ui.CommunityPageActions
import app.community.page.ui.CommunityPageListAdapter
import app.community.page.ui.CommunityPageNavigationListener
import app.community.page.ui.CommunityPagerAdapter as BottomNavigationAdapter
import app.share.ShareHelper
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode


import org.greenrobot.eventbus.EventBus

import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.features_v2.custom.TextInputDialogFragment
import mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfileActivity
import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity
import mobi.dalmetix.app.features_v3.communitypage.presentation.about.AboutFragment
import mobi.dalmetix.app.features_v3.communitypage.presentation.map.MapFragment
import mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallFragment
import mobi.dalmetix.app.features_v3.profile.presentation.TelriLiaActivity

/**
 * Acts as the View for the presenter, the host for the page fragments, the pager listener, the
 * listener for the report dialog and the listener for the overflow menu, all from one object.
 */
class CommunityPageActivity : PermissionsBaseActivity(), CommunityPageContract.View, CommunityPageHost,
    ViewPager.OnPageChangeListener,
    TextInputDialogFragment.Listener,
    ActionMenuView.OnMenuItemClickListener {

    /**
     * Must be assigned before onCreate reaches attachView; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CommunityPageContract.Presenter

    /**
     * Only used by onReported to post the report text to a chat group.
     */
    lateinit var chatInterface: ChatNotifier


    /**
     * Returns null when the launcher passed no location extra.
     */
    override fun getLocation(): Location? {
        return intent.getSerializableExtra("location") as Location?
    }

    /**
     * Shows the join button and hides the avatars icon. INVISIBLE keeps the icon's space in the
     * layout. The toolbar constraints are then cloned and the search icon's end is anchored to the
     * join button's start with a 45 px margin. refresh does the mirror image with the avatars icon
     * as the anchor.
     */
    override fun hideEmptyState() {
        material_button_join.visibility = View.VISIBLE
        image_view_my_avatars.visibility = View.INVISIBLE
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraint_layout_toolbar)
        constraintSet.connect(
            image_view_search_icon.id, ConstraintSet.END,
            material_button_join.id, ConstraintSet.START,
            45
        )
        constraintSet.applyTo(constraint_layout_toolbar)
    }


    /**
     * Falls back to 0, the about tab, when no landing_tab extra was put.
     */
    override fun getCurrentItem(): Int = intent.getIntExtra("landing_tab", 0)

    /**
     * Only startWithSuggestion puts this extra, so it is null for every other launch.
     */
    override fun getSelectedSuggestion(): AvatarSearchSuggestion? =
        intent.getSerializableExtra("search_suggestion") as AvatarSearchSuggestion?


    override fun isLoggedIn(): Boolean = intent.getStringExtra("community_share_id") != null

    /**
     * Only results for request code 155 are handled. On RESULT_OK the presenter is asked to
     * refresh; any other result is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 155) {
            if (resultCode == Activity.RESULT_OK) {
                Logger.log("Join Success", Log.ERROR)
                presenter.refresh()
            } else {
                Logger.log("Join Fail", Log.ERROR)
            }
        }
    }

    /**
     * The share id wins whenever it is present. Example: an intent with both community_id and
     * community_share_id yields the share id. With only community_id it yields that id, and with
     * neither it yields null.
     */
    override fun getCommunityId(): String? {
            var cId: String? = null
            if (!isLoggedIn() && intent.hasExtra("community_id")) {
                cId = intent.getStringExtra("community_id")
            } else if (isLoggedIn()) {
                cId = intent.getStringExtra("community_share_id")
            }
            return cId
        }

    /**
     * Throws NullPointerException if the presenter has not loaded a community yet. The share and
     * report actions rely on this.
     */
    override fun getCommunity(): Community {
            return presenter.getCommunity()!!
        }

    /**
     * Null when the launcher passed no community, which is always the case for startWall.
     */
    override fun getInitialCommunity(): Community? {
            var community: Community? = null
            if (intent.hasExtra("community")) {
                community = intent.getSerializableExtra("community") as Community?
            }
            return community
        }


    /**
     * The page that was last told showRetry. setTabVisibility resets it to null, and the pager
     * callbacks then point it at the settled page.
     */
    var currentFragment: CommunityPageActions? = null

    /**
     * Order matters here. Stale fragments are cleared before the pager and navigation are wired,
     * and the presenter is attached last so that its first calls find every view ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_community_page)
        ButterKnife.bind(this)
        // Removes fragments the FragmentManager restored after recreation, so that old pages are
        // not shown alongside the adapter's new ones.
        clearFragments()
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        actions_menu.menu.apply {
            menuInflater.inflate(R.menu.circle_about_menu, this)
        }
        view_pager.setSwipeEnabled(false)
        // With three pages, a limit of 2 keeps every page alive once created, whichever tab is
        // current.
        view_pager.offscreenPageLimit = 2
        view_pager.addOnPageChangeListener(this)
        bottom_navigation.itemIconTintList = null
        bottom_navigation.setOnNavigationItemSelectedListener(CommunityPageNavigationListener(this))
        presenter.attachView(this)
    }

    /**
     * Positions follow the adapter order built in setTabVisibility: 0 about, 1 wall, 2 search. Any
     * other position leaves the navigation selection unchanged but is still handed to the pager.
     */
    fun selectTab(position: Int) {
        when (position) {
            0 -> bottom_navigation.selectedItemId = R.id.about
            1 -> bottom_navigation.selectedItemId = R.id.wall
            2 -> bottom_navigation.selectedItemId = R.id.search
        }
        view_pager.currentItem = position

    }

    /**
     * Any menu id other than about, search or wall throws IllegalArgumentException.
     */
    fun createFragment(menuItemId: Int): Fragment {
        return when (menuItemId) {
            R.id.about -> AboutFragment()
            R.id.search -> MapFragment()
            R.id.wall -> WallFragment()
            else -> throw IllegalArgumentException("Invalid Menu Item Id $menuItemId")
        }
    }

    /**
     * Reads from the adapter's own fragment list rather than the pager. It fails if
     * setTabVisibility has not installed an adapter yet, or if the position is outside 0 to 2.
     */
    fun fragmentAt(position: Int): CommunityPageActions {
        return (view_pager.adapter as BottomNavigationAdapter).fragments[position] as CommunityPageActions
    }

    override fun setToolbarTitle(title: String?) {
        text_view_title.text = title
    }

    /**
     * Returns the same presenter as providePresenter.
     */
    override fun getPresenter(): BasePresenter<*> = presenter

    override fun providePresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * Only closes the suggestion drop-down and fades out the search field; the progress bar is
     * left as it is.
     */
    override fun showLoading() {
        auto_complete_search_view.dismissDropDown()
        hideSearchView()
    }

    override fun onPageScrollStateChanged(state: Int) {
        Logger.log("ViewPager:: onPageScrollStateChanged $state Position ${view_pager.currentItem}", Log.ERROR)
        // Once paging settles, the page being left gets showLoading3 before the new page becomes
        // current and is told it is shown (showRetry).
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            currentFragment?.showLoading3()
            currentFragment = fragmentAt(view_pager.currentItem)
            // Throws if currentFragment is still null here; fragmentAt has just assigned it, so it
            // is non-null unless that call failed.
            currentFragment!!.showRetry()
        }

    }

    /**
     * Handles the first settled frame after a new adapter, when currentFragment is null and the
     * offset is 0. The initial page may never produce an idle scroll state, so this tells it
     * showRetry here. Once set, this branch no longer runs.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        Logger.log("ViewPager:: onPageScrolled $position Offset $positionOffset", Log.ERROR)
        if (currentFragment == null && positionOffset == 0F) {
            currentFragment = fragmentAt(position)
            currentFragment!!.showRetry()
        }
    }

    /**
     * Only logs; page switching reacts in onPageScrollStateChanged instead.
     */
    override fun onPageSelected(position: Int) {
        Logger.log("ViewPager:: onPageSelected $position", Log.ERROR)
    }


    override fun onBackPressed() {
        handleBack()
    }

    /**
     * Always hides the keyboard first. If the search field is showing, only the field is closed.
     * Otherwise the current page can keep the press by reporting an active search, and only then
     * does the default back behaviour run.
     */
    fun handleBack() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(auto_complete_search_view.windowToken, 0)
        if (auto_complete_search_view.visibility == View.VISIBLE) {
            hideSearchView()
        } else {

            val fragmentAt = currentFragment
            if (fragmentAt != null) {
                // The current page consumed the back press
                if (fragmentAt.isSearchActive()) {
                    return
                }
            }
            super.onBackPressed()
        }
    }

    /**
     * Fades the field's alpha from 1 to 0 over 200 ms, hides the keyboard and empties the text.
     * Any suggestion filter therefore starts blank the next time the field is shown.
     */
    fun hideSearchView() {

        ObjectAnimator.ofFloat(auto_complete_search_view, "alpha", 1f, 0f).apply {
            duration = 200
            interpolator = LinearInterpolator()
            start()
            addListener(HideSearchListener(auto_complete_search_view))
        }
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(auto_complete_search_view.windowToken, 0)
        auto_complete_search_view.setText(null)

    }


    /**
     * commitNow removes each fragment synchronously, so the manager is empty before a new adapter
     * adds its pages. Turning off save-from-parent stops the pager restoring its old state over
     * the new pages.
     */
    fun clearFragments() {
        for (fragment in supportFragmentManager.fragments) {
            supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        }
        view_pager.setSaveFromParentEnabled(false)

    }

    /**
     * Shows the success code's message resource as a long toast.
     */
    override fun showMessage(successCode: SuccessCode) {
        Toast.makeText(this, getString(successCode.messageResId), Toast.LENGTH_LONG)
            .show()
    }

    /**
     * Shows the error code's message resource as a long toast.
     */
    override fun showError(errorCode: ErrorCode) {
        Toast.makeText(this, getString(errorCode.messageResId), Toast.LENGTH_LONG).show()

    }

    /**
     * Routes the click through the presenter's view reference, which ends in showTab and so on the
     * search tab.
     */
    override fun onTabClicked(tab: Tab) {
        (presenter as CommunityPagePresenter).view.showTab(tab)
    }


    /**
     * A null flag leaves its part of the toolbar untouched, except showWhatsNear, where null hides
     * the menu with GONE. Example: (title, true, false, null) shows the back button, hides both
     * join and avatars through refreshCommunity, and removes the menu. When showTelriLia is true,
     * isMember!! throws if membership is unknown.
     */
    override fun updateSearchFilters(
        title: String?, showBackButton: Boolean?,
        showTelriLia: Boolean?, showWhatsNear: Boolean?
    ) {
        text_view_title.text = title
        if (showBackButton != null) {
            if (showBackButton) {
                image_view_back_button.visibility = View.VISIBLE
            } else {
                image_view_back_button.visibility = View.INVISIBLE
            }
        }

        if (showTelriLia != null) {
            val communityPresenter = presenter as CommunityPagePresenter
            if (showTelriLia) {
                // Members see their avatars, everyone else the join button
                if (communityPresenter.getCommunity().isMember!!) {
                    communityPresenter.view.refresh()
                } else {
                    communityPresenter.view.hideEmptyState()
                }
            } else {
                communityPresenter.view.refreshCommunity()
            }
        }

        if (showWhatsNear != null) {
            actions_menu.visibility = if (showWhatsNear) View.VISIBLE else View.INVISIBLE
            actions_menu.setOnMenuItemClickListener(this)
        } else {
            actions_menu.visibility = View.GONE
        }
    }


    /**
     * Inverse of setupSearch: hides the search icon and field and detaches the adapter and editor
     * listener, so no suggestions or IME action remain.
     */
    override fun showContent() {
        image_view_search_icon.visibility = View.GONE
        auto_complete_search_view.visibility = View.GONE
        auto_complete_search_view.imeOptions = EditorInfo.IME_ACTION_NONE
        auto_complete_search_view.setAdapter(null)
        auto_complete_search_view.setOnEditorActionListener(null)
    }

    /**
     * Mirror of hideEmptyState: shows the avatars icon, hides the join button and re-anchors the
     * search icon to the avatars icon with the same 45 px margin.
     */
    override fun refresh() {
        material_button_join.visibility = View.INVISIBLE
        image_view_my_avatars.visibility = View.VISIBLE
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraint_layout_toolbar)
        constraintSet.connect(
            image_view_search_icon.id, ConstraintSet.END,
            image_view_my_avatars.id, ConstraintSet.START,
            45
        )
        constraintSet.applyTo(constraint_layout_toolbar)
    }

    /**
     * Uses GONE rather than INVISIBLE, so neither control keeps any toolbar space.
     */
    override fun refreshCommunity() {
        material_button_join.visibility = View.GONE
        image_view_my_avatars.visibility = View.GONE
    }

    override fun showAvatarDetails(
        userId: String?, username: String?,
        imageUrl: String?
    ) {
        // Throws NullPointerException when userId is null.
        MyProfileActivity.startWithCommunity(this, userId!!, username, imageUrl)
    }

    /**
     * Switches to index 2 and asks that page for the tab's avatar type, with no category name.
     */
    override fun showTab(tab: Tab) {
        selectTab(2)
        fragmentAt(2).showCategory(null, AvatarType.fromValue(tab.type))
    }

    override fun showSuggestion(suggestion: AvatarSearchSuggestion, location: Location?) {
        // Sends the suggestion to the search page at index 2 without switching to it.
        fragmentAt(2).showSuggestion(suggestion, location)
    }

    override fun showCommunityDetails(community: Community) {
        // Throws if no page has settled yet, since currentFragment is then null.
        currentFragment!!.showCommunityDetails(community)
    }

    /**
     * Hides the progress bar and shows the toolbar. It resets currentFragment and removes old
     * fragments, then installs a fresh adapter in the order about, wall, search, which is the
     * order selectTab assumes. Because currentFragment is null again, onPageScrolled picks up the
     * landing page.
     */
    override fun setTabVisibility(landingTab: Int, isMember: Boolean) {
        Logger.log("LandingTab $landingTab $currentItem", Log.ERROR)
        progress_bar.visibility = View.GONE
        toolbar_container.visibility = View.VISIBLE
        currentFragment = null
        clearFragments()

        // The cast in fragmentAt expects exactly this adapter type.
        view_pager.adapter = BottomNavigationAdapter(supportFragmentManager).apply {
            addFragment(createFragment(R.id.about))
            addFragment(createFragment(R.id.wall))
            addFragment(createFragment(R.id.search))
        }

        selectTab(landingTab)
    }

    override fun hideLoading() {
        progress_bar.visibility = View.GONE
    }

    /**
     * For the one fixed community id, only avatars whose title equals communityId are returned.
     * Example: titles A, B, A with communityId A give two entries; a null communityId or null
     * avatars give an empty list. Any other community gets the presenter's list unfiltered, which
     * may be null.
     */
    override fun getAvatars(communityId: String?): List<CynoDex>? {
        // In the default community only the avatars belonging to the given community are listed
        if (community.id == "5cd29ef3f625a6f3912158d3") {
            val avatars = (presenter as CommunityPagePresenter).avatars
            val list = ArrayList<CynoDex>()
            if (avatars != null) {
                if (communityId != null) {
                    for (cynoDex in avatars) {
                        if (cynoDex.title == communityId) {
                            list.add(cynoDex)
                        }
                    }

                }

            }
            return list
        } else {
            return (presenter as CommunityPagePresenter).avatars
        }
    }

    /**
     * Despite the name, it reveals the search field. The field is made visible, focused and faded
     * in from 0 to 1 alpha over 200 ms, and the soft keyboard is toggled on with SHOW_FORCED.
     */
    override fun hideKeyboard() {
        auto_complete_search_view.visibility = View.VISIBLE
        auto_complete_search_view.requestFocus()
        ObjectAnimator.ofFloat(auto_complete_search_view, "alpha", 0f, 1f).apply {
            duration = 200
            interpolator = LinearInterpolator()
            start()
            addListener(ShowSearchListener(auto_complete_search_view))
        }
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .toggleSoftInputFromWindow(auto_complete_search_view.windowToken, InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Shows the search icon and installs the page's IME action, suggestion adapter and editor
     * listener on the shared search field. A null adapter or listener clears the previous one.
     */
    override fun setupSearch(imeOption: Int, adapter: CommunityPageListAdapter?, editorActionListener: TextView.OnEditorActionListener?) {
        image_view_search_icon.visibility = View.VISIBLE

        auto_complete_search_view.imeOptions = imeOption
        auto_complete_search_view.setAdapter(adapter)
        auto_complete_search_view.setOnEditorActionListener(editorActionListener)
    }

    override fun resetSearch() {
        // Opens CreateAvatarActivity with no extras.
        startActivity(
            Intent(this, CreateAvatarActivity::class.java)
        )
    }

    /**
     * Opens the TelriLia screen for this user and community, titled with the my_avatars string.
     */
    override fun showPosts(userId: String, communityId: String, affiliatedCategories: HashMap<String, List<String>>) {
        val telriLiaText: String = getString(R.string.my_avatars)
        TelriLiaActivity.start(
            this,
            communityId,
            userId,
            telriLiaText,
            affiliatedCategories,
            null
        )
    }

    /**
     * The extras come from this activity's own community rather than the parameter. The tag extra
     * is put only when a tag exists.
     */
    override fun showCommunity(community: Community) {
        val intent: Intent = Intent(this, CreateAvatarActivity::class.java)

        intent.putExtra("circle", this.community)
        if (this.community.tag != null)
            intent.putExtra("community_tag", this.community.tag)

        startActivity(intent)
    }

    /**
     * Returns true for every item, including ids it does not handle. In the share branch, toString
     * turns a null name, description or image URL into the text null. The report branch opens a
     * text dialog whose submitted text comes back through onTextSubmitted.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.share -> {
                ShareHelper.shareCommunity(
                    ShareLinks.communityShareUrl(this, getCommunity().shareId, false),
                    getCommunity().name.toString(),
                    getCommunity().description.toString(),
                    getCommunity().imageUrl.toString(),
                    this
                )
            }
            R.id.report_circle -> {
                val title = getString(R.string.report_circle)
                TextInputDialogFragment.newInstanceWithListener(
                    title,
                    getString(R.string.report_avatar_hint) + "  this circle",
                    2,
                    this
                ).show(supportFragmentManager, "report_dialog")
            }
        }
        return true
    }

    /**
     * Combines the community's share URL and the user's text into one message, then posts it to a
     * fixed feedback group through chatInterface.
     */
    override fun onReported(message: String) {
        val groupMessage =
            getString(
                R.string.report_circle_chat_message,
                ShareLinks.communityShareUrl(this, getCommunity().shareId, false),
                message
            )
        chatInterface.sendGroupMessage(
            groupMessage, "58d7a59ec2971f28f7c9041a",
            "5981861695d83d376c9b35b6", "Feedback",
            "Business Support", FeedbackChatGroup.groupId
        )
    }


    /**
     * The request code is ignored, so every submitted text is treated as a community report.
     */
    override fun onTextSubmitted(requestCode: Int, message: String) {
        (presenter as CommunityPagePresenter).reportCommunity(message)

    }


    companion object {
        /**
         * A null communityId, community or landingTab is still put as an extra. The getters then
         * fall back to null or to tab 0.
         */
        fun startCommunity(
            context: Context, communityId: String?, location: Location?, landingTab: Int?, community: Community? = null
        ) {
            val intent = Intent(context, CommunityPageActivity::class.java)
            intent.putExtra("community_id", communityId)
            intent.putExtra("community", community)
            intent.putExtra("location", location)
            intent.putExtra("landing_tab", landingTab)
            context.startActivity(intent)
        }


        /**
         * Same as startCommunity, plus the suggestion that getSelectedSuggestion reads back on the
         * new page.
         */
        fun startWithSuggestion(
            context: Context, communityId: String?, suggestion: AvatarSearchSuggestion,
            landingTab: Int?, location: Location?, community: Community? = null) {
            val intent = Intent(context, CommunityPageActivity::class.java)
            intent.putExtra("community_id", communityId)
            intent.putExtra("community", community)
            intent.putExtra("search_suggestion", suggestion)
            intent.putExtra("landing_tab", landingTab)
            intent.putExtra("location", location)
            context.startActivity(intent)
        }

        /**
         * Defaults open the wall tab, index 1, in the fixed community. No community extra is put,
         * so getInitialCommunity returns null.
         */
        fun startWall(context: Context, location: Location?, stories: List<Post>, fallbackStories: List<Post>, postPosition: Int, storiesMode: String = "none", landingTab: Int = 1, communityId: String = "5cd29ef3f625a6f3912158d3") {
            val intent = Intent(context, CommunityPageActivity::class.java)
            intent.putExtra("community_id", communityId)
            intent.putExtra("location", location)
            intent.putExtra("landing_tab", landingTab)
            intent.putExtra("post_position", postPosition)
            // The wall picks up the stories from this sticky event once it is created (WallFragment.onPostsEvent)
            val homeClickEvent = WallFragment.HomeStoryItemClickEvent(stories, fallbackStories, postPosition, storiesMode)
            // Posted before startActivity, so the event already waits when the wall subscribes.
            EventBus.getDefault().postSticky(homeClickEvent)
            context.startActivity(intent)
        }
    }

}

/**
 * Each of these properties calls findViewById on every access, so repeated use looks the view up
 * again each time.
 */
internal val CommunityPageActivity.actions_menu: androidx.appcompat.widget.ActionMenuView get() = findViewById(R.id.actions_menu)
internal val CommunityPageActivity.auto_complete_search_view: android.widget.AutoCompleteTextView get() = findViewById(R.id.auto_complete_search_view)
internal val CommunityPageActivity.bottom_navigation: com.google.android.material.bottomnavigation.BottomNavigationView get() = findViewById(R.id.bottom_navigation)
internal val CommunityPageActivity.constraint_layout_toolbar: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.constraint_layout_toolbar)
internal val CommunityPageActivity.image_view_back_button: android.widget.ImageView get() = findViewById(R.id.image_view_back_button)
internal val CommunityPageActivity.image_view_my_avatars: android.widget.ImageView get() = findViewById(R.id.image_view_my_avatars)
internal val CommunityPageActivity.image_view_search_icon: android.widget.ImageView get() = findViewById(R.id.image_view_search_icon)
internal val CommunityPageActivity.material_button_join: android.widget.Button get() = findViewById(R.id.material_button_join)
internal val CommunityPageActivity.progress_bar: android.widget.ProgressBar get() = findViewById(R.id.progress_bar)
internal val CommunityPageActivity.text_view_title: android.widget.TextView get() = findViewById(R.id.text_view_title)
internal val CommunityPageActivity.toolbar_container: android.view.ViewGroup get() = findViewById(R.id.toolbar_container)
internal val CommunityPageActivity.view_pager: mobi.dalmetix.app.features_v3.communitypage.presentation.SwipeViewPager get() = findViewById(R.id.view_pager)
