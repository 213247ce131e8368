package mobi.dalmetix.app.features_v3.communitypage.presentation.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Lifecycle
import app.community.CommunityService
import app.community.map.CommunityMapView
import app.community.avatars.AvatarAdapter
import app.community.page.ui.CommunityPageActions
import app.community.page.ui.CommunityPageHostView
import app.lannobex.data.LannoBexState
import app.status.codes.ErrorCode
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.models.AvatarSearchParams
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.features_v2.helper.AvatarHelper
import mobi.dalmetix.app.features_v3.communitypage.presentation.map.search.category.CategoryListActivity
import org.greenrobot.eventbus.EventBus
import reactive.ResultCallback

/**
 * The search tab of a community page (and the map section of an aggregated community): the
 * community's cards of one avatar type, narrowed to a category or to a search suggestion, each
 * opening its details. The host passes a suggestion in the "search_suggestion" argument or
 * through showSuggestion; without one the tab lists the community's people. It is also the
 * CommunityMapView that MapPresenter drives: once the map is ready the presenter loads the
 * categories around the host's location and shows their cards on the map and in the list.
 */
class MapFragment : Fragment(), CommunityPageActions, AvatarAdapter.AvatarListener, CommunityMapView, OnMapReadyCallback {

    @Inject
    lateinit var communityManager: CommunityService

    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    @Inject
    lateinit var presenter: MapContract.Presenter

    private var communityPage: CommunityPageHostView? = null
    private var argCommunity: Community? = null
    private var googleMap: GoogleMap? = null
    private var searchSuggestion: AvatarSearchSuggestion? = null
    private var avatarType = AvatarType.AVATAR_TYPE_PEOPLE
    private var category: String? = null

    /** False until the view exists; cards asked for before then load in onViewCreated. */
    var initialized = false

    fun getSearchSuggestion(): AvatarSearchSuggestion? = searchSuggestion

