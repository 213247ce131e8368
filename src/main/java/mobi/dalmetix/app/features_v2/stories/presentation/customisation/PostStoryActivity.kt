/*
 * Runs the screen where a user finishes a story post before publishing it, choosing a posting
 * identity, a topic, a community, a circle and a location. launch posts a sticky
 * LaunchPostStoryEvent on EventBus and starts the activity for a result. onCreate attaches the
 * presenter and then registers with EventBus, which delivers that event to onLaunchPostStoryEvent.
 * That handler builds the adapters and gives the presenter the post, tab and category map. The
 * presenter then calls back through the ItemListView methods to fill lists, show fields, toggle
 * progress and the post button, and close. The event and the picked address are saved with the
 * instance state, and restoring re-posts the event so the same setup runs again.
 */
package mobi.dalmetix.app.features_v2.stories.presentation.customisation

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.View
import android.widget.Toast

import butterknife.ButterKnife
import butterknife.OnClick

import javax.inject.Inject


import app.store.DataStores as GlobalDataHolder
import app.community.suggest.CommunityAutoCompleteAdapter
import app.stories.customisation.ItemListView
import app.stories.customisation.PresenterCallback
import mobi.dalmetix.app.features_v3.utils.searchdialog.SearchDialog
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import app.community.CommunityService
import app.media.service.MediaService
import app.avatar.ui.AddressPickerDialog
import app.links.BundleReader
import app.links.BundleWriter
import app.topic.select.AvatarAdapter
import app.topic.select.TopicAdapter
import app.image.MediaImageLoader
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels

import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySuggestion
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.features_v3.home.presentation.SuperCommunityChoosingDialog
import mobi.dalmetix.app.features_v3.join.presentation.JoinCommunityInfoDialogFragment

class PostStoryActivity : PermissionsBaseActivity(), AddressPickerDialog.AddressSelectListener, ItemListView, AvatarAdapter.AvatarListener, CommunityAutoCompleteAdapter.LocationSuggestionListener, SuperCommunityChoosingDialog.CommunityChosenListener {

    /**
     * The getter is renamed on the JVM so it does not clash with the getPresenter() function
     * below, which returns the same object typed as BasePresenter.
     */
    @Inject
    @get:JvmName("getPostStoryPresenter")
    lateinit var presenter: PostStoryContract.Presenter
    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory
    @Inject
    lateinit var mediaManager: MediaService
    @Inject
    lateinit var communityManager: CommunityService
    /**
     * Built in onLaunchPostStoryEvent, so anything using it must run after the launch event has
     * been delivered.
     */
    lateinit var postAvatarAdapter: AvatarAdapter
    lateinit var topicsAdapter: TopicAdapter
    /**
     * Set by setUser. While it is non-null, every avatar's adapter position is shifted by one.
     */
    private var user: User? = null
    /**
     * Kept so that onSaveInstanceState can parcel the event that set up this screen.
     */
    private lateinit var launchEvent: LaunchPostStoryEvent
    private var avatarPosition: Int? = null

    @OnClick
    fun onPostLocationClick() {
        presenter.onPostLocationClick()
    }

    /**
     * Looks the suggestion's key up first among myCircles and then among neighbourhoodCircles in
     * the global store. If neither holds it, the field text still changes but no community is
     * selected and the presenter is not told.
     */
    override fun onSuggestionSelected(communitySuggestion: CommunitySuggestion) {
        choose_circle_field.setText(Editable.Factory().newEditable(communitySuggestion.name))
        // The post-as row shows only when no community is set or the community is the
        // temp_community_id placeholder.
        post_as_container.visibility = if (this.community != null && this.community?.key != "temp_community_id") {
            View.GONE
        } else {
            View.VISIBLE
        }
        val community = GlobalDataHolder.getInstance().communityDataHolder.myCircles
                .find {
                    it.key == communitySuggestion.key
                }
                ?: GlobalDataHolder.getInstance().communityDataHolder.neighbourhoodCircles.find {
                    it.key == communitySuggestion.key
                }
        community?.apply {
            selectedCommunity =  this
            presenter.selectCommunity(this)
        }
    }

