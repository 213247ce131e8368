/*
 * Shows one community's details, taken from the Serializable "community" in the intent's "bundle"
 * extra, with its picture, description, address and member count. updateJoinButton chooses the
 * join button's text, colour and click action from the home tab section's lists and the
 * community's requests, admins and members. Joining goes through JoinFormActivity (request 201),
 * whose result triggers a join request through the presenter. Leaving always returns the community
 * as RESULT_OK to the caller.
 */
package mobi.dalmetix.app.features_v3.communitydetails.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.ViewIds
import app.chat.ChatNotifier
import app.mobile.core.main.util.prefs.PreferenceHelper
import dagger.android.AndroidInjection as Injector
import com.bumptech.glide.Glide
import app.community.details.ui.AvatarFetchCallback
import app.community.details.ui.CommunityDetailsClickListener
import app.community.details.ui.CommunityDetailsView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BaseActivity
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.HomeTabSection
import mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfileActivity
import mobi.dalmetix.app.features_v3.joinform.presentation.JoinFormActivity

/**
 * Implements CommunityDetailsView; the contact and join-result code casts presenter to
 * CommunityDetailsPresenter, so it must be that class.
 */
class CommunityDetailsActivity : BaseActivity(), CommunityDetailsView {

    @BindView(R.id.app_bar_layout)
    lateinit var appBarLayout: AppBarLayout

