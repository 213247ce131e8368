/*
 * Shows a user's profile screen: a toolbar, the user's name and picture, and a tabbed pager whose
 * pages are built from a tabs response. The injected presenter drives the screen through the
 * UserProfileView callbacks once attachView runs in onCreate. The activity answers with view
 * updates, navigation and account actions such as logging out and posting feedback to chat. Two
 * checks choose which menu is inflated and whether populateTabs shows every joined and managed
 * community or just one: whether the profile is the viewer's own, and whether a community extra is
 * present. Deleting the account goes from the menu through FeedbackDialog to onSubmit and then to
 * the presenter.
 */
package mobi.dalmetix.app.features_v3.userprofile.presentation

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.ActionMenuView
import androidx.viewpager.widget.ViewPager

import butterknife.ButterKnife

import com.applozic.mobicomkit.Applozic
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

import javax.inject.Inject


import app.chat.ChatLogoutHandler
import app.chat.ChatManager
import app.chat.ChatNotifier
import utils.extensions.views.toolbar.setFont as init

import mobi.dalmetix.app.R
import app.login.facebook.FacebookLogin
import app.signin.SignInHelper
import app.ui.dialog.CustomConfirmationDialog
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import app.mobile.core.main.util.prefs.PreferenceHelper
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.HomeTabsResponse
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.features_v2.profile.presentation.usercreation.UserProfileEditActivity
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity
import mobi.dalmetix.app.features_v3.userprofile.adapter.ProfilePagerAdapter
import app.currentusercommunity.ui.CurrentUserCommunityFragment as UserProfileRecentCommunityFragment
import mobi.dalmetix.app.features_v3.userprofile.presentation.section.ProfileSectionFragment
import app.feedback.dialog.FeedbackDialog
import app.feedback.dialog.FeedbackChatGroup
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode

import com.facebook.login.LoginManager

/**
 * Item clicks can arrive both as ActionMenuView clicks and through the standard options menu, and
 * both open the same delete-account dialog. Because the activity is its own FeedbackListener, the
 * dialog's result comes back through onSubmit.
 */