    override fun updateLocationSuggestions(location: Location) {
        communityAutoCompleteAdapter.setLocation(location)
    }

    /**
     * Created in showCommunityFields, so updateLocationSuggestions must only run after the
     * community fields have been shown.
     */
    lateinit var communityAutoCompleteAdapter: CommunityAutoCompleteAdapter

    /**
     * Assigned in setSelectedCommunity; the avatar and post-as logic treat null or the
     * temp_community_id key as "no real community".
     */
    override var community: Community? = null

    override fun showTopics() {
        text_view_choose_topic.visibility = View.VISIBLE
        recycler_view_topic.visibility = View.VISIBLE
    }

    /**
     * A list holding a single topic selects it straight away, so the user does not have to tap it.
     */
    override fun setTopics(categories: List<String>) {
        topicsAdapter.topics = categories.toMutableList()

        if (categories.size == 1) {
            topicsAdapter.selectedPosition = 0
        }

        topicsAdapter.notifyDataSetChanged()
    }

    override fun onUserProfileSelected() {
        // Topics are revealed only when presenter.hasMultipleCategories is true; otherwise they
        // stay hidden.
        if (presenter.hasMultipleCategories) {
            showTopics()
        }
    }

    // The picked address is kept as the location field's tag
    override val postLocation: Address?
        get() = if (edit_text_post_location.tag is Address) edit_text_post_location.tag as Address else null

    override fun updateCircleFieldVisibility() {
        // The circle field hides for any community id other than the hard-coded one, and shows
        // when the id is null or equal to it. The loader that setSelectedCommunity showed is
        // hidden in either case.
        choose_circle_field.visibility = if (communityId != null && communityId != "5cd29ef3f625a6f3912158d3") {
            View.GONE
        } else {
            View.VISIBLE
        }
        circles_loader.visibility = View.GONE
    }

    override val caption: String
        get() = post_caption.text.toString().trim()
    /**
     * Unlike caption this is not trimmed, and an empty field gives an empty string rather than
     * null.
     */
    override val placeTag: String?
        get() = edit_text_post_place_tag.text.toString()

    /**
     * For a real community the avatar list is emptied and slot 0 is selected. Otherwise the
     * avatars are filled in and the selection goes to the avatar named by EXTRA_AVATAR_ID.
     * Example: a match at index 2 with a user set selects position 3.
     */
    override fun setLannoBex(lannoBex: List<CynoDex>) {
        if (community?.id != null && community?.id != "temp_community_id") {
            postAvatarAdapter.setAvatars(ArrayList())
            postAvatarAdapter.selectedPosition = 0
        } else {
            postAvatarAdapter.setAvatars(lannoBex)
            if (intent.getStringExtra(EXTRA_AVATAR_ID) != null) {
                for (i in lannoBex.indices) {
                    // If no avatar's id matches, the selection is left as the adapter already had
                    // it.
                    if (intent.getStringExtra(EXTRA_AVATAR_ID) == lannoBex[i].cynoDexId) {
                        // The user's own profile takes the first slot in the adapter
                        avatarPosition = if (user == null) {
                            i
                        } else {
                            i + 1
                        }
                        recycler_view_avatar.smoothScrollToPosition(avatarPosition!!)
                        postAvatarAdapter.selectedPosition = avatarPosition!!
                    }
                }
            } else if (lannoBex.isEmpty()) {
                // With no avatars the only slot is 0. Otherwise 1 picks the first avatar after the
                // user's own slot.
                postAvatarAdapter.selectedPosition = 0
            } else {
                postAvatarAdapter.selectedPosition = 1
            }
        }
    }

