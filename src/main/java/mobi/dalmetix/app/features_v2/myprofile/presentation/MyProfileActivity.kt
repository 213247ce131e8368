/*
 * Runs a profile screen whose content the injected presenter drives through the MyProfileView
 * callbacks. Taps from the list adapter arrive through the listener interfaces, and most are
 * handed back to the presenter after casting it to MyProfilePresenterImpl. Three intent extras
 * choose the mode: "user_id", "community_id" and "community". With none of them the personal
 * profile menu appears; with a community tag and the viewer's own id, the leave-community menu
 * appears. onCreate binds views, reads the stored chat user id and then attaches the presenter.
 * Account deletion runs from FeedbackDialog through onSubmit into sendFeedback, which posts a chat
 * group message.
 */
package mobi.dalmetix.app.features_v2.myprofile.presentation

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.ActionMenuView

import butterknife.ButterKnife
import javax.inject.Inject

import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.shared.core.features.community.listeners.CommunityListener
import app.feedback.dialog.FeedbackChatGroup
import app.feedback.dialog.FeedbackDialog
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import app.ui.dialog.CustomConfirmationDialog
import app.login.facebook.FacebookLogin
import app.signin.SignInHelper
import app.shared.core.ui.profile.view.BackClickListener
import app.shared.core.ui.profile.view.MyProfileView
import ui.myprofile.MyProfileAdapter
import app.links.ShareLinks
import app.links.shareText

import app.chat.ChatManager
import app.chat.ChatLogoutHandler
import com.applozic.mobicomkit.Applozic
import com.facebook.login.LoginManager
import app.chat.ChatNotifier
import util.view.text.font.ToolbarFontUtils


import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.BannerItem
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.features.imageslider.presentation.ImageSliderActivity
import mobi.dalmetix.app.features_v2.avatarselectiongeneric.presenter.SelectAvatarDialogFragment
import mobi.dalmetix.app.features_v2.helper.AvatarHelper
import mobi.dalmetix.app.features_v2.profile.presentation.usercreation.UserProfileEditActivity
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity
import mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity
import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity
import mobi.dalmetix.app.features_v3.profile.presentation.TelriLiaActivity
import mobi.dalmetix.app.features_v3.profile.presentation.MyJoinedEventsActivity

/**
 * Acts as its own menu listener, feedback listener, adapter listener and community listener. Every
 * callback therefore runs on this single instance and shares its fields.
 */
