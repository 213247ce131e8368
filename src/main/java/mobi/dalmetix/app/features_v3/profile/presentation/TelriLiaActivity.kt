/*
 * Shows a community's cards (avatars, events, causes) in a list and turns list actions into
 * presenter calls or new screens. onCreate sets up the toolbar and then attaches the activity to
 * the injected presenter. Through the AvatarsScreen methods the presenter hands over the list
 * (showLannoBex builds the adapter) and asks for in-place edits (removeItemAt, setCardLikedAt).
 * Adapter callbacks store the card position on the presenter and call its use cases and managers
 * directly, choosing the call by the card's tab. Launch parameters arrive as intent extras written
 * by start and read back on each access.
 */
package mobi.dalmetix.app.features_v3.profile.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import butterknife.ButterKnife
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.telrilia.AvatarsScreen
import app.telrilia.CauseUpdateCallback
import util.view.text.font.ToolbarFontUtils
import app.telrilia.adapter.TelriLiaAdapter
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import app.util.AppUtils
import javax.inject.Inject
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import app.store.DataStores as GlobalDataHolder
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.domain.models.Permissions
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity
import mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCauseActivity
import mobi.dalmetix.app.features_v2.causedetails.presentation.CauseDetailsActivity
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity
import mobi.dalmetix.app.features.event.presentation.creation.CreateEventActivity
import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar.EditAvatarActivity
import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity

/**
 * Lists the visiting cards of one community. Several handlers cast the injected presenter to
 * TelriLiaPresenterImpl, so any other presenter implementation fails with a ClassCastException.
 */
