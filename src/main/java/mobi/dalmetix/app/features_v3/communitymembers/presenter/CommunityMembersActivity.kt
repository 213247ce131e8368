/*
 * Screen that lists a community's members and lets the user act on them. onCreate shows a spinner,
 * attaches itself to the injected presenter and wires pull-to-refresh. Member actions from the
 * adapter cast the presenter to CommunityMembersPresenter and send a status string through its
 * CommunityService with an AdminActionSubscriber. The presenter then answers through showMembers,
 * showError or hideProgress. The adapter is built on the first showMembers call and refilled on
 * later ones, so every load and refresh ends in that method.
 */
package mobi.dalmetix.app.features_v3.communitymembers.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.community.members.ui.CommunityMembersView
import app.community.members.adapter.CommunityMembersAdapter
import app.community.members.adapter.CommunityMemberAdapter as MemberActions
import app.ui.dialog.CustomConfirmationDialog
import butterknife.ButterKnife
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import mobi.dalmetix.app.domain.models.CommunityMember
import mobi.dalmetix.app.domain.models.CommunityMembers
import mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfileActivity
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity

class CommunityMembersActivity : PermissionsBaseActivity(), CommunityMembersView, MemberActions.MemberActionListener {

    companion object {
        /**
         * Intent extra for the admin flag. launch sets it and isAdmin reads it.
         */
        internal val KEY_IS_ADMIN = "is_admin"

        /**
         * The context must be an Activity, or the cast throws ClassCastException. The "community"
         * extra set here is what getCommunityId returns later, and the result comes back under
         * request code 170.
         */
        fun launch(context: Context, communityId: String, isAdmin: Boolean) {
            val intent = Intent(context, CommunityMembersActivity::class.java).putExtra("community", communityId)
            intent.putExtra(KEY_IS_ADMIN, isAdmin)
            (context as Activity).startActivityForResult(intent, 170)
        }
    }

    /**
     * Left uninitialised until the first showMembers call. Later calls reuse it instead of
     * building a new one.
     */
    lateinit var adapter: CommunityMembersAdapter