    override fun onAttach(context: Context) {
        super.onAttach(context)
        communityPage = context as? CommunityPageHostView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        searchSuggestion = arguments?.getSerializable("search_suggestion") as AvatarSearchSuggestion?
        argCommunity = arguments?.getSerializable("community") as Community?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_community_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.recycler_view_avatars_list).layoutManager = LinearLayoutManager(context)
        view.findViewById<View>(R.id.text_view_category).setOnClickListener { pickCategory() }
        view.findViewById<View>(R.id.text_view_view_all).setOnClickListener { viewAll() }
        view.findViewById<MapView>(R.id.map).onCreate(null)
        view.findViewById<MapView>(R.id.map).getMapAsync(this)
        initialized = true
        searchSuggestion?.let { showSuggestion(it, null) } ?: loadCards()
    }

    /** Leaving the tab keeps the cards; coming back reloads them for the host's community. */
    override fun showRetry() {
        if (initialized) loadCards()
    }

    /** The presenter is attached once the community is known; it starts from the host's location. */
    private fun attachPresenter(): Boolean {
        if (presenter.lifecycleOwner == null && currentCommunity() != null) {
            presenter.attachView(this)
            presenter.onLocationSelected(activity?.intent?.getSerializableExtra("location") as Location?)
        }
        return presenter.lifecycleOwner != null
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        if (attachPresenter()) presenter.onMapReady()
    }

    override fun onStart() {
        super.onStart()
        view?.findViewById<MapView>(R.id.map)?.onStart()
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<MapView>(R.id.map)?.onResume()
    }

    override fun onPause() {
        view?.findViewById<MapView>(R.id.map)?.onPause()
        super.onPause()
    }

    override fun onStop() {
        view?.findViewById<MapView>(R.id.map)?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        view?.findViewById<MapView>(R.id.map)?.onDestroy()
        super.onDestroyView()
    }

    override val isStarted: Boolean
        get() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    override val community: Community
        get() = currentCommunity()!!

    override var navigationCount = 0

    override fun onMapReady() {
        googleMap?.uiSettings?.isMapToolbarEnabled = false
    }

    override fun clearSelection() {
        googleMap?.setOnMarkerClickListener(null)
    }

    /** The host's showLoading closes its search field (its hideKeyboard opens it). */
    override fun hideSearchPanel() {
        communityPage?.showLoading()
    }

    private var locationMarker: com.google.android.gms.maps.model.Marker? = null

    /** The user's place: one marker, moved as the location changes. */
    override fun showLocation(location: Location) {
        locationMarker?.remove()
        locationMarker = googleMap?.addMarker(MarkerOptions().position(LatLng(location.latitude, location.longitude)))
    }

    override fun showTitle(title: String?, showBack: Boolean?, showEdit: Boolean?, showSearch: Boolean?) {
        communityPage?.setToolbarTitle(title)
    }

    override fun showUser(user: User) {
    }

    /** The category picker starts from the location the map moved to. */
    override fun setCommunityLocation(communityId: String?, location: Location) {
        activity?.intent?.putExtra("location", location)
    }

    override fun onSearchParams(params: AvatarSearchParams) {
        params.avatarType?.let { avatarType = it }
        category = params.category ?: params.name ?: params.text
    }

    /** A place typed in the host's search opens the location search; its pick comes back to onActivityResult. */
    override fun onSearchQueryChanged(text: String?) {
        if (text != null) presenter.onSearchQueryChanged(text)
    }

    override fun setNavigation(level: Int) {
        navigationCount = level
    }

    override fun showCommunityCategories(community: Community) {
        view?.findViewById<View>(R.id.text_view_category)?.visibility = View.VISIBLE
    }

    override fun hideNavigation() {
        view?.findViewById<View>(R.id.text_view_category)?.visibility = View.GONE
    }

    override fun clearMarkers() {
        googleMap?.clear()
        locationMarker = null
    }

    override fun showLoading() {
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
    }

    override fun showCategories(categoryList: List<Category>, processing: Boolean) {
    }

    /** The presenter's cards: one marker each (titled by the card's name) and the list below the map. */
    override fun showLannoBex(cards: List<CynoDex>) {
        for (card in cards) {
            // location and name are lateinit on a card; a card without a place gets no marker.
            val place = try { card.location } catch (e: UninitializedPropertyAccessException) { continue }
            googleMap?.addMarker(MarkerOptions().position(LatLng(place.latitude, place.longitude)).title(try { card.name } catch (e: UninitializedPropertyAccessException) { null }))
        }
        showCards(cards)
    }

    override fun showRadius(location: Location, radius: Int) {
        googleMap?.addCircle(CircleOptions().center(LatLng(location.latitude, location.longitude)).radius(radius.toDouble()))
        moveCamera(location, true)
    }

    override fun moveCamera(location: Location, animate: Boolean) {
        val update = CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude))
        if (animate) googleMap?.animateCamera(update) else googleMap?.moveCamera(update)
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun showError(error: ErrorCode) {
        Toast.makeText(context, getString(error.messageResId), Toast.LENGTH_SHORT).show()
    }

    override fun showLoading3() {
    }

    override fun isSearchActive(): Boolean = googleMap != null && attachPresenter() && presenter.canLoadMore()

    override fun hideEmptyState2() {
    }

    override fun showSuggestion(suggestion: AvatarSearchSuggestion, location: Location?) {
        searchSuggestion = suggestion
        avatarType = AvatarType.fromValue(suggestion.avatarType)
        category = suggestion.searchText
        if (initialized) loadCards()
        if (googleMap != null && attachPresenter()) presenter.onSuggestionSelected(suggestion)
    }

    override fun showCategory(category: Category?, type: AvatarType?) {
        avatarType = type ?: category?.avatarType ?: AvatarType.AVATAR_TYPE_PEOPLE
        this.category = category?.name
        if (initialized) loadCards()
    }

    override fun showCommunityDetails(community: Community) {
        this.argCommunity = community
        if (initialized) loadCards()
    }

    private fun currentCommunity(): Community? = argCommunity ?: communityPage?.getCommunity()

    private fun loadCards() {
        val communityId = currentCommunity()?.id ?: return
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        communityManager.getMembersByAvatarType(communityId, avatarType, CardsCallback(category))
    }

    /** The category picker of the community (CategoryListActivity); the pick comes back to onActivityResult. */
    private fun pickCategory() {
        val communityId = currentCommunity()?.id ?: return
        val intent = Intent(context, CategoryListActivity::class.java)
        intent.putExtra("community_id", communityId)
        intent.putExtra("avatar_type", avatarType)
        intent.putExtra("location", activity?.intent?.getSerializableExtra("location") as Location? ?: Location(0.0, 0.0))
        startActivityForResult(intent, REQUEST_CATEGORY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 201 && resultCode == Activity.RESULT_OK && data != null && attachPresenter()) {
            presenter.onLocationSelected(Location(data.getDoubleExtra("SearchLongitude", 0.0), data.getDoubleExtra("SearchLatitude", 0.0)))
        }
        if (requestCode == REQUEST_CATEGORY && resultCode == Activity.RESULT_OK && data != null) {
            showSuggestion(AvatarSearchSuggestion(data.getStringExtra("search_text") ?: "", data.getStringExtra("search_type") ?: "",
                data.getStringExtra("avatar_type") ?: avatarType.value, data.getSerializableExtra("search_radius") as Double?), null)
        }
    }

    /** All the cards shown, in the grid of MapAvatarsListActivity (handed over as a sticky LannoBexState). */
    private fun viewAll() {
        EventBus.getDefault().postSticky(LannoBexState(cards))
        val intent = Intent(context, MapAvatarsListActivity::class.java)
        intent.putExtra("toolbar_title", currentCommunity()?.name)
        intent.putExtra("community_id", currentCommunity()?.id)
        startActivity(intent)
    }

    private var cards: List<CynoDex> = emptyList()

    private fun showCards(cards: List<CynoDex>) {
        this.cards = cards
        val view = view ?: return
        view.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        view.findViewById<RecyclerView>(R.id.recycler_view_avatars_list).adapter =
            AvatarAdapter(requireContext(), ArrayList(cards), false, mediaPlayerFactory, this)
    }

    override fun onCardClick(cynoDex: CynoDex) {
        val communityId = currentCommunity()?.id ?: return
        AvatarHelper.launchCommunityDetails(requireContext(), null, cynoDex.cynoDexId, communityId,
            cynoDex.cynoDexId, cynoDex.tab?.avatarType, null)
    }

    override fun onCardMenuClick(cynoDex: CynoDex, savedPosition: Int) {
        onCardClick(cynoDex)
    }

    /**
     * Keeps the cards whose category or name holds the chosen text (ignoring case); none keeps all.
     */
    private inner class CardsCallback(private val category: String?) : ResultCallback<List<CynoDex>>() {
        override fun onSuccess(value: List<CynoDex>) {
            showCards(if (category.isNullOrEmpty()) value else value.filter { card ->
                // name and category are lateinit on a card; a card without them does not match.
                val text = try { card.category + " " + card.name } catch (e: UninitializedPropertyAccessException) { "" }
                text.contains(category, true)
            })
        }

        override fun onError(error: Throwable) {
            view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
            val context = context ?: return
            Toast.makeText(context, error.message ?: context.getString(ErrorCode.UNKNOWN_NETWORK_ERROR.messageResId), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val REQUEST_CATEGORY = 202
    }
}
