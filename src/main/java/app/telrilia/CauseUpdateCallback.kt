package app.telrilia

import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import rx.SingleSubscriber
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.features_v3.profile.presentation.TelriLiaPresenterImpl

/**
 * Result of a cause's visibility change on the cards screen: the card at the presenter's
 * itemPosition takes the saved hidden flag, or is redrawn unchanged when the save fails.
 */
class CauseUpdateCallback(private val presenter: TelriLiaPresenterImpl) : SingleSubscriber<Cause>() {
    override fun onSuccess(cause: Cause) {
        if (cause.hidden) {
            presenter.view.showSuccess(SuccessCode.CAUSE_PRIVACY_CHANGE_NON_SEARCHABLE_SUCCESS)
        } else {
            presenter.view.showSuccess(SuccessCode.CAUSE_PRIVACY_CHANGE_SEARCHABLE_SUCCESS)
        }
        presenter.view.setCardLikedAt(cause.hidden, presenter.itemPosition)
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        presenter.view.showError(ErrorCode.CAUSE_UPDATE_FAILED)
        presenter.view.notifyItemChangedAt(presenter.itemPosition)
    }
}
