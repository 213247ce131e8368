/*
 * Shows a home-page search tab described by the HomeTabSection passed in the "home_tab_arg"
 * argument. Its header, feature grid and search bar hint come from that tab. Every keystroke is
 * forwarded to the injected presenter, which answers through showSearchResults. That method fills
 * a lazily created SearchAdapter and shows a "request new community" suggestion when nothing is
 * found. The suggestion opens a CommunityRequestDialogFragment, whose answer is sent as a group
 * chat message through ChatNotifier. Most of the listener and view callbacks are left empty.
 */
package mobi.dalmetix.app.features_v3.newhomepage.presentation.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.chat.ChatNotifier
import app.store.DataStores as GlobalDataHolder
import mobi.dalmetix.app.R
import com.bumptech.glide.Glide
import mobi.dalmetix.app.domain.models.BannerItem
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Feature
import mobi.dalmetix.app.domain.models.HomeTabSection
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.features_v2.custom.CommunityRequestDialogFragment
import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity
import mobi.dalmetix.app.features_v3.communitydetails.presenter.CommunityDetailsActivity
import mobi.dalmetix.app.features_v3.feedback.FeedbackType
import mobi.dalmetix.app.features_v3.newhomepage.adapters.FeaturesAdapter
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity
import app.ui.home.presentation.CommunityTabListener