    @BindView(R.id.collapsing_toolbar)
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.image_view)
    lateinit var imageView: ImageView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    lateinit var preferenceHelper: PreferenceHelper

    lateinit var presenter: CommunityDetailsContract.Presenter

    lateinit var chatInterface: ChatNotifier

    /**
     * User id read from preferences in onCreate; it is compared with the community's requests,
     * admins and members and passed to the profile screen.
     */
    var applozicUserId: String? = null

    /**
     * Set from the intent bundle in onCreate; getAvatar, getCommunity and requireCommunity all
     * return this same object.
     */
    private lateinit var community: Community

    /**
     * The bundle must hold "home_tab", as start() puts it, which may be null. A missing bundle throws.
     */
    fun getHomeTabSection(): HomeTabSection? {
        return intent.getBundleExtra("bundle")!!.getSerializable("home_tab") as HomeTabSection?
    }

    override fun getAvatar(): Any {
        return community
    }

    override fun getCommunity(): Community? {
        return this.community
    }

    /**
     * Both hide methods hide the same progress bar.
     */
    override fun hideLoader() {
        findViewById<ProgressBar>(ViewIds.progress_bar).visibility = View.GONE
    }

    override fun hideProgress() {
        findViewById<ProgressBar>(ViewIds.progress_bar).visibility = View.GONE
    }

    /**
     * Launches chat only when id, name and type are all present; otherwise nothing happens.
     */
    override fun showAvatar(id: String?, name: String?, displayName: String?, communityId: String?, type: AvatarType?) {
        if (id != null && name != null && type != null) {
            this.chatInterface.launchChat(id, name, displayName, communityId, type.value)
        }
    }

    public fun requireCommunity(): Community {
        return this.community
    }

    /**
     * Request 201 is the join form opened by JoinButtonClickListener. On RESULT_OK (-1) the
     * returned community's joinForm is copied onto the shown community, and a join request is sent
     * with a CommunitySubscriber bound to it; the returned extra must be a Community or the cast
     * throws.
     */
    override fun onActivityResult(request: Int, result: Int, dataIntent: Intent?) {
        if (request == 201 && result == -1) {
            val updatedCommunityData = dataIntent?.getSerializableExtra("community") as Community
            community.joinForm = updatedCommunityData.joinForm
            var presenter = (this.presenter as CommunityDetailsPresenter)
            presenter.communityManager.requestToJoinCommunity(community, presenter.CommunitySubscriber(community))
        }
        super.onActivityResult(request, result, dataIntent)
    }

    /**
     * Back always returns the community with RESULT_OK, so the caller that used request code 202
     * receives it.
     */
    override fun onBackPressed() {
        returnCommunityResult()
    }

    /**
     * Injection runs before super.onCreate, as Dagger's AndroidInjection expects, so
     * preferenceHelper and presenter are set before they are used below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_community_details)
        ButterKnife.bind(this)
        applozicUserId = preferenceHelper.getString("applozic_user_id", null)
        presenter.attachView(this)
        val progressBar = findViewById<ProgressBar>(ViewIds.progress_bar)
        progressBar.setVisibility(View.VISIBLE)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The app bar is made as tall as the screen is wide, giving a square header for the image.
        appBarLayout.setMinimumHeight(displayMetrics.widthPixels)
        val params = appBarLayout.getLayoutParams()
        params.height = displayMetrics.widthPixels
        appBarLayout.setLayoutParams(params)
        community = intent.getBundleExtra("bundle")!!.getSerializable("community") as Community
        Log.e("MORGAN", "defaultPic = ${community.imageUrl}")
        // Community picture, with the home tab image as thumbnail; the loader hides once loading ends
        Glide.with(this).load(community.imageUrl)
            .thumbnail(Glide.with(this).load(getHomeTabSection()?.viewType))
            .listener(object : RequestListener<Drawable> {
                // Both callbacks hide the progress bar and return false, so Glide still handles
                // the result itself and sets the image on success.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    val progressBar = findViewById<ProgressBar>(ViewIds.progress_bar)
                    progressBar.setVisibility(View.GONE)
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    val progressBar = findViewById<ProgressBar>(ViewIds.progress_bar)
                    progressBar.setVisibility(View.GONE)
                    return false
                }
            }).into(imageView)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(CommunityDetailsClickListener(this))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(null)
        val communityNameTextView = findViewById<TextView>(ViewIds.community_name)
        communityNameTextView.setText(community.name)
        val communityDescTextView = findViewById<TextView>(ViewIds.community_description)
        communityDescTextView.setText(community.description)
        val contactInfo = community.contactInfo
        // The address line shows only when contactInfo has address1; otherwise the view is hidden.
        if (contactInfo != null && contactInfo.address1 != null) {
            val address = findViewById<TextView>(ViewIds.community_address_text)
            address.setText(contactInfo.address1)
            val address1 = findViewById<TextView>(ViewIds.community_address_text)
            address1.setVisibility(View.VISIBLE)
        } else {
            val address = findViewById<TextView>(ViewIds.community_address_text)
            address.setVisibility(View.GONE)
        }
        // Admins and members are added and one is subtracted for the label, e.g. 2 admins and 5
        // members show "6 Members"; a total of 0 or 1 hides the count.
        var members = community.admins?.size ?: 0
        val memberList = community.members
        if (memberList != null) {
            members += memberList.size
        }
        if (members > 1) {
            val membersCountTextView = findViewById<TextView>(ViewIds.members_count)
            membersCountTextView.setText("${members - 1} Members")
        } else {
            val membersCountTextView = findViewById<TextView>(ViewIds.members_count)
            membersCountTextView.setVisibility(View.GONE)
        }
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appbar, offset ->
            val maxValue = appbar.totalScrollRange
            val absOffset = Math.abs(offset)
            // Fully collapsed only when the absolute offset equals totalScrollRange, e.g. offset
            // -600 with range 600; any other offset, such as -599, takes the expanded branch.
            if (absOffset == maxValue) {
                // Collapsed
                collapsingToolbarLayout.setContentScrimColor(resources.getColor(android.R.color.white))
                // Tint the navigation icon dark
                val leftIcon = toolbar.navigationIcon!!
                leftIcon.setColorFilter(resources.getColor(R.color.black_2_0), PorterDuff.Mode.SRC_ATOP)
            } else {
                // Expanded
                collapsingToolbarLayout.setContentScrimColor(resources.getColor(android.R.color.transparent))
                supportActionBar!!.setTitle(null)
                val leftIcon = toolbar.navigationIcon!!
                leftIcon.setColorFilter(null)
            }
        }
        )
        val chatNameValue = community.chatName
        val chatUserIdValue = community.chatUserId
        // Contact us appears only when both chatName and chatUserId are non-empty.
        if (chatNameValue != null && chatNameValue.length > 0 && chatUserIdValue != null && chatUserIdValue.length > 0) {
            Log.e("MORGAN", "applozic not null")
            val contactUsTextView = findViewById<TextView>(ViewIds.text_view_contact_us)
            contactUsTextView.setVisibility(View.VISIBLE)
            findViewById<TextView>(ViewIds.text_view_contact_us).setOnClickListener({ v ->
                var presenter = (this.presenter as CommunityDetailsPresenter)
                val community = requireCommunity()
                Log.e("MORGAN", "onContactUsClick in presenter")
                val chatName = community.chatUserId
                if (chatName != null) {
                    Log.e("MORGAN", "fetchAvatarChatName")
                    // The click fetches the chat avatar by chatUserId, and AvatarFetchCallback
                    // receives the answer.
                    presenter.communityManager.getAvatar(chatName, AvatarFetchCallback(presenter))
                    presenter.view.avatar
                }
            }
            )
        } else {
            Log.e("MORGAN", "applozic null")
            val contactUsTextView = findViewById<TextView>(ViewIds.text_view_contact_us)
            contactUsTextView.setVisibility(View.GONE)
        }
        // Sets the join button for the starting state.
        updateJoinButton()
    }

    /**
     * Marks the community as requested by adding it to the home tab section's featured list, then
     * redraws the join button, which checks that list first.
     */
    override fun setCommunity(community: Community) {
        getHomeTabSection()?.featuredCommunities?.add(community)
        updateJoinButton()
        Toast.makeText(this, "Requested to join " + community.name, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns the community, including a joinForm copied in onActivityResult, to the caller and
     * closes the screen.
     */
    fun returnCommunityResult() {
        val returnIntent = Intent()
        returnIntent.putExtra("community", community)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    fun showViewProfileButton() {
        val joinTextView = findViewById<TextView>(ViewIds.text_view_join)
        joinTextView.setText("View My Community Profile")
        val joinTextView1 = findViewById<TextView>(ViewIds.text_view_join)
        joinTextView1.setBackground(getDrawable(R.drawable.rounded_rectangle_green_button))
    }

    fun showRequestedButton() {
        val joinTextView = findViewById<TextView>(ViewIds.text_view_join)
        joinTextView.setText("Requested")
        val joinTextView1 = findViewById<TextView>(ViewIds.text_view_join)
        joinTextView1.setBackground(getDrawable(R.drawable.rounded_rectangle_yellow_button))
    }

    /**
     * First match wins: featured list shows Requested with no click; popular or recent list shows
     * the profile button; a pending request shows Requested; admins get the profile button with
     * the edit-profile action; members get the profile button with no click; everyone else gets a
     * blue Join button.
     */
    fun updateJoinButton() {
        if (getHomeTabSection()?.featuredCommunities?.contains(community) == true) {
            showRequestedButton()
            findViewById<TextView>(ViewIds.text_view_join).setOnClickListener(null)
            return
        }
        // A section without these lists (a joined community's tab) matches neither.
        if (getHomeTabSection()?.popularCommunities?.contains(community) == true || getHomeTabSection()?.recentCommunities?.contains(community) == true) {
            showViewProfileButton()
            findViewById<TextView>(ViewIds.text_view_join).setOnClickListener(JoinButtonClickListener(JOIN_CLICK_SHOW_PROFILE, this))
            return
        }
        val requests = community.requests
        if (requests != null && requests.contains(applozicUserId)) {
            // request made
            showRequestedButton()
            findViewById<TextView>(ViewIds.text_view_join).setOnClickListener(null)
            return
        }
        val admins = community.admins
        if (admins != null && admins.contains(applozicUserId)) {
            // admin: the button opens the profile
            showViewProfileButton()
            findViewById<TextView>(ViewIds.text_view_join).setOnClickListener(JoinButtonClickListener(JOIN_CLICK_EDIT_PROFILE, this))
            return
        }
        val members = community.members
        if (members != null && members.contains(applozicUserId)) {
            // member button is set
            showViewProfileButton()
            findViewById<TextView>(ViewIds.text_view_join).setOnClickListener(null)
            return
        }
        // show join button
        findViewById<TextView>(ViewIds.text_view_join).setText(getText(R.string.join))
        findViewById<TextView>(ViewIds.text_view_join).setBackground(getDrawable(R.drawable.rounded_rectangle_blue_button))
        findViewById<TextView>(ViewIds.text_view_join).setOnClickListener(JoinButtonClickListener(JOIN_BUTTON_CLICKED, this))
    }

    companion object {

        @JvmStatic
        fun finishActivity(activity: CommunityDetailsActivity) {
            activity.returnCommunityResult()
        }

        /**
         * The context must be an Activity, since the screen is started for a result with code 202;
         * the community and the optional section travel in a "bundle" extra.
         */
        fun start(context: Context, community: Community, homeTabSection: HomeTabSection?) {
            val intent = Intent()
            intent.setClass(context, CommunityDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("community", community)
            bundle.putSerializable("home_tab", homeTabSection)
            intent.putExtra("bundle", bundle)
            (context as Activity).startActivityForResult(intent, 202)
        }

        /**
         * Action codes for JoinButtonClickListener, chosen by updateJoinButton.
         */
        private val JOIN_BUTTON_CLICKED = 2
        private val JOIN_CLICK_EDIT_PROFILE = 1
        private val JOIN_CLICK_SHOW_PROFILE = 0
    }

    /**
     * Both profile actions open MyProfileActivity with the stored user id and the community's
     * ownerId, each read with !!; the join action opens JoinFormActivity with request 201, which
     * onActivityResult handles.
     */
    class JoinButtonClickListener(val type: Int, val owner: Any?) : View.OnClickListener {

        override fun onClick(view: View) {
            when (type) {
                JOIN_CLICK_SHOW_PROFILE -> {
                    val activity = owner as CommunityDetailsActivity
                    MyProfileActivity.startWithCommunity(activity, activity.applozicUserId!!, null, activity.requireCommunity().ownerId!!)
                }
                JOIN_CLICK_EDIT_PROFILE -> {
                    val activity = owner as CommunityDetailsActivity
                    MyProfileActivity.startWithCommunity(activity, activity.applozicUserId!!, null, activity.requireCommunity().ownerId!!)
                }
                JOIN_BUTTON_CLICKED -> {
                    val activity = owner as CommunityDetailsActivity
                    val intent = Intent()
                    intent.setClass(activity, JoinFormActivity::class.java)
                    val community = activity.requireCommunity()
                    intent.putExtra("community", community)
                    activity.startActivityForResult(intent, 201)
                }
                else -> throw NullPointerException()
            }
        }
    }
}