    @Inject
    lateinit var presenter: CommunityMembersContract.Presenter
    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_community_members)
        ButterKnife.bind(this)

        val progress = findViewById<ProgressBar>(R.id.loading)
        // The spinner stays visible until showMembers hides it.
        progress.visibility = View.VISIBLE

        // Attached before anything else touches the presenter, because its subscribers call back
        // into view (for example view.getCommunityId and view.showMembers).
        presenter.attachView(this)

        val refreshView = findViewById<SwipeRefreshLayout>(R.id.refresh_members)
        refreshView.setOnRefreshListener {
            // The refresh relies on the injected presenter being a CommunityMembersPresenter. It
            // starts a fresh load whose MembersSubscriber ends in showMembers, and that call
            // clears the refresh indicator.
            val membersPresenter = presenter as CommunityMembersPresenter
            membersPresenter.communityManager.getCommunityMembers(membersPresenter.view.getCommunityId(), membersPresenter.MembersSubscriber())
        }
    }

    override fun getPresenter(): BasePresenter<*> {
        return this@CommunityMembersActivity.presenter
    }

    override fun isAdmin(): Boolean {
        // If the extra is missing, the user is treated as not an admin.
        return intent.getBooleanExtra(KEY_IS_ADMIN, false)
    }

    override fun showError(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Nothing is sent unless the user confirms with "LEAVE". Only this path passes true to
     * AdminActionSubscriber, so after success the presenter calls hideProgress and leaves the
     * screen instead of reloading the list.
     */
    override fun onMemberLeave(cynoDex: CommunityMember) {
        val dialog = CustomConfirmationDialog.DialogFactory
        dialog.show(supportFragmentManager, "Are you sure?", "You will lose membership to this community along with your community profile data.", object : CustomConfirmationDialog.ConfirmationListener {
            override fun onResult(answer: Boolean) {
                if (answer) {
                    val membersPresenter = presenter as CommunityMembersPresenter
                    membersPresenter.communityManager.changeMemberStatus(cynoDex, "leave", getCommunityId(), membersPresenter.AdminActionSubscriber(true))
                }
            }
        }, "LEAVE", "CANCEL")
    }

    /**
     * Like the other admin actions below, this passes false, so a successful change reloads the
     * member list through MembersSubscriber.
     */
    override fun onMemberRemoved(communityMember: CommunityMember) {
        val membersPresenter = presenter as CommunityMembersPresenter
        membersPresenter.communityManager.changeMemberStatus(communityMember, "remove_as_moderator", getCommunityId(), membersPresenter.AdminActionSubscriber(false))
    }

    override fun onMemberBlocked(communityMember: CommunityMember) {
        val membersPresenter = presenter as CommunityMembersPresenter
        membersPresenter.communityManager.changeMemberStatus(communityMember, "add_as_moderator", getCommunityId(), membersPresenter.AdminActionSubscriber(false))
    }

    override fun onApproveMember(communityMember: CommunityMember) {
        val membersPresenter = presenter as CommunityMembersPresenter
        membersPresenter.communityManager.changeMemberStatus(communityMember, "accept", getCommunityId(), membersPresenter.AdminActionSubscriber(false))
    }

    override fun onMemberSelected(communityMember: CommunityMember) {
        val membersPresenter = presenter as CommunityMembersPresenter
        membersPresenter.communityManager.changeMemberStatus(communityMember, "reject", getCommunityId(), membersPresenter.AdminActionSubscriber(false))
    }

    /**
     * The position argument is not used. The member alone identifies who is affected.
     */
    override fun onMemberSelectedAt(communityMember: CommunityMember, position: Int) {
        val membersPresenter = presenter as CommunityMembersPresenter
        membersPresenter.communityManager.changeMemberStatus(communityMember, "remove", getCommunityId(), membersPresenter.AdminActionSubscriber(false))
    }

    override fun onMemberClicked(communityMember: CommunityMember) {
        val memberId = communityMember.memberId
        // Opens the member's profile in the context of this community. The last argument is passed
        // as null.
        MyProfileActivity.startWithCommunity(this, memberId, getCommunityId(), null)
    }

    /**
     * Both the refresh indicator and the spinner are cleared on every result, whether it comes
     * from the first load, a pull-to-refresh or a reload after an admin action.
     */
    override fun showMembers(members: CommunityMembers?) {
        val refreshView = findViewById<SwipeRefreshLayout>(R.id.refresh_members)
        refreshView.isRefreshing = false

        val progress = findViewById<ProgressBar>(R.id.loading)
        progress.visibility = View.GONE

        // On the first result the adapter is created and attached to the RecyclerView. After that
        // the new members are set, buildSections runs, and only then is a full redraw requested. A
        // null members value is passed on to the adapter unchanged.
        if (!this::adapter.isInitialized) {
            adapter = CommunityMembersAdapter(this, members, mediaPlayerFactory, this)

            val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
            recyclerView.adapter = adapter
        } else {
            adapter.members = members
            adapter.buildSections()
            adapter.notifyDataSetChanged()
        }
    }

    override fun getCommunityId(): String {
        // Depends on launch having put the "community" extra on the intent.
        return intent.getStringExtra("community")
    }

    override fun getCurrentUserId(): String? {
        return presenter.getUserId()
    }

    /**
     * Reached after a successful leave. It opens the home page with "community" set to
     * "neighbourhood". CLEAR_TOP together with SINGLE_TOP reuses an existing home instance and
     * closes the activities above it, and finish removes this screen.
     */
    override fun hideProgress() {
        val intent = Intent(this, NewHomePageActivity::class.java)
        intent.putExtra("community", "neighbourhood")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }
}
