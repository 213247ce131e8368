package mobi.dalmetix.app.features_v2.cause.presentation.edit

import androidx.lifecycle.Observer
import mobi.dalmetix.app.domain.models.Media

/**
 * Shows the stored media of a cause on the edit screen: slot 0 is its picture, slot 1 its album. An empty album
 * shows as empty; an empty picture list leaves the picture shown.
 */
class MediaObserver(private val slot: Int, private val presenter: EditCausePresenterImpl) : Observer<List<Media>?> {
    override fun onChanged(medias: List<Media>?) {
        if (medias == null) return
        if (slot != 0) presenter.view.showMediaList(ArrayList(medias)) else if (medias.isNotEmpty()) presenter.view.showEditMedia(medias[0])
    }
}
