/*
 * Shows a community's members of one avatar type in a RecyclerView and turns taps into presenter
 * calls and screen launches. The activity reads the community id, avatar type and moderator flag
 * from the extras that start() writes. It attaches itself to the injected presenter and waits for
 * showMembers to build the adapter. Row taps and menu taps go from the adapter listener to the
 * presenter, which calls back into openCard or removeMemberAt.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.core.main.features.community.presentation.members.CommunityMembersView
import app.community.avatars.AvatarAdapter
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import butterknife.ButterKnife
import app.log.Logger
import util.view.text.font.ToolbarTypeface
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity
import mobi.dalmetix.app.features_v2.causedetails.presentation.CauseDetailsActivity
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity

class CommunityMembersListActivity : PermissionsBaseActivity(), CommunityMembersView, AvatarAdapter.AvatarListener {
    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    @Inject
    lateinit var presenter: CommunityMembersContract.Presenter
    lateinit var adapter: AvatarAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_communities_avatars_list)
        ButterKnife.bind(this)
        toolbar.setNavigationOnClickListener { v: View? -> onBackPressed() }
        // capitalize() upper-cases only the first character of the avatar type's value.
        toolbar.title = getAvatarTypeParam().value.capitalize()
        ToolbarTypeface.setOnTextViews(toolbar, "fonts/Muli-Bold.ttf")
        // Attached last, after the toolbar is set up; the presenter's onCreated reads
        // getCommunityId and getAvatarTypeParam from this view, so both extras must be present.
        presenter.attachView(this)
    }

    override fun getAvatarTypeParam(): AvatarType {
        // The cast fails if the "avatar_type" extra is missing or of another type; start() always
        // writes it.
        return intent.getSerializableExtra("avatar_type") as AvatarType
    }

    override fun getCommunityId(): String {
        return intent.getStringExtra("community_id")
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * openCard and confirmRemove are called on the concrete CommunityMembersListPresenterImpl, so
     * the injected presenter must be that class or this cast throws ClassCastException.
     */
    override fun onCardClick(card: CynoDex) {
        (presenter as CommunityMembersListPresenterImpl).openCard(card)
    }

    /**
     * Chooses the details screen from the card's own tab avatar type, not from this screen's type.
     * People and business share AvatarDetailsActivity, events and causes have their own screens,
     * and any other value throws IllegalStateException; every launch needs a non-null cynoDexId.
     */
    override fun openCard(card: CynoDex) {
        val avatarType = AvatarType.fromValue(card.tab?.avatarType)
        Logger.log("Avatar Typee: " + avatarType.value, Log.ERROR)
        when(avatarType) {
            AvatarType.AVATAR_TYPE_PEOPLE, AvatarType.AVATAR_TYPE_BUSINESS -> {
                AvatarDetailsActivity.launchCommunity(this, card.cynoDexId!!, getCommunityId(), avatarType, -1, null)
            }

            AvatarType.AVATAR_TYPE_EVENT -> {
                EventDetailsActivity.startWithCommunity(this, card.cynoDexId!!, getCommunityId(), -1)
            }

            AvatarType.AVATAR_TYPE_CAUSE -> {
                CauseDetailsActivity.startWithCommunity(this, card.cynoDexId!!, getCommunityId(), -1)
            }
            else -> throw java.lang.IllegalStateException("Invalid Avatar Type")
        }
    }

    override fun onCardMenuClick(card: CynoDex, position: Int) {
        (presenter as CommunityMembersListPresenterImpl).confirmRemove(card, position)
    }

    /**
     * The position arrives already shifted by the presenter for earlier removals; the cast needs
     * the adapter's list to be an ArrayList, as the one built in showMembers is.
     */
    override fun removeMemberAt(position: Int) {
        (adapter.lannoBex as ArrayList<CynoDex>).removeAt(position)
        adapter.notifyItemRemoved(position)
    }

    override fun showMembers(lannoBex: List<CynoDex>) {
        // Defaults to false when the extra is absent.
        val isModerator = intent.getBooleanExtra("moderator", false)
        // Each call builds a new adapter over a new ArrayList of the given members, replacing any
        // earlier adapter.
        adapter = AvatarAdapter(this, ArrayList(lannoBex), isModerator, mediaPlayerFactory, this)
        recycler_view_avatars_list.adapter = adapter
    }

    /**
     * Errors use LENGTH_LONG, while success notices below use LENGTH_SHORT.
     */
    override fun showError(errorCode: ErrorCode) {
        Toast.makeText(this, errorCode.messageResId, Toast.LENGTH_LONG).show()
    }

    override fun showSuccess(successCode: SuccessCode) {
        Toast.makeText(this, successCode.messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun hideProgress() {
        // The presenter calls this on both load success and failure.
        progress_bar_circular_loader.visibility = View.GONE
    }

    companion object {
        /**
         * Lists the members of one avatar type; moderators get the remove menu on each row.
         */
        fun start(context: Context, communityId: String, userId: String, avatarType: AvatarType, moderator: Boolean) {
            val intent = Intent(context, CommunityMembersListActivity::class.java)
            // These keys must match the ones read by getCommunityId, getAvatarTypeParam and
            // showMembers.
            intent.putExtra("community_id", communityId)
            intent.putExtra("user_id", userId)
            intent.putExtra("avatar_type", avatarType)
            intent.putExtra("moderator", moderator)
            context.startActivity(intent)
        }
    }
}

/**
 * Each access calls findViewById again with no caching, so these only work after setContentView.
 */
internal val CommunityMembersListActivity.progress_bar_circular_loader: android.widget.ProgressBar get() = findViewById(R.id.progress_bar_circular_loader)
internal val CommunityMembersListActivity.recycler_view_avatars_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler_view_avatars_list)
internal val CommunityMembersListActivity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
