/*
 * Shows one tab's list of cards in a RecyclerView and turns the list adapter's callbacks into
 * screen launches or presenter use cases. onCreate must run first: it injects the fields and reads
 * the position and tab from the arguments, which onViewCreated hands to the new AvatarListAdapter
 * before attaching the presenter. Most adapter callbacks are routed back through the presenter's
 * view, which requires the injected presenter to be a TelriLiaPresenterImpl. The presenter in turn
 * fills the list with setLannoBex, removes rows with setCurrentPage and drives the toolbar
 * progress bar and toasts.
 */
package app.profile.telrilia.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.avatars.list.AvatarListAdapter
import app.avatars.list.SuggestedAvatarAdapter
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.media.service.MediaService
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.features.event.presentation.SelectEventLocationActivity
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity
import mobi.dalmetix.app.features_v2.causedetails.presentation.CauseDetailsActivity
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarActivity
import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar.EditAvatarActivity
import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars.TelriLiaContract
import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars.TelriLiaPresenterImpl
import dagger.android.support.AndroidSupportInjection

class TelriLiaFragment : Fragment(), TelriLiaView, AvatarListAdapter.AvatarListener,
    SuggestedAvatarAdapter.SuggestionListener {

    /**
     * Read from the "params" argument; setLannoBex only fills the list when it is 0 or 1.
     */
    private var position: Int = 0
    /**
     * Set in onCreate from the tab_type argument; getTab, the launch methods and onAvatarMoved
     * read it, so none of them may run earlier.
     */
    private lateinit var tab: Tab

    override fun getTab(): Tab {
        return tab
    }

    @Inject lateinit var presenter: TelriLiaContract.Presenter

    @Inject lateinit var mediaManager: MediaService

    @Inject lateinit var mediaPlayerFactory : MediaPlayerFactory


    /**
     * Opens the card's details screen through the presenter's view, as a picture click does for a
     * card that has media.
     */
    override fun onAvatarClick(card: CynoDex) {
        (presenter as TelriLiaPresenterImpl).view.updateCynoDex(card)
    }

    /**
     * Starts CreateAvatarActivity for the PEOPLE tab with the chosen category; the fragment must
     * be attached, as activity!! throws otherwise.
     */
    override fun setUserId(category: String) {
        val context = activity!!
        val intent = Intent()
        intent.setClass(context, CreateAvatarActivity::class.java)
        intent.putExtra("tab_type", Tab.PEOPLE)
        intent.putExtra("category", category)
        context.startActivity(intent)
    }

    /**
     * Returns null when the arguments carry no user_id; the arguments themselves must be set.
     */
    override fun getUserId(): String? {
        return arguments!!.getString("user_id")
    }

    /**
     * The card's extra must be an Event whose attributes hold avatar_id and avatar_name as
     * strings, or the casts throw; user_id goes through toString, so a missing one is passed on as
     * the text null.
     */
    override fun addCynoDex(card: CynoDex) {
        val event = card.extra as Event
        val avatarId = event.attributes?.get("avatar_id") as String
        val avatarName = event.attributes?.get("avatar_name") as String
        val userId = event.attributes?.get("user_id").toString()
        SelectEventLocationActivity.start(activity, avatarId, avatarName, userId, event)
    }

    /**
     * Opens the edit form of a people or business card, with no community; other cards open their page.
     */
    override fun removeCynoDex(card: CynoDex) {
        when (tab) {
            Tab.PEOPLE -> EditAvatarActivity.start3(context!!, AvatarType.AVATAR_TYPE_PEOPLE, card.cynoDexId, null)
            Tab.BUSINESS -> EditAvatarActivity.start3(context!!, AvatarType.AVATAR_TYPE_BUSINESS, card.cynoDexId, null)
            else -> updateCynoDex(card)
        }
    }
    /**
     * Picks the details screen by tab: event tabs open EventDetailsActivity, PEOPLE and BUSINESS
     * open the community view of AvatarDetailsActivity, cause tabs open CauseDetailsActivity, and
     * any other tab does nothing. Every launch needs a non-null cynoDexId.
     */
    override fun updateCynoDex(card: CynoDex) {
        when(tab) {
            Tab.EVENT, Tab.EVENTS -> {
                EventDetailsActivity.start(
                    activity!!, card.cynoDexId!!, -1
                )
            }
            Tab.PEOPLE, Tab.BUSINESS -> {
                // Inside this branch tab is PEOPLE or BUSINESS, so the nested when yields
                // AVATAR_TYPE_PEOPLE for PEOPLE and AVATAR_TYPE_BUSINESS for BUSINESS.
                AvatarDetailsActivity.launchCommunity(
                    context!!,
                    card.cynoDexId!!,
                    null,
                    when(tab) {
                        Tab.NONE -> AvatarType.AVATAR_TYPE_PEOPLE
                        Tab.PEOPLE -> AvatarType.AVATAR_TYPE_PEOPLE
                        Tab.BUSINESS -> AvatarType.AVATAR_TYPE_BUSINESS
                        Tab.CAUSES -> AvatarType.AVATAR_TYPE_CAUSE
                        Tab.EVENTS -> AvatarType.AVATAR_TYPE_EVENT
                        Tab.ADD_AVATAR -> AvatarType.AVATAR_TYPE_PEOPLE
                        else -> AvatarType.AVATAR_TYPE_PEOPLE
                    },
                    -1,
                    null
                )
            }
            Tab.CAUSE, Tab.CAUSES -> {
                CauseDetailsActivity.start(
                    activity!!, card.cynoDexId!!, -1
                )
            }
            else -> {

            }
        }
    }
    /**
     * Both handled positions replace the whole card list of the adapter set in onViewCreated; the
     * view must exist, as requireView throws before onCreateView or after onDestroyView.
     */
    override fun setLannoBex(cards: List<CynoDex>) {
        when(position) {
            0 -> {
                val adapter = requireView().findViewById<RecyclerView>(ViewIds.recycler_view_my_avatars).adapter as AvatarListAdapter
                adapter.updateCards(cards)
            }
            1 -> {
                val adapter = requireView().findViewById<RecyclerView>(ViewIds.recycler_view_my_avatars).adapter as AvatarListAdapter
                adapter.updateCards(cards)
            }
        }
    }

    /**
     * Both toasts show the string resource carried by the code, for a short time.
     */
    override fun showMessage(message: SuccessCode) {
        Toast.makeText(activity, message.messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun showError(error: ErrorCode) {
        Toast.makeText(activity, error.messageResId, Toast.LENGTH_SHORT).show()
    }

    /**
     * Removes one row by index and notifies only that removal, so the other rows keep their views.
     * For example, with cards a, b, c and page 1 the list becomes a, c. page must be non-null and
     * within the list.
     */
    override fun setCurrentPage(page: Int?) {
        val adapter = requireView().findViewById<RecyclerView>(ViewIds.recycler_view_my_avatars).adapter as AvatarListAdapter
        adapter.cards.removeAt(page!!)
        adapter.notifyItemRemoved(page)
    }
    /**
     * Returns the position argument read in onCreate, not anything from the list's scroll state.
     */
    override fun getCurrentPage(): Int {
        return position
    }

    /**
     * The progress bar lives in the host activity; with no activity or no such view, nothing
     * happens, and hideLoading behaves the same way.
     */
    override fun showLoading() {
        activity?.apply {
            findViewById<View>(R.id.toolbar_progress_bar)?.apply {
                visibility = View.VISIBLE
            }
        }
    }

    override fun hideLoading() {
        activity?.apply {
            findViewById<View>(R.id.toolbar_progress_bar)?.apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * Injection runs before super.onCreate so the presenter and media fields are set before any
     * restored child fragment can use them. A missing params argument reads as 0; a missing
     * tab_type fails the cast to Tab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        position = arguments!!.getInt("params")
        tab = arguments!!.getSerializable("tab_type") as Tab
    }

    /**
     * Decides by the tab reported by the presenter's view, not the tab field. Example: a card with
     * hidden true gives visible true, so the avatar's isVisible and the event's published become
     * true and the cause is saved with hidden false.
     */
    override fun onVisibilityToggled(card: CynoDex) {
        val impl = presenter as TelriLiaPresenterImpl
        // The card's visibility is flipped and saved for the current tab's type
        val visible = card.hidden
        when(impl.view.getTab()) {
            Tab.PEOPLE, Tab.BUSINESS -> {
                val updateAvatar = Avatar(true, false)
                updateAvatar.userId = card.avatarId
                updateAvatar.avatarId = card.cynoDexId
                val permissions = updateAvatar.permissions
                permissions.isVisible = visible
                // Saves through the presenter's update use case, with its AvatarUpdateCallback
                // receiving the result.
                impl.updateMyAvatarUseCase.execute(updateAvatar, impl.AvatarUpdateCallback())
            }
            Tab.EVENT, Tab.EVENTS -> {
                val event = Event()
                event.id = card.cynoDexId
                val eventId = event.id
                event.published = visible
                // The presenter itself is passed as the callback for the event update.
                impl.eventManager.updateEvent(eventId, event, null, impl)
            }
            Tab.CAUSE, Tab.CAUSES -> {
                val cause = Cause(hidden = !visible)
                // The cause update's result is observed by a CauseUpdateObserver built around the
                // presenter.
                impl.causeManager.updateCause(card.cynoDexId, cause, null, CauseUpdateObserver(impl))
            }
            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.content_my_avatars, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView()
            .findViewById<RecyclerView>(ViewIds.recycler_view_my_avatars)
            .apply {
                // The fragment is passed as all three listeners, and the boolean flag is true only
                // when no user_id argument was given.
                adapter =
                    AvatarListAdapter(
                        activity!!,
                        this@TelriLiaFragment,
                        this@TelriLiaFragment,
                        mediaManager,
                        mediaPlayerFactory,
                        position,
                        tab,
                        arguments!!.getString("user_id") == null,
                        "",
                        this@TelriLiaFragment
                    )
            }

        // The presenter is attached only after the adapter is set, because setLannoBex and
        // setCurrentPage cast the list's adapter to AvatarListAdapter.
        presenter.attachView(this)
    }

    override fun onPictureClick(card: CynoDex) {
        val impl = presenter as TelriLiaPresenterImpl
        // A card without media goes to removeCynoDex; one with media opens its details
        // screen.
        if(card.media == null) impl.view.removeCynoDex(card) else impl.view.updateCynoDex(card)
    }

    /**
     * Sends the card to addCynoDex, so the card's extra must be an Event with the needed
     * attributes.
     */
    override fun onBookingClick(card: CynoDex) {
        (presenter as TelriLiaPresenterImpl).view.addCynoDex(card)
    }

    /**
     * Goes through removeCynoDex: PEOPLE and BUSINESS cards open their edit form, others their
     * details screen.
     */
    override fun onAddBioClick(card: CynoDex) {
        (presenter as TelriLiaPresenterImpl).view.removeCynoDex(card)
    }

    /**
     * Each branch records page in pendingId before starting the removal. PEOPLE and
     * BUSINESS cards must have a userId. ADD_AVATAR and NONE do nothing.
     */
    override fun onAvatarMoved(card: CynoDex, page: Int) {
        when(tab) {
            Tab.PEOPLE, Tab.BUSINESS -> {
                val impl = presenter as TelriLiaPresenterImpl
                impl.pendingId = page
                // Needs non-null avatarId and cynoDexId; the result comes back through
                // AvatarDeleteCallback.
                impl.deleteMyAvatarUseCase.executeDeleteAvatar(card.avatarId!!, card.cynoDexId!!, impl.AvatarDeleteCallback())
            }
            Tab.CAUSE, Tab.CAUSES -> {
                val impl = presenter as TelriLiaPresenterImpl
                impl.pendingId = page
                impl.causeManager.deleteCause(card.cynoDexId, impl.CauseDeleteCallback())
            }
            Tab.EVENT, Tab.EVENTS -> {
                val impl = presenter as TelriLiaPresenterImpl
                impl.pendingId = page
                // The event removal reports to the presenter itself.
                impl.eventManager.removeEvent(card.cynoDexId!!, impl)
            }
            else -> {}
        }
    }

    /**
     * Passes the category on to setUserId, which starts avatar creation for the PEOPLE tab.
     */
    override fun onCategorySelected(category: String) {
        (presenter as TelriLiaPresenterImpl).view.setUserId(category)
    }
}
