package app.telrilia

import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.CynoDex

/**
 * Screen contract of the cards of one community (v3 TelriLia): the presenter shows the cards and
 * their changes; a card opens its details or its edit form.
 */
interface AvatarsScreen {
    val communityId: String

    fun getProfileUserId(): String?

    fun showLannoBex(lannoBex: List<CynoDex>, readOnly: Boolean)

    fun showCreateAvatarButton()

    fun startCreateAvatar()

    fun removeItemAt(position: Int?)

    fun setCardLikedAt(liked: Boolean, position: Int?)

    fun notifyItemChangedAt(position: Int?)

    fun hideProgressBar()

    fun showError(error: ErrorCode)

    fun showSuccess(success: SuccessCode)

    fun showMessage(errorMessage: String)

    fun setResultOk()

    fun openEditAvatar(cynoDex: CynoDex, avatarType: AvatarType)

    fun openEditCause(cynoDex: CynoDex)

    fun openEditEvent(cynoDex: CynoDex)

    fun openAvatarDetails(cynoDex: CynoDex, avatarType: AvatarType)

    fun openEventDetails(cynoDex: CynoDex)

    fun openCauseDetails(cynoDex: CynoDex)
}
