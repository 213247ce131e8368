package app.core.main.ui.stories.view

import androidx.lifecycle.Observer
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewPresenterImpl

/** Hands the pictures of the avatar the story is viewed as to the story screen. */
class MediaListObserver(private val presenter: StoriesViewPresenterImpl) : Observer<List<Media>?> {
    override fun onChanged(value: List<Media>?) {
        presenter.view.setAvatarMedia(value)
    }
}