class UserProfileActivity : PermissionsBaseActivity(), UserProfileView, ActionMenuView.OnMenuItemClickListener, FeedbackDialog.FeedbackListener {
    /**
     * setupToolbar fills this list with the people, business, event and cause types, in that
     * order.
     */
    private var avatarTypes: ArrayList<AvatarType> = ArrayList()
    /**
     * populateTabs builds a new adapter on every call, and the field stays null until the first
     * call, so later uses force-unwrap it.
     */
    private var pagerAdapter: ProfilePagerAdapter? = null
    /**
     * The chat user id stored in preferences, or an empty string when none is stored; it is
     * compared with the user_id extra to decide whether the profile is the viewer's own.
     */
    private lateinit var currentUserId:String
    @Inject lateinit var mediaPlayerFactory: MediaPlayerFactory
    @Inject lateinit var presenter: UserProfileContract.Presenter
    @Inject lateinit var chatInterface: ChatNotifier
    @Inject lateinit var preferenceHelper: PreferenceHelper
    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }


    /**
     * Every result goes to the presenter's location helper except an OK result for request code
     * 101, and super always runs afterwards. The cast requires the injected presenter to be
     * UserProfilePresenterImpl; any other implementation throws ClassCastException.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 101 || resultCode != RESULT_OK) {
            (this.presenter as UserProfilePresenterImpl).locationFacade.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because every view accessor at the end of this file calls
        // findViewById on it.
        setContentView(R.layout.activity_user_profile)
        ButterKnife.bind(this)
        currentUserId = preferenceHelper.getString("applozic_user_id", "")
        // init is the toolbar setFont extension, renamed on import.
        toolbar_my_profile.init("fonts/Muli-Bold.ttf")
        presenter.attachView(this)
    }
    /**
     * On the viewer's own profile without a community extra, this inflates profile_menu and
     * returns true. On the own profile with a community extra, for example "abc", it inflates
     * leave_community_menu and falls through to super. On anyone else's profile it inflates
     * nothing.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (getCommunityId() == null && getProfileUserId() == currentUserId) {
            menuInflater.inflate(R.menu.profile_menu, menu)
            return true
        }
        if (getCommunityId() != null && getProfileUserId() == currentUserId) {
            menuInflater.inflate(R.menu.leave_community_menu, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Share and report only show a toast. Every item, whether matched or not, is reported as
     * consumed by returning true.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val id = item?.itemId
        when {
            id == R.id.share_profile -> Toast.makeText(this, "Share clicked", Toast.LENGTH_SHORT).show()
            id == R.id.report_profile -> Toast.makeText(this, "Report profile clicked", Toast.LENGTH_SHORT).show()
            id == R.id.delete_account -> {
                val title = getString(R.string.delete_account)
                val description = getString(R.string.msg_delete_profile_confirmation)
                FeedbackDialog.show(this, title, description, this)
            }
        }

        return true
    }
    /**
     * Only delete_account and leave_community are consumed here; any other item, such as the
     * toolbar's home action, goes on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val id = item?.itemId
        if(id == R.id.delete_account) {
            val title = getString(R.string.delete_account)
            val description = getString(R.string.msg_delete_profile_confirmation)
            FeedbackDialog.show(this, title, description, this)
            return true
        }
        if(id == R.id.leave_community) {
            CustomConfirmationDialog.show(
                    supportFragmentManager,
                    "Are you sure?",
                    "You will lose membership to this community along with your community profile data.",
                    object : CustomConfirmationDialog.ConfirmationListener {
                        override fun onResult(confirmed: Boolean) {
                            // The presenter is asked to leave the community only after the user
                            // confirms; cancelling does nothing.
                            if (confirmed) {
                                (presenter as UserProfilePresenterImpl).leaveCommunity()
                            }
                        }
                    },
                    "LEAVE",
                    "CANCEL")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * This hides the profile spinner and installs the toolbar as the action bar, so the menus from
     * onCreateOptionsMenu appear in it. It also makes the navigation icon act as back.
     */
    override fun setupToolbar() {
        profile_loading.setVisibility(View.GONE)
        setSupportActionBar(toolbar_my_profile)
        toolbar_my_profile.setNavigationIcon(R.drawable.back_button)
        toolbar_my_profile.setNavigationOnClickListener { onBackPressed() }
        avatarTypes.add(AvatarType.AVATAR_TYPE_PEOPLE)
        avatarTypes.add(AvatarType.AVATAR_TYPE_BUSINESS)
        avatarTypes.add(AvatarType.AVATAR_TYPE_EVENT)
        avatarTypes.add(AvatarType.AVATAR_TYPE_CAUSE)
    }

    /**
     * Returns null when the activity starts without a user_id extra, and null never equals
     * currentUserId in the menu checks.
     */
    override fun getProfileUserId(): String? {
        return intent.getStringExtra("user_id")
    }

    override fun clearUserState() {
        text_view_profile_name.text = ""
    }

    override fun reloadProfile() {
        // Runs the presenter's onCreated again so the profile is fetched anew.
        presenter.onCreated()
    }

    override fun setProfileName(name: String?) {
        text_view_profile_name.text = name
    }

    override fun showMessageResource(success: SuccessCode) {
        Toast.makeText(this, getString(success.messageResId), Toast.LENGTH_LONG).show()
    }

    /**
     * A non-null value switches the menu and populateTabs into single-community mode.
     */
    override fun getCommunityId(): String? {
        return intent.getStringExtra("community")
    }

    override fun close() {
        finish()
    }

    override fun showTitle() {
        // Both the toolbar's own title and the separate title TextView are set to the same string.
        toolbar_my_profile.setTitle(R.string.title_external_profile)
        toolbar_title.text = getString(R.string.title_external_profile)
    }

    override fun showProfileLoading() {
        profile_loading.setVisibility(View.VISIBLE)
    }

    override fun showError(error: ErrorCode) {
        Toast.makeText(this, error.messageResId, Toast.LENGTH_SHORT).show()
    }


    /**
     * Precondition: media must be non-null, and the factory must return an OpenableMediaPlayer for
     * it; otherwise this throws.
     */
    override fun loadProfilePicture(media: Media?) {
        (mediaPlayerFactory.createPlayer(media!!) as OpenableMediaPlayer).loadAttachment(this, card_view_profile_pic, R.drawable.default_contact)
    }

    override fun hideLoading() {
        loading.setVisibility(View.GONE)
    }

    /**
     * Logs out through the Facebook LoginManager and the SignInHelper client, then logs out of
     * Applozic chat through ChatLogoutHandler. Last, it cancels every notification this app has
     * posted.
     */
    override fun logoutUser() {
        FacebookLogin()
        LoginManager.getInstance().logOut()
        SignInHelper().createSignInClient(this).signOut()
        val chatManager = ChatManager.getInstance(this)
        Applozic.logoutUser(chatManager.context, ChatLogoutHandler(chatManager))
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    override fun openSocialLogin() {
        SocialLoginActivity.start(this)
    }

    /**
     * Posts the delete-account chat message to the feedback group. Feedback the user typed is
     * appended after a newline and a label, so "too slow" becomes the message followed by
     * "\nFeedback: too slow". The two branches also pass different id strings.
     */
    override fun sendFeedback(feedback: String) {
        val chatmessage = getString(R.string.delete_user_chat_message)
        if(feedback.isNotEmpty()) {
            val message= chatmessage + "\nFeedback: " + feedback
            chatInterface.sendGroupMessage(
                    message, "58d7a59ec2971f28f7c9041a", "5981861695d83d376c9b35b6", "Feedback", "Business Support", FeedbackChatGroup.groupId)
        } else {
            chatInterface.sendGroupMessage(chatmessage, "5c419b2a330c8d6f73b8b6bb", "5c646fc4247544ae06874017", "Feedback", "Business Support", FeedbackChatGroup.groupId)
        }
    }

    /**
     * SINGLE_TOP together with CLEAR_TOP reuses a home activity already in the back stack and
     * drops the activities above it, and finish closes this screen as well.
     */
    override fun openHomePage() {
        val intent= Intent(this,NewHomePageActivity::class.java)
        intent.putExtra("community","neighbourhood")
        intent.flags=Intent.FLAG_ACTIVITY_SINGLE_TOP or
        Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    override fun openEditProfile() {
        UserProfileEditActivity.start(this)
    }

    /**
     * FeedbackDialog calls this, and only a confirmed delete reaches the presenter, with the
     * feedback text passed along.
     */
    override fun onSubmit(isDelete: Boolean, feedback: String) {
        if (isDelete) {
            (presenter as UserProfilePresenterImpl).deleteUser(feedback)
        }
    }
    /**
     * Rebuilds the tabs from scratch on each call. With no community extra, it adds the first tab
     * whose subtitle is "1", then one page per managed community, then one page per joined
     * community that is not also managed. With a community extra, it adds one untitled page for
     * that community. Names longer than 17 characters are cut to 17 characters plus "..", so a
     * 20-character name becomes 19 characters.
     */
    override fun populateTabs(value: HomeTabsResponse) {
        Log.e("ALEX", "home tabs response")
        // remove all existing views
        tabs.removeAllTabs()
        pager.removeAllViews()
        // Clearing the old page listeners here keeps repeated calls from stacking them.
        pager.clearOnPageChangeListeners()

        // add new ones
        tabs.setupWithViewPager(pager)
        tabs.tabMode = TabLayout.MODE_SCROLLABLE
        tabs.addOnTabSelectedListener(ProfileTabListener())
        // In single-community mode the strip would hold at most one page, so it is hidden.
        if (getCommunityId() != null) {
            tabs.visibility = View.GONE
        }
        pagerAdapter = ProfilePagerAdapter(supportFragmentManager)
        if (pager.adapter != null) {
            pager.adapter!!.notifyDataSetChanged()
        }
        pager.adapter = pagerAdapter
        pager.addOnPageChangeListener(ProfilePageListener())
        pagerAdapter!!.fragmentList.clear()
        pagerAdapter!!.titleList.clear()

        // for main profile
        if (getCommunityId() == null) {

            // Only the first match is used; when nothing matches, no section tab is added.
            val communityTypeProfile = value.tabs.filter { it.subtitle == "1" }.firstOrNull()
            communityTypeProfile?.let {
                Log.e("ALEX", "title of type == 1 is ${it.id}")
                val map: Map<AvatarType, String> = hashMapOf()
                pagerAdapter!!.addFragment(ProfileSectionFragment(), it.id)
            }
            // Each managed community is flagged as both joined and managed, then removed from
            // joinedCommunity so the next loop does not add it twice. The removal matches entries
            // through Community equality.
            for (managedCommunity in value.managedCommunity) {
                managedCommunity.isJoined = true
                managedCommunity.isManaged = true
                Log.e("ALEX", "UserProfileActivity ManagedCommunity ${managedCommunity.name}")
                // The !! on name and communityId throws when a community lacks either one.
                val name: String = if (managedCommunity.name!!.length > 17)
                    managedCommunity.name!!.substring(0, 17) + ".."
                else
                    managedCommunity.name!!
                pagerAdapter!!.addFragment(UserProfileRecentCommunityFragment.newInstance(managedCommunity.communityId!!, getProfileUserId()), name)
                value.joinedCommunity.remove(managedCommunity)
            }

            for (joinedCommunity in value.joinedCommunity) {
                joinedCommunity.isJoined = true
                Log.e("ALEX", "UserProfileActivity JoinedCommunity ${joinedCommunity.name}")
                val name: String = if (joinedCommunity.name!!.length > 17)
                    joinedCommunity.name!!.substring(0, 17) + ".."
                else
                    joinedCommunity.name!!
                pagerAdapter!!.addFragment(UserProfileRecentCommunityFragment.newInstance(joinedCommunity.communityId!!, getProfileUserId()), name)
            }
        } else {
            // for community specific page
            var desiredCommunity: Community?
            try {
                // first throws NoSuchElementException when nothing matches; the catch turns that
                // into null so the managed list is searched next.
                desiredCommunity = value.joinedCommunity.first { it.communityId.equals(getCommunityId()) }
            } catch (e: Exception) {
                desiredCommunity = null
            }
            if (desiredCommunity == null) {
                try {
                    desiredCommunity = value.managedCommunity.first { it.communityId.equals(getCommunityId()) }
                } catch (e: Exception) {
                }
                try {
                    // A community found only in the managed list is flagged as managed. When
                    // neither list matches, the !! here throws and the empty catch swallows it, so
                    // no page is added.
                    desiredCommunity!!.isManaged = true
                } catch (e: Exception) {
                }
            }
            desiredCommunity?.let {
                pagerAdapter!!.addFragment(UserProfileRecentCommunityFragment.newInstance(it.communityId!!, getProfileUserId()), "")
            }
        }
        pagerAdapter!!.notifyDataSetChanged()
        // The limit equals the page count, so every page is kept alive once it has been created;
        // ViewPager raises a count of 0 to its minimum of 1.
        pager.offscreenPageLimit = pagerAdapter!!.count
        applyTabFonts()
    }


    /**
     * Walks the TabLayout's first child, taken as the tab strip, and the TextView children of each
     * tab view. The selected tab gets the extra-bold font and the other tabs the regular font,
     * with sizes converted from dp to pixels; at density 2.0, 12dp becomes 24px and 4dp becomes
     * 8px. The casts depend on TabLayout's internal layout, which is not public API.
     */
    private fun applyTabFonts() {
        val currentTabPosition = tabs.selectedTabPosition
        val tabStrip = tabs.getChildAt(0) as ViewGroup
        for (j in 0 until tabStrip.childCount) {
            val tabView = tabStrip.getChildAt(j) as ViewGroup

            for (i in 0 until tabView.childCount) {
                val tabViewChild = tabView.getChildAt(i)
                if (tabViewChild is TextView) {
                    if (currentTabPosition == j) {
                        tabViewChild.typeface = Typeface.createFromAsset(this.assets, "fonts/Muli-ExtraBold.ttf")
                        tabViewChild.setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, this.resources.displayMetrics))
                    } else {
                        tabViewChild.typeface = Typeface.createFromAsset(this.assets, "fonts/Muli-Regular.ttf")
                        tabViewChild.setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, this.resources.displayMetrics))
                    }
                }
            }
        }
    }


    /**
     * Keeps the pager in step with the tab strip and reapplies the fonts each time the selection
     * changes.
     */
    inner class ProfileTabListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                pager.currentItem = tab.position
            }
            applyTabFonts()
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    companion object

    inner class ProfilePageListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
        }
    }
}

/**
 * Each accessor calls findViewById every time it is read, so nothing is cached, and the accessors
 * work only after setContentView in onCreate.
 */
internal val UserProfileActivity.card_view_profile_pic: de.hdodenhof.circleimageview.CircleImageView get() = findViewById(R.id.card_view_profile_pic)
internal val UserProfileActivity.profile_loading: android.widget.ProgressBar get() = findViewById(R.id.profile_loading)
internal val UserProfileActivity.text_view_profile_name: android.widget.TextView get() = findViewById(R.id.text_view_profile_name)
internal val UserProfileActivity.toolbar_my_profile: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar_my_profile)
internal val UserProfileActivity.toolbar_title: android.widget.TextView get() = findViewById(R.id.toolbar_title)
internal val UserProfileActivity.loading: android.widget.ProgressBar get() = findViewById(R.id.loading)
internal val UserProfileActivity.tabs: TabLayout get() = findViewById(R.id.tabs)
internal val UserProfileActivity.pager: ViewPager get() = findViewById(R.id.pager)
