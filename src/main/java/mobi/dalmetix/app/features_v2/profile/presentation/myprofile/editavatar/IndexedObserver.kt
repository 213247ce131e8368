package mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar

import androidx.lifecycle.Observer
import mobi.dalmetix.app.domain.models.Media

/**
 * Shows the stored media of an avatar on the edit screen: list 0 is its profile picture, list 1
 * its album. An empty album shows as empty; an empty picture list leaves the picture shown.
 */
class IndexedObserver(private val index: Int, private val presenter: EditAvatarPresenterImpl) : Observer<List<Media>?> {
    override fun onChanged(medias: List<Media>?) {
        if (medias == null) return
        if (index != 0) presenter.view.setMedia(ArrayList(medias)) else if (medias.isNotEmpty()) presenter.view.selectMedia(medias[0])
    }
}