    override fun showSuccess(success: SuccessCode) {
        Toast.makeText(this, success.messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun showError(error: ErrorCode) {
        Toast.makeText(this, error.messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun showProgress() {
        progress_bar_circular_loading_post_story.visibility = View.VISIBLE
    }

    override fun setPostLocation(address: Address) {
        edit_text_post_location.setText(address.formattedAddress)
        edit_text_post_location.error = null
        edit_text_post_location.tag = address
    }

    override fun hideProgress() {
        progress_bar_circular_loading_post_story.visibility = View.GONE
    }

    /**
     * The code passed to startActivityForResult in launch comes back to the caller with this
     * result.
     */
    override fun setPostResult(success: Boolean) {
        setResult(if (success) RESULT_OK else RESULT_CANCELED)
    }

    /**
     * The dialog reports back through onAddressSelected because this activity is set as its
     * listener.
     */
    override fun showAddressPicker() {
        val fragment = AddressPickerDialog()
        val args = Bundle()
        args.putString("address_type", "Banglore")
        args.putBoolean("enable_live_location", false)
        args.putBoolean("enable_saved_locations", false)
        fragment.listener = this
        fragment.arguments = args
        fragment.show(supportFragmentManager, "bottom_sheet")
    }

    override fun onAddressSelected(address: Address) {
        // Only an address with formatted text is taken. One without it leaves the field unchanged
        // and instead logs its coordinates, mode and type through the presenter's analytics.
        if (address.formattedAddress != null) {
            setPostLocation(address)
        } else {
            val map = HashMap<String, String>()
            map["address"] = address.formattedAddress ?: ""
            map["latitude"] = address.latitude.toString()
            map["longitude"] = address.longitude.toString()
            map["location_mode"] = address.mode.toString()
            map["type"] = address.geoType.toString()
            (presenter as PostStoryPresenterImpl).analytics.logEvent("Invalid Address Select", map)
        }
    }

    /**
     * A community without a name is ignored entirely. Otherwise the open search dialog is closed,
     * the circle field is filled, and the presenter is always told of the choice.
     */
    fun selectCommunity(community: Community) {
        if (community.name == null) {
            return
        }
        searchDialog?.dialog?.dismiss()
        selectedCommunity = community
        choose_circle_field.setText(Editable.Factory().newEditable(community.name))
        post_as_container.visibility = if (this.community != null && this.community!!.key != "temp_community_id") {
            View.GONE
        } else {
            View.VISIBLE
        }
        presenter.selectCommunity(community)
    }

    /**
     * The adapter uses currentUser for its first slot, which is why setLannoBex offsets avatar
     * positions while a user is set.
     */
    override fun setUser(user: User) {
        this.user = user
        postAvatarAdapter.currentUser = user
        postAvatarAdapter.notifyDataSetChanged()
    }

    override fun onAvatarSelected(cynoDex: CynoDex?) {
        if (presenter.hasMultipleCategories) {
            showTopics()
        }
    }

    /**
     * The join dialog opens only when the presenter holds a category map, and in that case the
     * post must carry a communityId.
     */
    override fun onCreateAvatarClicked() {
        (presenter as PostStoryPresenterImpl).also {
            it.categoryMap?.also { cmap ->
                it.view.showJoinDialog(it.post.communityId!!, cmap)
            }
        }
    }

    /**
     * The adapter is redrawn so the chosen media is shown in its entries.
     */
    override fun setSelectedMedia(media: Media?) {
        postAvatarAdapter.currentMedia = media
        postAvatarAdapter.notifyDataSetChanged()
    }

    override fun showJoinDialog(communityId: String, restrictedCategories: Map<String, List<String>>) {
        JoinCommunityInfoDialogFragment.show(supportFragmentManager, communityId, restrictedCategories, 155)
    }

    override fun enablePostButton() {
        text_view_post_story.isEnabled = true
    }

    override fun disablePostButton() {
        text_view_post_story.isEnabled = false
    }

    override fun close() {
        finish()
    }

    private var selectedCommunity: Community? = null

    var communityId: String? = null
    var postCommunity: String? = null

    /**
     * Back presses, including the toolbar's navigation button, go to the presenter; the default
     * finish does not run here.
     */
    override fun onBackPressed() {
        (presenter as PostStoryContract.Presenter).onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_story)
        ButterKnife.bind(this)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // The view is attached before registering with EventBus because the sticky event can be
        // delivered during register, and its handler uses the presenter's view.
        presenter.attachView(this)

        EventBus.getDefault()
                .register(this)
    }

    /**
     * Unregistering stops later events from reaching a destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault()
                .unregister(this)
        super.onDestroy()
    }

    /**
     * Being sticky, this receives the event that launch posted before the activity existed, as
     * soon as onCreate registers. It runs again whenever the event is re-posted on restore.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLaunchPostStoryEvent(event: LaunchPostStoryEvent) {
        launchEvent = event
        postCommunity = launchEvent.post.community
        communityId = launchEvent.post.communityId
        val tab = event.tab
        // The empty-avatar label depends on the tab: events and jobs get their own titles, and
        // every other tab gets the default label.
        val emptyAvatarText = when (tab) {
            Tab.EVENT -> getString(R.string.title_create_event)
            Tab.JOB -> getString(R.string.title_create_new_business_avatar)
            else -> getString(R.string.create_your_avatar)
        }

        postAvatarAdapter = AvatarAdapter(this, emptyAvatarText, this, mediaManager, mediaPlayerFactory)
        recycler_view_avatar.adapter = postAvatarAdapter
        topicsAdapter = TopicAdapter(this)
        recycler_view_topic.adapter = topicsAdapter

        (presenter as PostStoryPresenterImpl).also {
            it.selectedTab = tab
            with (event.post) {
                it.post = this
                // A community id other than the hard-coded one loads the user and the tags. Either
                // the hard-coded id or a named community instead starts watching location and
                // shows the community fields.
                if (communityId != null && communityId != "5cd29ef3f625a6f3912158d3") {
                    it.categoryMap = event.restrictedCategories
                    it.dbAccessManager.fetchUser(PresenterCallback(it))
                    it.categoryManager.loadTags(communityId!!, it.CategoriesCallback(), community)
                    // Community details are fetched only when the launcher passed no category map.
                    if (it.categoryMap == null) {
                        it.communityManager.getCommunity(this.communityId!!, it.view.postLocation, false, it.CommunityDetailCallback())
                    }
                } else if (communityId == "5cd29ef3f625a6f3912158d3") {
                    it.locationLiveData.observe(it.lifecycleOwner, it.locationObserver)
                    it.view.showCommunityFields(this)
                } else if (community != null) {
                    it.locationLiveData.observe(it.lifecycleOwner, it.locationObserver)
                    it.view.showCommunityFields(this)
                }
            }
            it.view.bindPost(event.post)

        }
        // The post-as row shows for a post that has a real community id but no community name.
        if (postCommunity == null && (communityId != null && communityId != "5cd29ef3f625a6f3912158d3")) {
            post_as_container.visibility = View.VISIBLE
        }
    }
    /** The circle search dialog while it is open (set by the circle field's click handler). */
    @JvmField
    var searchDialog: SearchDialog<CommunitySection, CommunitySearchResponse, Community>? = null

    /**
     * The post-as row is hidden while the community and circle choosers are shown. The
     * autocomplete adapter is created here, which updateLocationSuggestions relies on.
     */
    override fun showCommunityFields(post: Post) {
        post_as_container.visibility = View.GONE
        choose_circle_field_title.visibility = View.VISIBLE
        choose_circle_field.visibility = View.VISIBLE
        choose_community_field_title.visibility = View.VISIBLE
        choose_community_field.visibility = View.VISIBLE
        communityAutoCompleteAdapter = CommunityAutoCompleteAdapter(this, communityManager, this)
    }

    override fun bindPost(post: Post) {
        post_details_container.visibility = View.VISIBLE
        comments_view_count_container.visibility = View.GONE
        // Text posts show their message on the post's background colour. Any other post needs at
        // least one media item, and the first item's thumbnail is shown.
        if (post.postType == "text") {
            text_view_story.background = ColorDrawable(Color.parseColor(post.backgroundColor))
            text_view_story.text = post.message

            // A textStyle of 1 gives bold text; any other value gives normal text.
            text_view_story.setTypeface(text_view_story.typeface, if (post.textStyle == 1) Typeface.BOLD else Typeface.NORMAL)

            text_view_story.visibility = View.VISIBLE
            image_view_story.visibility = View.GONE
            post_caption.visibility = View.GONE
        } else {
            ((mediaPlayerFactory.create(post.mediaList[0]) as OpenableMediaPlayer) as MediaImageLoader).loadThumbnail(this, image_view_story, R.drawable.default_media)
            image_view_story.visibility = View.VISIBLE
            text_view_story.visibility = View.GONE
        }
        // The home names its community by id, the fixed neighbourhood id too; the wall and the
        // community page name theirs by name, and post to their own community id.
        val chosen = post.community?.let { named -> presenter.getCommunities().firstOrNull { it.id == named || it.name == named } }
        if (chosen != null) {
            setSelectedCommunity(chosen)
        } else if (post.communityId == "5cd29ef3f625a6f3912158d3" || post.community == "5cd29ef3f625a6f3912158d3") {
            setSelectedCommunity(presenter.getCommunities().first {
                it.key == "temp_community_id"
            })
        }
    }

    /**
     * Resets any earlier circle choice, names the community in its field, and shows the loader. It
     * then either loads the first subsection of the community section root or, when circles are
     * already cached, updates the circle field at once.
     */
    override fun setSelectedCommunity(community: Community?) {
        this.community = community
        selectedCommunity = null
        choose_circle_field.text?.clear()
        post_as_container.visibility = View.GONE
        choose_community_field.text = Editable.Factory.getInstance().newEditable(community?.name)
        circles_loader.visibility = View.VISIBLE
        (presenter as PostStoryPresenterImpl).also { presenter ->
            if (presenter.currentLocation == null) {
                // A missing current location is replaced with 0,0 before any section is loaded.
                presenter.currentLocation = Location(0.0, 0.0)
            }
            val communityId = community?.id
            // Circles are loaded only when none are cached yet
            if (community?.key == "temp_community_id") {
                val communityDataHolder = GlobalDataHolder.getInstance().communityDataHolder
                if (communityDataHolder.myCircles.isEmpty() && communityDataHolder.neighbourhoodCircles.isEmpty()) {
                    presenter.loadSection(0, presenter.getCommunitySectionRoot().subsections[0])
                } else {
                    presenter.view.updateCircleFieldVisibility()
                }
            } else if (communityId != null) {
                // Other communities keep their circles in a sub-store chosen by the community's
                // tag, not in the global lists.
                GlobalDataHolder.getInstance().getSubStore(community!!.tag).also {
                    val myCircles = it.myCircles
                    val neighbourhoodCircles = it.neighbourhoodCircles
                    if (myCircles.isEmpty() && neighbourhoodCircles.isEmpty()) {
                        presenter.loadSection(0, presenter.getCommunitySectionRoot().subsections[0])
                    } else {
                        presenter.view.updateCircleFieldVisibility()
                    }
                }
            } else {
                presenter.view.updateCircleFieldVisibility()
            }

        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val bundleReader = BundleReader(savedInstanceState)
        // Posting sticky re-delivers the event to onLaunchPostStoryEvent, which has been
        // registered since onCreate, so the adapters and presenter state are rebuilt.
        val event: LaunchPostStoryEvent? = Parcels.unwrap(savedInstanceState.getParcelable<Parcelable>("event"))
        if (event != null) {
            EventBus.getDefault()
                .postSticky(event)
        }
        // Only the tag is restored, which is what postLocation reads. The field's text is left to
        // the view's own saved state.
        val address = bundleReader.get<Address>("address")
        if (address != null) {
            edit_text_post_location.tag = address
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Parcels.wrap picks the LaunchPostStoryEvent$$Parcelable class, and
        // onRestoreInstanceState unwraps the event under the same "event" key.
        outState.putParcelable("event", Parcels.wrap(launchEvent))
        val bundleWriter = BundleWriter(outState)
        // The tag is only ever set to an Address, by setPostLocation or by restore.
        if (edit_text_post_location.tag != null) {
            bundleWriter.put("address", edit_text_post_location.tag as Address)
        }
        super.onSaveInstanceState(outState)
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * Carries the launch data to the activity through a sticky EventBus post rather than the
     * intent, and is parceled for instance state by its $$Parcelable class.
     */
    data class LaunchPostStoryEvent(val post: Post, val tab: Tab, val restrictedCategories: HashMap<String, List<String>>?)

    companion object {

        const val EXTRA_AVATAR_ID = "avatar_id"

        @JvmStatic
        fun launch(context: Activity, post: Post, tab: Tab, avatarId: String?, restrictedCategories: HashMap<String, List<String>>?, requestCode: Int) {
            val launchIntent = Intent()
            launchIntent.setClass(context, PostStoryActivity::class.java)
            EventBus.getDefault()
                .postSticky(LaunchPostStoryEvent(post, tab, restrictedCategories))
            launchIntent.putExtra(EXTRA_AVATAR_ID, avatarId)
            context.startActivityForResult(launchIntent, requestCode)
        }
    }
}

/**
 * Each of these properties calls findViewById on every access, so they return views only after
 * setContentView has run in onCreate.
 */
internal val PostStoryActivity.choose_circle_field: android.widget.AutoCompleteTextView get() = findViewById(R.id.choose_circle_field)
internal val PostStoryActivity.choose_circle_field_title: android.widget.TextView get() = findViewById(R.id.choose_circle_field_title)
internal val PostStoryActivity.choose_community_field: android.widget.AutoCompleteTextView get() = findViewById(R.id.choose_community_field)
internal val PostStoryActivity.choose_community_field_title: android.widget.TextView get() = findViewById(R.id.choose_community_field_title)
internal val PostStoryActivity.circles_loader: android.view.View get() = findViewById(R.id.circles_loader)
internal val PostStoryActivity.comments_view_count_container: android.view.ViewGroup get() = findViewById(R.id.comments_view_count_container)
internal val PostStoryActivity.edit_text_post_location: android.widget.EditText get() = findViewById(R.id.edit_text_post_location)
internal val PostStoryActivity.edit_text_post_place_tag: android.widget.EditText get() = findViewById(R.id.edit_text_post_place_tag)
internal val PostStoryActivity.image_view_story: android.widget.ImageView get() = findViewById(R.id.image_view_story)
internal val PostStoryActivity.post_as_container: android.view.ViewGroup get() = findViewById(R.id.post_as_container)
internal val PostStoryActivity.post_caption: android.widget.EditText get() = findViewById(R.id.post_caption)
internal val PostStoryActivity.post_details_container: android.view.ViewGroup get() = findViewById(R.id.post_details_container)
internal val PostStoryActivity.progress_bar_circular_loading_post_story: android.widget.ProgressBar get() = findViewById(R.id.progress_bar_circular_loading_post_story)
internal val PostStoryActivity.recycler_view_avatar: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler_view_avatar)
internal val PostStoryActivity.recycler_view_topic: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler_view_topic)
internal val PostStoryActivity.text_view_choose_topic: android.widget.TextView get() = findViewById(R.id.text_view_choose_topic)
internal val PostStoryActivity.text_view_post_story: android.widget.TextView get() = findViewById(R.id.text_view_post_story)
internal val PostStoryActivity.text_view_story: android.widget.TextView get() = findViewById(R.id.text_view_story)
internal val PostStoryActivity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
