/*
 * Forwards each observed value to the presenter's view through setMedia, casting it to
 * ArrayList<Media>, so any other value type fails the cast.
 */
package app.createevent.ui

import androidx.lifecycle.Observer
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.features_v2.profile.presentation.events.creation.CreateEventPresenterImpl

class MediaListObserver<T>(private val presenter: CreateEventPresenterImpl) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        presenter.view.setMedia(o as ArrayList<Media>)
    }

}