class TelriLiaActivity : PermissionsBaseActivity(), AvatarsScreen, TelriLiaAdapter.Listener {
    // Views of activity_my_avatars2 (in place of the Kotlin synthetic properties).
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)
    /**
     * Each access calls findViewById again, so these views can only be used after setContentView
     * in onCreate.
     */
    private val material_button_create_avatar get() = findViewById<View>(R.id.material_button_create_avatar)
    private val recycler_view_my_avatars get() = findViewById<RecyclerView>(R.id.recycler_view_my_avatars)
    private val progress_bar_circular_loader get() = findViewById<View>(R.id.progress_bar_circular_loader)
    @Inject
    lateinit var presenter: TelriLiaContract.Presenter

    /**
     * Set by showLannoBex and replaced on every later call.
     */
    lateinit var adapter: TelriLiaAdapter


    /**
     * Only passed on to each new adapter in showLannoBex.
     */
    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_avatars2)
        ButterKnife.bind(this)
        setSupportActionBar(toolbar)
        // Calls the superclass's onBackPressed directly, so an onBackPressed override added to
        // this class would not run for the toolbar arrow.
        toolbar.setNavigationOnClickListener { v -> super@TelriLiaActivity.onBackPressed() }
        // A missing toolbar_title extra leaves the title empty instead of null.
        title = if (intent.getStringExtra("toolbar_title") == null) "" else intent.getStringExtra("toolbar_title")
        ToolbarFontUtils.applyFont(toolbar, "fonts/Muli-Bold.ttf")
        // Attached last, once the layout and toolbar exist, so the presenter can use the views as
        // soon as it holds the screen.
        presenter.attachView(this)
    }

    override fun onRestart() {
        // The list is reloaded when the activity comes back to the front, but only once the
        // presenter has a current user. The reload starts before super.onRestart runs.
        val impl = presenter as TelriLiaPresenterImpl
        if (impl.currentUser != null) {
            impl.loadAvatars()
        }
        super.onRestart()
    }

    override fun openEditAvatar(cynoDex: CynoDex, avatarType: AvatarType) {
        EditAvatarActivity.start3(this, avatarType, cynoDex.cynoDexId!!, communityId)
    }

    override fun openEditCause(cynoDex: CynoDex) {
        EditCauseActivity.start(this, cynoDex.cynoDexId!!, communityId)
    }

    override fun openEditEvent(cynoDex: CynoDex) {
        CreateEventActivity.start(this, cynoDex.cynoDexId, communityId, null, 1, null)
    }

    override fun openAvatarDetails(cynoDex: CynoDex, avatarType: AvatarType) {
        AvatarDetailsActivity.launchCommunity(this, cynoDex.cynoDexId!!, communityId, avatarType, -1, null)
    }

    override fun openEventDetails(cynoDex: CynoDex) {
        EventDetailsActivity.startWithCommunity(this, cynoDex.cynoDexId!!, communityId, -1)
    }

    override fun openCauseDetails(cynoDex: CynoDex) {
        CauseDetailsActivity.startWithCommunity(this, cynoDex.cynoDexId!!, communityId, -1)
    }


    override fun startCreateAvatar() {
        // The community is looked up first in communities and then in otherCommunities. If it is
        // in neither, CreateAvatarActivity starts without a circle extra.
        var circle = GlobalDataHolder.getInstance().communityDataHolder.communities.firstOrNull { communityId == it.id }
        if (circle == null) {
            circle = GlobalDataHolder.getInstance().communityDataHolder.otherCommunities.firstOrNull { communityId == it.id }
        }
        val intent = Intent(this, CreateAvatarActivity::class.java)
        if (circle != null) intent.putExtra("circle", circle)
        startActivity(intent)
    }

    override fun showCreateAvatarButton() {
        material_button_create_avatar.visibility = View.VISIBLE
    }

    /**
     * Read from the community_id extra on every access. Each edit and details launch above passes
     * it along.
     */
    override val communityId: String
        get() = intent.getStringExtra("community_id")

    override fun getProfileUserId(): String? = intent.getStringExtra("user_id")

    override fun showLannoBex(lannoBex: List<CynoDex>, readOnly: Boolean) {
        // The readOnly flag and this activity as listener go into a fresh adapter, which replaces
        // whatever the RecyclerView showed before.
        adapter = TelriLiaAdapter(this, lannoBex, mediaPlayerFactory, readOnly, this)
        recycler_view_my_avatars.adapter = adapter
    }

    /**
     * A null position is ignored. The adapter's list must be mutable, and showLannoBex must
     * have run first, or the lateinit adapter throws.
     */
    override fun removeItemAt(position: Int?) {
        val adapter = this.adapter
        if (position == null) return
        (adapter.lannoBex as MutableList<CynoDex>).removeAt(position)
        adapter.notifyItemRemoved(position)
    }

    override fun setCardLikedAt(liked: Boolean, position: Int?) {
        val adapter = this.adapter
        if (position == null) return
        // The passed flag becomes the card's hidden value, which onVisibilityToggled later reads
        // and negates.
        adapter.lannoBex[position].hidden = liked
        adapter.notifyItemChanged(position)
    }


    /**
     * Only redraws the row. The card data is not touched.
     */
    override fun notifyItemChangedAt(position: Int?) {
        val adapter = this.adapter
        if (position == null) return
        adapter.notifyItemChanged(position)
    }

    override fun hideProgressBar() {
        progress_bar_circular_loader.visibility = View.GONE
    }

    override fun showError(error: ErrorCode) {
        Toast.makeText(this, error.messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun showSuccess(success: SuccessCode) {
        Toast.makeText(this, success.messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun showMessage(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun setResultOk() {
        setResult(Activity.RESULT_OK)
    }

    override fun onCardSelected(cynoDex: CynoDex) {
        val impl = presenter as TelriLiaPresenterImpl
        // Detail screens open through the presenter's view cast to AvatarsScreen, which is the
        // type this activity attached itself as in onCreate.
        when (cynoDex.tab) {
            // Avatar (people) cards open as people and item (business) cards as business. Other tabs do nothing.
            Tab.AVATAR, Tab.PEOPLE -> { // people
                (impl.view as AvatarsScreen).openAvatarDetails(cynoDex, AvatarType.AVATAR_TYPE_PEOPLE)
            }
            Tab.EVENT -> {
                (impl.view as AvatarsScreen).openEventDetails(cynoDex)
            }
            Tab.ITEM, Tab.BUSINESS -> {
                (impl.view as AvatarsScreen).openAvatarDetails(cynoDex, AvatarType.AVATAR_TYPE_BUSINESS)
            }
            Tab.CAUSE -> {
                (impl.view as AvatarsScreen).openCauseDetails(cynoDex)
            }
            else -> {
            }
        }
    }


    override fun onCardSelectedAt(cynoDex: CynoDex, position: Int) {
        // Despite the name, this starts a delete. The position is stored on the presenter first.
        // The call then depends on the tab: people and business tabs use the avatar delete use
        // case under the current user's id, events use the event manager, and causes use the cause
        // manager. Other tabs only record the position.
        val impl = presenter as TelriLiaPresenterImpl
        impl.itemPosition = position
        when (cynoDex.tab) {
            Tab.AVATAR, Tab.ITEM, Tab.PEOPLE, Tab.BUSINESS -> {
                // currentUser must be non-null here, or the !! throws before anything is sent.
                impl.deleteMyAvatarUseCase.execute(impl.currentUser!!.userId,
                    cynoDex.cynoDexId!!, impl.AvatarDeleteObserver())
            }
            Tab.EVENT -> {
                impl.eventManager.removeEvent(cynoDex.cynoDexId!!, impl)
            }
            Tab.CAUSE -> {
                impl.causeManager.deleteCause(cynoDex.cynoDexId, impl.CauseDeleteCallback())
            }
            else -> {
            }
        }
    }

    /**
     * Remove, bio and picture requests all go to the same presenter method, dispatchTabClick, with
     * only the card.
     */
    override fun onCardRemoveRequested(cynoDex: CynoDex) {
        (presenter as TelriLiaPresenterImpl).dispatchTabClick(cynoDex)
    }

    override fun onBioAddRequested(cynoDex: CynoDex) {
        (presenter as TelriLiaPresenterImpl).dispatchTabClick(cynoDex)
    }

    override fun onPictureAddRequested(cynoDex: CynoDex) {
        (presenter as TelriLiaPresenterImpl).dispatchTabClick(cynoDex)
    }


    override fun onVisibilityToggled(cynoDex: CynoDex, position: Int) {
        val impl = presenter as TelriLiaPresenterImpl
        // As in onCardSelectedAt, the position is recorded before the update starts.
        impl.itemPosition = position
        // The request asks for the opposite of the current state. A card with hidden false sends
        // true, and one with hidden true sends false.
        val isHidden = !cynoDex.hidden
        // A card with no tab gets its position recorded but sends no update.
        if (cynoDex.tab != null)
            when (cynoDex.tab) {
                Tab.AVATAR, Tab.ITEM, Tab.PEOPLE, Tab.BUSINESS -> {
                    // The avatar update carries the user id in firstName (its setter also fills the
                    // userId the update is sent under), the card id as avatarId, and the new flag
                    // in permissions.avatarPrivate, which AvatarPrivacyObserver reads back.
                    val updateAvatar = Avatar(true, false)
                    val user = impl.currentUser
                    updateAvatar.setFirstName(user!!.userId)
                    updateAvatar.avatarId = cynoDex.cynoDexId
                    val permissions: Permissions = updateAvatar.permissions
                    permissions.avatarPrivate = isHidden
                    impl.updateMyAvatarUseCase.execute(updateAvatar, impl.AvatarPrivacyObserver())
                }
                Tab.EVENT -> {
                    // The card id is carried in event.type and also passed as the first argument
                    // to updateEvent. The new flag goes in published, and the presenter receives
                    // the result.
                    val event = Event()
                    event.type = cynoDex.cynoDexId
                    event.published = isHidden
                    impl.eventManager.updateEvent(event.type, event, null, impl)
                }
                Tab.CAUSE -> {
                    // Only the hidden field of the Cause is set. The result comes back through a
                    // CauseUpdateCallback wrapping the presenter.
                    impl.causeManager.updateCause(
                        cynoDex.cynoDexId,
                        Cause(hidden = isHidden), null,
                        CauseUpdateCallback(impl)
                    )
                }
                else -> {
                }
            }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 155 triggers a reload. Every result is still passed to the superclass
        // afterwards.
        if (requestCode == 155) {
            (presenter as TelriLiaPresenterImpl).loadAvatars()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * Invoke My Avatars for normal uses
         *
         * @param context
         * current context
         * @param communityId
         * id of community
         * @param userId
         * id of user
         */
        fun start(context: Context, communityId: String, userId: String?, toolbarTitle: String, affiliatedCategories: HashMap<String, List<String>>?, requestCode: Int?) {
            // The extra keys must match those read back by onCreate, communityId and
            // getProfileUserId.
            val intent = Intent(context, TelriLiaActivity::class.java).apply {
                putExtra("community_id", communityId)
                putExtra("user_id", userId)
                putExtra("toolbar_title", toolbarTitle)
                putExtra("affiliated_categories", affiliatedCategories)
            }
            (context as Activity).startActivityForResult(intent, requestCode ?: -1)
        }


    }
}
