/*
 * Presenter behind the members screen. onCreated loads the members through MembersSubscriber,
 * which drops the "super" member, sorts the three lists and hands them to the view.
 * AdminActionSubscriber handles the results of status changes: it shows any error text, then
 * either sends the view home (after leaving) or reloads the list. getUserId reads the user id from
 * preferences once and caches it.
 */
package mobi.dalmetix.app.features_v3.communitymembers.presenter

import app.mobile.core.main.util.prefs.PreferenceHelper
import app.community.CommunityService
import app.community.members.ui.CommunityMemberComparator
import reactive.ResultCallback
import javax.inject.Inject
import mobi.dalmetix.app.domain.models.AdminActionResponse
import mobi.dalmetix.app.domain.models.CommunityMembers

class CommunityMembersPresenter @Inject constructor(
        val communityManager: CommunityService,
        val preferenceHelper: PreferenceHelper
) : CommunityMembersContract.Presenter() {

    /**
     * Null means the preference has not been read yet, or it held no value.
     */
    private var applozicUserId: String? = null

    override fun onCreated() {
        // The community id comes from the attached view.
        communityManager.getCommunityMembers(view.getCommunityId(), MembersSubscriber())
    }

    override fun onDestroyed() {
    }

    override fun getUserId(): String? {
        // If the preference holds no value, the cache stays null and the preference is read again
        // on every call.
        if (applozicUserId == null) {
            applozicUserId = preferenceHelper.getString("applozic_user_id", null)
        }
        return applozicUserId
    }

    inner class MembersSubscriber : ResultCallback<Any?>() {
        /** The presenter this result belongs to; the member comparator reads the user id from it. */
        fun getCommunityMembersPresenter(): CommunityMembersPresenter = this@CommunityMembersPresenter

        override fun onSuccess(result: Any?) {
            // A null result passes through the safe calls and ends as showMembers(null).
            val members = result as CommunityMembers?

            // Sort
            val sorter = CommunityMemberComparator(this)

            // The super member is left out of the member list
            val superMember = members?.members?.find { member -> member.status == "super" }
            // Only the first "super" entry is removed, and only from the members list. Admins and
            // moderators are not filtered.
            if (superMember != null) {
                members?.members?.remove(superMember)
            }

            members?.admins?.sortWith(sorter)
            members?.members?.sortWith(sorter)
            members?.moderators?.sortWith(sorter)

            view.showMembers(members)
        }

        override fun onError(e: Throwable?) {
            // If there is no message, the exception's toString is shown instead. A null exception
            // is shown as "null".
            view.showError(e?.message ?: e.toString())
        }
    }


    inner class AdminActionSubscriber(private val leaving: Boolean) : ResultCallback<Any?>() {
        override fun onSuccess(result: Any?) {
            val response = result as AdminActionResponse?

            if (response != null) {
                val responseMessage = response.errorMessage
                // An error message in an otherwise successful response is shown, and the flow
                // still continues below.
                if (responseMessage != null && responseMessage.isNotEmpty()) {
                    view.showError(responseMessage)
                }
            }

            // If leaving, hideProgress navigates away. Otherwise the list is reloaded, which
            // refreshes the screen through showMembers.
            if (leaving) {
                view.hideProgress()
            } else {
                communityManager.getCommunityMembers(view.getCommunityId(), MembersSubscriber())
            }
        }

        override fun onError(e: Throwable?) {
            e?.printStackTrace()
            e.toString()
            // On failure there is no reload and no navigation. The user only sees the error
            // message.
            view.showError(e?.message ?: e.toString())
        }
    }
}
