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
import app.community.CommunityService
import app.community.avatars.AvatarAdapter
import app.community.page.ui.CommunityPageActions
import app.community.page.ui.CommunityPageHostView
import app.lannobex.data.LannoBexState
import app.status.codes.ErrorCode
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.features_v2.helper.AvatarHelper
import mobi.dalmetix.app.features_v3.communitypage.presentation.map.search.category.CategoryListActivity
import org.greenrobot.eventbus.EventBus
import reactive.ResultCallback

/**
 * The search tab of a community page (and the map section of an aggregated community): the
 * community's cards of one avatar type, narrowed to a category or to a search suggestion, each
 * opening its details. The host passes a suggestion in the "search_suggestion" argument or
 * through showSuggestion; without one the tab lists the community's people.
 */
class MapFragment : Fragment(), CommunityPageActions, AvatarAdapter.AvatarListener {

    @Inject
    lateinit var communityManager: CommunityService

    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    private var communityPage: CommunityPageHostView? = null
    private var community: Community? = null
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
        community = arguments?.getSerializable("community") as Community?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_community_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.recycler_view_avatars_list).layoutManager = LinearLayoutManager(context)
        view.findViewById<View>(R.id.text_view_category).setOnClickListener { pickCategory() }
        view.findViewById<View>(R.id.text_view_view_all).setOnClickListener { viewAll() }
        initialized = true
        searchSuggestion?.let { showSuggestion(it, null) } ?: loadCards()
    }

    /** Leaving the tab keeps the cards; coming back reloads them for the host's community. */
    override fun showRetry() {
        if (initialized) loadCards()
    }

    override fun showLoading3() {
    }

    override fun isSearchActive(): Boolean = false

    override fun hideEmptyState2() {
    }

    override fun showSuggestion(suggestion: AvatarSearchSuggestion, location: Location?) {
        searchSuggestion = suggestion
        avatarType = AvatarType.fromValue(suggestion.avatarType)
        category = suggestion.searchText
        if (initialized) loadCards()
    }

    override fun showCategory(category: Category?, type: AvatarType?) {
        avatarType = type ?: category?.avatarType ?: AvatarType.AVATAR_TYPE_PEOPLE
        this.category = category?.name
        if (initialized) loadCards()
    }

    override fun showCommunityDetails(community: Community) {
        this.community = community
        if (initialized) loadCards()
    }

    private fun currentCommunity(): Community? = community ?: communityPage?.getCommunity()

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
            Toast.makeText(context, error.message ?: getString(ErrorCode.UNKNOWN_NETWORK_ERROR.messageResId), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val REQUEST_CATEGORY = 202
    }
}
