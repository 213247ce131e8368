package shared.app.core.features.home.menu

import androidx.lifecycle.Observer
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.features_v3.home.presentation.BottomSheetMenuPresenterImpl

/** The user's media list: its first item is the profile picture of the menu; an empty list shows none. */
class MediaListObserver(private val presenter: BottomSheetMenuPresenterImpl) : Observer<List<Media>?> {
    override fun onChanged(value: List<Media>?) {
        presenter.view.showProfilePicture(value?.firstOrNull())
    }
}