class MyProfileActivity :
        DaggerBaseActivity(), MyProfileView, MyProfileAdapter.MyProfileListener,
        CommunityListener, ActionMenuView.OnMenuItemClickListener, FeedbackDialog.FeedbackListener {

    /**
     * Many methods cast this to MyProfilePresenterImpl, so any other injected implementation makes
     * those calls throw ClassCastException.
     */
    @Inject
    lateinit var presenter: MyProfileContract.Presenter

    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory
    @Inject
    lateinit var chatInterface: ChatNotifier
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    /**
     * Stays null until setupToolbarActions creates it. Most view setters dereference it with !!,
     * so a presenter call that arrives first throws NullPointerException. showCommunities is the
     * exception.
     */
    private var postsAdapter: MyProfileAdapter? = null
    /**
     * Set in onCreate from preferences, defaulting to an empty string. Compared with the "user_id"
     * extra to decide whether the leave-community menu appears. Reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentUserId: String

    /**
     * Stays false until the first onResume, so the resume that follows creation does not reload
     * communities.
     */
    private var resumed = false

    /**
     * Handed to the adapter by reference when the adapter is built.
     */
    val posts: MutableList<Post> = mutableListOf()

    /**
     * setupToolbarActions appends the same four types on every call, whether or not the adapter
     * already exists.
     */
    private var avatarTypes: ArrayList<AvatarType> = ArrayList()

    override fun setMode(mode: String) {
        // Do nothing..
    }

    override fun close() {
        finish()
    }

    override fun setUnreadCount(unreadCount: Int) {
        // Rebinds only the adapter item at position 2, leaving the rest of the list untouched.
        postsAdapter!!.joinedCount = unreadCount
        postsAdapter!!.notifyItemChanged(2)
    }

    /**
     * Null when the screen was opened through start(), which never sets this extra.
     */
    override fun getCommunityTag(): String? = intent.getStringExtra("community")

    // True when the shown profile belongs to a user other than the current one
    override fun isOwnProfile(): Boolean {
        val presenterImpl = presenter as MyProfilePresenterImpl
        // Returns false while the presenter has no profile summary yet. A summary combined with a
        // null currentUser throws at the !! on the next line.
        val profileSummary = presenterImpl.profileSummary ?: return false
        return presenterImpl.currentUser!!.userId != profileSummary.user.userId
    }

    override fun setProfileMedia(media: Media?) {
        // Media and name both live on item 0, so each setter rebinds only that item.
        postsAdapter!!.profileMedia = media
        postsAdapter!!.notifyItemChanged(0)
    }

    override fun setProfileName(profileName: String?) {
        postsAdapter!!.profileName = profileName
        postsAdapter!!.notifyItemChanged(0)
    }

    override fun setStories(posts: List<Post>) {
        // Copies into a new ArrayList. The casts to MutableList in removeStory and removeStoryAt
        // depend on this and mutate the adapter's copy, not the caller's list.
        postsAdapter!!.stories = ArrayList(posts)
        postsAdapter!!.notifyDataSetChanged()
    }

    override fun showCommunities(communities: List<Community>) {
        // Uses a safe call instead of !!, so communities delivered before the adapter exists are
        // dropped without error.
        postsAdapter?.let {
            with (it.circles) {
                clear()
                addAll(communities)
            }
            postsAdapter?.notifyDataSetChanged()
        }
    }

    override fun showLikedAvatars(avatars: List<Avatar>) {
        // The chosen avatar goes back through the presenter's view reference to openAvatarDetails.
        // Dismissing the dialog does nothing.
        SelectAvatarDialogFragment
                .showSelectAvatarDialog(supportFragmentManager, "Liked By", avatars, object :
                        SelectAvatarDialogFragment.AvatarSelectionListener {
                    override fun onAvatarChosen(avatar: Avatar) {
                        (presenter as MyProfilePresenterImpl)
                                .view
                                .openAvatarDetails(avatar.userId, avatar.avatarId, avatar.gender, avatar.avatarType)
                    }

                    override fun onDismissed() { }
                })
    }

    /**
     * isOwnProfile is true when the shown user differs from the current one. Other user without a
     * tag: external-profile title. Other user with a tag: "Community Profile". Own profile with a
     * tag: "My Community Profile". Own profile without a tag: the title stays unchanged. The
     * toolbar title and the separate title TextView are set together.
     */
    override fun updateTitle() {
        if (isOwnProfile()) {
            if (getCommunityTag() == null) {
                toolbar_my_profile.setTitle(R.string.title_external_profile)
                toolbar_title.text = getString(R.string.title_external_profile)
            } else {
                toolbar_my_profile.title = "Community Profile"
                toolbar_title.text = "Community Profile"
            }
        } else if (getCommunityTag() != null) {
            toolbar_my_profile.title = "My Community Profile"
            toolbar_title.text = "My Community Profile"
        }
    }

    /**
     * index selects the entry in stories, while position is the adapter row reported as removed;
     * the two can differ.
     */
    override fun removeStory(position: Int, index: Int) {
        (postsAdapter!!.stories as MutableList<Post>).removeAt(index)
        postsAdapter!!.notifyItemRemoved(position)
    }

    override fun updateLikeStatus(position: Int, index: Int, liked: Boolean) {
        // Toggles only when liked is true. Example: likeStatus false with 4 likes becomes true
        // with 5, and a second call returns it to false with 4. When liked is false the row is
        // just rebound.
        if (liked) {
            postsAdapter!!.stories[index].likeStatus = !postsAdapter!!.stories[index].likeStatus
            if (postsAdapter!!.stories[index].likeStatus) {
                postsAdapter!!.stories[index].likes = postsAdapter!!.stories[index].likes + 1
            } else {
                postsAdapter!!.stories[index].likes = postsAdapter!!.stories[index].likes - 1
            }
        }
        postsAdapter!!.notifyItemChanged(position)
    }

    /**
     * Uses one number as both the list index and the removal point, then refreshes the whole list.
     */
    override fun removeStoryAt(position: Int) {
        (postsAdapter!!.stories as MutableList<Post>).removeAt(position)
        postsAdapter!!.notifyDataSetChanged()
    }

    override fun showError(error: ErrorCode) {
        Toast.makeText(this, error.messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun showLocationError() {
        Toast.makeText(this, getString(R.string.location), Toast.LENGTH_SHORT).show()
    }

    override fun sharePost(post: Post, mode: String?) {
        // onShareClick passes the community id as mode, so it becomes part of the generated link.
        val shareLink = ShareLinks.postShareUrl(this, post, mode, false)
        shareText(this, shareLink)
    }

    override fun openSocialLogin() {
        SocialLoginActivity.navigator.start(this)
    }

    override fun openCreateAvatar() {
        // Forwards the community tag under "community_tag" only when present. REORDER_TO_FRONT
        // brings an existing avatar-creation screen forward instead of stacking a new one.
        val createAvatarIntent = Intent(this, CreateAvatarActivity::class.java)
        if (getCommunityTag() != null)
            createAvatarIntent.putExtra("community_tag", getCommunityTag())
        createAvatarIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(createAvatarIntent)
    }

    override fun openAvatars(userId: String?, community: Community) {
        val circleId = community.communityId
        // Throws if the community has no name. Request code 101 is what onActivityResult checks to
        // reload communities.
        val circleName = community.name!!
        TelriLiaActivity.start(
                context = this,
                communityId = circleId,
                userId = userId,
                toolbarTitle = circleName,
                affiliatedCategories = community.membersByType?.let { HashMap(it) },
                requestCode = 101)
    }

    override fun openNewHomePage() {
        // CLEAR_TOP with SINGLE_TOP removes screens above an existing home page and reuses it.
        // finish() then closes this screen as well.
        val homePageIntent = Intent(this, NewHomePageActivity::class.java)
        homePageIntent.putExtra("community", "neighbourhood")
        homePageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(homePageIntent)
        finish()
    }

    override fun openProfileEdit() {
        UserProfileEditActivity
                .start(this)
    }

    override fun showCommunity(community: Community) {
        (presenter as MyProfilePresenterImpl).onAvatarCircleClick(community)
    }

    override fun notifyUser(user: User) {
        chatInterface.notifyUser(user)
    }

    override fun openAvatarDetails(userId: String, avatarId: String, gender: String?, type: AvatarType) {
        // Passes avatarId in two argument slots and falls back to an empty string when no
        // "community_id" extra is present.
        AvatarHelper.launchCommunityDetails(this, userId, avatarId, getCommunityId() ?: "", avatarId, type.value, null)
    }

    override fun openCommunityPage(community: Community, location: Location) {
        CommunityPageActivity.startCommunity(this, community.communityId, location, 1)
    }

    override fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    override fun showSuccess(successCode: SuccessCode) {
        Toast.makeText(this, getString(successCode.messageResId), Toast.LENGTH_LONG).show()
    }

    override fun showSuccessToast(successCode: SuccessCode) {
        Toast.makeText(this, successCode.messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun hideLoading() {
        loading.visibility = View.GONE
    }

    override fun setupToolbarActions() {
        setSupportActionBar(toolbar)

        // No user, tag or community id means the viewer's own plain profile, so the account menu
        // is inflated into the toolbar's ActionMenuView.
        if (getProfileUserId() == null && getCommunityTag() == null && getCommunityId() == null) {
            actions_menu.menu.run {
                menuInflater.inflate(R.menu.profile_menu, this)
            }
            actions_menu.setOnMenuItemClickListener(this)
            actions_menu.visibility = View.VISIBLE
        } else if (getCommunityTag() != null) {
            // Inside a community, the leave menu appears only when the shown user id equals the
            // stored chat user id. Otherwise no action menu is shown.
            if (getProfileUserId() == currentUserId) {
                actions_menu.menu.run {
                    menuInflater.inflate(R.menu.leave_community_menu, this)
                }
                actions_menu.setOnMenuItemClickListener(this)
                actions_menu.visibility = View.VISIBLE
            }
        }

        toolbar_my_profile.setNavigationIcon(R.drawable.back_button)
        // Back navigation goes through BackClickListener instead of a direct finish().
        toolbar_my_profile.setNavigationOnClickListener(BackClickListener(this))

        avatarTypes.add(AvatarType.AVATAR_TYPE_PEOPLE)
        avatarTypes.add(AvatarType.AVATAR_TYPE_BUSINESS)
        avatarTypes.add(AvatarType.AVATAR_TYPE_EVENT)
        avatarTypes.add(AvatarType.AVATAR_TYPE_CAUSE)

        // Built only once, so repeated calls keep the existing adapter and its data.
        if (postsAdapter == null) {
            postsAdapter = MyProfileAdapter(this, mediaPlayerFactory, this,
                    true, posts, avatarTypes, this, getCommunityTag())

            recycler_view_my_profile.adapter = postsAdapter
        }
    }

    override fun logout() {

        // Signs out of the Facebook login manager, the sign-in client built by SignInHelper and
        // the chat session, in that order. It then clears every notification this app has posted.
        LoginManager.getInstance().logOut()
        SignInHelper().createSignInClient(this).signOut()
        val chatManager = ChatManager.getInstance(this)
        Applozic.logoutUser(chatManager.context, ChatLogoutHandler(chatManager))

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    override fun getProfileUserId(): String? = intent.getStringExtra("user_id")

    /**
     * Returns exactly what isOwnProfile returns.
     */
    override fun isExternalUser(): Boolean = isOwnProfile()

    override fun getLocation(): Location? {
        // Always null; this screen supplies no location of its own.
        return null
    }

    override fun getCommunityId(): String? = intent.getStringExtra("community_id")

    override fun onAttached() {}

    override fun onDetached() {}

    override fun onRefresh() {}

    override fun onStoriesModeChanged(posts: MutableList<Post>, mode: String) {}

    override fun onEditProfileClick() {
        // Returns silently when no summary is loaded. Otherwise it passes the shown user to the
        // chat notifier rather than opening an editor.
        val profileSummary = (presenter as MyProfilePresenterImpl).profileSummary ?: return
        val recipientUser = profileSummary.user
        notifyUser(recipientUser)
    }

    override fun onEditAvatarClick() {
        (presenter as MyProfilePresenterImpl).openProfileEdit()
    }

    override fun onTabSelected(tab: Tab) {}

    override fun onBannerClick(banner: BannerItem) {}

    override fun onSectionClick(communitySection: CommunitySection) {}

    override fun onCommunityClick(community: Community) {
        (presenter as MyProfilePresenterImpl).onCommunityClick(community)
    }

    override fun onCommunityDetails(community: Community) {}

    override fun onCommunityAvatarsClick(community: Community) {
        // Goes through the presenter's view reference and passes that view's "user_id" extra with
        // the community.
        val profileView = (presenter as MyProfilePresenterImpl).view
        profileView.openAvatars(profileView.getProfileUserId(), community)
    }

    override fun onMediaSelected(posts: Media?) {
        // Wraps the single item in a one-element list and opens the slider at index 0. Null input
        // does nothing.
        if (posts != null) {
            val mediaList = ArrayList<Media>()
            mediaList.add(posts)
            ImageSliderActivity.start(this, mediaList, 0, false)
        }
    }

    override fun onCommentClick(post: Post) {
        // Wraps the one post in its own group before opening the stories viewer.
        val postGroup = PostSearchResult.PostGroup("","")
        postGroup.posts = mutableListOf(post)
        StoriesViewActivity.start(this, getCommunityId(), postGroup, 7000L, true)
    }

    override fun onShareClick(post: Post) {
        // Does nothing when the presenter holds no community; otherwise the community id is passed
        // as the share mode.
        val community = (presenter as MyProfilePresenterImpl).community
        community?.run {
            sharePost(post, communityId)
        }
    }

    override fun onStoryClick(posts: List<Post>, position: Int, mode: String?) {
        // Each post gets its own group, so position indexes groups one-to-one with posts. Without
        // a "community_id" extra a fixed id literal is used instead.
        val postGroupList = ArrayList<PostSearchResult.PostGroup>()
        posts.forEach {
            val postGroup = PostSearchResult.PostGroup("","")
            postGroup.posts = mutableListOf(it)
            postGroupList.add(postGroup)
        }
        StoriesViewActivity.start(this, getCommunityId() ?: "5cd29ef3f625a6f3912158d3", postGroupList, position, 7000L, false)
    }

    override fun onPostStatusChange(post: Post, storyPosition: Int, postPosition: Int) {
        // Any status change is handled as a delete through the three-argument deletePost.
        val postsArtistPresenter = presenter as MyProfilePresenterImpl
        postsArtistPresenter.deletePost(post, storyPosition, postPosition)
    }

    override fun onHeaderClick() {
        MyJoinedEventsActivity.launch(this, getProfileUserId())
    }

    override fun onPostLike(post: Post, storyPosition: Int, postPosition: Int) {
        val postPresenter = presenter as MyProfilePresenterImpl
        // Throws if currentUser or its userId is null.
        val currentUser = postPresenter.currentUser!!
        val currentUserId = currentUser.userId!!
        val currentAvatarId = currentUser.language
        val selectedAvatarId: String
        // Uses the post's entityId only when the current user created the post as an avatar;
        // otherwise the user's language field serves as the avatar id. Example: an avatar post by
        // someone else likes with currentUser.language.
        selectedAvatarId = if (((post.creatorUserId!! == currentUserId) && (post.entity == Post.Entity.AVATAR))) {
            post.entityId!!
        } else {
            currentAvatarId!!
        }
        // A post already liked is unliked; otherwise it is liked. Both calls pass the story and
        // post positions on to the presenter.
        if (post.likeStatus) {
            postPresenter.unliKePost(post, currentUserId, selectedAvatarId, storyPosition, postPosition)
        } else {
            postPresenter.likePost(post, currentUserId, selectedAvatarId, storyPosition, postPosition)
        }
    }

    override fun onPostUnlike(post: Post, storyPosition: Int, postPosition: Int) {
        (presenter as MyProfilePresenterImpl).getPostLikes(post, storyPosition, postPosition)
    }

    override fun onPostDelete(post: Post, position: Int) {
        (presenter as MyProfilePresenterImpl).deletePost(post, position)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 101 with RESULT_OK reloads communities. Every other result, including a
        // cancelled 101, goes to the presenter's location helper.
        if (requestCode == 101 &&
                resultCode == Activity.RESULT_OK) {
            (presenter as MyProfilePresenterImpl).loadCommunities()
        } else {
            (presenter as MyProfilePresenterImpl).location.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_profile)
        ButterKnife.bind(this)

        // Must run before attachView, because setupToolbarActions and onCreateOptionsMenu compare
        // against this id.
        currentUserId = preferenceHelper.getString("applozic_user_id", "")

        ToolbarFontUtils.applyFont(toolbar_my_profile, "fonts/Muli-Bold.ttf")
        // Attached last so presenter callbacks find the layout bound and currentUserId set.
        presenter.attachView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Mirrors the conditions in setupToolbarActions. It returns true only when it inflated a
        // menu and defers to super otherwise.
        if (getProfileUserId() == null && getCommunityTag() == null && getCommunityId() == null) {
            menuInflater.inflate(R.menu.profile_menu, menu)
        } else if (getCommunityTag() != null) {
            if (getProfileUserId() == currentUserId) {
                menuInflater.inflate(R.menu.leave_community_menu, menu)
            } else {
                return super.onCreateOptionsMenu(menu)
            }
        } else {
            return super.onCreateOptionsMenu(menu)
        }
        return true
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Handles taps from the toolbar's ActionMenuView. Report and share only show a toast.
        // Leaving asks for confirmation with LEAVE and CANCEL buttons and calls the presenter only
        // on a positive result.
        when (item?.itemId) {
            R.id.delete_account -> {
                val title = getString(R.string.delete_account)
                val message = getString(R.string.msg_delete_profile_confirmation)
                FeedbackDialog.show(this, title, message, this)
            }
            R.id.report_profile -> {
                Toast.makeText(this, "Report profile clicked", Toast.LENGTH_SHORT).show()
            }
            R.id.share_profile -> {
                Toast.makeText(this, "Share clicked", Toast.LENGTH_SHORT).show()
            }
            R.id.leave_community -> {
                CustomConfirmationDialog.show(supportFragmentManager, "Are you sure?", "You will lose membership to this community along with your community profile data.", object :
                        CustomConfirmationDialog.ConfirmationListener {
                    override fun onResult(success: Boolean) {
                        if (success) {
                            presenter.leaveCommunity()
                        }
                    }
                }, "LEAVE", "CANCEL")
            }
        }
        // Reports every item as handled, including ids not listed above.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Handles the same delete and leave items for the standard options menu and passes any
        // other item to super.
        when (item?.itemId) {
            R.id.delete_account -> {
                val title = getString(R.string.delete_account)
                val message = getString(R.string.msg_delete_profile_confirmation)
                FeedbackDialog.show(this, title, message, this)
            }
            R.id.leave_community -> {
                CustomConfirmationDialog.show(supportFragmentManager, "Are you sure?", "You will lose membership to this community along with your community profile data.", object :
                        CustomConfirmationDialog.ConfirmationListener {
                    override fun onResult(success: Boolean) {
                        if (success) {
                            presenter.leaveCommunity()
                        }
                    }
                }, "LEAVE", "CANCEL")
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onSubmit(delete: Boolean, feedback: String) {
        // With delete false, nothing is sent. Otherwise the feedback message goes out through the
        // presenter's view first, then the presenter's own sendFeedback runs.
        if (delete) {
            (presenter as MyProfilePresenterImpl).run {
                view.sendFeedback(feedback)
                sendFeedback()
            }
        }
    }

    override fun sendFeedback(feedback: String) {
        val defaultMessage = getString(R.string.delete_user_chat_message)
        // A message with feedback text and a bare deletion notice go out with different chat user ids
        if (feedback.isNotEmpty()) {
            // Example: feedback "slow" yields the default text, a newline, then "Feedback: slow".
            val message = "$defaultMessage\nFeedback: $feedback"
            chatInterface.sendGroupMessage(
                    message,
                    "58d7a59ec2971f28f7c9041a",
                    "5981861695d83d376c9b35b6",
                    "Feedback",
                    "Business Support",
                    FeedbackChatGroup.groupId
            )
        } else {
            chatInterface.sendGroupMessage(
                    defaultMessage,
                    "5c419b2a330c8d6f73b8b6bb",
                    "5c419b2a330c8d6f73b8b6be",
                    "Feedback",
                    "Business Support",
                    FeedbackChatGroup.groupId
            )
        }
    }

    override fun onHeaderClick(id: String?) {

    }

    override fun onResume() {
        super.onResume()
        if (resumed) {
            // onResume is called even when activity is started
            (presenter as MyProfilePresenterImpl).loadCommunities()
        } else {
            // Marks the first resume after creation so later resumes trigger the reload above.
            resumed = true
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, userId: String) {
            // Sets only "user_id", so getCommunityTag and getCommunityId return null for this
            // screen.
            val intent = Intent(context, MyProfileActivity::class.java)
            intent.putExtra("user_id", userId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithCommunity(context: Context, userId: String, circleId: String?, circleType: String?) {
            val intent = Intent(context, MyProfileActivity::class.java)
            intent.putExtra("user_id", userId)
            intent.putExtra("community_id", circleId)
            intent.putExtra("community", circleType)
            context.startActivity(intent)
        }
    }

}

/**
 * Each access runs findViewById again with no caching. They need setContentView to have run, since
 * a null result fails the non-null type. toolbar and toolbar_my_profile resolve the same id.
 */
internal val MyProfileActivity.loading: android.view.View get() = findViewById(R.id.loading)
internal val MyProfileActivity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar_my_profile)
internal val MyProfileActivity.actions_menu: androidx.appcompat.widget.ActionMenuView get() = findViewById(R.id.actions_menu)
internal val MyProfileActivity.recycler_view_my_profile: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler_view_my_profile)
internal val MyProfileActivity.toolbar_my_profile: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar_my_profile)
internal val MyProfileActivity.toolbar_title: android.widget.TextView get() = findViewById(R.id.toolbar_title)