class SearchFragment
    : Fragment(),
        CommunityTabListener,
        SearchTabView,
        SearchAdapter.ItemListener,
        CommunityRequestDialogFragment.CommunityRequestListener {
    
    
    // Set in onCreate from the "home_tab_arg" argument and null when no arguments were given. Most
    // uses tolerate null, but getTabTag does not.
    var homeTabParam: HomeTabSection? = null
    
    /**
     * Property injection
     */
    @Inject
    lateinit var presenter: SearchTabContract.Presenter
    
    @Inject
    lateinit var chatInterface: ChatNotifier
    
    // Created on the first showSearchResults for a view and cleared in onDestroyView, so each new
    // view gets a fresh adapter bound to its own recycler_view.
    var adapter: SearchAdapter? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so presenter and chatInterface are set before
        // anything later in the lifecycle uses them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        arguments?.let {
            homeTabParam = it.getSerializable("home_tab_arg") as HomeTabSection?
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_tab, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        // The view is attached before the text watcher and the location search are set up, so the
        // presenter has its view when the first results come back.
        presenter.attachView(this)
    
        search_tab_content_title.text = homeTabParam?.emptyMessage
        // Whatever viewType holds is loaded as the placeholder image and cropped to a circle.
        Glide.with(requireContext())
                .load(homeTabParam?.viewType)
                .circleCrop()
                .into(search_tab_placeholder_big_image)
    
        var list = ArrayList<Feature>()
        homeTabParam?.let { list.addAll(it.features ?: emptyList()) }
        val adapter = FeaturesAdapter(context!!, list)
        search_tab_features_grid.adapter = adapter
        // iconUrl is used both as the title text and as the search bar hint.
        search_title.text = homeTabParam?.iconUrl
        community_search_bar.hint = homeTabParam?.iconUrl
        community_search_bar.addTextChangedListener(SearchTextWatcher())
        create_new_category_button.setOnClickListener {
            // The dialog only opens when some search text has been typed. dialog_type 1 is the
            // value that onCommunityRequest acts on.
            if (community_search_bar.text.isNotEmpty()) {
                val communityRequestDialog =
                        CommunityRequestDialogFragment()
                val args = Bundle()
                args.putString("title", "New Community Request")
                args.putString("text_hint", "Please enter Community name")
                args.putString("text_address_hint", "Enter Community address")
                args.putInt("dialog_type", 1)
                communityRequestDialog.arguments = args
                communityRequestDialog.listener = this
                // The fragment must be attached to an activity here, because activity!! throws
                // otherwise.
                communityRequestDialog.show(activity!!.supportFragmentManager, "report_dialog")
            }
        }
        // Searches around the place the home screen already has.
        getLocation()?.let { onLocationChanged(it) }
    }
    
    override fun getTabTag(): String {
        // Throws if the fragment was created without a "home_tab_arg" argument.
        return homeTabParam!!.id
    }

    override fun getSelectedCategory(): String {
        return homeTabParam?.title ?: ""
    }

    /** The views the Java ViewBinding shows and hides. */
    fun getCachedView(id: Int): View = requireView().findViewById(id)
    
    override fun onLocationChanged(location: Location) {
        (presenter as SearchTabPresenter).onLocationChanged(location)
    }
    
    override fun onModeChanged(mode: String) {
    
    }
    
    override fun showLoading() {
        // Unlike hideLoading, there is no view check here, so this must only run while the view
        // exists.
        progress_bar.visibility = View.VISIBLE
    }
    
    override fun hideLoading() {
        // The fragment's view is null once it is destroyed, so hide can run late without
        // crashing.
        if (view != null) {
            progress_bar.visibility = View.GONE
        }
    }
    
    override fun onEmptyResults() {
    
    }
    
    override fun showStories(stories: MutableList<Post>, storiesMode: String) {
    
    }
    
    override fun onPullToRefresh() {
    
    }
    
    // Reads the live search bar, so it requires the view to exist.
    override fun getSearchText(): String = community_search_bar.text.toString()
    
    override fun onTagSelected(s: String?) {
    }
    
    override fun onBannerClicked(banner: BannerItem) {
    
    }
    
    override fun openCommunityDetails(community: Community) {
        CommunityDetailsActivity.start(context!!, community, homeTabParam)
    }
    
    override fun onBackPressed(): Boolean {
        // Returns true when it consumes the back press by switching from the search view back to
        // the default view. It returns false when the default view is already showing.
        if (default_view.visibility == View.GONE) {
            default_view.visibility = View.VISIBLE
            search_view.visibility = View.GONE
            return true
        }
        return false
    }
    
    override fun isLoading(): Boolean {
        return false
    }
    
    override fun isRefreshing(): Boolean {
        return false
    }
    
    override fun onLoadMore() {
    
    }
    
    override fun showPosts(posts: MutableList<Post>, totalCount: Int, storiesMode: String) {
    }
    
    override fun onCommunityAvatarClicked(community: Community) {
    
    }
    
    override fun onBackToHome() {
    
    }
    
    override fun isSearchVisible(): Boolean {
        return false
    }
    
    override fun getLocation(): Location? {
        // Returns null when the host activity is not a NewHomePageActivity, or when that activity
        // has no location.
        return (activity as? NewHomePageActivity)?.currentLocation()
    }
    
    override fun onRetry() {
    
    }
    
    override fun createAvatar(): Boolean {
        // Avatar creation only starts once at least one list of circles in the global data holder
        // is non-empty. Otherwise a toast asks the user to wait and false is returned.
        val otherCircles = GlobalDataHolder.getInstance().communityDataHolder.otherCircles
        val myCircles = GlobalDataHolder.getInstance().communityDataHolder.myCircles
        val canLaunch = myCircles.isNotEmpty() || otherCircles.isNotEmpty()
        if (!canLaunch) {
            Toast.makeText(
                    context, "Neighbourhood circles are loading, please wait...", Toast.LENGTH_SHORT
            ).show()
        } else {
            startActivity(
                    Intent(
                            context, CreateAvatarActivity::class.java
                    )
            )
        }
        return canLaunch
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On request code 202 with RESULT_OK, the search is run again with the current text.
        if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            presenter.onSearchTextChanged(community_search_bar.text)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    
    override fun onCommunityClicked(community: Community) {
        openCommunityDetails(community)
    }
    
    override fun onCommunityInfoClicked(community: Community) {
    
    }
    
    override fun onCommunityJoinClicked(community: Community) {
    
    }
    
    override fun getSelectedCommunity(): Community? {
        return null
    }
    
    override fun onSectionClicked(communitySection: CommunitySection) {
    
    }
    
    override fun showSearchResults(communitySearchResponse: CommunitySearchResponse) {
        // Results that arrive while the fragment is detached or not resumed are dropped, not
        // stored, so they are not shown later.
        if (context == null || !isResumed) {
            return
        }
        // The adapter is created once per view. Later results replace its items in place, and count follows
        // totalCount.
        if (adapter == null) {
            adapter = SearchAdapter(
                    context!!, ArrayList((communitySearchResponse.communities ?: mutableListOf())),
                    this, homeTabParam, communitySearchResponse.totalCount
            )
            recycler_view.adapter = adapter
        } else {
            adapter?.apply {
                val list: MutableList<Community> =
                        (communitySearchResponse.communities ?: mutableListOf())
                items.clear()
                items.addAll(list)
                count = communitySearchResponse.totalCount
                notifyDataSetChanged()
            }
        }
    
        // The suggestion shows when communities is null whatever the text is, or when the list is
        // empty and some text was typed. For example, typing "abc" with no results shows "The
        // community abc you are searching for doesn't seem to exist...". In every other case it is
        // hidden.
        if (communitySearchResponse.communities == null ||
                (communitySearchResponse.communities!!.isEmpty() &&
                        community_search_bar.text.isNotEmpty())) {
            request_new_category_suggestion.text =
                    "The community ${community_search_bar.text} you are searching for " +
                            "doesn't seem to exist. Would you like to get this added?"
            request_suggestion_view.visibility = View.VISIBLE
        } else {
            if (request_suggestion_view != null) {
                request_suggestion_view.visibility = View.GONE
            }
        }
    }
    
    override fun filter(
            searchText: String,
            keywords: MutableList<String>?,
            categoriesMapCallback: CommunityTabListener.SearchCallback
    ) {
        // No filtering happens here; the callback always gets an empty map straight away.
        categoriesMapCallback.onSuccess(HashMap())
    }
    
    override fun onDestroyView() {
        // Dropping the adapter makes the next showSearchResults build a new one for the recreated
        // view.
        adapter = null
        super.onDestroyView()
    }
    
    override fun onCommunityRequest(
            dialogType: Int,
            message: String,
            address: String
    ) {
        // dialog type 1 is the new community request dialog
        if (dialogType == 1) {
            // The message has three lines: the tab id, the entered name and the entered address. A
            // null homeTabParam is rendered as "null" in the text.
            val requestMessage = "Request for new community under ${homeTabParam?.id}: " +
                    "\nName: $message " +
                    "\nAddress: $address"
            // The message is sent to fixed chat targets under the "Feedback" and "Business
            // Support" labels, with type FEEDBACK.
            chatInterface.sendGroupMessage(
                    requestMessage,
                    "58d7a59ec2971f28f7c9041a",
                    "5981861695d83d376c9b35b6",
                    "Feedback",
                    "Business Support",
                    FeedbackType.FEEDBACK
            )
            return
        }
    }
    
    inner class SearchTextWatcher : TextWatcher {
        /**
         * Each text change is passed straight to the presenter; no debounce happens here.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.onSearchTextChanged(s)
        }
        
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
        
        override fun afterTextChanged(s: Editable?) {
        }
    }
}

/**
 * Each of these properties runs findViewById through requireView on every access, so it searches
 * the view tree each time and throws when no view exists.
 */
internal val SearchFragment.community_search_bar: android.widget.EditText get() = requireView().findViewById(R.id.community_search_bar)
internal val SearchFragment.create_new_category_button: android.widget.Button get() = requireView().findViewById(R.id.create_new_category_button)
internal val SearchFragment.default_view: android.view.View get() = requireView().findViewById(R.id.default_view)
internal val SearchFragment.progress_bar: android.widget.ProgressBar get() = requireView().findViewById(R.id.progress_bar)
internal val SearchFragment.recycler_view: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recycler_view)
internal val SearchFragment.request_new_category_suggestion: android.widget.TextView get() = requireView().findViewById(R.id.request_new_category_suggestion)
internal val SearchFragment.request_suggestion_view: android.view.View get() = requireView().findViewById(R.id.request_suggestion_view)
internal val SearchFragment.search_tab_content_title: android.widget.TextView get() = requireView().findViewById(R.id.search_tab_content_title)
internal val SearchFragment.search_tab_features_grid: android.widget.GridView get() = requireView().findViewById(R.id.search_tab_features_grid)
internal val SearchFragment.search_tab_placeholder_big_image: android.widget.ImageView get() = requireView().findViewById(R.id.search_tab_placeholder_big_image)
internal val SearchFragment.search_title: android.widget.TextView get() = requireView().findViewById(R.id.search_title)
internal val SearchFragment.search_view: android.view.View get() = requireView().findViewById(R.id.search_view)
