/*
 * Loads a community's members of one avatar type from CommunityService and handles member
 * removals, reporting results back to the view. onCreated starts the load and onDestroyed cancels
 * outstanding requests. Each removal gets its own callback, kept in pendingRemovals until it
 * finishes, so that row indices stay correct while several removals are in flight.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.about

import app.community.CommunityService
import app.core.main.features.community.presentation.members.CommunityMembersView
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import rx.SingleSubscriber
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.CynoDex

class CommunityMembersListPresenterImpl(private val communityManager: CommunityService) : CommunityMembersContract.Presenter() {
    private val pendingRemovals = mutableListOf<RemoveMemberCallback>()
    override fun onCreated() {
        communityManager.getMembersByAvatarType(view.getCommunityId(), view.getAvatarTypeParam(), MembersLoadCallback())
    }

    override fun onDestroyed() {
        communityManager.cancelRequests()
    }

    fun openCard(card: CynoDex) {
        view.openCard(card)
    }

    fun confirmRemove(card: CynoDex, position: Int) {
        // The row index is captured now and shifted as earlier removals complete.
        val callback = RemoveMemberCallback(position)
        pendingRemovals.add(callback)
        communityManager.getAvatarChatData(view.getCommunityId(), card.cynoDexId!!, AvatarType.fromValue(card.tab?.avatarType), callback)
    }

    private inner class MembersLoadCallback : SingleSubscriber<List<CynoDex>>() {
        override fun onSuccess(lannoBex: List<CynoDex>) {
            view.hideProgress()
            (view as CommunityMembersView).showMembers(lannoBex)
        }

        override fun onError(e: Throwable) {
            view.hideProgress()
            e.printStackTrace()
            // The exception's own message is preferred; only a null message falls back to the
            // generic network error code.
            if (e.message != null) {
                (view as CommunityMembersView).showErrorMessage(e.message!!)
            } else
                (view as CommunityMembersView).showError(ErrorCode.UNKNOWN_NETWORK_ERROR)
        }
    }

    private inner class RemoveMemberCallback(private val position: Int) : SingleSubscriber<Map<String, Any>>() {
        private var index = position

        override fun onSuccess(response: Map<String, Any>) {
            pendingRemovals.remove(this)
            view.removeMemberAt(index)
            // Rows after the removed one move up by one, so pending callbacks past it shift down.
            // With removals pending at 2 and 5, finishing 2 leaves the other at 4, while finishing
            // 5 first leaves 2 unchanged.
            pendingRemovals.forEach { if (it.index > index) it.index-- }
            view.showSuccess(SuccessCode.AVATAR_REMOVED_COMMUNITY_SUCCESS)
        }

        override fun onError(e: Throwable?) {
            // A failed removal changes no rows, so it only leaves the pending list without
            // shifting the others.
            pendingRemovals.remove(this)
            view.showError(ErrorCode.DEFAULT)
        }
    }

}
