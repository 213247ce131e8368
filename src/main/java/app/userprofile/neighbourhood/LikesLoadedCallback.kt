package app.userprofile.neighbourhood

import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.features_v3.userprofile.presentation.neighbourhood.CurrentUserNeighbourhoodPresenter
import reactive.ResultCallback

/** Shows who liked a post once its likes are loaded: HOME in its "Liked By" dialog, another page as it hands in. */
class LikesLoadedCallback(private val showLikedBy: (List<Avatar>) -> Unit) : ResultCallback<List<Avatar>>() {
    constructor(presenter: CurrentUserNeighbourhoodPresenter) : this({ presenter.view.showLikedByDialog(it) })

    override fun onSuccess(value: List<Avatar>) {
        showLikedBy(value)
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
    }
}
