package app.core.main.features.community.presentation.members

import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.CynoDex

/**
 * The list of a community's members of one avatar type, as CommunityMembersListPresenterImpl
 * drives it: the intent's community and type, the members, removal and the card screens.
 */
interface CommunityMembersView {
    fun getCommunityId(): String
    fun getAvatarTypeParam(): AvatarType
    fun showMembers(lannoBex: List<CynoDex>)
    fun openCard(card: CynoDex)
    fun removeMemberAt(position: Int)
    fun showError(errorCode: ErrorCode)
    fun showSuccess(successCode: SuccessCode)
    fun showErrorMessage(message: String)
    fun hideProgress()
}
