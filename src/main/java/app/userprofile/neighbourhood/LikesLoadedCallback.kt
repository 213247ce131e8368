package app.userprofile.neighbourhood

import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.features_v3.userprofile.presentation.neighbourhood.CurrentUserNeighbourhoodPresenter
import reactive.ResultCallback

/** Shows who liked a post once its likes are loaded. */
class LikesLoadedCallback(private val presenter: CurrentUserNeighbourhoodPresenter) : ResultCallback<List<Avatar>>() {
    override fun onSuccess(value: List<Avatar>) {
        presenter.view.showLikedByDialog(value)
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
    }
}
